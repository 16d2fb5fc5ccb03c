/*
 * Holds fixed references to a quick-match countdown's cancel button, image and text. A static
 * inflate builds the bound layout without attaching it to a parent.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;

/**
 * Binding for view_quick_match_countdown: btnCancel, ivCountdown, tvCountdown.
 */
public abstract class ViewQuickMatchCountdownBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatImageView ivCountdown;

    @NonNull
    public final AppCompatTextView tvCountdown;

    /**
     * The subclass passes the mapped button, image view and text view, in that order, and each is
     * stored once in a final field.
     */
    protected ViewQuickMatchCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnCancel,
            AppCompatImageView ivCountdown,
            AppCompatTextView tvCountdown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.ivCountdown = ivCountdown;
        this.tvCountdown = tvCountdown;
    }

    @NonNull
    public static ViewQuickMatchCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false for attach return a detached root; the caller adds it to the
        // view hierarchy. The default component from DataBindingUtil is passed in.
        return ViewDataBinding.<ViewQuickMatchCountdownBinding>inflateInternal(inflater, R.layout.view_quick_match_countdown, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
