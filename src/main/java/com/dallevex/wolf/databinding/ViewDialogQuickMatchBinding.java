/*
 * Gives callers typed, non-null handles to the quick-match dialog's board name text, close button
 * and join button. The static inflate builds the layout and returns the subclass chosen for it,
 * whose constructor fills these final fields once.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;

/**
 * Binding for view_dialog_quick_match: boardNameText, closeButton, joinButton.
 */
public abstract class ViewDialogQuickMatchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView boardNameText;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatButton joinButton;

    protected ViewDialogQuickMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView boardNameText,
            AppCompatImageButton closeButton,
            AppCompatButton joinButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boardNameText = boardNameText;
        this.closeButton = closeButton;
        this.joinButton = joinButton;
    }

    @NonNull
    public static ViewDialogQuickMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewDialogQuickMatchBinding>inflateInternal(inflater, R.layout.view_dialog_quick_match, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
