/*
 * Forwards upload progress, completion, messages, errors and timeouts to an UploadProgressListener
 * on the main thread. Each method returns at once when the listener is null. Otherwise it posts a
 * Runnable to a Handler bound to the main Looper, so the callback runs later on that thread, in
 * the order posted. Arguments are captured as final values at call time.
 */
package com.dallevex.mtp.feedback.util;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.feedback.api.UploadProgressListener;

/**
 * <p>描述：UI线程通知辅助器<br>
 */
public class MainThreadNotifier {

    /**
     * Created when the class is first loaded. Looper.getMainLooper() makes this work even if that
     * happens on a background thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void notifyProgress(final UploadProgressListener listener, final long finished, final long total) {
        if (listener == null) {
            return;
        }

        // Posting instead of calling directly means this method returns before onProgress runs,
        // even when already on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(finished, total);
            }
        });
    }

    public static void notifyComplete(final UploadProgressListener listener) {
        if (listener == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete();
            }
        });
    }

    public static void notifyMessage(final UploadProgressListener listener, final String message) {
        if (listener == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onMessage(message);
            }
        });
    }

    public static void notifyError(final UploadProgressListener listener, final int errorCode, final String
            errorMessage) {
        if (listener == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(errorCode, errorMessage);
            }
        });
    }

    public static void notifyTimeout(final UploadProgressListener listener, final long timeoutSeconds) {
        if (listener == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTimeout(timeoutSeconds);
            }
        });
    }

}
