/*
 * Miscellaneous Flutter calls registered under the name "SendMessage": a message exchange with
 * HFLSendMessageModule, closing the current activity, login and app info, toasts and status bar
 * styling. Several methods act on the current activity from ActivityLifecycle, not on a particular
 * host activity.
 */
package com.dallevex.wolf.flutter.module;

import android.app.Activity;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.wolf.flutter.HFLSendMessageModule;
import com.dallevex.wolf.flutter.WolfFlutterActivity;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.hysdkproxy.LoginProxy;
import com.jaeger.library.StatusBarUtil;

public class WolfCommonModule extends BaseFlutterNativeModule {

    @Override
    protected String getName() {
        return "SendMessage";
    }

    @FlutterMethod
    public void sendMessageToDart(FlutterResult flutterResult) {
        // Calls the Dart module returned by the module handler, then answers the caller with a
        // fixed greeting.
        HFLSendMessageModule dartModule = getModuleHandler().getDartModule(HFLSendMessageModule.class);
        dartModule.sendMessageToNative("Hello World From Dart");
        flutterResult.success("Hello World From Android");
    }

    @FlutterMethod
    public void popToNative(FlutterResult flutterResult){
        // Finishes whichever activity is current, which may also be a native screen.
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        if(activity != null){
            activity.finish();
        }
    }

    @FlutterMethod
    public void getH5InfoEx(FlutterResult flutterResult){
        // Returns the login proxy's H5 info as received.
        flutterResult.success(LoginProxy.getInstance().getH5InfoEx());
    }

    @FlutterMethod
    public void showToast(String text, FlutterResult flutterResult){
        ToastUtils.showToast(text);
        flutterResult.success();
    }

    @FlutterMethod
    public void getAppInfo(FlutterResult result) {
        result.success(AppUtils.getCommonParams());
    }

    @FlutterMethod
    public void setStatusBarTransparent(FlutterResult result) {
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        // Acts only when the current activity is a WolfFlutterActivity.
        if (activity instanceof WolfFlutterActivity) {
            StatusBarUtil.a(activity, null);
        }
    }
}
