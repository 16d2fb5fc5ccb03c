/*
 * execute always uses source 2 of the DataSourceProvider and passes this as the HttpRequest: a GET
 * (method 0) with no body and no content type. On a reply it wraps the response body in a
 * CacheRequestHolder, lets onReadResponse turn it into an object, then calls the two-argument
 * onResponse with the reply's status code and fromCache false. Failures go to
 * onError(DataException) without the metas, and cancel and progress are dropped.
 */
package com.dallevex.mtp.feedback.data;

import com.dallevex.mtp.data.cache.DataCallback;
import com.dallevex.mtp.data.cache.ResponseInfo;
import com.dallevex.mtp.data.cache.ResponseMetas;
import com.dallevex.mtp.data.cache.model.CacheRequestHolder;
import com.dallevex.mtp.data.cache.model.SizedCacheResponse;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.http.HttpRequest;

/**
 * A GET of getUrl within getTimeout: the subclass reads the answer (onReadResponse) and takes what it
 * read with the status (onResponse); a failure, or a DataException from reading, goes to onError.
 * Both come on the network thread.
 */
public abstract class StringRequest implements HttpRequest {
    /**
     * Kept for subclasses; this class never calls it.
     */
    protected final ResultCallbacks.ResultCallback resultCallback;

    public StringRequest(ResultCallbacks.ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public abstract String getCacheKey();

    /**
     * The type that onReadResponse reads the answer as.
     */
    public abstract Class getResponseType();

    /**
     * A DataException thrown here leaves the callback's onResponse and, by the DataCallback
     * contract, comes back through onError.
     */
    protected abstract Object onReadResponse(CacheRequestHolder input) throws DataException;

    /**
     * An answer taken from the cache; the HTTP source keeps none.
     */
    public abstract void onResponse(Object response, boolean fromCache);

    /**
     * The overload execute calls; statusCode comes from the response body, and fromCache is always
     * false.
     */
    public abstract void onResponse(Object response, ResponseInfo responseInfo);

    public abstract void onError(DataException e);

    @Override
    public int getMethod() {
        // 0 is Volley's GET code.
        return 0;
    }

    @Override
    public byte[] getBody() {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return null;
    }

    public void execute() {
        DataSourceProvider.getInstance().getSource(2).execute(this, new DataCallback<SizedCacheResponse>() {
            @Override
            public void onResponse(SizedCacheResponse response, ResponseMetas<?, ?> metas) throws DataException {
                // Reading comes first, so a read failure skips onResponse entirely.
                Object read = onReadResponse(new CacheRequestHolder(response.body));
                StringRequest.this.onResponse(read, new ResponseInfo(response.body.statusCode, false));
            }

            @Override
            public void onError(DataException error, ResponseMetas<?, ?> metas) {
                // Runs on whatever thread the source calls back on; nothing is posted to the main
                // thread.
                StringRequest.this.onError(error);
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onProgress(int percent) {
            }
        });
    }
}
