/*
 * Exposes the three DialogAvatarView children of view_dialog_avatar_3 as fields, with no variables
 * to bind.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.widget.DialogAvatarView;

/**
 * Binding for view_dialog_avatar_3: avatarView1, avatarView2, avatarView3.
 */
public abstract class ViewDialogAvatar3Binding extends ViewDataBinding {
    /**
     * Final and set once; all three fields come from views found by id in the subclass.
     */
    @NonNull
    public final DialogAvatarView avatarView1;

    @NonNull
    public final DialogAvatarView avatarView2;

    @NonNull
    public final DialogAvatarView avatarView3;

    protected ViewDialogAvatar3Binding(Object _bindingComponent, View _root, int _localFieldCount,
            DialogAvatarView avatarView1,
            DialogAvatarView avatarView2,
            DialogAvatarView avatarView3) {
        // The views arrive already cast, in the order avatarView1, avatarView2, avatarView3.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView1 = avatarView1;
        this.avatarView2 = avatarView2;
        this.avatarView3 = avatarView3;
    }
}
