/*
 * The log sink that CrashLogger forwards to, with four levels and an error form that carries a
 * Throwable.
 */
package com.yy.sdk.crashreport;

public interface Logger {

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable exception);
}
