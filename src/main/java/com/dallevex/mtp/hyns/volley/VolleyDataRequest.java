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
     * Keyed by RequestParams, so lookups depend on its equals and hashCode. Guarded by
     * synchronizing on the map itself.
     */
    private static final Map<RequestParams, VolleyDataRequest> pendingRequests = new HashMap<RequestParams, VolleyDataRequest>();
    private static Handler handler = HttpExecutors.networkExecutor.getHandler();
    /**
     * Always false in this class, so the timeout runnable is never scheduled or removed.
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

    /**
     * Retry count updates from the retry policy are written back into the RequestParams.
     */
    public VolleyDataRequest(RequestParams dataRequest) {
        super(dataRequest.getMethod(), null, null);
        this.dataRequest = dataRequest;
        a(new com.android.volley.e(dataRequest.getTimeout(),
                dataRequest.getTimeoutIncrement(),
                dataRequest.getMaxRetryTimes(), new com.android.volley.e.a_2() {
            @Override
            public void a(int retryCount) {
                dataRequest.updateCurrentRetryTimes(retryCount);
            }
        }));
        a(false);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static VolleyDataRequest obtain(RequestParams dataRequest, boolean create) {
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
    public String c() {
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
    public Map<String, String> h() throws AuthFailureError {
        prepareData();
        return cachedHeaders;
    }

    /**
     * Headers and body are resolved once and then reused, so both overrides see the same
     * Content-Encoding decision.
     */
    private void prepareData() throws AuthFailureError {
        if (cachedHeaders == null) {
            Map<String, String> headers = dataRequest.getHeaders();
            cachedHeaders = headers == null ? Collections.<String, String>emptyMap() : headers;
        }

        if (cachedBody == null) {
            byte[] bodyBytes = dataRequest.getBody();
            if (bodyBytes == null) {
                // Falls back to the superclass body only when the params supply none.
                bodyBytes = super.p();
            }

            // A gzip header is kept only if the body really gets compressed. Bodies of 512 bytes
            // or less, and bodies whose compression throws, are sent raw with the header removed.
            // That removal changes the map returned by getHeaders().
            if (cachedHeaders != null && "gzip".equals(cachedHeaders.get("Content-Encoding"))) {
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
    public String o() {
        String contentType = dataRequest.getBodyContentType();
        return !TextUtils.isEmpty(contentType) ? contentType : super.o();
    }

    @Override
    protected Map<String, String> m() throws AuthFailureError {
        Map<String, String> params = dataRequest.getParams();
        return params == null ? Collections.<String, String>emptyMap() : params;
    }

    @Override
    public Request.Priority r() {
        Request.Priority priority = Request.Priority.values()[dataRequest.getPriority().ordinal()];
        return priority == null ? Request.Priority.NORMAL : priority;
    }

    @Override
    public byte[] p() throws AuthFailureError {
        prepareData();
        return cachedBody;
    }

    /**
     * The size is taken before gunzipping, so SizedCacheResponse records the bytes received, not
     * the decoded length. Any exception, including a bad gzip stream, becomes an error response.
     */
    @Override
    protected Response<SizedCacheResponse> a(NetworkResponse response) {
        int firstResponseSize = 0;
        try {
            //get data size before decoding
            if (response.b != null) {
                firstResponseSize = response.b.length;

                if ("gzip".equals(response.c.get("Content-Encoding"))) {
                    response.b = GzipUtils.gunzip(response.b);
                }
            }

            HttpResponse httpResponse = new HttpResponse(response.a, response.b, response.c, response.d, response.e);
            return Response.success(new SizedCacheResponse(httpResponse, firstResponseSize), null);
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }

    /**
     * The pending entry is cleared before the callback runs, so the callback can issue the same
     * params again. A DataException thrown by onResponse is reported through onError.
     */
    @Override
    protected void a(SizedCacheResponse response) {
        try {
            clearPending();
            callback.onResponse(response, callbackTarget);
        } catch (DataException e) {
            notifyError(e);
        }
    }

    /**
     * A DataException carried as the cause is passed through unchanged. Otherwise the error is
     * wrapped, with the status code added when a network response exists.
     */
    @Override
    public void b(VolleyError volleyError) {
        DataException dataException;

        Throwable cause;
        if ((cause = volleyError.getCause()) instanceof DataException) {
            dataException = (DataException) cause;
        } else {
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null) {
                dataException = new DataNetworkException("status code = " + networkResponse.a, volleyError);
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
    public void f() {
        clearPending();
        callback.onCancel();
        super.f();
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
        if (timeoutEnabled) scheduleTimeout();
        requestQueue.add(this);
    }

    private void scheduleTimeout() {
        handler.postDelayed(timeoutRunnable, computeTimeout());
    }

    /**
     * This is the total time across every attempt, assuming each retry adds timeoutIncrement.
     * After the third attempt, each extra attempt adds only 3 increments. Example: timeout 1000,
     * increment 500, 1 retry gives 2 attempts: 2000 + 500 = 2500 ms. With 4 retries (5 attempts):
     * 5000 + 3000 + 1500 = 9500 ms.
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
     * Uses the superclass f() so no onCancel is delivered. The TimeoutError then goes through b(),
     * which clears the pending entry and calls onError.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            VolleyDataRequest.super.f();
            VolleyDataRequest.this.b(new TimeoutError());
        }
    };
}
