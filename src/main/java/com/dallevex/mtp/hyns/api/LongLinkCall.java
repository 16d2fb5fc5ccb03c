/*
 * A request is sent with execute, whose callback gets the answer, and is stopped with cancel.
 */
package com.dallevex.mtp.hyns.api;

/**
 * A prepared long link request.
 */
public interface LongLinkCall {
    void execute(LongLinkCallback callback);

    void cancel();
}
