/*
 * Drives a Flutter engine's method channel from the test side. call wraps a module name, a method
 * name and the arguments into an invokeNativeModule call and dispatches it through the engine's
 * Dart executor. The engine's answer comes back through this object's Result methods, which append
 * it to answers. reply builds the map that a native module answers with, so a test can compare it
 * with an entry in answers.
 */
package com.dallevex.hybrid.flutter;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts invokeNativeModule calls on an engine's "hy.flutter.io/channel" as the engine would hand
 * them over from Dart, and keeps what comes back.
 */
public class FlutterChannelTestSupport implements MethodChannel.Result {
    /**
     * Every outcome is added here in arrival order: a success's value as it is, an error as "error
     * " plus its code, and notImplemented as that word.
     */
    public final List<Object> answers = new ArrayList<>();

    public void call(FlutterEngine engine, String module, String method, Object... arguments) {
        Map<String, Object> call = new HashMap<>();
        call.put("module", module);
        call.put("method", method);
        // The varargs are copied into an ArrayList, so the call carries a list; a call with no
        // arguments sends an empty list.
        call.put("arguments", new ArrayList<>(Arrays.asList(arguments)));
        engine.getDartExecutor().dispatchMethodCall("hy.flutter.io/channel",
                new MethodCall("invokeNativeModule", call), this);
    }

    public static Map<String, Object> reply(int error, Object data) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("error", error);
        reply.put("data", data);
        return reply;
    }

    @Override
    public void success(Object result) {
        answers.add(result);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        answers.add("error " + errorCode);
    }

    @Override
    public void notImplemented() {
        answers.add("notImplemented");
    }
}
