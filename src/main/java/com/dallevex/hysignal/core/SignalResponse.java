/*
 * SignalCore sets exactly one field: data on success, which may be empty, or error with null data
 * on failure.
 */
package com.dallevex.hysignal.core;

/**
 * The answer to a signal request: its data, or the error when it failed.
 */
public class SignalResponse {
    public final byte[] data;
    public final HySignalException error;

    public SignalResponse(byte[] data, HySignalException error) {
        this.data = data;
        this.error = error;
    }
}
