/*
 * Forwards the SDK's log calls to one replaceable Logger held in a static field.
 */
package com.yy.sdk.crashreport;

/**
 * The crash SDK's log, written through the Logger set here (android.util.Log by default).
 */
public class CrashLogger {

    private static Logger logger = new AndroidLogger();

    /**
     * The replacement takes effect for every later call from any class of the SDK.
     */
    public static void setLogger(Logger newLogger) {
        logger = newLogger;
    }

    public static void debug(String tag, String msg) {
        logger.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        logger.info(tag, msg);
    }

    public static void error(String tag, String msg) {
        logger.error(tag, msg);
    }

    /**
     * The Exception is passed to the Logger method that accepts any Throwable.
     */
    public static void error(String tag, String msg, Exception exception) {
        logger.error(tag, msg, exception);
    }
}
