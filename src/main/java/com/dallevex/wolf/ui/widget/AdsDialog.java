/*
 * Builds its content in code: a frame holding the ad image, full width and loaded from the ad's
 * resource URL, with a close mark pinned at the top end. Both taps go through answer, which
 * dismisses the dialog before reporting, so the listener gets one result per tap with the dialog
 * already closed. Touches outside the dialog do not cancel it.
 */
package com.dallevex.wolf.ui.widget;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.wolf.data.model.wolf.ShowAds;
import com.dallevex.wolf.utils.ImageUtils;

/**
 * The home popup ad: its image and a close mark. A tap on the image answers true, closing it
 * false.
 */
public class AdsDialog extends Dialog {

    public interface ResultListener {
        void onResult(boolean accepted);
    }

    public AdsDialog(Fragment fragment, ShowAds showAds, ResultListener listener) {
        // requireContext throws if the fragment is not attached, so the dialog must be built while
        // the fragment is attached.
        super(fragment.requireContext());
        FrameLayout layout = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        ImageUtils.loadImage(image, showAds.getResourceUrl());
        image.setOnClickListener(v -> answer(listener, true));
        layout.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(getContext());
        close.setText("\u00d7");
        close.setTextSize(24);
        close.setOnClickListener(v -> answer(listener, false));
        // Added after the image so it draws on top. Gravity.END with the default vertical gravity
        // puts it in the top end corner.
        layout.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
        setContentView(layout);
        // This blocks only outside touches. A back press can still cancel the dialog, and that
        // path does not call the listener.
        setCanceledOnTouchOutside(false);
    }

    private void answer(ResultListener listener, boolean accepted) {
        dismiss();
        listener.onResult(accepted);
    }
}
