// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
// Keeps the viewport metrics; with no Dart nothing is drawn, so no first frame is reported.
package io.flutter.embedding.engine.renderer;

import io.flutter.view.TextureRegistry;

public class FlutterRenderer implements TextureRegistry {
    private ViewportMetrics viewportMetrics;

    public static final class ViewportMetrics {
        public float devicePixelRatio = 1.0f;
        public int width;
        public int height;
        public int paddingTop;
        public int paddingRight;
        public int paddingBottom;
        public int paddingLeft;
        public int viewInsetTop;
        public int viewInsetRight;
        public int viewInsetBottom;
        public int viewInsetLeft;
    }

    /**
     * Only keeps the object, unlike Flutter's renderer, which passes the metrics on to the engine.
     */
    public void setViewportMetrics(ViewportMetrics viewportMetrics) {
        this.viewportMetrics = viewportMetrics;
    }

    public ViewportMetrics getViewportMetrics() {
        return viewportMetrics;
    }
}
