// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.plugin.common;

import java.util.Map;

/** A call of a named method with its arguments. */
public class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        // Non-map arguments give null here; Flutter's MethodCall throws ClassCastException.
        return arguments instanceof Map ? (T) ((Map<?, ?>) arguments).get(key) : null;
    }
}
