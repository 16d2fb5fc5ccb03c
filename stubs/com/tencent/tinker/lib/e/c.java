// Stand-in for Tinker's TinkerInstaller (hot-fix SDK, not served; the callers use its shrunk name):
// install keeps the result service; a patch handed in is not applied, and the result service is
// told so.
package com.tencent.tinker.lib.e;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.c.g;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

public class c {
    private static Class<?> resultService;

    public static a_2 a(ApplicationLike applicationLike, DefaultLoadReporter loadReporter,
            DefaultPatchReporter patchReporter, DefaultPatchListener listener, Class<?> resultServiceClass,
            g upgradePatch) {
        resultService = resultServiceClass;
        return a_2.a(applicationLike.getApplication());
    }

    public static void a(Context context, String patchLocation) {
        ShareTinkerLog.e("Tinker.TinkerInstaller", "patch not applied: " + patchLocation);
        if (resultService == null) {
            return;
        }
        PatchResult result = new PatchResult();
        result.isSuccess = false;
        result.rawPatchFilePath = patchLocation;
        context.startService(new Intent(context, resultService).putExtra("result_extra", result));
    }

    public static void a(ShareTinkerLog.TinkerLogImp imp) {
        ShareTinkerLog.setTinkerLogImp(imp);
    }
}
