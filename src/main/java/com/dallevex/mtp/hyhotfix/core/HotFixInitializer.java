/*
 * Wires the hot-fix runtime around a Tinker ApplicationLike. It stores the application in
 * AppContext, mutes patch reporting with an empty listener, hands the ApplicationLike to
 * TinkerManager, installs the crash handler, turns patching on and sets Tinker's logger. It is
 * meant to be called before anything reads AppContext or TinkerManager.
 */
package com.dallevex.mtp.hyhotfix.core;

import com.dallevex.mtp.hyhotfix.listener.EmptyPatchListener;
import com.dallevex.mtp.hyhotfix.tinker.install.HotFixInstallDepender;
import com.dallevex.mtp.hyhotfix.tinker.reporter.PatchReporter;
import com.dallevex.mtp.hyhotfix.tinker.app.AppContext;
import com.dallevex.mtp.hyhotfix.tinker.app.TinkerManager;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

public class HotFixInitializer {
    public static void initialize(ApplicationLike appLike) {
        // Failing here keeps a null application out of the AppContext fields.
        if (appLike == null) {
            throw new NullPointerException("ApplicationLike may not be null");
        }

        AppContext.application = appLike.getApplication();
        AppContext.context = appLike.getApplication();

        PatchReporter.setPatchListener(new EmptyPatchListener());

        TinkerManager.setApplicationLike(appLike);
        TinkerManager.installCrashHandler();
        TinkerManager.setPatchEnabled(true);
        TinkerInstaller.setLogIml(new HotFixInstallDepender());
    }
}
