/*
 * Exposes the search-room dialog's action button, icon button and two edit texts as fixed,
 * non-null fields. The subclass for this layout supplies them once through the protected
 * constructor, and inflate is the entry point that builds both the views and that subclass.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;

/**
 * Binding for view_dialog_search_room: actionButton, firstEditText, iconButton, secondEditText.
 */
public abstract class ViewDialogSearchRoomBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatEditText firstEditText;

    @NonNull
    public final AppCompatImageButton iconButton;

    @NonNull
    public final AppCompatEditText secondEditText;

    /**
     * _localFieldCount goes to the base class unchanged; the subclass passes 0 because it observes
     * nothing.
     */
    protected ViewDialogSearchRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton actionButton,
            AppCompatEditText firstEditText,
            AppCompatImageButton iconButton,
            AppCompatEditText secondEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.firstEditText = firstEditText;
        this.iconButton = iconButton;
        this.secondEditText = secondEditText;
    }

    @NonNull
    public static ViewDialogSearchRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewDialogSearchRoomBinding>inflateInternal(inflater, R.layout.view_dialog_search_room, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
