/*
 * Sends signal requests as HTTP calls through NSCall and reports each outcome to a byte-array
 * callback. createRequest wraps a SignalRequest in a LongLinkRequest, whose BaseRequest takes its
 * HTTP parameters from the signal request and parses the reply into the raw byte body. execute
 * installs a callback that maps success, failure and cancellation onto onResponse with data, error
 * type and error code. The pushListener built in the constructor fans push messages out by link
 * type to the observers in pushListeners. Link state queries and listener registration go to the
 * LongLinkListener from Hal.
 */
package com.dallevex.mtp.hyns.impl;

import com.android.volley.VolleyError;
import com.dallevex.hal.Hal;
import com.dallevex.hysignal.api.ConnectionFactory;
import com.dallevex.hysignal.api.LongLinkListener;
import com.dallevex.hysignal.core.HySignalException;
import com.dallevex.mtp.data.DataContext;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.http.HttpResponse;
import com.dallevex.mtp.hyns.BaseRequest;
import com.dallevex.mtp.hyns.HttpParams;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSConfig;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.RawResponse;
import com.dallevex.mtp.hyns.RequestOptions;
import com.dallevex.mtp.hyns.Response2;
import com.dallevex.mtp.hyns.ResponseCallback;
import com.dallevex.mtp.hyns.api.LongLinkCall;
import com.dallevex.mtp.hyns.api.LongLinkCallback;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.SignalRequest;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LongLinkApiImpl implements NSLongLinkApi {

    /**
     * Push observers grouped by link type. onPush walks a list while holding this map's monitor.
     */
    private final Map<LinkType, List<PushObserver>> pushListeners = new ConcurrentHashMap<>();
    private final ConnectionFactory linkApi = Hal.getConnectionFactory();
    private final LongLinkListener linkManager = Hal.getLongLinkListener();
    private final NSLongLinkApi.LinkListener pushListener;

    private final NSConfig config;

    public LongLinkApiImpl(final NSConfig config) {
        this.config = config;

        // Dispatch runs on the calling thread while holding the pushListeners lock, so a slow
        // observer holds up later pushes. Null entries are skipped, and a message whose link type
        // has no list is dropped.
        pushListener = new LinkListener() {
            @Override
            public void onPush(PushMessage data) {
                synchronized (pushListeners) {
                    List<PushObserver> listeners = pushListeners.get(data.linkType);

                    if (listeners == null) {
                        return;
                    }

                    for (PushObserver listener : listeners) {
                        if (listener != null) {
                            listener.onPushMessage(data);
                        }
                    }
                }
            }

            @Override
            public void onLinkStateChange(int state) {

            }
        };
    }

    @Override
    public LongLinkCall createRequest(SignalRequest request) {
        // A null request yields a null call rather than an exception, so callers must check the
        // result.
        return request == null ? null : new LongLinkRequest(request, this.config);
    }


    private static class LongLinkRequest implements LongLinkCall {
        private final NSCall<byte[]> longLink;
        private final SignalRequest request;

        public LongLinkRequest(final SignalRequest request, NSConfig config) {
            this.request = request;
            BaseRequest<byte[], ?> mtpRequest = new BaseRequest<byte[], Object>(null, null, null, null) {
                @Override
                public HttpParams getHttpParams() {
                    // Every request uses method 1 and the same fixed URL. The body is read from
                    // request.body only when the HTTP layer asks for it, and the cgi path, headers
                    // and all three timeouts come from the signal request.
                    return HttpParams.newBuilder()
                            .url("https://cdnws.api.example")
                            .body(new HttpParams.BodyProvider() {
                                @Override
                                public byte[] getBody() {
                                    return request.body;
                                }
                            })
                            .headers(request.getHeaders())
                            .contentType("application/multipart-formdata; charset=UTF-8")
                            .method(1)
                            .tag("HYSIGNAL_RAW")
                            .cgi(request.cgi)
                            .connectTimeout(request.connectTimeout)
                            .readTimeout(request.readTimeout)
                            .writeTimeout(request.writeTimeout)
                            .build();
                }

                @Override
                public Response2<?> parseResponse(RawResponse raw, DataContext context) throws NSException {
                    // The raw response is cast to an HttpResponse carrying bytes, and its data
                    // becomes the payload with both status fields zero. A raw response of another
                    // type throws ClassCastException here.
                    return new Response2<>(((HttpResponse<byte[], ?>) raw.response).data, raw.response, 0, 0);
                }

                @Override
                public Object getTag() {
                    return request.tag;
                }
            };

            longLink = new NSCall<>(mtpRequest, config);
            // Channel, command id, retry count, total timeout and the flow and frequency limits
            // are copied from the SignalRequest once and apply to every execution.
            longLink.setOptions(new RequestOptions.Builder()
                    .channel(request.getChannel())
                    .cmdId(request.getCmdId())
                    .retryCount(request.getRetryCount())
                    .totalTimeout(request.getTotalTimeout())
                    .limitFlow(request.isLimitFlow())
                    .limitFrequency(request.limitFrequency)
                    .build());
        }

        @Override
        public void execute(final LongLinkCallback callback) {
            // The callback is set before execute so that the completion reaches it; each execute
            // replaces the callback on the same NSCall.
            longLink.setCallback(new ResponseCallback<byte[]>() {
                @Override
                public void onResponse(Response2<byte[]> response) {
                    if (callback != null) {
                        // Success reports the data with type and code both 0.
                        callback.onResponse(response.getData(), 0, 0);
                    }
                }

                @Override
                public void onError(NSException error) {
                    Throwable e = unwrapError(error);
                    // Only a HySignalException found by unwrapError supplies its own type and
                    // code; any other failure reports the fixed pair 9990, 9990.
                    HySignalException hySignalException = (e instanceof HySignalException ? (HySignalException) e : null);
                    if (callback != null) {
                        if (hySignalException != null) {
                            callback.onResponse(null, hySignalException.getErrorType(), hySignalException.getErrorCode());
                        } else {
                            callback.onResponse(null, 9990, 9990);
                        }
                    }
                }

                @Override
                public void onCancelled() {
                    if (callback != null) {
                        // Cancellation reaches the caller as null data with the fixed pair 10,
                        // -9990.
                        callback.onResponse(null, 10, -9990);
                    }
                }
            });
            longLink.execute();
        }

        @Override
        public void cancel() {
            longLink.cancel();
        }
    }

    /**
     * Walks the whole cause chain and returns the deepest Volley, Data or HySignal exception, or
     * the given error if there is none. For example, a DataException caused by a HySignalException
     * caused by an IOException returns the HySignalException. A null error throws
     * NullPointerException.
     */
    public static Throwable unwrapError(DataException error) {
        Throwable rootCause = error;
        for (Throwable t = error.getCause(); t != null; t = t.getCause()) {
            if (t instanceof VolleyError
                    || t instanceof DataException
                    || t instanceof HySignalException) {
                rootCause = t;
            }
        }
        return rootCause;
    }

    @Override
    @Deprecated
    public void addLinkListener(LinkListener listener) {
        // Hands the listener to the LongLinkListener through setCallback.
        linkManager.setCallback(listener);
    }

    @Override
    public int getLinkState() {
        return linkManager.getState();
    }
}
