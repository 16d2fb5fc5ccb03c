// Stand-in for Tinker's ShareIntentUtil (hot-fix SDK, not served): reads the loader's result intent.
package com.tencent.tinker.loader.shareutil;

import android.content.Intent;

import java.io.Serializable;

public class ShareIntentUtil {
    /** Return code of a result intent that no loader filled in. */
    public static final int NO_RESULT = -1;

    public static int getIntentReturnCode(Intent intent) {
        return intent == null ? NO_RESULT : intent.getIntExtra("intent_return_code", NO_RESULT);
    }

    /** Reads a serializable extra. */
    public static Serializable getSerializableExtra(Intent intent, String name) {
        return intent.getSerializableExtra(name);
    }
}
