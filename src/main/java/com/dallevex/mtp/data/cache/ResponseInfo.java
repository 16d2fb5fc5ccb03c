/*
 * An immutable pair built per response; StringRequest builds one from the reply's status code,
 * always with fromCache false.
 */
package com.dallevex.mtp.data.cache;

/**
 * What came with a response beside its body: the HTTP status and whether it was read from the
 * cache.
 */
public class ResponseInfo {
    public final int statusCode;
    public final boolean fromCache;

    public ResponseInfo(int statusCode, boolean fromCache) {
        this.statusCode = statusCode;
        this.fromCache = fromCache;
    }
}
