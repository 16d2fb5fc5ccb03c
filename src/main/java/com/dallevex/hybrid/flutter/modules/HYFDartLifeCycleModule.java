/*
 * Native module named DartLifeCycle that Dart calls at startup. runApp records the start time in
 * the page config and starts the app on the current view controller. postFrameCallbacks only logs
 * and acknowledges.
 */
package com.dallevex.hybrid.flutter.modules;

import android.os.SystemClock;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutterConfig;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.core.IFlutterViewController;

public class HYFDartLifeCycleModule extends BaseFlutterNativeModule {
    @Override
    protected String getName() {
        return "DartLifeCycle";
    }

    @FlutterMethod
    public void runApp(FlutterResult result) {
        IFlutterViewController controller = this.getViewController();
        if (controller == null) {
            // Without a controller, Dart gets error code -1 and nothing runs.
            result.error(-1, "controller is null");
        } else {
            HYFlutterConfig config = controller.getConfig();
            if (config != null) {
                // elapsedRealtime counts time since boot, including sleep, so this stamp compares
                // with other profile points taken the same way.
                config.setProfile("kHFLProfileKeyDartRun", SystemClock.elapsedRealtime());
            }
            this.getViewController().runApp();
            result.success();
        }
    }

    @FlutterMethod
    public void postFrameCallbacks(FlutterResult result) {
        HYFLog.debug("VIPER","postFrameCallbacks");
        result.success();
    }
}
