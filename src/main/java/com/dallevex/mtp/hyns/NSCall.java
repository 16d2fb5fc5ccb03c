/*
 * Runs one BaseRequest. execute turns the request's HttpParams and optional RequestOptions into
 * RequestParams, hands them to a loader, parses the answer's body with the request and reports to
 * the ResponseCallback. The callback must be set through enqueue or setCallback before execute
 * runs, or the first report throws a NullPointerException. cancel only has an effect after execute
 * has built the params it cancels by.
 */
package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.DataContext;
import com.dallevex.mtp.data.cache.model.SizedCacheResponse;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.data.transport.DataCallback;
import com.dallevex.mtp.data.transport.Transporter;
import com.dallevex.mtp.data.transport.http.RequestParams;
import com.dallevex.mtp.hyns.volley.VolleyDataLoader;
import com.dallevex.mtp.utils.NetworkUtils;

/**
 * Sends one request over HTTP, through the services it was made with, and hands the parsed answer, or the failure, to the callback.
 */
public class NSCall<T> implements RequestCall<T> {
    private static final int DEFAULT_TIMEOUT = 10 * 1000;
    /**
     * Shared by every call built without a config, and created the first time one is needed.
     */
    private static NSConfig defaultLoader;

    private final BaseRequest<T, ?> request;
    private final NSConfig config;
    private RequestOptions options;
    private ResponseCallback<T> callback;
    private RequestParams params;

    public NSCall(BaseRequest<T, ?> request, NSConfig config) {
        this.request = request;
        this.config = config;
    }

    /**
     * The services this call was made with, else one shared Volley loader.
     */
    private synchronized NSConfig getLoader() {
        if (config != null) {
            return config;
        }
        if (defaultLoader == null) {
            defaultLoader = new VolleyDataLoader();
        }
        return defaultLoader;
    }

    public void setOptions(RequestOptions options) {
        this.options = options;
    }

    public void setCallback(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void enqueue(ResponseCallback<T> callback) {
        setCallback(callback);
        execute();
    }

    public void execute() {
        // Fails at once, without touching the loader, when no network is available. params stay
        // null, so a later cancel does nothing.
        if (!NetworkUtils.isNetworkAvailable()) {
            callback.onError(new NSException("no available network", new NoAvailableNetworkException()));
            return;
        }
        HttpParams http = request.getHttpParams();
        // Chosen in order: the options' total timeout if positive, else the params' longest
        // timeout if positive, else 10 s. For example, with no options and all timeouts 0 the
        // result is 10000.
        int timeout = options != null && options.getTotalTimeout() > 0 ? options.getTotalTimeout()
                : http.getTimeout() > 0 ? http.getTimeout() : DEFAULT_TIMEOUT;
        // Kept in a field because cancel identifies the request by these params. Retries are 0
        // unless options give a count, and getBody runs the body provider here.
        params = new RequestParams(SdkConfig.resolveUrl(http.getUrl()), http.getMethod(), http.getHeaders(),
                http.getBody(), http.getContentType(), timeout, options == null ? 0 : options.getRetryCount());
        getLoader().execute(params, new DataCallback<SizedCacheResponse>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(SizedCacheResponse response, Transporter<?, ?> transporter) throws DataException {
                // The cast is unchecked and relies on parseResponse returning a Response2 of this
                // call's type. An NSException from parsing propagates out of onResponse to the
                // loader.
                Response2<T> result = (Response2<T>) request.parseResponse(new RawResponse(response.body), new DataContext());
                callback.onResponse(result);
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                // Errors already of the SDK's type pass through unchanged. Others are wrapped with
                // the original kept as the cause, and String.valueOf turns a null message into the
                // text null.
                callback.onError(error instanceof NSException ? (NSException) error
                        : new NSException(String.valueOf(error.getMessage()), error));
            }

            @Override
            public void onCancel() {
                callback.onCancelled();
            }
        });
    }

    @Override
    public void cancel() {
        // Before execute, or after the network check failed, there is nothing to cancel.
        if (params != null) {
            getLoader().cancel(params);
        }
    }
}
