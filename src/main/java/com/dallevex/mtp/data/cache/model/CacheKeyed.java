package com.dallevex.mtp.data.cache.model;

/**
 * Document: this interface defines how to identify the only cache.
 */
public interface CacheKeyed extends CacheMarker {
    /**
     * Key that identifies one cache entry.
     */
    String getCacheKey();
}
