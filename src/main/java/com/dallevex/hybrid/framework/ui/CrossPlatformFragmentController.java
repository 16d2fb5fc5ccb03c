/*
 * Abstract base that keeps its host callback and exposes the host's fragment manager and intent.
 * Subclasses receive the activity events that CrossPlatformHostActivity forwards.
 */
package com.dallevex.hybrid.framework.ui;

import android.app.FragmentManager;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Puts the page fragment into its host activity and hands it the activity's events.
 */
public abstract class CrossPlatformFragmentController {

    private final CrossPlatformFragmentHostCallback mHost;

    public CrossPlatformFragmentController(@NonNull CrossPlatformFragmentHostCallback host) {
        mHost = host;
    }

    @NonNull
    protected CrossPlatformFragmentHostCallback requireHost() {
        // @NonNull is not enforced at run time, so a null host is caught here on first use with
        // IllegalStateException.
        if (mHost == null) {
            throw new IllegalStateException("controller " + this + " has no host");
        }
        return mHost;
    }

    protected FragmentManager getHostFragmentManager() {
        return requireHost().getFragmentManager();
    }

    protected Intent getHostIntent() {
        // Reads the intent each time, so after onNewIntent it returns the new one.
        return requireHost().getIntent();
    }

    public abstract void onCreate();

    public abstract void onNewIntent(Intent intent);

    public abstract void onUserLeaveHint();

    public abstract void onBackPressed();
}
