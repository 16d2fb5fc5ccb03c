/*
 * Broadcast receiver for screen on, screen off and user unlock. It only writes a log line with the
 * action and the attached push service's current token, and changes no state.
 */
package com.dallevex.mtp.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.util.PushLogger;

/**
 * Tells the push service's log when the screen goes on or off or the user unlocks it.
 */
public class PushScreenChangedReceiver extends BroadcastReceiver {

    private PushService service = null;

    public static IntentFilter getIntentFilter() {
        // Screen on and off broadcasts reach only receivers registered in code, so this filter is
        // meant for Context.registerReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        return filter;
    }

    public void setService(PushService service) {
        // Until this is called, the log line shows a null token.
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushLogger.getInstance().log("PushScreenChangedReceiver.onReceive " + intent.getAction()
                + ", service token=" + (service == null ? null : service.tokenId));
    }
}
