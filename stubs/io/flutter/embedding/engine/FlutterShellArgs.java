// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.embedding.engine;

/** Arguments for the engine's shell. */
public class FlutterShellArgs {
    private final String[] args;

    public FlutterShellArgs(String[] args) {
        this.args = args.clone();
    }

    public String[] toArray() {
        return args.clone();
    }
}
