/*
 * The Flutter page activity for the app, which also finishes a photo pick started for the page.
 * The caller sets the crop flag and a callback, then starts the pick; onActivityResult resolves a
 * file and answers the callback exactly once, with either the absolute path or an error.
 */
package com.dallevex.wolf.flutter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.ui.impl.HYFlutterHostActivity;
import com.dallevex.wolf.utils.AvatarPicker;

import java.io.File;

/**
 * The app's Flutter page activity; it also picks a photo for the page (HFLMediaModule.choosePhoto)
 * and answers the page with the file path.
 */
public class WolfFlutterActivity extends HYFlutterHostActivity {

    private boolean mNeedCropImage;
    private FlutterResult mFlutterCallback;

    public void setNeedCropImage(Boolean needCropImage) {
        // A null Boolean means no crop.
        mNeedCropImage = Boolean.TRUE.equals(needCropImage);
    }

    public void setFlutterCallback(FlutterResult flutterCallback) {
        mFlutterCallback = flutterCallback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 9998 and 9999 belong to the photo pick; every other result was
        // already handled by super and is left alone.
        if (requestCode != 9998 && requestCode != 9999) {
            return;
        }
        File file = null;
        if (resultCode == Activity.RESULT_OK) {
            // For 9998 the image arrives as a URI in the result intent; for 9999 it is read from
            // AvatarPicker's output file.
            if (requestCode == 9998) {
                Uri uri = data == null ? null : data.getData();
                if (mNeedCropImage && uri != null) {
                    AvatarPicker.cropImage(this, uri);
                    // Returns without answering or clearing the callback, so it is still set when
                    // a later result arrives.
                    return;
                }
                file = AvatarPicker.intentToFile(data);
            } else {
                file = AvatarPicker.getOutputFile();
            }
        }
        if (mFlutterCallback != null) {
            if (file != null) {
                mFlutterCallback.success(file.getAbsolutePath());
            } else {
                // Reached when the result is not RESULT_OK or no file could be resolved, for
                // example when the user cancels.
                mFlutterCallback.error(-1, "no photo chosen");
            }
            // Clearing the callback means a second result cannot answer the same Dart call again.
            mFlutterCallback = null;
        }
    }
}
