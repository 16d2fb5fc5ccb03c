package com.dallevex.mtp.data.cache.model;

/**
 * Document: Mark a request cacheable.
 *
 */
public interface CacheMarker {

}
