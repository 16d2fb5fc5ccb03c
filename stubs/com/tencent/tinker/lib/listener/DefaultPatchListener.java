// Stand-in for Tinker's DefaultPatchListener (hot-fix SDK, not served): base of the app's patch listener.
package com.tencent.tinker.lib.listener;

import android.content.Context;

public class DefaultPatchListener {
    protected final Context context;

    public DefaultPatchListener(Context context) {
        this.context = context;
    }
}
