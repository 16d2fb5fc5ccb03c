// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
// A view that shows an engine's output; with no Dart nothing is drawn and no first frame comes.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;
import io.flutter.plugin.editing.TextInputPlugin;
import io.flutter.view.AccessibilityBridge;

import java.util.HashSet;
import java.util.Set;

public class FlutterView extends FrameLayout {
    private final RenderMode renderMode;
    private final Set<FlutterUiDisplayListener> firstFrameListeners = new HashSet<>();
    private FlutterEngine flutterEngine;
    private AccessibilityBridge accessibilityBridge;
    private TextInputPlugin textInputPlugin;

    public enum RenderMode {
        surface, texture
    }

    public FlutterView(Context context, RenderMode renderMode) {
        super(context);
        this.renderMode = renderMode;
    }

    public void attachToFlutterEngine(FlutterEngine engine) {
        // The real view returns at once when it is given the engine it already has, and detaches
        // from any other engine first; here the field is just replaced.
        flutterEngine = engine;
        accessibilityBridge = new AccessibilityBridge();
        textInputPlugin = new TextInputPlugin(this);
    }

    public void detachFromFlutterEngine() {
        flutterEngine = null;
        accessibilityBridge = null;
        textInputPlugin = null;
    }

    public FlutterEngine getAttachedFlutterEngine() {
        return flutterEngine;
    }

    public void addOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        firstFrameListeners.add(listener);
    }

    public void removeOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        firstFrameListeners.remove(listener);
    }
}
