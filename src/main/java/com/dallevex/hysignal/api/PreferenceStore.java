package com.dallevex.hysignal.api;

/**
 * Declares typed put methods that take only a value, plus a key lookup.
 */
public interface PreferenceStore {
    void putInt(int value);

    void putLong(long value);

    void putString(String value);

    void putBoolean(boolean value);

    boolean contains(String key);
}
