/*
 * Inflates a draggable developer-info overlay into a given container and wires up its touch
 * handling. A touch listener on the entrance button moves the root panel with the finger, keeps it
 * inside the container, and passes every event to a gesture detector. A single tap pulls text from
 * the Getter and toggles the info panel. The panel's starting Y is set once the view queue runs,
 * as a fraction of the container height. create builds an instance and calls attach, and each
 * attach call inflates another copy of the layout.
 */
package com.dallevex.hybrid.flutter.dev;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.R;

public class FlutterDevInfoFloatingView {

    /**
     * Supplies the panel text; it is queried on every tap, so the text can change between taps.
     */
    public interface Getter {
        String getInfo();
    }

    /**
     * Fraction of the container height used as the panel's starting Y; a 1000 px tall container
     * places it at 200 px.
     */
    private static final float DEFAULT_OFFSET = 0.2f;

    public static FlutterDevInfoFloatingView create(@NonNull final ViewGroup container,
                                                    final Getter getter) {
        return new FlutterDevInfoFloatingView().attach(container, getter);
    }

    public FlutterDevInfoFloatingView() {
    }

    @SuppressLint("ClickableViewAccessibility") public FlutterDevInfoFloatingView attach(
            @NonNull final ViewGroup container,
            final Getter getter) {
        final Context context = container.getContext();
        // With attachToRoot true, inflate adds the layout to container and returns container
        // itself, so the findViewById calls below search the whole container.
        final View devInfoView = LayoutInflater.from(context).inflate(
                R.layout.hy_flutter_dev_info_view,
                container, true);

        final ImageView dragView = devInfoView.findViewById(R.id.entrance_btn);
        final TextView infoView = devInfoView.findViewById(R.id.info_panel);

        // Smallest movement, scaled to screen density, that counts as a drag rather than a tap.
        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        final View root = devInfoView.findViewById(R.id.root_panel);
        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A null getter or an empty result keeps the panel's previous text, but the panel
                // is still toggled.
                String info = null;
                if (getter != null) {
                    info = getter.getInfo();
                }
                if (!TextUtils.isEmpty(info)) {
                    info = info.replaceAll("\\n", "\n");
                    infoView.setText(info);
                }
                tryShowInfoPanel(infoView);
                return super.onSingleTapUp(e);
            }
        });
        dragView.setOnTouchListener(new View.OnTouchListener() {
            // Finger position at the last DOWN, in the button's own coordinates; each MOVE
            // measures its offset from this point.
            float mDownX = 0f, mDownY = 0f;

            @Override public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        mDownX = event.getX();
                        mDownY = event.getY();
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        float dispX = event.getX() - mDownX;
                        float dispY = event.getY() - mDownY;

                        // Moves under the slop on both axes are ignored, so a tap does not nudge
                        // the panel.
                        if (Math.abs(dispX) < touchSlop && Math.abs(dispY) < touchSlop) {
                            break;
                        }

                        // The offset is added to root's current position rather than to a saved
                        // start, so each MOVE shifts the panel step by step.
                        float rawX = root.getX() + dispX;
                        float rawY = root.getY() + dispY;

                        // 越左边界
                        if (rawX <= 0) {
                            rawX = 0;
                        }
                        // 越右边界
                        if (rawX + root.getWidth() >= container.getWidth()) {
                            // Example: container 1080 wide and root 200 wide turn a rawX of 950
                            // into 880.
                            rawX = container.getWidth() - root.getWidth();
                        }
                        // 越上边界
                        if (rawY <= 0) {
                            rawY = 0;
                        }
                        // 越下边界
                        if (rawY + root.getHeight() >= container.getHeight()) {
                            rawY = container.getHeight() - root.getHeight();
                        }

                        // Truncated to whole pixels. Left and top clamps run first, so when root
                        // is larger than the container the right or bottom clamp decides and can
                        // give a negative value.
                        root.setX((int) rawX);
                        root.setY((int) rawY);
                        // Raises the touched button above its siblings within its own parent.
                        v.bringToFront();
                        break;
                    }
                }
                // Every event, including DOWN and ignored small moves, reaches the detector so it
                // can recognise a tap; its exceptions are printed and swallowed.
                try {
                    gestureDetector.onTouchEvent(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Consuming every event keeps the later MOVE and UP events coming to this
                // listener.
                return true;
            }
        });
        // Posted to the view's queue so the container height is read after attach returns rather
        // than while the views may still be unmeasured.
        root.post(() -> root.setY(getDevInfoViewOffset(container)));

        return this;
    }

    /**
     * Switches between GONE and VISIBLE; an INVISIBLE panel is left as it is.
     */
    private void tryShowInfoPanel(View infoView) {
        if (View.GONE == infoView.getVisibility()) {
            infoView.setVisibility(View.VISIBLE);
        } else if (View.VISIBLE == infoView.getVisibility()) {
            infoView.setVisibility(View.GONE);
        }
    }

    private float getDevInfoViewOffset(@NonNull ViewGroup parent) {
        return parent.getHeight() * DEFAULT_OFFSET;
    }
}
