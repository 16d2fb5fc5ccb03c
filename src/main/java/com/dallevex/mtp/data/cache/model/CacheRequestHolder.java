package com.dallevex.mtp.data.cache.model;

import com.dallevex.mtp.http.HttpResponse;

/**
 * Holds an HttpResponse as the cached body.
 */
public class CacheRequestHolder extends CacheHolder<HttpResponse> {
    /**
     * The body, under the name its readers use.
     */
    public final HttpResponse response;

    public CacheRequestHolder(HttpResponse body) {
        super(body);
        this.response = body;
    }
}
