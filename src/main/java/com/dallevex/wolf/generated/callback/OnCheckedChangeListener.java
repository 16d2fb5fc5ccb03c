/*
 * Forwards each checked change to one callback, together with a fixed source id, so a single
 * binding can serve many views and tell them apart by id.
 */
package com.dallevex.wolf.generated.callback;

/**
 * A checked-change listener that hands the change to its binding with the id of the view's
 * expression.
 */
public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallback mListener;
    final int mSourceId;

    public OnCheckedChangeListener(CheckedChangeCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Passes the button and its new checked state through unchanged; mListener must not be
        // null, or every change fails.
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface CheckedChangeCallback {
        void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0,
                boolean callbackArg_1);
    }
}
