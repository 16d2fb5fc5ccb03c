/*
 * Carries named events between native code and Dart. register builds native event classes by
 * reflection and starts them, and unregister stops them. Those events push data through
 * dispatchEventToDart, which forwards only names that Dart subscribed to through addListener.
 * Events coming from Dart go through dispatchEventToNative to the global event registry.
 */
package com.dallevex.hybrid.flutter.event;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.IFlutterEventRegistry;
import com.dallevex.hybrid.flutter.core.IFlutterModuleHandler;
import com.dallevex.hybrid.flutter.modules.dart.DartEventCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class HYFlutterEventCenter {
    private static final String TAG = "HYFlutterEventCenter";
    /**
     * Names Dart currently listens to. Adding a name twice keeps one entry, and a single remove
     * drops it.
     */
    private Set<String> mDartEventSet = new HashSet<>();
    private List<BaseFlutterEvent> mDartEventList = new ArrayList<>();
    private IFlutterModuleHandler mFlutterModuleHandler;

    public HYFlutterEventCenter(IFlutterModuleHandler moduleHandler) {
        mFlutterModuleHandler = moduleHandler;
    }

    /**
     * register native event
     */
    public void register(@Nullable List<Class<? extends BaseFlutterEvent>> flutterEvents) {
        if (flutterEvents == null) {
            return;
        }
        try {
            for (Class<? extends BaseFlutterEvent> cls : flutterEvents) {
                // Each class needs a public constructor that takes HYFlutterEventCenter. The new
                // event receives this center, so its dispatchEvent calls come back here.
                BaseFlutterEvent eventItem = (BaseFlutterEvent) cls.getConstructor(HYFlutterEventCenter.class)
                        .newInstance(this);
                eventItem.onStart();
                mDartEventList.add(eventItem);
            }
        } catch (Exception e) {
            // Any failure, such as a missing constructor, goes to the global exception handler and
            // ends the loop. Later classes are skipped, while earlier ones stay registered and
            // started.
            HYFlutter.getFlutterExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * unregister native event
     */
    public void unregister() {
        // Stops events in registration order, then empties the list, so a second call does
        // nothing.
        for (BaseFlutterEvent event : mDartEventList) {
            event.onStop();
        }
        mDartEventList.clear();
    }

    /**
     * add dart event listener
     *
     * @param name event name
     */
    public synchronized void addListener(String name) {
        // Null and empty names are ignored.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (mDartEventSet == null) {
            mDartEventSet = new HashSet<>();
        }
        mDartEventSet.add(name);
    }

    /**
     * handle remove dart event listener
     *
     * @param name event name
     */
    public synchronized void removeListener(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (mDartEventSet != null) {
            mDartEventSet.remove(name);
        }
    }

    /**
     * handle post event to dart
     *
     * @param name event name
     * @param obj  event map data
     */
    public synchronized void dispatchEventToDart(String name, HashMap obj) {
        // Names without a listener are dropped without notice, so an event raised before Dart
        // calls addListener is lost.
        if (mDartEventSet != null && mDartEventSet.contains(name)) {
            HYFLog.info(TAG, "dispatchEventToDart [%s]", name);
            if (mFlutterModuleHandler != null) {
                mFlutterModuleHandler.getDartModule(DartEventCenter.class).postEventToDart(name, obj);
            }
        }
    }

    /**
     * handle post native event
     *
     * @param name event name
     * @param obj  event data
     */
    public synchronized void dispatchEventToNative(String name, Object obj) {
        HYFLog.info(TAG, "dispatchEventToNative [%s]", name);
        IFlutterEventRegistry eventRegistry = HYFlutter.getFlutterEventRegistry();
        if (eventRegistry != null) {
            eventRegistry.receiveEvent(name, obj);
        }
    }

    /**
     * Unlike the instance method, this posts without checking the listener set. It returns quietly
     * for a null handler or a missing DartEventCenter module.
     */
    public static void dispatchEventToDart(IFlutterModuleHandler moduleHandler, String name, HashMap<String, Object> params) {
        if (moduleHandler == null) {
            return;
        }

        DartEventCenter eventCenter = moduleHandler.getDartModule(DartEventCenter.class);
        if (eventCenter != null) {
            eventCenter.postEventToDart(name, params);
        }
    }

}
