/*
 * Receives the outcome of a cache-layer request, with metas naming the request and the source that
 * answered.
 */
package com.dallevex.mtp.data.cache;

import com.dallevex.mtp.data.exception.DataException;

/**
 * The outcome of one data request: onResponse, onError or onCancelled, after any onProgress.
 */
public interface DataCallback<Rsp> {
    /**
     * A DataException thrown here is reported through onError.
     */
    void onResponse(Rsp response, ResponseMetas<?, ?> metas) throws DataException;

    /**
     * metas is null when ChainRequestTask found no source able to handle the request.
     */
    void onError(DataException error, ResponseMetas<?, ?> metas);

    void onCancelled();

    /**
     * BaseRequest and StringRequest ignore progress; ChainRequestTask passes it on to its caller.
     */
    void onProgress(int percent);
}
