/*
 * Base wrapper that holds one response body of type Rsp, fixed at construction.
 */
package com.dallevex.mtp.data.cache.model;

public abstract class CacheHolder<Rsp> {
    public final Rsp body;

    public CacheHolder(Rsp body) {
        this.body = body;
    }
}
