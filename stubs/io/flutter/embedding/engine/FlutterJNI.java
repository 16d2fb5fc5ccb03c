// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.embedding.engine;

/** The bridge to the engine's native library, which is not loaded here. */
public class FlutterJNI {
}
