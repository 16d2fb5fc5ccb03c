// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.view;

import android.content.Context;

import io.flutter.embedding.engine.loader.FlutterLoader;

public class FlutterMain {
    public static void startInitialization(Context applicationContext) {
        FlutterLoader.getInstance().startInitialization(applicationContext);
    }

    public static void ensureInitializationComplete(Context applicationContext, String[] args) {
        FlutterLoader.getInstance().ensureInitializationComplete(applicationContext, args);
    }

    public static String getLookupKeyForAsset(String asset) {
        return FlutterLoader.getInstance().getLookupKeyForAsset(asset);
    }
}
