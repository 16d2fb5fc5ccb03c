/*
 * Adds nothing to Tinker's default patch reporter; the constructor only passes the context up.
 */
package com.dallevex.mtp.hyhotfix.tinker.reporter;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;

/**
 * Tinker's patch reporter for this app.
 */
public class UpgradeListener extends DefaultPatchReporter {

    public UpgradeListener(Context context) {
        super(context);
    }
}
