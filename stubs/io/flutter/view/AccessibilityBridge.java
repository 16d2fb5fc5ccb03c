// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.view;

/** Passes accessibility between Android and Flutter; released with its view. */
public class AccessibilityBridge {
    private boolean released;

    /**
     * Only flags it; Flutter's bridge also detaches its listeners.
     */
    public void release() {
        released = true;
    }
}
