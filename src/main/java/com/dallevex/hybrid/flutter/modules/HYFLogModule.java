/*
 * Native module named Log that lets Dart write to the native log under its own tag. debug, info
 * and error differ only in the numeric level they pass to HYFLog.print, and each acknowledges Dart
 * at once.
 */
package com.dallevex.hybrid.flutter.modules;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;

public class HYFLogModule extends BaseFlutterNativeModule {

    @Override
    protected String getName() {
        return "Log";
    }

    @FlutterMethod
    public void debug(String tag, String msg, FlutterResult result) {
        HYFLog.print(3, tag, msg);
        result.success();
    }

    @FlutterMethod
    public void info(String tag, String msg, FlutterResult result) {
        HYFLog.print(4, tag, msg);
        result.success();
    }

    @FlutterMethod
    public void error(String tag, String msg, FlutterResult result) {
        HYFLog.print(6, tag, msg);
        result.success();
    }

}
