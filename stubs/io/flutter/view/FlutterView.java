// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.view;

import android.content.Context;
import android.view.SurfaceView;

/** The old embedding's view; the app does not show it. */
public class FlutterView extends SurfaceView {
    public FlutterView(Context context) {
        // Makes no native view, unlike Flutter's FlutterView.
        super(context);
    }
}
