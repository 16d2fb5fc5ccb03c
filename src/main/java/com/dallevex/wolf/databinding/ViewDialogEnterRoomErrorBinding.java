/*
 * Typed holder for the room-entry error dialog. The constructor receives the close and confirm
 * buttons and four text views, already found by the subclass, and stores them in public final
 * fields. The inflate method builds the whole tree from R.layout.view_dialog_enter_room_error.
 * Callers reach the views directly through these fields, because nothing is bound to data.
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
 * Binding for view_dialog_enter_room_error: buttonClose, buttonConform, textMessage, textPassword, textRoomName, textRoomNo.
 */
public abstract class ViewDialogEnterRoomErrorBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton buttonClose;

    @NonNull
    public final AppCompatImageButton buttonConform;

    @NonNull
    public final AppCompatTextView textMessage;

    @NonNull
    public final AppCompatTextView textPassword;

    @NonNull
    public final AppCompatTextView textRoomName;

    @NonNull
    public final AppCompatTextView textRoomNo;

    /**
     * The six view arguments arrive in the order of their slot numbers in the Impl's id table, so
     * reordering them here must be matched there.
     */
    protected ViewDialogEnterRoomErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton buttonClose,
            AppCompatImageButton buttonConform,
            AppCompatTextView textMessage,
            AppCompatTextView textPassword,
            AppCompatTextView textRoomName,
            AppCompatTextView textRoomNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
        this.buttonConform = buttonConform;
        this.textMessage = textMessage;
        this.textPassword = textPassword;
        this.textRoomName = textRoomName;
        this.textRoomNo = textRoomNo;
    }

    @NonNull
    public static ViewDialogEnterRoomErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default DataBindingComponent;
        // the caller must add the returned root view to a window or container itself.
        return ViewDataBinding.<ViewDialogEnterRoomErrorBinding>inflateInternal(inflater, R.layout.view_dialog_enter_room_error, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
