/*
 * Provides the install's guid, created lazily once under the object's monitor and kept in the
 * "hysignal" preferences. Listeners are told it outside the lock, from a copy of the list, so a
 * listener may call back into this object.
 */
package com.dallevex.hysignal.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.mtp.hyns.api.DeviceInfoApi;
import com.dallevex.mtp.runtime.AppRuntime;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The guid of this install, learnt at its first read or when the link first connects: the one kept
 * in the preferences, else a new one, kept there.
 */
public class DeviceInfo implements DeviceInfoApi {
    private static final DeviceInfo INSTANCE = new DeviceInfo();
    private final List<GuidListener> listeners = new ArrayList<>();
    private String guid;

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String getGuid() {
        learnGuid();
        return guid;
    }

    @Override
    public String getDeviceId() {
        return getGuid();
    }

    @Override
    public void addGuidListener(GuidListener listener) {
        String known;
        synchronized (this) {
            if (listener == null) {
                return;
            }
            listeners.add(listener);
            known = guid;
        }
        // Each listener hears the guid exactly once: here if it is already known, otherwise from
        // the copy learnGuid takes after the listener was added.
        if (known != null) {
            listener.onGuid(known);
        }
    }

    /**
     * Learns the guid, the first time only, and tells the listeners.
     */
    public void learnGuid() {
        List<GuidListener> told;
        String learnt;
        synchronized (this) {
            if (guid != null) {
                return;
            }
            Context context = AppRuntime.getContext();
            // Without a context nothing is read or stored, so each process start makes a fresh
            // guid.
            SharedPreferences prefs = context == null ? null : context.getSharedPreferences("hysignal", Context.MODE_PRIVATE);
            learnt = prefs == null ? null : prefs.getString("guid", null);
            if (learnt == null) {
                // A random UUID with its hyphens removed, 32 hex characters.
                learnt = UUID.randomUUID().toString().replace("-", "");
                if (prefs != null) {
                    // apply writes asynchronously, but guid is already set in memory for this
                    // process.
                    prefs.edit().putString("guid", learnt).apply();
                }
            }
            guid = learnt;
            told = new ArrayList<>(listeners);
        }
        for (GuidListener listener : told) {
            listener.onGuid(learnt);
        }
    }
}
