/*
 * Starts payments requested by Flutter by handing the order string to PayManager.
 */
package com.dallevex.wolf.flutter.module;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.wolf.manager.PayManager;

public class HFLStoreModule extends BaseFlutterNativeModule {

    @FlutterMethod
    public void alipay(String orderStr, FlutterResult flutterResult) {
       // The FlutterResult goes to PayManager along with the order string, and this module sends
       // no result of its own.
       PayManager.getInstance().payWithAlipay(orderStr, flutterResult);
    }

    @FlutterMethod
    public void wechatpay(String orderStr, FlutterResult flutterResult) {
        PayManager.getInstance().payWithWechat(orderStr, flutterResult);
    }

    @Override
    protected String getName() {
        return "HFLStoreModule";
    }
}
