/*
 * Application entry that hands lifecycle work to a Tinker delegate, logs each broadcast's action
 * and keeps failures from starting a service from propagating.
 */
package com.dallevex.wolf;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.tencent.tinker.loader.app.TinkerApplication;

public class MainApp extends TinkerApplication {
    public MainApp() {
        // The delegate is named by a string, so it must match WolfApplication's fully qualified
        // name.
        super(15, "com.dallevex.wolf.WolfApplication",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

    @Override
    public void sendBroadcast(Intent intent) {
        Log.d("TinkerApp", "send broadcast " + intent.getAction());
        super.sendBroadcast(intent);
    }

    @Override
    public ComponentName startService(Intent service) {
        try {
            super.startService(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers always get null here, whether or not the service started.
        return null;
    }
}
