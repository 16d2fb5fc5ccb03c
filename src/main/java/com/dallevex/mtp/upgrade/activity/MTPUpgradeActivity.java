/*
 * Activity that reads an AppUpgradeInfo from its intent and shows NewUpgradeDialog over itself; it
 * sets no layout of its own.
 */
package com.dallevex.mtp.upgrade.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dallevex.mtp.upgrade.config.AppUpgradeInfo;
import com.dallevex.mtp.upgrade.dialog.NewUpgradeDialog;

/**
 * Hosts the upgrade dialog once a silent download has finished, whatever screen is on top; the
 * dialog finishes it when it closes.
 */
public class MTPUpgradeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whoever starts this activity must put the info under "KEY_MTP_ACT_APPUPGRADEINFO".
        AppUpgradeInfo upgradeInfo = getIntent().getParcelableExtra("KEY_MTP_ACT_APPUPGRADEINFO");
        if (upgradeInfo == null) {
            // Without the info there is nothing to show, so the activity closes at once instead of
            // leaving an empty screen.
            finish();
            return;
        }
        NewUpgradeDialog.show(this, upgradeInfo);
    }
}
