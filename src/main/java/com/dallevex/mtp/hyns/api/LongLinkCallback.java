/*
 * Single-method receiver for the answer to one long link request.
 */
package com.dallevex.mtp.hyns.api;

/**
 * The answer to a long link request: the data, or null with the error type and code.
 */
public interface LongLinkCallback {
    void onResponse(byte[] data, int errorType, int errorCode);
}
