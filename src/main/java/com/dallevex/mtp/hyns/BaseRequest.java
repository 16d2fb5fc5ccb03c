/*
 * Base for requests: the params and tag given at construction are returned unchanged, and the
 * subclass supplies parseResponse. NSCall reads the params to send the request and calls
 * parseResponse with the raw answer.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.DataContext;

/**
 * A request: what to send (getHttpParams) and how to read the answer (parseResponse).
 */
public abstract class BaseRequest<T, Raw> implements HynsRequest<T> {
    private final HttpParams httpParams;
    private final Object tag;
    private final Raw rawType;
    private final DataContext context;

    public BaseRequest(HttpParams httpParams, Object tag, Raw rawType, DataContext context) {
        this.httpParams = httpParams;
        this.tag = tag;
        this.rawType = rawType;
        this.context = context;
    }

    public HttpParams getHttpParams() {
        return httpParams;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    /**
     * Throws NSException when the answer carries a failure.
     */
    public abstract Response2<?> parseResponse(RawResponse raw, DataContext context) throws NSException;
}
