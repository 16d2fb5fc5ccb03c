/*
 * Relays the host's resume and pause to a Flutter engine's lifecycle channel. Resume sends
 * inactive and then resumed; pause sends inactive and then paused. The engine is held weakly, so
 * the observer does not keep it alive, and once the engine is collected each step only logs.
 */
package com.dallevex.hybrid.flutter.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;

import java.lang.ref.WeakReference;

public class AppLifecycleStateObserver implements LifecycleObserver {
    private final static String TAG = "AppLifecycleStateObserver";

    /**
     * Read again for each step, so if the engine is collected between the two calls of one
     * transition, only the second call is skipped.
     */
    @NonNull
    private final WeakReference<HYFlutterEngine> mFlutterEngineRef;

    public AppLifecycleStateObserver(HYFlutterEngine flutterEngine) {
        mFlutterEngineRef = new WeakReference<>(flutterEngine);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onHostResume() {
        viewWillAppear(mFlutterEngineRef.get());
        viewDidAppear(mFlutterEngineRef.get());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onHostPause() {
        viewWillDisappear(mFlutterEngineRef.get());
        viewDidDisappear(mFlutterEngineRef.get());
    }

    /**
     * Reports inactive, the same state viewWillDisappear sends, so the engine passes through
     * inactive on both resume and pause.
     */
    private void viewWillAppear(HYFlutterEngine flutterEngine) {
        HYFLog.debug(TAG, "appIsInactive:" + flutterEngine);
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsInactive();
        }
    }

    private void viewDidAppear(HYFlutterEngine flutterEngine) {
        HYFLog.debug(TAG, "appIsResumed:" + flutterEngine);
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsResumed();
        }
    }

    private void viewWillDisappear(HYFlutterEngine flutterEngine) {
        HYFLog.debug(TAG, "appIsInactive:" + flutterEngine);
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsInactive();
        }
    }

    private void viewDidDisappear(HYFlutterEngine flutterEngine) {
        HYFLog.debug(TAG, "appIsPaused:" + flutterEngine);
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsPaused();
        }
    }
}
