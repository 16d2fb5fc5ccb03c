/*
 * Forwards each click to one callback, together with a fixed source id, so a single binding can
 * serve many views.
 */
package com.dallevex.wolf.generated.callback;

/**
 * A click listener that hands the click to its binding with the id of the view's expression.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public OnClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // mListener must not be null, or every click fails.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
