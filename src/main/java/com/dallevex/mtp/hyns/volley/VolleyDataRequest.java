/*
 * Adapts a RequestParams to a Volley Request that yields a SizedCacheResponse, forwarding url,
 * headers, body, params, content type and priority. A static map keyed by RequestParams holds each
 * request in flight, so obtain can return an existing one and cancel can find it. deliverResponse,
 * deliverError and cancel all remove that entry before calling the DataCallback. Bodies over 512
 * bytes are gzipped when the headers ask for it, and gzipped responses are inflated while their
 * received size is kept. A whole-request timeout runs on the network executor's handler when
 * timeoutEnabled is set.
 */
package com.dallevex.mtp.hyns.volley;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.transport.DataCallback;
import com.dallevex.mtp.data.transport.Transporter;
import com.dallevex.mtp.data.transport.http.RequestParams;
import com.dallevex.mtp.data.cache.model.SizedCacheResponse;
import com.dallevex.mtp.http.HttpExecutors;
import com.dallevex.mtp.http.HttpResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * RequestParams to Volley Request
 */
class VolleyDataRequest extends Request<SizedCacheResponse> {

    /**
     * Keys match by RequestParams equals/hashCode; every access synchronizes on the map itself.
     */
    private static final Map<RequestParams, VolleyDataRequest> pendingRequests = new HashMap<RequestParams, VolleyDataRequest>();
    private static Handler handler = HttpExecutors.networkExecutor.getHandler();
    /**
     * Stays false here, so dispatch schedules no timeout and clearPending removes none.
     */
    private boolean timeoutEnabled = false;

    private RequestParams dataRequest;
    private Map<String, String> cachedHeaders;
    /**
     * the body is cached so that it is fetched from {@link RequestParams} only once
     */
    private byte[] cachedBody;
    private DataCallback<SizedCacheResponse> callback;
    private Transporter<?, ?> callbackTarget;

