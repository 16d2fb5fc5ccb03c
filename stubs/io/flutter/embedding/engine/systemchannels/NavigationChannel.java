// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.embedding.engine.systemchannels;

/** Tells Dart which route to show first. */
public class NavigationChannel {
    private String initialRoute;

    /**
     * Only stored; Flutter's channel sends the route to Dart.
     */
    public void setInitialRoute(String initialRoute) {
        this.initialRoute = initialRoute;
    }

    public String getInitialRoute() {
        return initialRoute;
    }
}
