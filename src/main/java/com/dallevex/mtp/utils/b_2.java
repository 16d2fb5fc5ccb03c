/*
 * Keeps the application context and a config object in static fields for the module to use later.
 */
package com.dallevex.mtp.utils;

import android.content.Context;

/**
 * Holds the application context and the key-value store settings an SDK module hands over at
 * its init (the signal client passes its MmkvConfigImpl).
 */
public final class b_2 {
    private static Context sContext;
    private static Object sConfig;

    private b_2() {
    }

    public static synchronized void a(Context context, Object config) {
        // Prefers the application context so that a passed Activity is not held in a static field.
        // The method is synchronized so both fields are written together.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sConfig = config;
    }
}
