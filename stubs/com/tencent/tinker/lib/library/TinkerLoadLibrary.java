// Stand-in for Tinker's TinkerLoadLibrary (hot-fix SDK, not served):
// no patched native libraries exist, so the ABI choice is only kept.
package com.tencent.tinker.lib.library;

import android.content.Context;

public class TinkerLoadLibrary {
    private static String abi;

    public static boolean installNavitveLibraryABI(Context context, String currentAbi) {
        abi = currentAbi;
        return false;
    }
}
