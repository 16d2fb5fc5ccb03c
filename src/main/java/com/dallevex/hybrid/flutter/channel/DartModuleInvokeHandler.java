/*
 * Backs the proxy that native code gets for a Dart module. Every interface method call is packed
 * into a map and sent over the method channel without waiting. The proxy therefore returns null,
 * and Dart's answer goes to HYFlutter's result handler. Object's own methods are answered locally,
 * so a proxy can sit in a collection or be logged.
 */
package com.dallevex.hybrid.flutter.channel;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.DartModule;
import com.dallevex.hybrid.flutter.utils.ThreadCenter;

import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Turns a call on a DartModule proxy into "invokeDartModule{module, method, arguments}" on the
 * channel, sent from the main thread; the module is named by its interface's simple name.
 */
class DartModuleInvokeHandler<T extends DartModule> implements InvocationHandler {
    private static final String TAG = "DartModuleInvokeHandler";
    private final Class<T> mModuleClass;
    private final MethodChannel mMethodChannel;

    DartModuleInvokeHandler(Class<T> moduleClass, MethodChannel methodChannel) {
        mModuleClass = moduleClass;
        mMethodChannel = methodChannel;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Proxies also route equals, hashCode and toString here; these must never reach Dart, and
        // the default branch covers toString.
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    // Identity equality, so two proxies of the same module are not equal.
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return mModuleClass.getName() + "@proxy";
            }
        }
        final HashMap<String, Object> call = new HashMap<>();
        call.put("module", mModuleClass.getSimpleName());
        call.put("method", method.getName());
        // A no-argument method arrives with args null, and Dart still gets an empty list;
        // otherwise arguments keep their declared order, e.g. willAppear(name, props, id) sends
        // [name, props, id].
        call.put("arguments", args == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(args)));
        Runnable send = () -> {
            HYFLog.debug(TAG, "invokeDartModule %s.%s", mModuleClass.getSimpleName(), method.getName());
            mMethodChannel.invokeMethod("invokeDartModule", call, HYFlutter.getResultHandler());
        };
        // Flutter method channels must be used on the platform main thread, so a call from another
        // thread is posted and goes out after this method has returned.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            send.run();
        } else {
            ThreadCenter.mainHandler().post(send);
        }
        return null;
    }
}
