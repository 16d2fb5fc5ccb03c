// Stand-in for Tinker's ShareTinkerLog (hot-fix SDK, not served): holds the log sink the app installs.
package com.tencent.tinker.loader.shareutil;

import android.util.Log;

public class ShareTinkerLog {
    private static TinkerLogImp impl;

    public interface TinkerLogImp {
        void e(String tag, String msg, Object... obj);
    }

    public static void setTinkerLogImp(TinkerLogImp imp) {
        impl = imp;
    }

    public static void e(String tag, String msg) {
        if (impl != null) {
            impl.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }
}
