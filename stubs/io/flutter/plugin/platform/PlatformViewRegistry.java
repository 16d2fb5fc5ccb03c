// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.plugin.platform;

/** Where plugins register the Android views Flutter can embed. */
public interface PlatformViewRegistry {
}
