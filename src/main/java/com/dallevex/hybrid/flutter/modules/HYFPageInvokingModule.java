/*
 * Sends a Dart call to a native page controller found by page id. The channel name, method name,
 * arguments and the Dart result are wrapped together so the controller answers Dart itself.
 */
package com.dallevex.hybrid.flutter.modules;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.page.invoke.FlutterPageController;
import com.dallevex.hybrid.flutter.page.invoke.IFlutterPageController;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeArgument;

import java.util.Map;

public class HYFPageInvokingModule extends BaseFlutterNativeModule {

    @Override
    protected String getName() {
        return "HFLPageInvokingModule";
    }

    @FlutterMethod()
    public void invokeNativePageModule(String pageId, String methodChannelName, String methodName, Map<String,
            Object> arguments, FlutterResult result) {
        IFlutterPageController controller = FlutterPageController.getController(pageId);
        if (controller != null) {
            PageInvokeArgument pageInvokeArgument = new PageInvokeArgument(methodChannelName, methodName, arguments,
                    result);
            controller.invoke(pageInvokeArgument);
        } else if (result != null) {
            result.error(-1, String.format("page[id=%s] is not exists", pageId));
        }
    }
}
