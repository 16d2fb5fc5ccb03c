/*
 * Wraps an HttpCall.Response in a cache holder and stores it as the body.
 */
package com.dallevex.mtp.data.cache.model;

import com.dallevex.mtp.http.HttpCall;

public class HttpCacheRequest extends CacheHolder<HttpCall.Response> {

    public HttpCacheRequest(HttpCall.Response rsp) {
        super(rsp);
    }

}
