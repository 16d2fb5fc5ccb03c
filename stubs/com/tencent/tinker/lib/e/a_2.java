// Stand-in for Tinker's Tinker singleton (hot-fix SDK, not served; the callers use its shrunk name):
// no patch is ever loaded, so there is nothing to roll back.
package com.tencent.tinker.lib.e;

import android.content.Context;

public class a_2 {
    private static a_2 instance;

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Whether a patch is loaded. */
    public boolean i() {
        return false;
    }

    /** Rolls the loaded patch back. */
    public void r() {
    }
}
