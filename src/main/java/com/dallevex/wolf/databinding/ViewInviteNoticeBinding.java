/*
 * Holds fixed references to the invite-notice views: accept and refuse buttons plus text views for
 * the board name and nickname. It offers no inflate of its own, so an instance is built through a
 * concrete subclass constructor.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_invite_notice: btnAccept, btnRefuse, tvBoardName, tvNickname.
 */
public abstract class ViewInviteNoticeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnAccept;

    @NonNull
    public final AppCompatButton btnRefuse;

    @NonNull
    public final AppCompatTextView tvBoardName;

    @NonNull
    public final AppCompatTextView tvNickname;

    /**
     * The subclass passes views it has already mapped from the tree; each one is stored once in a
     * final field.
     */
    protected ViewInviteNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnAccept,
            AppCompatButton btnRefuse,
            AppCompatTextView tvBoardName,
            AppCompatTextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.btnRefuse = btnRefuse;
        this.tvBoardName = tvBoardName;
        this.tvNickname = tvNickname;
    }
}
