// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.embedding.engine.systemchannels;

/** Tells Dart about memory pressure. */
public class SystemChannel {
    /**
     * Sends nothing, unlike Flutter's channel.
     */
    public void sendMemoryPressureWarning() {
    }
}
