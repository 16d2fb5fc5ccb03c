// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.view.TextureRegistry;

/** Keeps the Android views embedded in Flutter while attached to a host. */
public class PlatformViewsController {
    private final PlatformViewRegistry registry = new PlatformViewRegistry() {
    };
    private Context context;

    /**
     * Keeps only the context; Flutter's controller also keeps the textures and executor.
     */
    public void attach(Context context, TextureRegistry textureRegistry, DartExecutor dartExecutor) {
        this.context = context;
    }

    public void detach() {
        context = null;
    }

    public PlatformViewRegistry getRegistry() {
        return registry;
    }

    /** Drops the embedded views; none are made here. */
    private void flushAllViews() {
    }
}
