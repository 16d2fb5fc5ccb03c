// Stand-in for Tinker's DefaultPatchReporter (hot-fix SDK, not served): base of the app's patch reporter.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

public class DefaultPatchReporter {
    protected final Context context;

    public DefaultPatchReporter(Context context) {
        this.context = context;
    }
}
