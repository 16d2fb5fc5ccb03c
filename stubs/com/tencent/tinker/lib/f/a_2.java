// Stand-in for Tinker's TinkerLog (hot-fix SDK, not served; the callers use its shrunk name).
package com.tencent.tinker.lib.f;

import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

public class a_2 {
    public static void a(String tag, String msg) {
        ShareTinkerLog.e(tag, msg);
    }
}
