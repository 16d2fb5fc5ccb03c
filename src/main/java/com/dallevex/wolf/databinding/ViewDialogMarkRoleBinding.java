/*
 * Typed holder for the mark-role dialog. It gives callers direct access to the close, kick and
 * user-center buttons, the gender icon, the MarkRolesView, the game-title and nickname text views
 * and the FriendsAvatarView. The subclass finds the views and passes them to the constructor,
 * which stores each in a public final field, and inflate builds a fresh, detached tree. No data is
 * bound through this type, so callers set text, images and listeners on the fields themselves.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ui.widget.FriendsAvatarView;
import com.dallevex.wolf.ui.widget.MarkRolesView;

/**
 * Binding for view_dialog_mark_role: btnClose, btnKick, btnUserCenter, ivGender, playerView, tvGameTitle, tvNickName, userInfoView.
 */
public abstract class ViewDialogMarkRoleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnClose;

    @NonNull
    public final AppCompatButton btnKick;

    @NonNull
    public final AppCompatButton btnUserCenter;

    @NonNull
    public final AppCompatImageView ivGender;

    @NonNull
    public final MarkRolesView playerView;

    @NonNull
    public final AppCompatTextView tvGameTitle;

    @NonNull
    public final AppCompatTextView tvNickName;

    @NonNull
    public final FriendsAvatarView userInfoView;

    /**
     * Eight views follow the base arguments, in the same order as slots 1 to 8 of the Impl's id
     * table.
     */
    protected ViewDialogMarkRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton btnClose,
            AppCompatButton btnKick,
            AppCompatButton btnUserCenter,
            AppCompatImageView ivGender,
            MarkRolesView playerView,
            AppCompatTextView tvGameTitle,
            AppCompatTextView tvNickName,
            FriendsAvatarView userInfoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnKick = btnKick;
        this.btnUserCenter = btnUserCenter;
        this.ivGender = ivGender;
        this.playerView = playerView;
        this.tvGameTitle = tvGameTitle;
        this.tvNickName = tvNickName;
        this.userInfoView = userInfoView;
    }

    @NonNull
    public static ViewDialogMarkRoleBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root has no parent yet; the dialog code must attach getRoot()
        // itself.
        return ViewDataBinding.<ViewDialogMarkRoleBinding>inflateInternal(inflater, R.layout.view_dialog_mark_role, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
