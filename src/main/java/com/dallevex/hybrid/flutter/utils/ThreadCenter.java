/*
 * Holds one Handler on the main looper, created at class load, which any thread can use to post
 * work there.
 */
package com.dallevex.hybrid.flutter.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread for Flutter work: replies to Dart go out on it.
 */
public class ThreadCenter {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Handler mainHandler() {
        return MAIN_HANDLER;
    }

    public static void assertOnUiThread() {
        // Throws AssertionError when called off the main thread.
        Assertions.assertCondition(Looper.myLooper() == Looper.getMainLooper(), "Expected to run on UI thread!");
    }
}
