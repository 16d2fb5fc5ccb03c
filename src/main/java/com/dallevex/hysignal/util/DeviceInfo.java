package com.dallevex.hysignal.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.mtp.runtime.AppRuntime;

import java.util.UUID;

/**
 * The guid of this install: made once and kept in the preferences.
 */
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();
    private String guid;

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public synchronized String getGuid() {
        if (guid == null) {
            Context context = AppRuntime.getContext();
            SharedPreferences prefs = context == null ? null : context.getSharedPreferences("hysignal", Context.MODE_PRIVATE);
            guid = prefs == null ? null : prefs.getString("guid", null);
            if (guid == null) {
                guid = UUID.randomUUID().toString().replace("-", "");
                if (prefs != null) {
                    prefs.edit().putString("guid", guid).apply();
                }
            }
        }
        return guid;
    }
}
