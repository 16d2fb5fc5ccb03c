/*
 * Receives a call's outcome; WupProtocol passes each of the three on to its caller, through the
 * handler when one is set.
 */
package com.dallevex.mtp.hyns;

/**
 * The outcome of one call: exactly one of the three is called.
 */
public abstract class ResponseCallback<T> {
    public abstract void onResponse(Response2<T> response);

    public abstract void onError(NSException error);

    public abstract void onCancelled();
}
