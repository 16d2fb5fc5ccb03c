/*
 * Adapts the cache layer's data requests to this transporter's RequestParams path. execute builds
 * params from the request, sends them through execute(RequestParams, callback), and relays the
 * outcome to the cache callback together with metas naming the request and this loader. Subclasses
 * supply the listener.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.cache.DataCallback;
import com.dallevex.mtp.data.cache.ResponseMetas;
import com.dallevex.mtp.data.cache.model.DataRequest;
import com.dallevex.mtp.data.cache.model.SizedCacheResponse;
import com.dallevex.mtp.data.cache.request.CacheRequestBase;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transport.Transporter;
import com.dallevex.mtp.data.transport.http.RequestParams;
import com.dallevex.mtp.http.HttpRequest;

/**
 * The transporter that sends HTTP requests: the SDK's calls as RequestParams, and data requests as
 * a GET of their URL, or as an HttpRequest says (on the "hyns.server" setting's server when set).
 */
public abstract class DataLoader extends CacheRequestBase implements NSConfig {
    private static final int DATA_TIMEOUT = 15 * 1000;

    protected abstract LoaderListener createListener();

    @Override
    public boolean canHandle(DataRequest request) {
        // Requests without a URL are refused.
        return request != null && request.getUrl() != null;
    }

    @Override
    public void execute(final DataRequest request, final DataCallback<SizedCacheResponse> callback) {
        final ResponseMetas<DataRequest, SizedCacheResponse> metas = new ResponseMetas<>(request, this);
        // The default is method 0 (GET) with no headers or body, a 15 s timeout and 1 in the slot
        // NSCall fills with the retry count.
        RequestParams params = new RequestParams(SdkConfig.resolveUrl(request.getUrl()), 0, null, null, null, DATA_TIMEOUT, 1);
        if (request instanceof HttpRequest) {
            HttpRequest http = (HttpRequest) request;
            // An HttpRequest keeps the resolved URL but replaces the method, body, content type
            // and timeout with its own. Headers stay null, and a timeout of 0 is passed through
            // unchanged.
            params = new RequestParams(params.getUrl(), http.getMethod(), null, http.getBody(), http.getBodyContentType(),
                    http.getTimeout(), 1);
        }
        execute(params,
                new com.dallevex.mtp.data.transport.DataCallback<SizedCacheResponse>() {
                    @Override
                    public void onResponse(SizedCacheResponse response, Transporter<?, ?> transporter) throws DataException {
                        // The cache callback gets metas rather than the transporter, so it sees
                        // which request and loader produced the answer.
                        callback.onResponse(response, metas);
                    }

                    @Override
                    public void onError(DataException error, Transporter<?, ?> transporter) {
                        callback.onError(error, metas);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancelled();
                    }
                });
    }
}
