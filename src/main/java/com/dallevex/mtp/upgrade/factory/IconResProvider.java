/*
 * Supplies a drawable resource id for the app icon; NotificationDLViews implements it.
 */
package com.dallevex.mtp.upgrade.factory;

public interface IconResProvider {
    int getAppIconRes();
}
