/*
 * Extends Flutter's ShimPluginRegistry so that every Registrar handed to a plugin is wrapped in
 * this file's Registrar. The wrapper exposes the IFlutterModuleHandler and resolves activity()
 * through the handler's view controller and current fragment. messenger() and textures() come
 * straight from the engine, and the remaining calls delegate to the registrar the superclass
 * created. The registry's own listener callbacks do nothing and report the event as not handled,
 * and the wrapper's view() always throws.
 */
package com.dallevex.hybrid.flutter.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.core.IFlutterModuleHandler;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterView;
import io.flutter.view.TextureRegistry;

public class HYFShimPluginRegistry extends ShimPluginRegistry
        implements PluginRegistry.ActivityResultListener, PluginRegistry.NewIntentListener,
        PluginRegistry.RequestPermissionsResultListener, PluginRegistry.UserLeaveHintListener,
        PluginRegistry.ViewDestroyListener {

    private final FlutterEngine mEngine;
    private final IFlutterModuleHandler mModuleHandler;

    public HYFShimPluginRegistry(@NonNull FlutterEngine flutterEngine, @NonNull IFlutterModuleHandler moduleHandler) {
        super(flutterEngine);
        mEngine = flutterEngine;
        mModuleHandler = moduleHandler;
    }

    @Override
    public Registrar registrarFor(String authority) {
        // The superclass call still runs, and its result is kept as the delegate for every call
        // the wrapper does not answer itself.
        return new Registrar(mEngine, mModuleHandler, super.registrarFor(authority));
    }

    /**
     * Returning false here and in the other listener methods means the event is not consumed.
     */
    @Override
    public boolean onNewIntent(Intent intent) {
        return false;
    }

    @Override
    public void onUserLeaveHint() {
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }

    @Override
    public boolean onViewDestroy(FlutterNativeView view) {
        return false;
    }

    /**
     * The add*Listener and publish methods return the inner registrar, not this wrapper, so
     * chained calls continue on the delegate.
     */
    public static class Registrar implements PluginRegistry.Registrar {

        private final FlutterEngine mEngine;
        private final IFlutterModuleHandler mModuleHandler;

        private final PluginRegistry.Registrar mRegistrar;

        public Registrar(@NonNull FlutterEngine flutterEngine, @NonNull IFlutterModuleHandler moduleHandler, @NonNull PluginRegistry.Registrar registrar) {
            mEngine = flutterEngine;
            mModuleHandler = moduleHandler;
            mRegistrar = registrar;
        }

        @NonNull
        public IFlutterModuleHandler getModuleHandler() {
            return mModuleHandler;
        }

        @Override
        public Activity activity() {
            // Returns null when there is no view controller or no current fragment. Otherwise it
            // returns the current fragment's getActivity() result. getViewController() and
            // getCurrentFragment() are called again at each step rather than stored.
            if (mModuleHandler.getViewController() == null) {
                return null;
            } else {
                if (mModuleHandler.getViewController().getCurrentFragment() == null) {
                    return null;
                } else {
                    return mModuleHandler.getViewController().getCurrentFragment().getActivity();
                }
            }
        }

        @Override
        public Context context() {
            return mRegistrar.context();
        }

        @Override
        public Context activeContext() {
            return mRegistrar.activeContext();
        }

        @Override
        public BinaryMessenger messenger() {
            // The engine's DartExecutor serves as the BinaryMessenger, so plugin channels use this
            // engine.
            return mEngine.getDartExecutor();
        }

        @Override
        public TextureRegistry textures() {
            // The engine's renderer serves as the TextureRegistry.
            return mEngine.getRenderer();
        }

        @Override
        public PlatformViewRegistry platformViewRegistry() {
            return mRegistrar.platformViewRegistry();
        }

        @Override
        public FlutterView view() {
            // A plugin that calls view() gets a RuntimeException, because this registrar has no
            // FlutterView.
            throw new RuntimeException("should not used");
        }

        @Override
        public String lookupKeyForAsset(String asset) {
            return mRegistrar.lookupKeyForAsset(asset);
        }

        @Override
        public String lookupKeyForAsset(String asset, String packageName) {
            return mRegistrar.lookupKeyForAsset(asset, packageName);
        }

        @Override
        public PluginRegistry.Registrar publish(Object value) {
            return mRegistrar.publish(value);
        }

        @Override
        public PluginRegistry.Registrar addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) {
            return mRegistrar.addRequestPermissionsResultListener(listener);
        }

        @Override
        public PluginRegistry.Registrar addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
            return mRegistrar.addActivityResultListener(listener);
        }

        @Override
        public PluginRegistry.Registrar addNewIntentListener(PluginRegistry.NewIntentListener listener) {
            return mRegistrar.addNewIntentListener(listener);
        }

        @Override
        public PluginRegistry.Registrar addUserLeaveHintListener(PluginRegistry.UserLeaveHintListener listener) {
            return mRegistrar.addUserLeaveHintListener(listener);
        }

        @Override
        public PluginRegistry.Registrar addViewDestroyListener(PluginRegistry.ViewDestroyListener listener) {
            return mRegistrar.addViewDestroyListener(listener);
        }

    }

}
