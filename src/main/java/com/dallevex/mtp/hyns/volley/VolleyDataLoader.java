/*
 * Sends RequestParams through a Volley RequestQueue shared by every loader instance, created
 * lazily once the app context exists. execute wraps each request in a VolleyDataRequest that is
 * registered in that class's pending map and added to the queue. While the context is still
 * missing, the same work is reposted to the main thread every 2000 ms. cancel looks up the pending
 * request for equal params and cancels it. Responses are delivered through an ExecutorDelivery on
 * HttpExecutors.networkExecutor.
 */
package com.dallevex.mtp.hyns.volley;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transport.DataCallback;
import com.dallevex.mtp.data.transport.Transporter;
import com.dallevex.mtp.data.transport.http.RequestParams;
import com.dallevex.mtp.data.cache.model.SizedCacheResponse;
import com.dallevex.mtp.http.HttpExecutors;
import com.dallevex.mtp.hyns.DataLoader;
import com.dallevex.mtp.hyns.HynsRequest;
import com.dallevex.mtp.hyns.LoaderListener;
import com.dallevex.mtp.hyns.Response2;
import com.dallevex.mtp.runtime.AppRuntime;

import java.io.File;

public class VolleyDataLoader extends DataLoader {

    /**
     * Static, so all loaders share one queue, one disk cache and one set of network threads.
     */
    private static RequestQueue requestQueue;
    /**
     * Bound to the main looper, so delayed retries of execute run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public VolleyDataLoader() {
        if (requestQueue == null) {
            // Without a context no cache folder can be resolved, so the queue stays null and
            // execute creates it later.
            if (AppRuntime.instance.getContext() == null) return;
            requestQueue = newRequestQueue(AppRuntime.instance.getContext(), new HurlStack(),
                    new ExecutorDelivery(HttpExecutors.networkExecutor));
        }
    }

    /**
     * Volley's newRequestQueue with the given delivery: a disk cache in the cache folder and the
     * default four network threads.
     */
    private static RequestQueue newRequestQueue(Context context, BaseHttpStack stack, ResponseDelivery delivery) {
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(stack), 4, delivery);
        // Without start() the cache and network dispatcher threads never run, and added requests
        // would never be sent.
        queue.start();
        return queue;
    }

    @Override
    public void execute(final RequestParams dataRequest,
                        final DataCallback<SizedCacheResponse> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (requestQueue == null) {
                    if (AppRuntime.instance.getContext() == null) {
                        // Reposts this same runnable, so it keeps polling every 2000 ms until a
                        // context appears.
                        handler.postDelayed(this, 2000);
                        return;
                    }
                    requestQueue = newRequestQueue(AppRuntime.instance.getContext(), new HurlStack(),
                            new ExecutorDelivery(HttpExecutors.networkExecutor));
                }
                // obtain with create=true returns the pending request for equal params, or creates
                // and registers a new one. The callback and target are then set on it before it is
                // added to the queue.
                VolleyDataRequest.obtain(dataRequest, true)
                        .setCallback(callback).setCallbackTarget(VolleyDataLoader.this).dispatch(requestQueue);
            }
        };
        // context not ready yet, run later
        if (AppRuntime.instance.getContext() == null) {
            // Retried every 2000 ms on the main thread. The context is checked again before the
            // queue is created.
            handler.postDelayed(runnable, 2000);
        } else {
            runnable.run();
        }
    }

    @Override
    public boolean cancel(RequestParams dataRequest) {
        VolleyDataRequest pending;
        // create=false only looks up; it returns false when nothing for these params is pending.
        if ((pending = VolleyDataRequest.obtain(dataRequest, false)) != null) {
            pending.cancel();
            return true;
        }
        return false;
    }

    @Override
    protected LoaderListener createListener() {
        // Every callback here is empty, so this loader reacts to none of these events.
        return new LoaderListener() {
            @Override
            public void onStart(HynsRequest<?> request) {

            }

            @Override
            public void onRetry(HynsRequest<?> request, int currentRetryTimes) {

            }

            @Override
            public void onError(HynsRequest<?> request, DataException error, Transporter<?, ?> target) {

            }

            @Override
            public <T> void onSuccess(HynsRequest<T> request, Response2<T> response, Transporter<?, ?> target) {

            }
        };
    }
}
