/*
 * Supplies a cacheable request's cache directory, key, and expiry and refresh times in
 * milliseconds.
 */
package com.dallevex.mtp.data.cache.model;

/**
 * Document: 缓存的参数
 *
 */
public interface CacheConfig extends CacheMarker {
    String getCacheDir();

    String getCacheKey();

    long getCacheExpireTimeMillis();

    long getCacheRefreshTimeMillis();
}
