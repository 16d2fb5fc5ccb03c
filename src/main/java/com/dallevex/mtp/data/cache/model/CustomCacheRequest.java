/*
 * A cacheable data request that reports whether its custom cache should be used.
 */
package com.dallevex.mtp.data.cache.model;

public interface CustomCacheRequest<Rsp> extends CacheRequest, DataRequest {
    boolean shouldUseCustomCache();
}
