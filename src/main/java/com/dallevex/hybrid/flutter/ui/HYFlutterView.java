/*
 * Hosts a Flutter texture-mode FlutterView inside a FrameLayout and lays a full-size cover view
 * over it until the first Flutter frame is shown. The constructor builds both children and starts
 * the engine. The owner then calls onAttach to bind the FlutterView to the engine and register the
 * first-frame listener, and onDetach to undo both. When that listener fires, the cover is taken
 * out of its parent so the Flutter content shows. destroy clears references held inside the
 * FlutterView by reflection and removes it from this layout.
 */
package com.dallevex.hybrid.flutter.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;
import io.flutter.plugin.editing.TextInputPlugin;
import io.flutter.view.AccessibilityBridge;

import java.lang.reflect.Field;

@SuppressLint("ViewConstructor")
public class HYFlutterView extends FrameLayout {
    private static final String TAG = "HYFlutterView";

    private FlutterView mFlutterView;
    private HYFlutterEngine mEngine;
    /**
     * Cover placed above the FlutterView; it stays null when the creator returns null, and then
     * nothing covers the Flutter content.
     */
    private View mRenderingProgressCover;
    private RenderingProgressCoverCreator mRenderingProgressCoverCreator;

    /**
     * One shared instance is registered in onAttach and removed in onDetach, so the same object
     * that was added is the one unregistered.
     */
    private final FlutterUiDisplayListener mFlutterUiDisplayListener = new FlutterUiDisplayListener() {
        @Override
        public void onFlutterUiDisplayed() {
            HYFLog.debug(TAG, "onFirstFrameRendered");
            // Removing through the parent works wherever the cover sits; a later call finds no
            // parent and does nothing, so repeated first-frame events are harmless.
            if (mRenderingProgressCover != null) {
                ViewParent parent = mRenderingProgressCover.getParent();
                if (parent != null) {
                    ((ViewGroup)parent).removeView(mRenderingProgressCover);
                }
            }
        }

        @Override
        public void onFlutterUiNoLongerDisplayed() {
            // no-op
        }
    };

    public HYFlutterView(@NonNull Context context, @NonNull HYFlutterEngine engine,
                         RenderingProgressCoverCreator creator) {
        super(context);
        this.mEngine = engine;
        mRenderingProgressCoverCreator = creator;
        init();
    }

    /**
     * Called once from the constructor, and the view's context must be an Activity or the cast
     * before runFlutter throws ClassCastException. The FlutterView is added before the cover, so
     * the cover is drawn on top of it in this FrameLayout.
     */
    private void init() {
        if (mFlutterView == null) {
            mFlutterView = new FlutterView(getContext(), FlutterView.RenderMode.texture);
        }

        addView(mFlutterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A supplied creator takes precedence; without one, the built-in spinner-and-text cover is
        // used.
        if (mRenderingProgressCoverCreator != null) {
            mRenderingProgressCover = mRenderingProgressCoverCreator.createRenderingProgressCover(getContext());
        } else {
            mRenderingProgressCover = createRenderingProgressCover();
        }
        if (mRenderingProgressCover != null) {
            addView(mRenderingProgressCover, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // 初始化flutterEngine
        mEngine.runFlutter((Activity) getContext());
    }

    /**
     * Frames reach the screen only after this call: attaching binds the FlutterView to the engine,
     * and the listener then removes the cover on the first frame.
     */
    public void onAttach() {
        if (mFlutterView != null) {
            mFlutterView.attachToFlutterEngine(mEngine);
            mFlutterView.addOnFirstFrameRenderedListener(mFlutterUiDisplayListener);
        }
    }

    /**
     * Detaches from the engine, then unregisters the cover listener; the FlutterView stays in this
     * layout, so a later onAttach can bind it again.
     */
    public void onDetach() {
        if (mFlutterView != null) {
            mFlutterView.detachFromFlutterEngine();
            mFlutterView.removeOnFirstFrameRenderedListener(mFlutterUiDisplayListener);
        }
    }

    /**
     * Releases inner references before removing the FlutterView; mFlutterView keeps its reference
     * afterwards, so the null checks in the other methods still pass.
     */
    public void destroy() {
        fixMemoryLeak();
        this.removeView(mFlutterView);
    }

    /**
     * Releases the references held by the accessibilityBridge and textInputPlugin of the FlutterView.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void fixMemoryLeak() {
        if (mFlutterView != null) {
            try {
                // Reads the private accessibilityBridge field of the Flutter library's
                // FlutterView; if the field is missing or null, the exception is caught and
                // logged, and the text-input step still runs.
                Field accessibilityBridgeField = FlutterView.class.getDeclaredField("accessibilityBridge");
                accessibilityBridgeField.setAccessible(true);
                AccessibilityBridge accessibilityBridge = (AccessibilityBridge) accessibilityBridgeField.get(mFlutterView);
                accessibilityBridge.release();
            } catch (Exception e) {
                HYFLog.error(TAG, "accessibilityBridge.release %s", e);
            }

            try {
                // Sets the mView field inside the FlutterView's TextInputPlugin to null so the
                // plugin stops holding the view; its failures are logged separately from the
                // accessibility step.
                Field textInputPluginField = FlutterView.class.getDeclaredField("textInputPlugin");
                textInputPluginField.setAccessible(true);
                TextInputPlugin textInputPlugin = ((TextInputPlugin) textInputPluginField.get(mFlutterView));
                Field mViewField = TextInputPlugin.class.getDeclaredField("mView");
                mViewField.setAccessible(true);
                mViewField.set(textInputPlugin, null);
            } catch (Exception e) {
                HYFLog.error(TAG, "textInputPlugin.release %s", e);
            }
        }
    }

    /**
     * create a dummy view.
     *
     * @return dummy rendering progress view.
     */
    protected View createRenderingProgressCover() {
        // Builds a white root with a vertical LinearLayout centred in it, holding a horizontally
        // centred ProgressBar above a status text.
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(Color.WHITE);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayoutParams.gravity = Gravity.CENTER;
        root.addView(content, contentLayoutParams);

        ProgressBar progressBar = new ProgressBar(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        content.addView(progressBar, layoutParams);

        TextView textView = new TextView(getContext());
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setText("Frame Rendering...");
        content.addView(textView, layoutParams);
        return root;
    }

    /**
     * Lets callers supply their own cover; init calls it once, during construction, with this
     * view's context.
     */
    public interface RenderingProgressCoverCreator {
        /**
         * create a rendering progress cover.
         *
         * @param context the current context.
         * @return the rendering progress cover.
         */
        View createRenderingProgressCover(Context context);
    }

    /**
     * Uses mFlutterView directly, which init always creates, so these can be called any time after
     * construction.
     */
    public void addOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        mFlutterView.addOnFirstFrameRenderedListener(listener);
    }

    public void removeOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        mFlutterView.removeOnFirstFrameRenderedListener(listener);
    }
}
