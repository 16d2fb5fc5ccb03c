package com.dallevex.mtp.data.cache.model;

/**
 * Document: 缓存请求接口
 *
 */
public interface CacheRequest extends CacheConfig, CacheKeyed {
}
