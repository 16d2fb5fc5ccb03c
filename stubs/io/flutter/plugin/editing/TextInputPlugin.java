// Stand-in for the Flutter engine's Android embedding (io.flutter, not served): the classes the app calls; no Dart runs.
package io.flutter.plugin.editing;

import android.view.View;

/** Passes the keyboard's input to Flutter for the view it serves. */
public class TextInputPlugin {
    private View mView;

    /**
     * Only keeps the view; no input is passed.
     */
    public TextInputPlugin(View view) {
        mView = view;
    }
}
