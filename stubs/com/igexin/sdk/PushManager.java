// Stand-in for the Getui push SDK (com.igexin, not served): a plain stand-in; no Getui service runs.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    /**
     * Empty here; the SDK's initialize starts its push service.
     */
    public void initialize(Context context, Class<?> userServiceClass) {
    }

    public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
    }

    public void registerPushActivity(Context context, Class<?> activityClass) {
    }
}
