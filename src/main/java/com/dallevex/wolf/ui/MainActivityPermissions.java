/*
 * Checks and requests three runtime permissions for MainActivity, calling its onPermissionsGranted
 * immediately when all are held, or from the request result once every grant succeeded.
 */
package com.dallevex.wolf.ui;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissions {
    private static final String[] permissions = { "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };
    /**
     * Ties the request to the matching case in onRequestPermissionsResult; other codes are
     * ignored, and a denial leaves onPermissionsGranted uncalled.
     */
    private static final int REQUEST_ONPERMISSIONSGRANTED = 0;

    static void onPermissionsGrantedWithPermissionCheck(@NonNull MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onPermissionsGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, REQUEST_ONPERMISSIONSGRANTED);
        }
    }

    static void onRequestPermissionsResult(@NonNull MainActivity target, int requestCode,
                                           int[] grantResults) {
        switch(requestCode) {
            case REQUEST_ONPERMISSIONSGRANTED:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionsGranted();
                }
                break;
            default:
                break;
        }
    }
}
