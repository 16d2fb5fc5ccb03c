/*
 * Hooks for a request's start, each retry with its retry count, an error with the transporter that
 * raised it, and a success with the parsed response and its transporter.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transport.Transporter;

/**
 * Follows the requests a loader carries.
 */
public abstract class LoaderListener {
    public abstract void onStart(HynsRequest<?> request);

    public abstract void onRetry(HynsRequest<?> request, int currentRetryTimes);

    public abstract void onError(HynsRequest<?> request, DataException error, Transporter<?, ?> target);

    public abstract <T> void onSuccess(HynsRequest<T> request, Response2<T> response, Transporter<?, ?> target);
}
