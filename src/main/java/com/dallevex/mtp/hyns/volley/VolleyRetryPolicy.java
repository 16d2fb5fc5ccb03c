/*
 * Volley calls retry after each failed attempt. The policy counts the attempt and rethrows the
 * error once the count passes maxRetries; otherwise it raises the timeout and tells the listener.
 */
package com.dallevex.mtp.hyns.volley;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Retry policy of a Volley request that reports each retry. Every retry lengthens the timeout by
 * one increment, up to three increments, which is what VolleyDataRequest.computeTimeout adds up.
 */
class VolleyRetryPolicy implements RetryPolicy {

    interface RetryListener {
        void onRetry(int retryCount);
    }

    private final int timeout;
    private final int timeoutIncrement;
    private final int maxRetries;
    private final RetryListener listener;
    private int currentTimeout;
    private int currentRetryCount;

    VolleyRetryPolicy(int timeout, int timeoutIncrement, int maxRetries, RetryListener listener) {
        this.timeout = timeout;
        this.timeoutIncrement = timeoutIncrement;
        this.maxRetries = maxRetries;
        this.listener = listener;
        this.currentTimeout = timeout;
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeout;
    }

    @Override
    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // Counted before the check, so with maxRetries 2 the counts 1 and 2 retry and the third
        // failure, count 3, throws.
        currentRetryCount++;
        if (currentRetryCount > maxRetries) {
            throw error;
        }
        // Example: with timeout 2500 and increment 1000, retries 1, 2 and 3 give 3500, 4500 and
        // 5500, and retry 4 stays at 5500.
        currentTimeout = timeout + Math.min(currentRetryCount, 3) * timeoutIncrement;
        listener.onRetry(currentRetryCount);
    }
}
