/*
 * Sends every reply to Dart as a map with the keys error and data. success uses error 0, and error
 * passes its code. Both go through Result.success, so Dart receives a normal return and must check
 * the code. Nothing is sent when the wrapped Result is null.
 */
package com.dallevex.hybrid.flutter.core;

import com.dallevex.hybrid.flutter.utils.ThreadCenter;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public class FlutterResult {
    private final MethodChannel.Result mResult;

    public FlutterResult(MethodChannel.Result result) {
        mResult = result;
    }

    public void success() {
        success("success");
    }

    public void success(Object data) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("error", 0);
        result.put("data", data);
        if (mResult != null) {
            ThreadCenter.assertOnUiThread();
            mResult.success(result);
        }
    }

    public void error(int code, Object data) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("error", code);
        result.put("data", data);
        if (mResult != null) {
            ThreadCenter.assertOnUiThread();
            mResult.success(result);
        }
    }

}
