/*
 * Forwards a page's lifecycle to the Dart LifeCycleModule over a method channel. Each AndroidX
 * lifecycle event maps to one Dart call: ON_CREATE to didInit, ON_START to willAppear, ON_RESUME
 * to didAppear, ON_PAUSE to willDisappear, ON_STOP to didDisappear and ON_DESTROY to dealloc.
 * Every call except didInit carries the controller's page name, launch properties and identifier,
 * so Dart can tell which page changed. Each callback only logs unless both the channel and the
 * controller can still be reached.
 */
package com.dallevex.hybrid.flutter.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.channel.HYFlutterMethodChannel;
import com.dallevex.hybrid.flutter.core.IFlutterViewController;
import com.dallevex.hybrid.flutter.modules.dart.LifeCycleModule;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class DartLifecycleObserver implements LifecycleObserver, FragmentLifecycle {
    private static final String TAG = "DartLifecycleObserver";
    /**
     * Held weakly so that, once added to a lifecycle, the observer does not keep the channel or
     * the page alive.
     */
    private final WeakReference<HYFlutterMethodChannel> mMethodChannelRef;
    private final WeakReference<IFlutterViewController> mViewControllerRef;

    public DartLifecycleObserver(HYFlutterMethodChannel methodChannel, IFlutterViewController controller) {
        mMethodChannelRef = new WeakReference<>(methodChannel);
        mViewControllerRef = new WeakReference<>(controller);
    }

    /**
     * The lifecycle registry picks these methods by their OnLifecycleEvent annotation. They can
     * also be called directly through FragmentLifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void onCreateView() {
        HYFLog.debug(TAG, "onCreateView");
        HYFlutterMethodChannel methodChannel = mMethodChannelRef.get();
        IFlutterViewController viewController = mViewControllerRef.get();
        if (methodChannel != null && viewController != null) {
            // didInit gets a new empty map and no page details, unlike the later calls.
            methodChannel.getDartModule(LifeCycleModule.class).didInit(new HashMap<String, Object>());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Override
    public void onStart() {
        HYFLog.debug(TAG, "onStart");
        HYFlutterMethodChannel methodChannel = mMethodChannelRef.get();
        IFlutterViewController viewController = mViewControllerRef.get();
        if (methodChannel != null && viewController != null) {
            // Page details are read at each event, so the next call sees any change in the
            // controller's launch properties.
            methodChannel.getDartModule(LifeCycleModule.class).willAppear(viewController.getPageName(), viewController.getLaunchProperties(), viewController.getIdentifier());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Override
    public void onResume() {
        HYFLog.debug(TAG, "onResume");
        HYFlutterMethodChannel methodChannel = mMethodChannelRef.get();
        IFlutterViewController viewController = mViewControllerRef.get();
        if (methodChannel != null && viewController != null) {
            methodChannel.getDartModule(LifeCycleModule.class).didAppear(viewController.getPageName(), viewController.getLaunchProperties(), viewController.getIdentifier());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Override
    public void onPause() {
        HYFLog.debug(TAG, "onPause");
        HYFlutterMethodChannel methodChannel = mMethodChannelRef.get();
        IFlutterViewController viewController = mViewControllerRef.get();
        if (methodChannel != null && viewController != null) {
            methodChannel.getDartModule(LifeCycleModule.class).willDisappear(viewController.getPageName(), viewController.getLaunchProperties(), viewController.getIdentifier());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Override
    public void onStop() {
        HYFLog.debug(TAG, "onStop");
        HYFlutterMethodChannel methodChannel = mMethodChannelRef.get();
        IFlutterViewController viewController = mViewControllerRef.get();
        if (methodChannel != null && viewController != null) {
            methodChannel.getDartModule(LifeCycleModule.class).didDisappear(viewController.getPageName(), viewController.getLaunchProperties(), viewController.getIdentifier());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDestroyView() {
        HYFLog.debug(TAG, "onDestroyView");
        HYFlutterMethodChannel methodChannel = mMethodChannelRef.get();
        IFlutterViewController viewController = mViewControllerRef.get();
        if (methodChannel != null && viewController != null) {
            methodChannel.getDartModule(LifeCycleModule.class).dealloc(viewController.getPageName(), viewController.getLaunchProperties(), viewController.getIdentifier());
        }
    }

    /**
     * These FragmentLifecycle hooks are not bound to any lifecycle event here, and their bodies
     * are empty.
     */
    @Override
    public void Destroy() {
    }

    @Override
    public void onCreate() {
    }
}
