/*
 * A source that says through canHandle whether it takes a request, then carries it with execute
 * and reports the outcome to the callback.
 */
package com.dallevex.mtp.data.cache;

/**
 * A source of data for the requests it can handle.
 */
public abstract class DataTransporter<Req, Rsp> {
    public abstract boolean canHandle(Req request);

    public abstract void execute(Req request, DataCallback<Rsp> callback);
}
