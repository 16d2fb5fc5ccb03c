/*
 * Gives typed access to the witch dialog layout's two buttons and six image views and inflates
 * that layout into a new binding. The concrete subclass maps the view tree and passes each view to
 * the constructor in a fixed order, which then assigns the fields. Callers read these fields to
 * wire clicks and set images rather than searching by id.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;

/**
 * Binding for view_dialog_witch: btnPoison, btnSave, ivPoisonAvatar, ivPoisonSeatNo, ivSaveAvatar, ivSaveSeatNo, poisonSeatBg, saveSeatBg.
 */
public abstract class ViewDialogWitchBinding extends ViewDataBinding {
    /**
     * All eight fields are final and set once in the constructor, so the same view instances stay
     * for the binding's lifetime.
     */
    @NonNull
    public final AppCompatButton btnPoison;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final AppCompatImageView ivPoisonAvatar;

    @NonNull
    public final AppCompatImageView ivPoisonSeatNo;

    @NonNull
    public final AppCompatImageView ivSaveAvatar;

    @NonNull
    public final AppCompatImageView ivSaveSeatNo;

    @NonNull
    public final AppCompatImageView poisonSeatBg;

    @NonNull
    public final AppCompatImageView saveSeatBg;

    /**
     * The parameter order here must match the order of the subclass's casts. Two arguments of the
     * same type swapped would compile but land in the wrong fields.
     */
    protected ViewDialogWitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnPoison,
            AppCompatButton btnSave,
            AppCompatImageView ivPoisonAvatar,
            AppCompatImageView ivPoisonSeatNo,
            AppCompatImageView ivSaveAvatar,
            AppCompatImageView ivSaveSeatNo,
            AppCompatImageView poisonSeatBg,
            AppCompatImageView saveSeatBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPoison = btnPoison;
        this.btnSave = btnSave;
        this.ivPoisonAvatar = ivPoisonAvatar;
        this.ivPoisonSeatNo = ivPoisonSeatNo;
        this.ivSaveAvatar = ivSaveAvatar;
        this.ivSaveSeatNo = ivSaveSeatNo;
        this.poisonSeatBg = poisonSeatBg;
        this.saveSeatBg = saveSeatBg;
    }

    @NonNull
    public static ViewDialogWitchBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated detached, with no parent and attachToParent false. The caller
        // attaches getRoot() itself.
        return ViewDataBinding.<ViewDialogWitchBinding>inflateInternal(inflater, R.layout.view_dialog_witch, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
