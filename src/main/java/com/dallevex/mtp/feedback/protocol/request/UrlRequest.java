/*
 * Fetches a URL as text and reports the outcome through the abstract onResult. send wraps the URL
 * and timeout in an anonymous StringRequest whose callbacks convert the raw response or error into
 * a success flag and a string. The caller's callback is passed through to onResult untouched.
 */
package com.dallevex.mtp.feedback.protocol.request;

import com.dallevex.mtp.data.cache.ResponseInfo;
import com.dallevex.mtp.data.cache.model.CacheRequestHolder;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.data.ResultCallbacks;
import com.dallevex.mtp.feedback.data.StringRequest;
import com.dallevex.mtp.http.HttpResponse;

public abstract class UrlRequest {

    /**
     * On success s is the response body, or "" when there was none; on failure s is the error's
     * toString text.
     */
    protected abstract void onResult(boolean succsess, ResultCallbacks.ResultCallback resultCallback, String s);


    private String url;
    /**
     * Defaults to 6000 ms. getTimeout reads this field when the request asks for it, so set it
     * before calling send.
     */
    private int timeoutMs = 6000;

    public UrlRequest(String url) {
        this.url = url;
    }

    /**
     * Returns this so calls can be chained, for example new Sub(url).setTimeout(3000).send(cb).
     */
    public UrlRequest setTimeout(int timeout) {
        this.timeoutMs = timeout;
        return this;
    }

    public void send(final ResultCallbacks.ResultCallback resultCallback) {
        StringRequest stringRequest = new StringRequest(resultCallback) {

            @Override
            public String getCacheKey() {
                return null;
            }

            // This overload is left empty; results arrive through the ResponseInfo overload below.
            @Override
            public void onResponse(Object o, boolean fromCache) {
            }

            @Override
            public void onResponse(Object response, ResponseInfo responseInfo) {
                // A null body becomes "", so onResult never receives null on success.
                onResult(true, resultCallback, response == null ? "" : (String) response);
            }

            @Override
            public Class getResponseType() {
                return String.class;
            }

            @Override
            protected Object onReadResponse(CacheRequestHolder input) throws DataException {
                if (((HttpResponse) input.response).data != null) {
                    // new String(byte[]) decodes with the platform's default charset.
                    return new String(((HttpResponse) input.response).data);
                }
                // Returns null when the response has no data; onResponse then turns that into "".
                return null;
            }

            @Override
            public void onError(DataException e) {
                onResult(false, resultCallback, e.toString());
            }

            @Override
            public String getUrl() {
                return UrlRequest.this.url;
            }

            @Override
            public int getTimeout() {
                return UrlRequest.this.timeoutMs;
            }
        };
        stringRequest.execute();
    }
}
