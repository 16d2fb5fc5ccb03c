/*
 * Requests the record-audio permission for the room screen and reports the outcome back to
 * RoomActivity. If the permission is already held, requestAudioPermission calls showAudioRationale
 * directly; otherwise it asks the system using request code 1, and onAudioPermissionResult reacts
 * only to that code.
 */
package com.dallevex.wolf.ui.room;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class RoomAudioPermissions {

    private static final String[] audioPermissions = {"android.permission.RECORD_AUDIO"};

    static void requestAudioPermission(@NonNull RoomActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, audioPermissions)) {
            activity.showAudioRationale();
        } else {
            ActivityCompat.requestPermissions(activity, audioPermissions, 1);
        }
    }

    static void onAudioPermissionResult(@NonNull RoomActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            // A grant goes to showAudioRationale. A denial where the system will no longer show a
            // rationale is reported as never-ask, and any other denial is reported as plain
            // denied.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.showAudioRationale();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, audioPermissions)) {
                activity.onAudioPermissionNeverAsk();
            } else {
                activity.onAudioPermissionDenied();
            }
        }
    }
}
