/*
 * Names the six views of the skill-simple dialog: an avatar frame, cancel and confirm image
 * buttons, player avatar and seat number images, and a title. The subclass chosen for this layout
 * hands them to the protected constructor once, and inflate creates both the views and that
 * subclass.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;

/**
 * Binding for view_dialog_skill_simple: avatarLayout, btnCancel, btnConfirm, ivPlayerAvatar, ivSeatNo, tvTitle.
 */
public abstract class ViewDialogSkillSimpleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout avatarLayout;

    @NonNull
    public final AppCompatImageButton btnCancel;

    @NonNull
    public final AppCompatImageButton btnConfirm;

    @NonNull
    public final AppCompatImageView ivPlayerAvatar;

    @NonNull
    public final AppCompatImageView ivSeatNo;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Parameter order is the field order; ivPlayerAvatar and ivSeatNo share a type, as do
     * btnCancel and btnConfirm, so a subclass passing either pair swapped would still run.
     */
    protected ViewDialogSkillSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout avatarLayout,
            AppCompatImageButton btnCancel,
            AppCompatImageButton btnConfirm,
            AppCompatImageView ivPlayerAvatar,
            AppCompatImageView ivSeatNo,
            AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarLayout = avatarLayout;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivPlayerAvatar = ivPlayerAvatar;
        this.ivSeatNo = ivSeatNo;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewDialogSkillSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewDialogSkillSimpleBinding>inflateInternal(inflater, R.layout.view_dialog_skill_simple, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
