/*
 * Records lifecycle events for the whole app as "SimpleName:event" strings in a bounded list and
 * reads them back as one comma-joined string. The framework feeds the list once the enum is
 * registered as lifecycle callbacks. Only create, resume and destroy are recorded; the other
 * callbacks do nothing.
 */
package com.yy.sdk.crashreport;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * The last activities the user went through, newest last, sent with each report.
 */
public enum ActivityHistory implements Application.ActivityLifecycleCallbacks {
    INSTANCE;

    /**
     * The list keeps the newest 20 events, so the 21st add drops the oldest.
     */
    private static final int MAX = 20;
    private final LinkedList<String> history = new LinkedList<>();

    /**
     * Both methods lock the enum, so a read made during a callback on another thread sees a whole
     * list. An empty history gives an empty string.
     */
    public synchronized String getHistory() {
        return String.join(",", history);
    }

    private synchronized void add(Activity activity, String event) {
        // Example entry: resuming a MainActivity adds "MainActivity:resumed".
        history.add(activity.getClass().getSimpleName() + ":" + event);
        if (history.size() > MAX) {
            history.removeFirst();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        add(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        add(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        add(activity, "destroyed");
    }
}
