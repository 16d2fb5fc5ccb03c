/*
 * Holds a process-wide Context and Application in mutable static fields.
 */
package com.dallevex.mtp.hyhotfix.tinker.app;

import android.app.Application;
import android.content.Context;

public class AppContext {

    public static Context context;
    public static Application application;
}
