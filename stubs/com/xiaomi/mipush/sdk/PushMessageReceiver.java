// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served): a plain stand-in; the MIUI push service is not on this device, so nothing is received.
// Its callbacks keep the shrunk names the app overrides.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    /**
     * Empty in this stub, unlike the SDK's receiver, so none of the callbacks below is ever
     * called.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** A pass-through message. */
    public void a(Context context, MiPushMessage message) {
    }

    /** A notification was clicked. */
    public void b(Context context, MiPushMessage message) {
    }

    /** A notification arrived. */
    public void c(Context context, MiPushMessage message) {
    }

    /** A command's result. */
    public void a(Context context, MiPushCommandMessage message) {
    }
}
