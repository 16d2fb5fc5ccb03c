/*
 * Holds fixed references to a privacy dialog's cancel and confirm buttons and its content text. A
 * static inflate returns the bound layout detached from any parent.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;

/**
 * Binding for view_privacy_dialog: btnCancel, btnSure, tvContent.
 */
public abstract class ViewPrivacyDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnSure;

    @NonNull
    public final AppCompatTextView tvContent;

    /**
     * The subclass supplies the three views it mapped; they are stored once in final fields.
     */
    protected ViewPrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnCancel,
            AppCompatButton btnSure,
            AppCompatTextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ViewPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach set to false, the root is returned unattached, and the
        // caller places it, for example as a dialog's content.
        return ViewDataBinding.<ViewPrivacyDialogBinding>inflateInternal(inflater, R.layout.view_privacy_dialog, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
