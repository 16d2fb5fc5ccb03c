/*
 * Handles a wake-up broadcast. If WakeUpHelper has not yet recorded a wake-up request, it requests
 * one and updates the auto-start flag; otherwise it only logs the intent's action.
 */
package com.dallevex.mtp.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.pushsvc.util.PushLogger;

public class WakeUpReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (WakeUpHelper.getInstance().getWakeUpRequested()) {
            // The intent is checked for null so that logging never throws.
            PushLogger.getInstance().log("WakeUpReceiver.onReceive broadcast intent action="+(intent != null ? intent.getAction() : "null"));
        } else {
            WakeUpHelper.getInstance().requestWakeUp();
            WakeUpHelper.getInstance().updateAutoStartFlag();
            PushLogger.getInstance().log("WakeUpReceiver.onReceive init intent action="+(intent != null ? intent.getAction() : "null"));
        }
    }
}
