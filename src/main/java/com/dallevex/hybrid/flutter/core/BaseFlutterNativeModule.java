/*
 * Base class for native modules that Dart can call. The manager sets the module handler right
 * after creating each instance. The getters then reach the current view controller, and its
 * fragment's Activity, through that handler, and return null when no page is resumed.
 */
package com.dallevex.hybrid.flutter.core;

import android.app.Activity;
import android.app.Fragment;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.HYFLog;

public abstract class BaseFlutterNativeModule {
    private IFlutterModuleHandler mModuleHandler;

    public void setModuleHandler(IFlutterModuleHandler moduleHandler) {
        mModuleHandler = moduleHandler;
    }

    private void ensureModuleHandler() {
        if (mModuleHandler == null) {
            throw new IllegalStateException("module handler can not be null");
        }
    }

    /**
     * Throws IllegalStateException if called before setModuleHandler, for example from a subclass
     * constructor.
     */
    protected IFlutterModuleHandler getModuleHandler() {
        ensureModuleHandler();
        return mModuleHandler;
    }

    private void ensureViewController() {
        if (getModuleHandler().getViewController() == null) {
            // Only logs a warning tagged with the module name; callers still receive null.
            HYFLog.print(Log.WARN, getName(), "view controller is null");
        }
    }

    @Nullable
    protected IFlutterViewController getViewController() {
        ensureViewController();
        return getModuleHandler().getViewController();
    }

    // 模块名
    protected abstract String getName();

    @Nullable
    protected Activity getCurrentActivity() {
        IFlutterViewController viewController = getViewController();
        if (viewController != null) {
            Fragment fragment = viewController.getCurrentFragment();
            if (fragment != null) {
                return fragment.getActivity();
            }
        }
        return null;
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

}
