/*
 * Keeps process-wide Tinker state in static fields: the ApplicationLike given to
 * setApplicationLike, a flag that guards one-time installation, and a crash handler created on
 * first use. install sets up Tinker with patch, upgrade and reporter listeners built from the
 * application, and sends results to SampleResultService. setPatchEnabled dereferences the stored
 * applicationLike, so setApplicationLike must be called before it.
 */
package com.dallevex.mtp.hyhotfix.tinker.app;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.hyhotfix.tinker.crash.CrashHandler;
import com.dallevex.mtp.hyhotfix.tinker.reporter.PatchListener;
import com.dallevex.mtp.hyhotfix.tinker.reporter.PatchReporter;
import com.dallevex.mtp.hyhotfix.tinker.reporter.UpgradeListener;
import com.dallevex.mtp.hyhotfix.tinker.service.SampleResultService;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.patch.UpgradePatch;

public class TinkerManager {

    private static ApplicationLike applicationLike;
    private static boolean installed = false;
    private static CrashHandler crashHandler;

    public static void setApplicationLike(ApplicationLike applicationLike) {

        TinkerManager.applicationLike = applicationLike;
    }

    public static ApplicationLike getApplicationLike() {

        return applicationLike;
    }

    public static void installCrashHandler() {

        // Only the first call creates and registers a handler; later calls do nothing.
        if (crashHandler == null) {

            crashHandler = new CrashHandler();

            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
    }

    /**
     * set patch enable or disable
     */
    public static void setPatchEnabled(boolean enabled) {

        // Switches Tinker's upgrade-patch retry on or off; throws NullPointerException while
        // applicationLike is still null.
        com.tencent.tinker.lib.util.UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(enabled);
    }

    /**
     * install tinker once, later calls are ignored
     */
    public static void install(ApplicationLike appLike) {

        if (installed) {

            AppRuntime.logger.warn("Tinker.TinkerManager", "install tinker, but has installed, ignore");
            return;
        }

        com.tencent.tinker.lib.tinker.TinkerInstaller.install(appLike,
            new PatchListener(appLike.getApplication()),
            new UpgradeListener(appLike.getApplication()),
            new PatchReporter(appLike.getApplication()),
            SampleResultService.class,
            new UpgradePatch());

        // The flag is set only after TinkerInstaller.install returns, so an install that throws
        // leaves it false and a later call tries again.
        installed = true;
    }
}
