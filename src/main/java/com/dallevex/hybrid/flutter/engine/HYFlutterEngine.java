/*
 * A FlutterEngine subclass that stores a name, an initial route and a Dart entrypoint, and starts
 * Dart only when runFlutter is called. It also keeps a reference count, changed by register and
 * unregister, and a running flag that callers set and destroy clears. Both are bookkeeping only
 * and do not start or stop the engine themselves. Each instance gets its own reference-counted
 * platform-views controller.
 */
package com.dallevex.hybrid.flutter.engine;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.utils.DisplayHelper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>多Engine
 * <p>持续复用Engine
 * <p>独立于系统托管
 *
 */
public class HYFlutterEngine extends FlutterEngine {

    private String mEngineName;
    private String mInitialRoute;
    private DartExecutor.DartEntrypoint mDartEntrypoint;
    private final AtomicInteger mRefCount = new AtomicInteger(0);
    private final AtomicBoolean mIsRunning = new AtomicBoolean(false);

    public HYFlutterEngine(@NonNull final Context context,
                           @Nullable final String engineName) {
        this(context, engineName, null, null);
    }

    public HYFlutterEngine(@NonNull final Context context,
                           @Nullable final String engineName,
                           @Nullable final String initRoute,
                           @Nullable final DartExecutor.DartEntrypoint dartEntrypoint) {
        // A new HYFlutterPlatformViewsController per engine, so attach and detach of platform
        // views are counted per engine.
        super(context, FlutterLoader.getInstance(), new FlutterJNI(), new HYFlutterPlatformViewsController(), null, true);
        this.mEngineName = engineName;
        // A null route falls back to "/" and a null entrypoint to the default one, so neither
        // field is null after construction.
        if (initRoute != null) {
            mInitialRoute = initRoute;
        } else {
            mInitialRoute = defaultInitialRoute();
        }
        if (dartEntrypoint != null) {
            mDartEntrypoint = dartEntrypoint;
        } else {
            mDartEntrypoint = defaultDartEntrypoint();
        }
    }

    public String getEngineName() {
        return mEngineName;
    }

    private String defaultInitialRoute() {
        return "/";
    }

    private DartExecutor.DartEntrypoint defaultDartEntrypoint() {
        return DartExecutor.DartEntrypoint.createDefault();
    }

    public void runFlutter(@Nullable Activity activity) {
        // Runs Dart at most once: once the executor is running, later calls do nothing, even with
        // another activity.
        if (!getDartExecutor().isExecutingDart()) {
            // The route is set before the entrypoint executes so the Dart side sees it at startup.
            getNavigationChannel().setInitialRoute(mInitialRoute);
            getDartExecutor().executeDartEntrypoint(mDartEntrypoint);
            // With an activity, viewport metrics are pushed at once so the renderer has a size and
            // pixel ratio as soon as Dart starts.
            if (activity != null) {
                FlutterRenderer.ViewportMetrics vm = new FlutterRenderer.ViewportMetrics();
                vm.devicePixelRatio = activity.getResources().getDisplayMetrics().density;
                View decorView = activity.getWindow().getDecorView();
                if (decorView != null) {
                    vm.width = decorView.getWidth();
                    vm.height = decorView.getHeight();
                }
                // The decor view reports 0 before layout; the display-wide size from DisplayHelper
                // is used in that case.
                if (vm.width <= 0 || vm.height <= 0) {
                    vm.width = DisplayHelper.getMetriceWidth(activity);
                    vm.height = DisplayHelper.getMetriceHeight(activity);
                }
                // 内边距与插入区域先置为 0
                vm.paddingTop = 0;
                vm.paddingBottom = 0;
                vm.paddingLeft = 0;
                vm.paddingRight = 0;
                vm.viewInsetTop = 0;
                vm.viewInsetBottom = 0;
                vm.viewInsetLeft = 0;
                vm.viewInsetRight = 0;
                getRenderer().setViewportMetrics(vm);
            }
        }
    }

    /**
     * Only callers set this to true; inside this class, destroy is the only code that changes it.
     */
    public synchronized void markRunning(boolean running) {
        mIsRunning.set(running);
    }

    public synchronized boolean isRunning() {
        return mIsRunning.get();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared after super.destroy, so isRunning reads false only once teardown has returned.
        markRunning(false);
    }

    public synchronized boolean register() {
        // True only for the first registration, when the count goes from 0 to 1.
        return mRefCount.getAndIncrement() == 0;
    }

    public synchronized boolean unregister() {
        // True when the count falls back to zero; an unmatched call makes it negative and returns
        // false.
        return mRefCount.decrementAndGet() == 0;
    }
}
