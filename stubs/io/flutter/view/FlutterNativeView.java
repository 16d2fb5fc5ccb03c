// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.view;

/** The old embedding's native view; nothing creates one here. */
public class FlutterNativeView {
}
