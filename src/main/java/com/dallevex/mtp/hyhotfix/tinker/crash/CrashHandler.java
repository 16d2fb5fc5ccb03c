/*
 * Chains in front of the handler that was the default when this object was created. The caller
 * still has to install it as the default handler.
 */
package com.dallevex.mtp.hyhotfix.tinker.crash;

import android.os.SystemClock;

import com.dallevex.mtp.hyhotfix.tinker.app.AppContext;
import com.dallevex.mtp.runtime.AppRuntime;

/**
 * Guards against a broken patch: a crash soon after start while a patch is loaded rolls the patch
 * back, so that the next start runs the base version. The crash then goes on to the handler that
 * was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final long QUICK_CRASH_MS = 10 * 1000;

    /**
     * Captured at construction, so this object must be created before it is installed as default,
     * or it would end up calling itself.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    /**
     * The 10 s window runs from construction, not from process start. For example, with a patch
     * loaded, a crash 9 s after creation rolls the patch back and one at 11 s does not.
     */
    private final long startTime = SystemClock.elapsedRealtime();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        AppRuntime.log.error("Tinker.CrashHandler", "uncaught exception", throwable);
        if (SystemClock.elapsedRealtime() - startTime < QUICK_CRASH_MS
                && com.tencent.tinker.lib.tinker.Tinker.with(AppContext.context).isTinkerLoaded()) {
            AppRuntime.log.error("Tinker.CrashHandler", "crash soon after a patch was loaded, roll it back");
            com.tencent.tinker.lib.tinker.Tinker.with(AppContext.context).rollbackPatch();
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
