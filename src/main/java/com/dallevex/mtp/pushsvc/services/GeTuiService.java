/*
 * A bare Service that adds no behaviour. Returning null from onBind means no client can bind to
 * it, so it can only be started.
 */
package com.dallevex.mtp.pushsvc.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that the GeTui SDK runs its push connection in; it offers no binding of its own.
 */
public class GeTuiService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
