// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.embedding.engine.systemchannels;

/** Tells Dart the app's lifecycle state; the last one sent is kept. */
public class LifecycleChannel {
    private String state;

    /**
     * Only stored; Flutter's channel sends each state to Dart.
     */
    public void appIsInactive() {
        state = "AppLifecycleState.inactive";
    }

    public void appIsResumed() {
        state = "AppLifecycleState.resumed";
    }

    public void appIsPaused() {
        state = "AppLifecycleState.paused";
    }

    public String getState() {
        return state;
    }
}
