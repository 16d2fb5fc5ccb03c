// Stand-in for Tinker's DefaultLoadReporter (hot-fix SDK, not served): base of the app's load reporter.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

public class DefaultLoadReporter {
    protected final Context context;

    public DefaultLoadReporter(Context context) {
        this.context = context;
    }
}
