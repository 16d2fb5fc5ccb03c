/*
 * Lets Dart send a request through the app's global request handler and get the response bytes
 * back as an encoded string. The request map is converted from the Dart payload and passed on
 * read-only, and requestId goes through unchanged. Each callback asserts that it runs on the UI
 * thread before it completes the Dart result.
 */
package com.dallevex.hybrid.flutter.modules;

import androidx.annotation.UiThread;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.core.IFlutterRequestHandler;
import com.dallevex.hybrid.flutter.core.JceError;
import com.dallevex.hybrid.flutter.utils.FlutterHelper;
import com.dallevex.hybrid.flutter.utils.ThreadCenter;
import com.dallevex.mtp.utils.ByteEncoder;

import java.util.Collections;
import java.util.Map;

public class HYFDataCenterModule extends BaseFlutterNativeModule {
    private static final String TAG = "HYFDataCenterModule";

    @Override
    protected String getName() {
        return "DataCenter";
    }

    @FlutterMethod
    public void sendRequest(Object data, Integer requestId, final FlutterResult result) {
        HYFLog.debug(TAG, "sendRequest");
        Map<String, Object> tmp = FlutterHelper.safelyConvertToMap(data);
        // Read-only wrapper, so the handler cannot change the map built from the Dart data.
        Map<String, Object> params = Collections.unmodifiableMap(tmp);
        IFlutterRequestHandler requestHandler = HYFlutter.getFlutterRequestHandler();
        requestHandler.jceRequest(params, requestId, new IFlutterRequestHandler.JceCallback() {
            @Override
            @UiThread
            public void onResponse(byte[] response) {
                ThreadCenter.assertOnUiThread();
                if (result != null) {
                    // ByteEncoder turns the raw response bytes into a string, since the Dart
                    // result receives text.
                    String res = ByteEncoder.encode(response);
                    result.success(res);
                }
            }

            @Override
            public void onError(JceError jceError) {
                ThreadCenter.assertOnUiThread();
                // With a null jceError, nothing is reported and the result is left open.
                if (result != null && jceError != null) {
                    result.error(jceError.getCode(), jceError.getMessage());
                }
            }

            @Override
            public void onError(int responseCode, byte[] response) {
                ThreadCenter.assertOnUiThread();
                if (result != null) {
                    String res = ByteEncoder.encode(response);
                    // In this path the error message is the encoded response body, not a text
                    // message, and the code comes from responseCode.
                    result.error(responseCode, res);
                }
            }
        });
    }
}
