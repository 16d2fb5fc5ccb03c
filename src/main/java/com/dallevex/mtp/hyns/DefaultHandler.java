/*
 * Posts tasks to the main looper, so they run after the current main-thread work, even when posted
 * from the main thread.
 */
package com.dallevex.mtp.hyns;

import android.os.Handler;
import android.os.Looper;

/**
 * Delivers a protocol's callbacks on the main thread.
 */
public class DefaultHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        handler.post(task);
    }
}
