/*
 * Adapts the Logger interface to Android's Log class. Each tag, message and optional throwable
 * goes straight to the matching priority: debug, info, warn or error.
 */
package com.yy.sdk.crashreport;

import android.util.Log;

//android logger

class AndroidLogger implements Logger {

    @Override
    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void error(String tag, String msg, Throwable exception) {
        Log.e(tag, msg, exception);
    }
}
