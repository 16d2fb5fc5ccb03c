package com.dallevex.mtp.deviceid;

import android.content.Context;

import com.dallevex.mtp.deviceid.util.AndroidIdProvider;
import com.dallevex.mtp.runtime.AppRuntime;

import java.util.Map;

/**
 * Keeps the device's second identifier, taken from the Android ID, next to the OAID.
 */
public class QimeiManager {

    /**
     * The only instance; the constructor is private.
     */
    public static final QimeiManager INSTANCE = new QimeiManager();

    /**
     * volatile, so a thread reading it after init ran on another thread sees the stored value.
     */
    private volatile String qimei;

    private QimeiManager() {
    }

    public void init(Context context, Map<String, String> extraParams) {
        // Each call replaces the stored value; extraParams only go into the log line.
        qimei = AndroidIdProvider.getAndroidId(context);
        AppRuntime.LOG.debug("HuyaDidSdk", "qimei: " + qimei + ", params: " + extraParams);
    }
}
