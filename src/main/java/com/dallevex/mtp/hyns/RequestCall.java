/*
 * Two operations, send with a callback and cancel, which NSCall implements over a loader.
 */
package com.dallevex.mtp.hyns;

/**
 * A prepared call; enqueue sends it and reports to the callback.
 */
public interface RequestCall<T> {
    void enqueue(ResponseCallback<T> callback);

    void cancel();
}
