/*
 * Abstract provider: a() returns the Application and b() a Context; k stores an instance.
 */
package com.dallevex.mtp.a;

import android.app.Application;
import android.content.Context;

/**
 * Gives the mtp framework the application and its context.
 */
public abstract class a_2 {
    public abstract Application a();

    public abstract Context b();
}
