/*
 * Builds the request sources used to load data once per process and picks one by an integer
 * request type. The private constructor wraps a VolleyDataLoader in a CachingSource and puts that
 * single source into a ChainSource. getInstance returns the instance that is created when the
 * holder class is first used. CachingSource passes every call to its delegate, but swaps the
 * caller's callback for a CallbackWrapper. The wrapper records the start time and request details,
 * then forwards each result unchanged.
 */
package com.dallevex.mtp.feedback.data;

import com.dallevex.mtp.data.cache.DataCallback;
import com.dallevex.mtp.data.cache.ResponseMetas;
import com.dallevex.mtp.data.cache.model.DataRequest;
import com.dallevex.mtp.data.cache.model.SizedCacheResponse;
import com.dallevex.mtp.data.cache.request.CacheRequestBase;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.http.HttpRequest;
import com.dallevex.mtp.hyns.volley.VolleyDataLoader;

/**
 * <p>描述：数据源请求源的供应者，用来获取所有数据的源请求对象<br>
 */
public class DataSourceProvider {

    private CacheRequestBase cachedSource = null;
    private ChainSource compositeSource;
    private CacheRequestBase fallbackSource = null;

    /**
     * 创建数据请求源供应者，初始化一系列的基础数据请求源
     */
    private DataSourceProvider() {

        cachedSource = new CachingSource(new VolleyDataLoader(), true);

        /** 组合请求数据请求源 -> 链接基于传统数据请求源(VolleyDataLoader)的缓存数据源 */
        compositeSource = new ChainSource(cachedSource);
    }

    public static DataSourceProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Type 5 yields the chain. Type 2 and every other value, including unknown ones, yield the
     * caching source, so this never returns null once the instance is built.
     */
    public CacheRequestBase getSource(int requestType) {
        CacheRequestBase result = cachedSource;

        switch (requestType) {
            case 2:
                result = cachedSource;
                break;
            case 5:
                result = compositeSource;
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * The JVM initializes this nested class only when getInstance first reads INSTANCE, and that
     * is when the single provider is built. Class initialization runs once, even when calls are
     * concurrent.
     */
    private static class SingletonHolder {
        private static final DataSourceProvider INSTANCE = new DataSourceProvider();
    }

    public static class CachingSource extends CacheRequestBase {

        private CacheRequestBase delegate;
        private boolean useCache = true;

        /**
         * 包装一个缓存类型的数据源
         *
         * @param delegate 数据源组件
         * @param useCache 缓存开关，默认为true
         */
        public CachingSource(CacheRequestBase delegate, boolean useCache) {
            this.delegate = delegate;
            this.useCache = useCache;
        }

        @Override
        public void execute(DataRequest request, DataCallback<SizedCacheResponse> callback) {
            // A new wrapper is made for each request, so each one holds the start time and details
            // of a single execute call.
            delegate.execute(request, new CallbackWrapper(delegate, callback, request, useCache));
        }

        @Override
        public boolean canHandle(DataRequest request) {
            // Delegating here keeps the caching layer from widening or narrowing the set of
            // requests the wrapped source accepts.
            return delegate.canHandle(request);
        }

        @Override
        public String toString() {
            return delegate.toString();
        }

        private static class CallbackWrapper implements DataCallback<SizedCacheResponse> {

            private final CacheRequestBase source;
            private DataCallback<SizedCacheResponse> callback;
            private boolean useCache;
            private long startTime = 0;

            private String url;

            private HttpRequest httpRequest;
            private SizedCacheResponse response;

            public CallbackWrapper(CacheRequestBase source, DataCallback<SizedCacheResponse> callback,
                                   DataRequest request, boolean useCache) {
                this.source = source;

                // Taken in the constructor, just before the delegate starts, so the elapsed times
                // in onResponse and onError cover the whole request.
                startTime = System.currentTimeMillis();

                this.callback = callback;
                this.useCache = useCache;
                if (request != null) {
                    // The URL is kept only when the wrapped source is a VolleyDataLoader.
                    if (this.source instanceof VolleyDataLoader && request != null) {
                        url = request.getUrl();
                    }

                    // A CollectLogMonitorRequest is unwrapped first, so the HttpRequest check
                    // below sees the original request rather than the wrapper.
                    if (request instanceof CollectLogMonitorRequest) {
                        request = ((CollectLogMonitorRequest) request).getOriginRequest();
                    }

                    if (request instanceof HttpRequest) {
                        httpRequest = (HttpRequest) request;
                    }
                }
            }

            @Override
            public void onResponse(SizedCacheResponse response, ResponseMetas<?, ?> metas) throws DataException {
                long costMillis = System.currentTimeMillis() - startTime;
                this.response = response;

                // The response and metas pass through unchanged. A DataException thrown by the
                // caller's callback propagates out of this method.
                callback.onResponse(response, metas);

            }

            @Override
            public void onError(DataException error, ResponseMetas<?, ?> metas) {
                long costTime = System.currentTimeMillis() - startTime;

                callback.onError(error, metas);

            }

            @Override
            public void onCancelled() {
                // Cancellation and progress are forwarded as they arrive, with no timing.
                callback.onCancelled();
            }

            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }
        }
    }
}
