/*
 * Static helpers over Android SharedPreferences opened in private mode. Most methods use the
 * default file wolf_shared_preferences; the InFile variants and clearFile take a file name, and a
 * null name also means the default file. Writes use apply, which updates memory at once and disk
 * in the background, so a read right after a put sees the new value.
 */
package com.dallevex.wolf.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.wolf.WolfApplication;

public class PrefsHelper {

    private static SharedPreferences getPrefs(String file) {
        // Every call resolves the file again, so each helper reads or writes the file's current
        // in-memory state.
        return WolfApplication.getContext().getSharedPreferences(file == null ? "wolf_shared_preferences" : file, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getPrefs(null).edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return getPrefs(null).getString(key, defaultValue);
    }

    public static String getStringOrNull(String key) {
        return getPrefs(null).getString(key, null);
    }

    public static void putInt(String key, int value) {
        getPrefs(null).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return getPrefs(null).getInt(key, defaultValue);
    }

    /**
     * A missing key reads as 0, the same as a stored 0.
     */
    public static int getIntOrZero(String key) {
        return getPrefs(null).getInt(key, 0);
    }

    public static void putLong(String key, long value) {
        getPrefs(null).edit().putLong(key, value).apply();
    }

    /**
     * There is no default argument: a missing key returns 0, indistinguishable from a stored 0.
     */
    public static long getLong(String key) {
        return getPrefs(null).getLong(key, 0);
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs(null).edit().putBoolean(key, value).apply();
    }

    /**
     * The value lands in the named file, which the plain getters never read unless file is null.
     */
    public static void putBooleanInFile(String file, String key, boolean value) {
        getPrefs(file).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanOrFalse(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs(null).getBoolean(key, defaultValue);
    }

    /**
     * A missing key or missing file reads as false.
     */
    public static boolean getBooleanInFile(String file, String key) {
        return getPrefs(file).getBoolean(key, false);
    }

    public static boolean containsInFile(String file, String key) {
        return getPrefs(file).contains(key);
    }

    public static void remove(String key) {
        getPrefs(null).edit().remove(key).apply();
    }

    /**
     * Removes every key in the named file; passing null clears the default file, including values
     * from the plain put methods.
     */
    public static void clearFile(String file) {
        getPrefs(file).edit().clear().apply();
    }

}
