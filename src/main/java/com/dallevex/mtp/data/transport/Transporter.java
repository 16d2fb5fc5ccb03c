/*
 * Sends a request and reports its outcome to a transport DataCallback; cancel takes a request of
 * the same type.
 */
package com.dallevex.mtp.data.transport;

/**
 * Carries a request to where its data is and reports the answer to a callback.
 */
public interface Transporter<Req, Rsp> {
    void execute(Req request, DataCallback<Rsp> callback);

    boolean cancel(Req request);
}
