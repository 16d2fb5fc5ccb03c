/*
 * Immutable result of one successful call, handed to ResponseCallback.onResponse; every field is
 * final and set only by the constructor, and getData may be null when the reply carried no struct.
 */
package com.dallevex.mtp.hyns;

/**
 * A successful call's data with the raw answer it was read from.
 */
public class Response2<T> {
    private final T data;
    private final Object rawResponse;
    private final int resultCode;
    private final int retryTimes;

    public Response2(T data, Object rawResponse, int resultCode, int retryTimes) {
        this.data = data;
        this.rawResponse = rawResponse;
        this.resultCode = resultCode;
        this.retryTimes = retryTimes;
    }

    public T getData() {
        return data;
    }
}
