// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
// Initialising records the settings; there is no engine library or Dart snapshot to load.
package io.flutter.embedding.engine.loader;

import android.content.Context;

public class FlutterLoader {
    private static final FlutterLoader instance = new FlutterLoader();
    private static final String ASSETS_FOLDER = "flutter_assets";
    private Settings settings;
    private boolean initialized;
    private String[] shellArgs = new String[0];

    private static class Settings {
        final Context context;

        Settings(Context context) {
            this.context = context;
        }
    }

    public static FlutterLoader getInstance() {
        return instance;
    }

    public void startInitialization(Context applicationContext) {
        if (settings == null) {
            settings = new Settings(applicationContext.getApplicationContext());
        }
    }

    public void ensureInitializationComplete(Context applicationContext, String[] args) {
        // Calls startInitialization itself and accepts any thread; the real loader throws
        // IllegalStateException when startInitialization has not run first or when it is called
        // off the main thread.
        startInitialization(applicationContext);
        shellArgs = args == null ? new String[0] : args.clone();
        initialized = true;
    }

    public boolean initialized() {
        return initialized;
    }

    public String findAppBundlePath() {
        return ASSETS_FOLDER;
    }

    /** Where a Flutter asset is kept among the app's assets. */
    public String getLookupKeyForAsset(String asset) {
        return ASSETS_FOLDER + "/" + asset;
    }

    public String getLookupKeyForAsset(String asset, String packageName) {
        return getLookupKeyForAsset("packages/" + packageName + "/" + asset);
    }
}
