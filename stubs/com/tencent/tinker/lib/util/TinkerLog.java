// Stand-in for Tinker's TinkerLog (hot-fix SDK, not served).
package com.tencent.tinker.lib.util;

import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

public class TinkerLog {
    public static void e(String tag, String msg) {
        ShareTinkerLog.e(tag, msg);
    }
}
