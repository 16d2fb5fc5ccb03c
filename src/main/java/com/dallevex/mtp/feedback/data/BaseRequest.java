/*
 * execute picks the transporter (the subclass's own from initDefaultTransporter, otherwise source
 * 2 of the DataSourceProvider) and passes this as the HttpRequest. On a reply it decodes the body
 * as UTF-8 JSON into the type argument that responseType finds by reflection. Both outcomes go
 * through deliver, which runs them inline or posts them to a main-thread Handler. Subclasses give
 * the URL, body, method, content type and cache key; the timeout is the same for all of them.
 * Cancellation and progress reported by the transporter are dropped.
 */
package com.dallevex.mtp.feedback.data;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.mtp.data.cache.DataCallback;
import com.dallevex.mtp.data.cache.ResponseMetas;
import com.dallevex.mtp.data.cache.model.SizedCacheResponse;
import com.dallevex.mtp.data.cache.request.CacheRequestBase;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.util.FeedbackUtil;
import com.dallevex.mtp.http.HttpRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One call of the feedback service: the params go as the form body (unless getRequestBody gives a
 * body) to getRequestUrl. The JSON answer is read as T and handed to onResponse; a failure (no
 * answer, an error status, an answer that is no T) goes to onError. Both come on the network thread
 * when shouldDeliverInBackground, else on the main thread.
 */
public abstract class BaseRequest<T> implements HttpRequest {
    /**
     * Shared by all subclasses unless one overrides getTimeout.
     */
    private static final int TIMEOUT = 15 * 1000;
    /**
     * One Handler on the main looper, created when the class loads; answers posted to it run on
     * the main thread in the order they were posted.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Stored as given; subclasses add entries through getParams, as ChunkRequest does in its
     * constructor, so the map must be mutable.
     */
    private final Map<String, String> params;

    public BaseRequest(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }

    protected abstract String getRequestUrl();

    protected abstract String getRequestBody();

    @Override
    public abstract String getBodyContentType();

    @Override
    public abstract int getMethod();

    public abstract String getCacheKey();

    /**
     * Called from execute's callback with the parsed T as an Object, always with fromCache false.
     */
    public abstract void onResponse(Object response, boolean fromCache);

    /**
     * Empty by default, so a failure is dropped unless a subclass overrides this.
     */
    public void onError(DataException e, boolean fromCache) {
    }

    /**
     * The long-link command that could carry this call instead of HTTP; null: HTTP.
     */
    public String getCgi() {
        return null;
    }

    /**
     * The source that carries this call; null: the data source provider's HTTP source.
     */
    public CacheRequestBase initDefaultTransporter() {
        return null;
    }

    /**
     * With false, answers are posted to the main thread; a subclass returns true to get them on
     * the network thread.
     */
    public boolean shouldDeliverInBackground() {
        return false;
    }

    @Override
    public String getUrl() {
        return getRequestUrl();
    }

    @Override
    public byte[] getBody() {
        String body = getRequestBody();
        // An empty or null getRequestBody falls back to the form of params. For example, {a=1, b=x
        // y} gives a=1&b=x%20y, in the map's iteration order.
        return (TextUtils.isEmpty(body) ? formOf(params) : body).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int getTimeout() {
        return TIMEOUT;
    }

    /**
     * The params as a form: key=value pairs, encoded, joined by '&'.
     */
    protected static String formOf(Map<String, String> params) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // The '&' goes before every pair except the first, so there is no leading or trailing
            // separator; an empty map gives an empty string.
            if (form.length() > 0) {
                form.append('&');
            }
            // A null value is written as key= with nothing after it.
            form.append(Uri.encode(param.getKey())).append('=').append(Uri.encode(param.getValue() == null ? "" : param.getValue()));
        }
        return form.toString();
    }

    public void execute() {
        CacheRequestBase transporter = initDefaultTransporter();
        // The subclass's transporter wins; the provider's source 2 is used only when it returns
        // null.
        if (transporter == null) {
            transporter = DataSourceProvider.getInstance().getSource(2);
        }
        transporter.execute(this, new DataCallback<SizedCacheResponse>() {
            @Override
            public void onResponse(SizedCacheResponse response, ResponseMetas<?, ?> metas) {
                byte[] data = response.body.data;
                // A null body becomes the empty string rather than causing a NullPointerException.
                String json = data == null ? "" : new String(data, StandardCharsets.UTF_8);
                final T answer = FeedbackUtil.fromJson(json, responseType());
                // fromJson's null is turned into a failure; onError here resolves to this
                // anonymous callback's own onError, so the failure is delivered like any other
                // error.
                if (answer == null) {
                    onError(new DataException("not a " + responseType() + ": " + json), metas);
                    return;
                }
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        // fromCache is always false on this path; the metas are not consulted.
                        BaseRequest.this.onResponse(answer, false);
                    }
                });
            }

            @Override
            public void onError(final DataException error, ResponseMetas<?, ?> metas) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        BaseRequest.this.onError(error, false);
                    }
                });
            }

            // Cancellation is dropped, so neither onResponse nor onError runs for a cancelled
            // request.
            @Override
            public void onCancelled() {
            }

            @Override
            public void onProgress(int percent) {
            }
        });
    }

    private void deliver(Runnable answer) {
        // Inline means the answer runs on whatever thread the transporter called back on;
        // otherwise it is posted to MAIN and runs later on the main thread.
        if (shouldDeliverInBackground()) {
            answer.run();
        } else {
            MAIN.post(answer);
        }
    }

    /**
     * T as the request class, or the class it extends, names it.
     */
    private Type responseType() {
        // Walks up from the runtime class to the first superclass written as BaseRequest<X> and
        // returns X. For class A extends BaseRequest<Foo> and class B extends A, B's walk checks B
        // (superclass A, not parameterized), then A (superclass BaseRequest<Foo>), and gives Foo.
        for (Class<?> type = getClass(); type != BaseRequest.class; type = type.getSuperclass()) {
            Type parent = type.getGenericSuperclass();
            if (parent instanceof ParameterizedType && ((ParameterizedType) parent).getRawType() == BaseRequest.class) {
                // When a generic subclass passes its own type variable through, that variable is
                // returned as it is.
                return ((ParameterizedType) parent).getActualTypeArguments()[0];
            }
        }
        // Reached only when every class up to BaseRequest extends it without a type argument.
        return Object.class;
    }
}
