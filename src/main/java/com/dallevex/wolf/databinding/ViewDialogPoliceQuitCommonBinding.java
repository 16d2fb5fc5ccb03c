/*
 * Typed holder for view_dialog_police_quit_common: a countdown text view and the policeQuitButton
 * and wolfSuicideButton buttons, kept in public final fields. inflate creates a new detached tree
 * from that layout using the default binding component.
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
 * Binding for view_dialog_police_quit_common: countdownText, policeQuitButton, wolfSuicideButton.
 */
public abstract class ViewDialogPoliceQuitCommonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView countdownText;

    @NonNull
    public final AppCompatButton policeQuitButton;

    @NonNull
    public final AppCompatButton wolfSuicideButton;

    /**
     * countdownText, policeQuitButton and wolfSuicideButton arrive from the Impl in slot order 1,
     * 2 and 3.
     */
    protected ViewDialogPoliceQuitCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView countdownText,
            AppCompatButton policeQuitButton,
            AppCompatButton wolfSuicideButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownText = countdownText;
        this.policeQuitButton = policeQuitButton;
        this.wolfSuicideButton = wolfSuicideButton;
    }

    @NonNull
    public static ViewDialogPoliceQuitCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller decides where the returned root is attached.
        return ViewDataBinding.<ViewDialogPoliceQuitCommonBinding>inflateInternal(inflater, R.layout.view_dialog_police_quit_common, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
