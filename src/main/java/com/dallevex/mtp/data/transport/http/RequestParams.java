/*
 * Holds everything one HTTP send needs, all fixed at construction except the retry count, which
 * the sender updates. Priority, form params and timeout increment are constants here: NORMAL, null
 * and 0. Equality is Object's, so two instances with the same fields are different keys.
 */
package com.dallevex.mtp.data.transport.http;

import java.util.Map;

/**
 * One HTTP request as a transporter sends it. Identity is the request itself, so equal-looking
 * requests stay apart.
 */
public class RequestParams {
    /**
     * In the order of Volley's priorities.
     */
    public enum Priority {
        /**
         * The ordinal follows the listed order, so LOW is lowest and IMMEDIATE highest.
         */
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    private final String url;
    /**
     * An int method code, such as Volley's 0 for GET and 1 for POST.
     */
    private final int method;
    private final Map<String, String> headers;
    /**
     * Stored as given, not copied, so changing the array after construction changes what is sent.
     */
    private final byte[] body;
    private final String bodyContentType;
    /**
     * Per-try timeout; with getTimeoutIncrement at 0, every retry gets this same value.
     */
    private final int timeout;
    private final int maxRetryTimes;
    /**
     * The only mutable field; it starts at 0 and changes only through updateCurrentRetryTimes.
     */
    private int currentRetryTimes;

    public RequestParams(String url, int method, Map<String, String> headers, byte[] body,
                         String bodyContentType, int timeout, int maxRetryTimes) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.bodyContentType = bodyContentType;
        this.timeout = timeout;
        this.maxRetryTimes = maxRetryTimes;
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public String getBodyContentType() {
        return bodyContentType;
    }

    /**
     * Form parameters; the body is sent as given, so there are none.
     */
    public Map<String, String> getParams() {
        // null rather than an empty map, so a caller must check for null before iterating.
        return null;
    }

    public Priority getPriority() {
        return Priority.NORMAL;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Each retry waits as long as the first try.
     */
    public int getTimeoutIncrement() {
        return 0;
    }

    public int getMaxRetryTimes() {
        return maxRetryTimes;
    }

    public void updateCurrentRetryTimes(int retryTimes) {
        // Sets the count to the value given rather than adding to it.
        this.currentRetryTimes = retryTimes;
    }

    public int getCurrentRetryTimes() {
        return currentRetryTimes;
    }
}
