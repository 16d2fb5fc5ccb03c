/*
 * Triggers a dynamic-config refetch when network connectivity comes back.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.dynamicconfig.support.DynamicConfigHelper;

class NetworkChangeReceiver extends BroadcastReceiver {
    private boolean firstReceive = false;

    NetworkChangeReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The first broadcast after registration is skipped. Later ones refetch only when
        // DynamicConfigHelper.enabled is false and a network is available.
        if (!this.firstReceive) {
            this.firstReceive = true;
        } else {
            if (DynamicConfigHelper.enabled) {
                AppRuntime.LOG.info("NetBroadcastReceiver", "network restore but close networkmonitor");
                return;
            }

            if (DynamicConfigHelper.isNetworkAvailable(context)) {
                AppRuntime.LOG.info("NetBroadcastReceiver", "network restore connected queryDynamicConfig");
                // This always targets the default manager, even when a named manager registered
                // this receiver.
                DynamicConfigManager.getDefault().clearListeners();
            }
        }

    }
}
