/*
 * Cache holder for an HttpResponse paired with a content length that can be changed.
 */
package com.dallevex.mtp.data.cache.model;

import com.dallevex.mtp.http.HttpResponse;

public class SizedCacheResponse extends CacheHolder<HttpResponse> {
    public int contentLength;
    public SizedCacheResponse(HttpResponse body) {
        // The length defaults to the byte count of data, or 0 when data is null; a null body
        // throws NullPointerException.
        this(body, body.data == null ? 0 : body.data.length);
    }

    public SizedCacheResponse(HttpResponse body, int contentLength) {
        super(body);
        this.contentLength = contentLength;
    }
}