    public VolleyDataRequest(final RequestParams dataRequest) {
        // The url is null because getUrl is overridden to read it from dataRequest. The error
        // listener is null because deliverError is overridden.
        super(dataRequest.getMethod(), null, null);
        this.dataRequest = dataRequest;
        // Each retry count Volley reports is written back into RequestParams.
        setRetryPolicy(new VolleyRetryPolicy(dataRequest.getTimeout(),
                dataRequest.getTimeoutIncrement(),
                dataRequest.getMaxRetryTimes(), new VolleyRetryPolicy.RetryListener() {
            @Override
            public void onRetry(int retryCount) {
                dataRequest.updateCurrentRetryTimes(retryCount);
            }
        }));
        // These requests bypass Volley's disk cache.
        setShouldCache(false);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static VolleyDataRequest obtain(RequestParams dataRequest, boolean create) {
        // Lookup and insert share one lock, so two callers with equal params get the same object.
        synchronized (pendingRequests) {
            VolleyDataRequest volleyDataRequest = pendingRequests.get(dataRequest);
            if (volleyDataRequest == null && create) {
                volleyDataRequest = new VolleyDataRequest(dataRequest);
                pendingRequests.put(dataRequest, volleyDataRequest);
            }
            return volleyDataRequest;
        }
    }

    @Override
    public String getUrl() {
        return dataRequest.getUrl();
    }

    public VolleyDataRequest setCallback(DataCallback<SizedCacheResponse> callback) {
        this.callback = callback;
        return this;
    }

    public VolleyDataRequest setCallbackTarget(Transporter<?, ?> callbackTarget) {
        this.callbackTarget = callbackTarget;
        return this;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Headers and body are prepared together because compressing the body may drop
        // Content-Encoding. That way, either getter returns the final headers.
        prepareData();
        return cachedHeaders;
    }

    private void prepareData() throws AuthFailureError {
        if (cachedHeaders == null) {
            Map<String, String> headers = dataRequest.getHeaders();
            cachedHeaders = headers == null ? Collections.<String, String>emptyMap() : headers;
        }

        if (cachedBody == null) {
            byte[] bodyBytes = dataRequest.getBody();
            if (bodyBytes == null) {
                // Volley's default body form-encodes getParams(); with no params it is null, so
                // cachedBody stays null and is rebuilt on the next call.
                bodyBytes = super.getBody();
            }

            if (cachedHeaders != null && "gzip".equals(cachedHeaders.get("Content-Encoding"))) {
                // For example, a 300-byte body is sent plain and the header is dropped, while a
                // 2000-byte body is gzipped. If compression fails, the plain body is sent and the
                // header is dropped as well.
                if (bodyBytes != null && bodyBytes.length > 512) {
                    try {
                        bodyBytes = GzipUtils.gzip(bodyBytes);
                    } catch (Exception e) {
                        cachedHeaders.remove("Content-Encoding");
                    }
                } else {
                    cachedHeaders.remove("Content-Encoding");
                }
            }

            cachedBody = bodyBytes;
        }
    }

    @Override
    public String getBodyContentType() {
        String contentType = dataRequest.getBodyContentType();
        // A null or empty type falls back to Volley's default form-encoded content type.
        return !TextUtils.isEmpty(contentType) ? contentType : super.getBodyContentType();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = dataRequest.getParams();
        return params == null ? Collections.<String, String>emptyMap() : params;
    }

    @Override
    public Request.Priority getPriority() {
        // Mapped by ordinal, so both enums must list priorities in the same order; ordinal 2
        // becomes Volley's HIGH.
        Request.Priority priority = Request.Priority.values()[dataRequest.getPriority().ordinal()];
        return priority == null ? Request.Priority.NORMAL : priority;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        prepareData();
        return cachedBody;
    }

    @Override
    protected Response<SizedCacheResponse> parseNetworkResponse(NetworkResponse response) {
        // Holds the size as received, before inflation; a 4096-byte gzip body that expands to
        // 20000 bytes reports 4096.
        int firstResponseSize = 0;
        try {
            byte[] data = response.data;
            //get data size before decoding
            if (data != null) {
                firstResponseSize = data.length;

                if ("gzip".equals(response.headers.get("Content-Encoding"))) {
                    // Any failure here becomes Response.error and reaches deliverError.
                    data = GzipUtils.gunzip(data);
                }
            }

            HttpResponse httpResponse = new HttpResponse(response.statusCode, data, response.headers, response.notModified, response.networkTimeMs);
            // The null cache entry keeps the response out of Volley's cache.
            return Response.success(new SizedCacheResponse(httpResponse, firstResponseSize), null);
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    protected void deliverResponse(SizedCacheResponse response) {
        try {
            // Removed first, so a later obtain for equal params creates a fresh request. A
            // DataException thrown by onResponse is reported through onError.
            clearPending();
            callback.onResponse(response, callbackTarget);
        } catch (DataException e) {
            notifyError(e);
        }
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        DataException dataException;

        Throwable cause;
        // A DataException carried as the cause passes through unchanged. Otherwise the status code
        // is included when a response exists.
        if ((cause = volleyError.getCause()) instanceof DataException) {
            dataException = (DataException) cause;
        } else {
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null) {
                dataException = new DataNetworkException("status code = " + networkResponse.statusCode, volleyError);
            } else {
                dataException = new DataNetworkException(volleyError);
            }
        }

        notifyError(dataException);
    }

    private void notifyError(DataException dataException) {
        clearPending();
        callback.onError(dataException, callbackTarget);
    }

    @Override
    public void cancel() {
        clearPending();
        // The callback hears onCancel before Volley marks the request canceled; callback must
        // already be set.
        callback.onCancel();
        super.cancel();
    }

    private void clearPending() {
        synchronized (pendingRequests) {
            pendingRequests.remove(dataRequest);
        }
        if (timeoutEnabled) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    public void dispatch(RequestQueue requestQueue) {
        // The timeout is scheduled before queueing, so it covers time spent waiting in the queue.
        if (timeoutEnabled) scheduleTimeout();
        requestQueue.add(this);
    }

    private void scheduleTimeout() {
        handler.postDelayed(timeoutRunnable, computeTimeout());
    }

    /**
     * Total budget across all attempts. With timeout 1000 and increment 500: maxRetryTimes 2 gives
     * 3 attempts, 3000 + 3*2*500/2 = 4500 ms. maxRetryTimes 4 gives 5 attempts, 5000 + 3000 +
     * 1*3*500 = 9500 ms.
     */
    private int computeTimeout() {
        RequestParams dataRequest = this.dataRequest;
        final int retryCounts = dataRequest.getMaxRetryTimes() + 1;
        final int timeoutIncrement = dataRequest.getTimeoutIncrement();
        final int timeout = dataRequest.getTimeout();
        int timeoutMs;

        if (retryCounts > 3) {
            timeoutMs = timeout * retryCounts + 3 * 4 * timeoutIncrement / 2
                    + (retryCounts - 3 - 1) * 3 * timeoutIncrement;
        } else {
            timeoutMs = timeout * retryCounts + retryCounts * (retryCounts - 1) * timeoutIncrement / 2;
        }

        return timeoutMs;
    }

    /**
     * Uses the superclass cancel() so no onCancel is delivered. The TimeoutError then goes through deliverError(),
     * which clears the pending entry and calls onError.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            VolleyDataRequest.super.cancel();
            VolleyDataRequest.this.deliverError(new TimeoutError());
        }
    };
}
