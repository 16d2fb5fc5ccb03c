/*
 * Bridges one Flutter engine and native code in both directions over the "hy.flutter.io/channel"
 * MethodChannel. Dart calls named invokeNativeModule are unpacked and routed to
 * HYFlutterNativeModuleManager, which owns the native module instances. Native code reaches Dart
 * through cached dynamic proxies built by getDartModule. The class also holds a weak reference to
 * the currently resumed view controller, so modules can find the active page. It owns the plugin
 * registry that engine plugins are registered into at construction.
 */
package com.dallevex.hybrid.flutter.channel;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.DartModule;
import com.dallevex.hybrid.flutter.core.IFlutterModuleHandler;
import com.dallevex.hybrid.flutter.core.IFlutterViewController;
import com.dallevex.hybrid.flutter.plugins.HYFShimPluginRegistry;
import com.dallevex.hybrid.flutter.plugins.IFlutterPluginRegistry;
import com.dallevex.hybrid.flutter.utils.FlutterHelper;
import com.dallevex.hybrid.flutter.utils.ThreadCenter;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * dart 与 native 通信方式，基于 MethodChannel
 */
public class HYFlutterMethodChannel implements IFlutterModuleHandler, MethodChannel.MethodCallHandler {
    private static final String TAG = "HYFlutterMethodChannel";
    private final MethodChannel mMethodChannel;
    private final HashMap<Class<? extends DartModule>, DartModule> mDartModules = new HashMap<>(); // native  调用  flutter
    /**
     * Field initializers run before the constructor body. So every native module is instantiated,
     * given this handler and has onCreate called before mMethodChannel is set.
     */
    private final HYFlutterNativeModuleManager mFlutterModuleManager = new HYFlutterNativeModuleManager(this);  // flutter 调用 native
    private final HYFShimPluginRegistry mFlutterPluginRegistry;
    /**
     * Weak, so the channel does not keep a paused or destroyed page alive. It is null until the
     * first onHostResume.
     */
    private WeakReference<IFlutterViewController> mFlutterViewControllerRef;

    public HYFlutterMethodChannel(@NonNull FlutterEngine flutterEngine) {
        mMethodChannel = new MethodChannel(flutterEngine.getDartExecutor(), "hy.flutter.io/channel");
        mMethodChannel.setMethodCallHandler(this);
        mFlutterPluginRegistry = new HYFShimPluginRegistry(flutterEngine, this);
        // Plugins are registered only if a global plugin registry has been configured; otherwise
        // none are added.
        pluginRegister(mFlutterPluginRegistry);
    }

    private void pluginRegister(PluginRegistry pluginRegistry) {
        IFlutterPluginRegistry flutterPluginRegistry = HYFlutter.getFlutterPluginRegistry();
        if (flutterPluginRegistry != null) {
            flutterPluginRegistry.registerWith(pluginRegistry);
        }
    }

    public void onHostResume(@NonNull IFlutterViewController viewController) {
        HYFLog.debug(TAG, "onHostResume %s", viewController.getPageName());
        mFlutterViewControllerRef = new WeakReference<>(viewController);
    }

    /**
     * Clears the reference only when the pausing controller is the one recorded. If page B resumes
     * before page A pauses, A's pause leaves B as the current controller.
     */
    public void onHostPause(@NonNull IFlutterViewController viewController) {
        IFlutterViewController currentController = mFlutterViewControllerRef == null ? null : mFlutterViewControllerRef.get();
        if (viewController == currentController) {
            HYFLog.debug(TAG, "onHostPause %s", currentController.getPageName());
            mFlutterViewControllerRef.clear();
        }
    }

    public void destroy() {
        if (mFlutterModuleManager != null) {
            mFlutterModuleManager.destroy();
        }
    }

    /*
     接收 dart 发起的通信请求
     */
    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        if (methodCall == null || result == null) {
            return;
        }
        // Reads the keys module, method and arguments from the call's arguments, with null as the
        // fallback for the two strings. The manager answers notImplemented when no module matches
        // the name.
        if ("invokeNativeModule".equals(methodCall.method)) {
            String moduleName = FlutterHelper.safelyParseString(methodCall.arguments, "module", null);
            String method = FlutterHelper.safelyParseString(methodCall.arguments, "method", null);
            ArrayList args = FlutterHelper.safelyParseArray(methodCall.arguments, "arguments");
            mFlutterModuleManager.invoke(moduleName, method, args, result);
        } else {
            ThreadCenter.assertOnUiThread();
            result.notImplemented();
        }
    }

    // native 向 dart 发起请求
    @Override
    public <T extends DartModule> T getDartModule(Class<T> cls) {
        // Creates one proxy per interface class on first use and reuses it after that. Each call
        // on the proxy is handed to a DartModuleInvokeHandler bound to this channel.
        DartModule module = mDartModules.get(cls);
        if (module == null) {
            module = (DartModule) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls},
                    new DartModuleInvokeHandler(cls, mMethodChannel));
            mDartModules.put(cls, module);
        }
        return (T) module;
    }

    @Override
    public IFlutterViewController getViewController() {
        return mFlutterViewControllerRef == null ? null : mFlutterViewControllerRef.get();
    }

    @NonNull
    public HYFShimPluginRegistry getPluginRegistry() {
        return mFlutterPluginRegistry;
    }
}
