/*
 * Native module named NativeEventCenter that owns one event center per module instance. onCreate
 * builds the center and starts the event classes listed by the global event registry, and
 * onDestroy stops them. Dart uses postEvent to send events to native code and uses
 * addEventListener and removeEventListener to choose which native events reach it.
 */
package com.dallevex.hybrid.flutter.modules;

import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.core.IFlutterEventRegistry;
import com.dallevex.hybrid.flutter.event.BaseFlutterEvent;
import com.dallevex.hybrid.flutter.event.HYFlutterEventCenter;

import java.util.List;

public class HYFNativeEventCenterModule extends BaseFlutterNativeModule {

    private HYFlutterEventCenter mFlutterEventCenter;

    @Override
    public void onCreate() {
        super.onCreate();
        mFlutterEventCenter = new HYFlutterEventCenter(getModuleHandler());
        // With no global registry, the list is null and register does nothing.
        mFlutterEventCenter.register(getEvents());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFlutterEventCenter != null) {
            mFlutterEventCenter.unregister();
        }
    }

    private static List<Class<? extends BaseFlutterEvent>> getEvents() {
        IFlutterEventRegistry eventRegistry = HYFlutter.getFlutterEventRegistry();
        return eventRegistry != null ? eventRegistry.events() : null;
    }

    @Override
    protected String getName() {
        return "NativeEventCenter";
    }

    @FlutterMethod
    public void postEvent(String name, Object data, FlutterResult result) {
        if (mFlutterEventCenter != null) {
            mFlutterEventCenter.dispatchEventToNative(name, data);
        }
        // Dart gets success even when no center exists, as with a call before onCreate.
        result.success();
    }

    @FlutterMethod
    public void addEventListener(String name, FlutterResult result) {
        if (mFlutterEventCenter != null) {
            mFlutterEventCenter.addListener(name);
        }
        result.success();
    }

    @FlutterMethod
    public void removeEventListener(String name, FlutterResult result) {
        if (mFlutterEventCenter != null) {
            mFlutterEventCenter.removeListener(name);
        }
        result.success();
    }

}
