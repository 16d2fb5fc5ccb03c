// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.plugin.common;

/** Carries method calls between the app and Dart, by channel name. */
public interface BinaryMessenger {
    /**
     * Flutter's messenger carries ByteBuffers and message handlers, not method calls.
     */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a call towards Dart on the channel; the callback, if any, gets Dart's answer. */
    void send(String channel, MethodCall call, MethodChannel.Result callback);
}
