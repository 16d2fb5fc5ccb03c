// Stand-in for Tinker's TinkerServiceInternals (hot-fix SDK, not served; the callers use its shrunk
// name): no patch process runs beside the app, so there is none to end.
package com.tencent.tinker.lib.f;

import android.content.Context;

public class b {
    public static void a(Context context) {
    }
}
