/*
 * Handles navigation calls from Flutter under the channel name "WOLFHFLRouter", passing them on to
 * WolfFlutterManager and WolfFlutterRouter.
 */
package com.dallevex.wolf.flutter.module;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.wolf.flutter.WolfFlutterManager;
import com.dallevex.wolf.flutter.WolfFlutterRouter;

import java.util.HashMap;

/**
 * @description: 负责来自flutter端的路由调用
 */
public class HFLRouterModule extends BaseFlutterNativeModule {
    @FlutterMethod
    public void openUrl(String url, HashMap<String, Object> params, FlutterResult flutterResult) {
        // The params map is not forwarded, so only the URL reaches openUrl. Success is sent as
        // soon as that call returns.
        WolfFlutterManager.openUrl(url);
        flutterResult.success();
    }

    @FlutterMethod
    public void pop(boolean animated, FlutterResult result) {
        // The animated flag is not used. WolfFlutterRouter.pop hands the finish to the UI thread,
        // so success can be sent before the activity has closed.
        WolfFlutterRouter.pop();
        result.success();
    }

    @Override
    protected String getName() {
        return "WOLFHFLRouter";
    }
}
