package com.dallevex.mtp.base.runtime;

import com.dallevex.mtp.runtime.AppRuntime;

/**
 * The SDK modules' log, written through the runtime's logger; messages are format strings.
 */
public final class RuntimeLog {
    private RuntimeLog() {
    }

    public static void debug(String tag, String format, Object... args) {
        AppRuntime.LOG.debug(tag, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        AppRuntime.LOG.info(tag, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        AppRuntime.LOG.warn(tag, format, args);
    }
}
