/*
 * Sends the user to this app's system details page, addressed by the package name of the
 * application context.
 */
package com.dallevex.wolf.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dallevex.wolf.WolfApplication;

public class SettingsUtils {

    /**
     * Opens the system page of this app, where the user can grant the permissions it asked for.
     */
    public static void openAppSettings() {
        Context context = WolfApplication.getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // The activity is started from the application context rather than an activity, so Android
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
