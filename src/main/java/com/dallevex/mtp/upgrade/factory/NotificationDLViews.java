/*
 * Combines RemoteViews with the state callbacks and the icon provider, so one object is both the
 * notification's layout and its updater.
 */
package com.dallevex.mtp.upgrade.factory;

import android.widget.RemoteViews;

public abstract class NotificationDLViews extends RemoteViews implements NotificationStateListener,IconResProvider {
    public NotificationDLViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }
}
