// Stand-in for Tinker's TinkerInstaller (hot-fix SDK, not served):
// install keeps the result service; a patch handed in is not applied, and the result service is
// told so.
package com.tencent.tinker.lib.tinker;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

public class TinkerInstaller {
    private static Class<?> resultService;

    public static Tinker install(ApplicationLike applicationLike, DefaultLoadReporter loadReporter,
            DefaultPatchReporter patchReporter, DefaultPatchListener listener, Class<?> resultServiceClass,
            UpgradePatch upgradePatch) {
        // The reporters, listener and patch processor are dropped and only the result service is
        // kept for onReceiveUpgradePatch, unlike Tinker, which uses them to load and apply
        // patches.
        resultService = resultServiceClass;
        return Tinker.with(applicationLike.getApplication());
    }

    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
        ShareTinkerLog.e("Tinker.TinkerInstaller", "patch not applied: " + patchLocation);
        if (resultService == null) {
            return;
        }
        PatchResult result = new PatchResult();
        result.isSuccess = false;
        result.rawPatchFilePath = patchLocation;
        context.startService(new Intent(context, resultService).putExtra("result_extra", result));
    }

    public static void setLogIml(ShareTinkerLog.TinkerLogImp imp) {
        ShareTinkerLog.setTinkerLogImp(imp);
    }
}
