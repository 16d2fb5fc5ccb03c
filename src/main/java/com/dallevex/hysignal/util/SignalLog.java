/*
 * Thin static front over AppRuntime.LOG that logs under a tag; info and warn pass format
 * arguments, while error takes only a fixed message.
 */
package com.dallevex.hysignal.util;

import com.dallevex.mtp.runtime.AppRuntime;

/**
 * The signal link's log; messages are format strings.
 */
public final class SignalLog {
    private SignalLog() {
    }

    public static void info(String tag, String format, Object... args) {
        AppRuntime.LOG.info(tag, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        AppRuntime.LOG.warn(tag, format, args);
    }

    public static void error(String tag, String message) {
        AppRuntime.LOG.error(tag, message);
    }
}
