// Stand-in for Tinker's Tinker singleton (hot-fix SDK, not served):
// no patch is ever loaded, so there is nothing to roll back.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

public class Tinker {
    private static Tinker instance;

    public static synchronized Tinker with(Context context) {
        if (instance == null) {
            instance = new Tinker();
        }
        return instance;
    }

    /** Whether a patch is loaded. */
    public boolean isTinkerLoaded() {
        return false;
    }

    /** Rolls the loaded patch back. */
    public void rollbackPatch() {
    }
}
