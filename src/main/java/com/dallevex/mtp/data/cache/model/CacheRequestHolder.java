package com.dallevex.mtp.data.cache.model;

import com.dallevex.mtp.http.HttpResponse;

/**
 * Holds an HttpResponse as the cached body.
 */
public class CacheRequestHolder extends CacheHolder<HttpResponse> {
    public CacheRequestHolder(HttpResponse body) {
        super(body);
    }
}
