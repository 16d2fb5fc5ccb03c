// Stand-in for Tinker's TinkerLoadLibrary (hot-fix SDK, not served; the callers use its shrunk name):
// no patched native libraries exist, so the ABI choice is only kept.
package com.tencent.tinker.lib.a;

import android.content.Context;

public class a_2 {
    private static String abi;

    public static boolean a(Context context, String currentAbi) {
        abi = currentAbi;
        return false;
    }
}
