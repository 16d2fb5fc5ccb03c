/*
 * Routes all SDK logging through one replaceable ILogger, which by default writes to Android's Log
 * with a "[Flutter]" prefix. The static debug, info, error and print methods only forward to
 * whichever logger setLogger installed last, so callers never hold a logger reference themselves.
 */
package com.dallevex.hybrid.flutter;

import android.util.Log;

import androidx.annotation.NonNull;

public class HYFLog {

    private static final String FLUTTER_TAG = "[Flutter]";

    /**
     * Contract a host app can implement and pass to setLogger; the three level methods take a
     * format string plus arguments, while print takes an already-built message and an
     * android.util.Log priority.
     */
    public interface ILogger {
        void debug(String tag, String message, Object... args);

        void info(String tag, String message, Object... args);

        void error(String tag, String message, Object... args);

        void print(int priority, String tag, String msg);
    }

    private static final ILogger ANDROID_LOGGER = new ILogger() {

        @Override
        public void debug(String tag, String message, Object... args) {
            // A call with no varargs still passes an empty array, so the prefix and formatting are
            // applied then too; if formatting throws, for example on a stray '%', the raw message
            // is logged without the prefix.
            if (args != null) {
                try {
                    message = String.format(FLUTTER_TAG + message, args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(tag, message);
        }

        @Override
        public void info(String tag, String message, Object... args) {
            if (args != null) {
                try {
                    message = String.format(FLUTTER_TAG + message, args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.i(tag, message);
        }

        @Override
        public void error(String tag, String message, Object... args) {
            if (args != null) {
                try {
                    message = String.format(FLUTTER_TAG + message, args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.e(tag, message);
        }

        @Override
        public void print(int priority, String tag, String msg) {
            msg = FLUTTER_TAG + msg;
            // Priorities other than VERBOSE, DEBUG, INFO and WARN, such as ASSERT or an unknown
            // value, fall through to Log.e.
            switch (priority) {
                case Log.VERBOSE:
                    Log.v(tag, msg);
                    break;
                case Log.DEBUG:
                    Log.d(tag, msg);
                    break;
                case Log.INFO:
                    Log.i(tag, msg);
                    break;
                case Log.WARN:
                    Log.w(tag, msg);
                    break;
                default:
                    Log.e(tag, msg);
                    break;
            }
        }
    };

    /**
     * Shared by every static method, so replacing it changes all later log calls across the
     * process.
     */
    private static ILogger sLogger = ANDROID_LOGGER;

    public static void setLogger(@NonNull ILogger logger) {
        HYFLog.sLogger = logger;
    }

    public static void debug(String tag, String message, Object... args) {
        sLogger.debug(tag, message, args);
    }

    public static void info(String tag, String message, Object... args) {
        sLogger.info(tag, message, args);
    }

    public static void error(String tag, String message, Object... args) {
        sLogger.error(tag, message, args);
    }

    public static void print(int priority, String tag, String msg) {
        sLogger.print(priority, tag, msg);
    }
}
