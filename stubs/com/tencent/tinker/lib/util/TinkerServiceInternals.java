// Stand-in for Tinker's TinkerServiceInternals (hot-fix SDK, not served):
// no patch process runs beside the app, so there is none to end.
package com.tencent.tinker.lib.util;

import android.content.Context;

public class TinkerServiceInternals {
    public static void killTinkerPatchServiceProcess(Context context) {
    }
}
