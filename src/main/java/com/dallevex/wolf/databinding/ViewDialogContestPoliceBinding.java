/*
 * Exposes view_dialog_contest_police's cancel and confirm image buttons and its message text view,
 * and offers a static inflate that builds the layout with no parent. The fields are filled once by
 * the subclass from views found by id.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;

/**
 * Binding for view_dialog_contest_police: cancelButton, confirmButton, messageText.
 */
public abstract class ViewDialogContestPoliceBinding extends ViewDataBinding {
    /**
     * Final and non-null, set from slot 1; confirmButton and messageText follow in slots 2 and 3.
     */
    @NonNull
    public final AppCompatImageButton cancelButton;

    @NonNull
    public final AppCompatImageButton confirmButton;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Views arrive already cast in the order cancel, confirm, message.
     */
    protected ViewDialogContestPoliceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton cancelButton,
            AppCompatImageButton confirmButton,
            AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }

    /**
     * Null parent and attachToParent false: the root comes back unattached, with the default
     * binding component, and the caller places it.
     */
    @NonNull
    public static ViewDialogContestPoliceBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewDialogContestPoliceBinding>inflateInternal(inflater, R.layout.view_dialog_contest_police, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
