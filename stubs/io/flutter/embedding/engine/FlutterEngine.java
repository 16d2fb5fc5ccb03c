// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;
import io.flutter.embedding.engine.systemchannels.SystemChannel;
import io.flutter.plugin.platform.PlatformViewsController;

/** One engine: its Dart executor, renderer, system channels and platform views. */
public class FlutterEngine {
    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final FlutterRenderer renderer = new FlutterRenderer();
    private final NavigationChannel navigationChannel = new NavigationChannel();
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel();
    private final SystemChannel systemChannel = new SystemChannel();
    private final PlatformViewsController platformViewsController;

    public FlutterEngine(Context context, FlutterLoader flutterLoader, FlutterJNI flutterJNI,
            PlatformViewsController platformViewsController, String[] dartVmArgs, boolean automaticallyRegisterPlugins) {
        this.context = context.getApplicationContext();
        this.platformViewsController = platformViewsController;
        // Only startInitialization runs here; the real engine also calls
        // ensureInitializationComplete with dartVmArgs when the loader is not initialized, and
        // registers the generated plugins when automaticallyRegisterPlugins is true.
        flutterLoader.startInitialization(this.context);
    }

    public Context getContext() {
        return context;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public FlutterRenderer getRenderer() {
        return renderer;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    public SystemChannel getSystemChannel() {
        return systemChannel;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public void destroy() {
        platformViewsController.detach();
    }
}
