/*
 * Static controller for a single frames-per-second label. Adding it attaches a TextView to the
 * activity's decor view and starts a Choreographer callback that counts frames and rewrites the
 * label about once a second. Both live in static fields, so removeFpsOverlay must run before the
 * activity goes away, or the callback keeps running and keeps holding the view.
 */
package com.dallevex.hybrid.flutter.dev;

import android.app.Activity;
import android.graphics.Color;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.mtp.runtime.AppRuntime;

import java.util.Locale;

/**
 * Shows the frames drawn per second over the host activity, in debuggable runs only; one overlay
 * at a time.
 */
public class DebugOverlayController {

    private static TextView sFpsView;
    private static FpsCallback sFpsCallback;

    public static void addFpsOverlay(Activity activity) {
        if (activity == null || !AppRuntime.env.isDebuggable()) {
            return;
        }
        // Removing first stops the previous callback and detaches its view, so only one overlay
        // exists even across activities.
        removeFpsOverlay();
        sFpsView = new TextView(activity);
        sFpsView.setTextColor(Color.GREEN);
        sFpsView.setBackgroundColor(0x80000000);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(sFpsView, params);
        sFpsCallback = new FpsCallback(sFpsView);
        // A Choreographer frame callback runs once per post, which is why FpsCallback reposts
        // itself on every frame.
        Choreographer.getInstance().postFrameCallback(sFpsCallback);
    }

    public static void removeFpsOverlay() {
        if (sFpsCallback != null) {
            Choreographer.getInstance().removeFrameCallback(sFpsCallback);
            sFpsCallback = null;
        }
        if (sFpsView != null && sFpsView.getParent() != null) {
            ((ViewGroup) sFpsView.getParent()).removeView(sFpsView);
        }
        sFpsView = null;
    }

    private static class FpsCallback implements Choreographer.FrameCallback {
        private final TextView mView;
        private long mStartNanos;
        private int mFrames;

        FpsCallback(TextView view) {
            mView = view;
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            // Zero marks a fresh window, so the first frame only records the start time.
            if (mStartNanos == 0) {
                mStartNanos = frameTimeNanos;
            }
            mFrames++;
            long elapsed = frameTimeNanos - mStartNanos;
            if (elapsed >= 1_000_000_000L) {
                // Example: starting at 0 with 61 frames counted by the frame at 1.0 s gives 61 *
                // 1e9 / 1e9 = 61.0 fps. The frame that closes a window is counted in it, the next
                // window starts at that frame with zero frames, and Locale.US keeps the decimal
                // point a dot.
                mView.setText(String.format(Locale.US, "%.1f fps", mFrames * 1e9 / elapsed));
                mStartNanos = frameTimeNanos;
                mFrames = 0;
            }
            // Reposting keeps the loop alive until removeFpsOverlay removes the callback.
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
