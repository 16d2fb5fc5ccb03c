/*
 * Static bridge that hands info messages, with their format arguments, to the shared AppRuntime
 * logger. The private constructor keeps it from being instantiated.
 */
package com.dallevex.mtp.logwrapper;

import com.dallevex.mtp.runtime.AppRuntime;

/**
 * The log the app hands to the media SDK's messages; it writes through the SDK runtime's log.
 */
public final class LogProxy {

    private LogProxy() {
    }

    public static void info(String tag, String msg, Object... args) {
        AppRuntime.LOG.info(tag, msg, args);
    }
}
