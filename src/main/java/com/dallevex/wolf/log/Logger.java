/*
 * Static logging facade in which every method ends in Log.i, Log.w, Log.e, or a debug or verbose
 * call gated by sDebug. The short and alternative names are plain aliases that call those methods.
 * Messages are turned into text with String.valueOf, so a null message logs as "null" instead of
 * throwing.
 */
package com.dallevex.wolf.log;

import android.util.Log;

/**
 * The app's log facade over android.util.Log. Messages without a tag go under "wolf"; after init()
 * debug and verbose lines are written only when that tag is loggable at DEBUG.
 */
public class Logger {
    private static final String TAG = "wolf";
    /**
     * Starts as true, so debug and verbose lines are written until init() replaces this with the
     * system's loggable check.
     */
    private static boolean sDebug = true;

    public static void init() {
        sDebug = Log.isLoggable(TAG, Log.DEBUG);
        // Logged at info level so the chosen setting is visible even when debug output is off.
        info("Logger init, debug:" + sDebug);
    }

    public static void verbose(Object msg) {
        if (sDebug) {
            Log.v(TAG, String.valueOf(msg));
        }
    }

    public static void debug(Object msg) {
        if (sDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(Object msg) {
        debug(msg);
    }

    public static void f(Object msg) {
        debug(msg);
    }

    public static void g(Object msg) {
        debug(msg);
    }

    public static void log(Object msg) {
        debug(msg);
    }

    /**
     * Info lines are never gated by sDebug.
     */
    public static void info(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        info(msg);
    }

    public static void j(String tag, Object msg) {
        info(tag, msg);
    }

    public static void logWithTag(String tag, Object msg) {
        info(tag, msg);
    }

    public static void report(Object msg) {
        info(msg);
    }

    public static void report(String tag, Object msg) {
        info(tag, msg);
    }

    public static void warn(Object msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void warn(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(Object msg) {
        warn(msg);
    }

    public static void error(Object msg) {
        if (msg instanceof Throwable) {
            // A Throwable is logged with an empty message so that its stack trace is printed; the
            // tagged overload below has no such case and logs only the string form.
            Log.e(TAG, "", (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void error(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        error(msg);
    }

    public static void logError(Object msg) {
        error(msg);
    }

    public static void logFailure(Object msg) {
        error(msg);
    }

    public static void logException(Throwable throwable) {
        error(throwable);
    }

    public static void printThrowable(Throwable throwable) {
        error(throwable);
    }
}
