/*
 * Wraps the app's default SharedPreferences behind a lazily created singleton, for reading and
 * resetting a stored maxbroad counter. setContext must run before getMaxBroad or resetMaxBroad,
 * since both resolve the preferences from the stored context.
 */
package com.dallevex.mtp.pushsvc;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PushPrefs {
    private static PushPrefs instance;
    private Context context;
    private byte[] cachedPayload = null;
    private byte[] cachedNotification = null;

    public static PushPrefs getInstance()
    {
        if(instance == null)
        {
            instance = new PushPrefs();
        }

        return instance;
    }

    public static SharedPreferences getPrefs(Context context)
    {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        return sharedPreferences;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 when the key has never been written.
     */
    public long getMaxBroad() {
        SharedPreferences sp = getPrefs(context);
        return sp.getLong("maxbroad", 0);
    }

    public void resetMaxBroad() {
        SharedPreferences prefs = getPrefs(this.context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("maxbroad", 0L);
        // apply writes to disk asynchronously. A following getMaxBroad still sees 0, because the
        // in-memory preferences update at once.
        editor.apply();
    }
}
