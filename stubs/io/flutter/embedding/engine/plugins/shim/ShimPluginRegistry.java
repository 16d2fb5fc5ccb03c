// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.embedding.engine.plugins.shim;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.FlutterView;
import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Gives old-style plugins a registrar on an engine; what they publish is kept by plugin key. */
public class ShimPluginRegistry implements PluginRegistry {
    private final FlutterEngine engine;
    private final Map<String, Object> published = new HashMap<>();

    public ShimPluginRegistry(FlutterEngine engine) {
        this.engine = engine;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        if (published.containsKey(pluginKey)) {
            throw new IllegalStateException("Plugin key " + pluginKey + " is already in use");
        }
        published.put(pluginKey, null);
        return new ShimRegistrar(pluginKey);
    }

    @Override
    public boolean hasPlugin(String pluginKey) {
        return published.containsKey(pluginKey);
    }

    @Override
    public Object valuePublishedByPlugin(String pluginKey) {
        return published.get(pluginKey);
    }

    private class ShimRegistrar implements Registrar {
        private final String pluginKey;
        private final List<Object> listeners = new ArrayList<>();

        ShimRegistrar(String pluginKey) {
            this.pluginKey = pluginKey;
        }

        @Override
        public Activity activity() {
            // Always null; the real registrar returns the activity its binding is attached to.
            return null;
        }

        @Override
        public Context context() {
            return engine.getContext();
        }

        @Override
        public Context activeContext() {
            // The real one returns the attached activity when there is one.
            return engine.getContext();
        }

        @Override
        public BinaryMessenger messenger() {
            return engine.getDartExecutor();
        }

        @Override
        public TextureRegistry textures() {
            return engine.getRenderer();
        }

        @Override
        public PlatformViewRegistry platformViewRegistry() {
            return engine.getPlatformViewsController().getRegistry();
        }

        @Override
        public FlutterView view() {
            // The real registrar throws UnsupportedOperationException here rather than returning
            // null.
            return null;
        }

        @Override
        public String lookupKeyForAsset(String asset) {
            return io.flutter.embedding.engine.loader.FlutterLoader.getInstance().getLookupKeyForAsset(asset);
        }

        @Override
        public String lookupKeyForAsset(String asset, String packageName) {
            return io.flutter.embedding.engine.loader.FlutterLoader.getInstance().getLookupKeyForAsset(asset, packageName);
        }

        @Override
        public Registrar publish(Object value) {
            published.put(pluginKey, value);
            return this;
        }

        @Override
        public Registrar addRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
            // Listeners are only collected and never called; the real registrar also adds each one
            // to the activity binding when one is attached.
            listeners.add(listener);
            return this;
        }

        @Override
        public Registrar addActivityResultListener(ActivityResultListener listener) {
            listeners.add(listener);
            return this;
        }

        @Override
        public Registrar addNewIntentListener(NewIntentListener listener) {
            listeners.add(listener);
            return this;
        }

        @Override
        public Registrar addUserLeaveHintListener(UserLeaveHintListener listener) {
            listeners.add(listener);
            return this;
        }

        @Override
        public Registrar addViewDestroyListener(ViewDestroyListener listener) {
            listeners.add(listener);
            return this;
        }
    }
}
