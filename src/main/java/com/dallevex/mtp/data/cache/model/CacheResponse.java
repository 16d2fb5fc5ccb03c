/*
 * Wraps an HttpResult as the body of a cache holder.
 */
package com.dallevex.mtp.data.cache.model;

import com.dallevex.mtp.http.HttpResult;

public class CacheResponse extends CacheHolder<HttpResult> {
    public CacheResponse(HttpResult body) {
        super(body);
    }
}
