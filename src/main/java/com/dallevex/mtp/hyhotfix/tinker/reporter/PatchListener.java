/*
 * Adds nothing to Tinker's default load reporter; it only passes the context on to it.
 */
package com.dallevex.mtp.hyhotfix.tinker.reporter;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

/**
 * Tinker's load reporter for this app.
 */
public class PatchListener extends DefaultLoadReporter {

    public PatchListener(Context context) {
        super(context);
    }
}
