/*
 * Starts an image pick for Flutter. The current activity must be a WolfFlutterActivity; the crop
 * flag and the FlutterResult are stored on it before AvatarPicker opens the picker. When any other
 * activity is current, the call does nothing.
 */
package com.dallevex.wolf.flutter.module;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.wolf.flutter.WolfFlutterActivity;
import com.dallevex.wolf.utils.AvatarPicker;

public class HFLMediaModule extends BaseFlutterNativeModule {
    @FlutterMethod
    public void choosePhoto(Boolean clip, FlutterResult result) {
        if (getCurrentActivity() instanceof WolfFlutterActivity) {
            WolfFlutterActivity flutterActivity = (WolfFlutterActivity) getCurrentActivity();
            flutterActivity.setNeedCropImage(clip);
            flutterActivity.setFlutterCallback(result);
            AvatarPicker.pickImage(flutterActivity);
        }
    }

    @Override
    protected String getName() {
        return "HFLMediaModule";
    }
}
