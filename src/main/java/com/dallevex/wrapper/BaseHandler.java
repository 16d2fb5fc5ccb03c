/*
 * Runs each message on the given looper through the normal Handler dispatch, but catches runtime
 * exceptions so that one failing task is logged and the looper goes on with the next.
 */
package com.dallevex.wrapper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.sdk.live.utils.YCLog;

/**
 * Handler of a report worker: a task that throws is logged instead of ending the worker's
 * thread, and each task run is counted off its callback.
 */
public class BaseHandler extends Handler {
    private final ReportCallback callback;

    public BaseHandler(ReportCallback callback, Looper looper) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (RuntimeException e) {
            // The callback's toString puts the worker name and its pending count into the log
            // line.
            YCLog.error("BaseHandler", callback + " task failed", e);
        } finally {
            // In finally, so the count goes down whether the task ran cleanly or threw.
            callback.onDone();
        }
    }
}
