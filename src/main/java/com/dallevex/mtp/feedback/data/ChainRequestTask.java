/*
 * start seeds next with a no-source error and no metas. next then walks the iterator to the first
 * source whose canHandle accepts the request and runs it. A success, cancel or progress goes
 * straight to the caller's callback. An error calls next again, which resumes the same iterator
 * past the failed source, so each source is tried at most once. The iterator is consumed as it
 * goes, so a task object runs only once.
 */
package com.dallevex.mtp.feedback.data;

import com.dallevex.mtp.data.cache.DataCallback;
import com.dallevex.mtp.data.cache.ResponseMetas;
import com.dallevex.mtp.data.cache.model.DataRequest;
import com.dallevex.mtp.data.cache.model.SizedCacheResponse;
import com.dallevex.mtp.data.cache.request.CacheRequestBase;
import com.dallevex.mtp.data.exception.DataException;

import java.util.Iterator;
import java.util.List;

/**
 * Runs one request down a chain of sources: the first that can handle it carries it, and when that
 * fails the next one that can is tried; the last failure is reported. A request that no source can
 * handle fails at once.
 */
class ChainRequestTask {
    /**
     * Its position is the task's only progress state; it advances as sources are tried.
     */
    private final Iterator<CacheRequestBase> sources;
    private final DataRequest request;
    private final DataCallback<SizedCacheResponse> callback;

    ChainRequestTask(List<CacheRequestBase> sources, DataRequest request, DataCallback<SizedCacheResponse> callback) {
        this.sources = sources.iterator();
        this.request = request;
        this.callback = callback;
    }

    void start() {
        // For example, with sources [a, b] where only b can handle the request: next skips a and
        // runs b; if b fails with e, next finds no more sources and reports e with b's metas.
        next(new DataException("no source can handle " + request.getUrl()), null);
    }

    private void next(DataException lastError, ResponseMetas<?, ?> lastMetas) {
        while (sources.hasNext()) {
            CacheRequestBase source = sources.next();
            if (source.canHandle(request)) {
                // The return right after this means only one source runs at a time; the next
                // source is reached only from this callback's onError.
                source.execute(request, new DataCallback<SizedCacheResponse>() {
                    @Override
                    public void onResponse(SizedCacheResponse response, ResponseMetas<?, ?> metas) throws DataException {
                        callback.onResponse(response, metas);
                    }

                    @Override
                    public void onError(DataException error, ResponseMetas<?, ?> metas) {
                        // If the next source answers synchronously, this reenters next on the same
                        // stack.
                        next(error, metas);
                    }

                    @Override
                    public void onCancelled() {
                        // A cancel ends the chain; no further source is tried.
                        callback.onCancelled();
                    }

                    @Override
                    public void onProgress(int percent) {
                        callback.onProgress(percent);
                    }
                });
                return;
            }
        }
        // Reached both when no source could handle the request and when the last source tried
        // failed.
        callback.onError(lastError, lastMetas);
    }
}
