/*
 * Puts the context into AppRuntime.CONTEXT before anything else, then logs whether the runtime
 * environment reports itself debuggable.
 */
package com.dallevex.mtp.core.init;

import android.content.Context;

import com.dallevex.mtp.runtime.AppRuntime;

/**
 * Starts the SDK modules' runtime: they read the application context through AppRuntime.
 */
public final class MtpSdk {

    private MtpSdk() {
    }

    public static void init(Context context) {
        AppRuntime.CONTEXT.set(context);
        AppRuntime.LOG.info("MtpSdk", "init, debuggable=%s", AppRuntime.env.isDebuggable());
    }
}
