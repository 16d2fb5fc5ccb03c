/*
 * Gives typed handles to the SVGA role popup dialog's confirm button, SVGA animation view and the
 * role skill and win condition texts. The subclass for this layout assigns them in its
 * constructor, and inflate creates both the layout and that subclass.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

import com.dallevex.wolf.R;

/**
 * Binding for view_dialog_svga_role_popup: btnConfirm, svgaView, tvRoleSkill, tvWinCondition.
 */
public abstract class ViewDialogSvgaRolePopupBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final SVGAImageView svgaView;

    @NonNull
    public final AppCompatTextView tvRoleSkill;

    @NonNull
    public final AppCompatTextView tvWinCondition;

    /**
     * tvRoleSkill comes before tvWinCondition; both are AppCompatTextView, so a subclass swapping
     * them raises no error and callers depend on this order.
     */
    protected ViewDialogSvgaRolePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnConfirm,
            SVGAImageView svgaView,
            AppCompatTextView tvRoleSkill,
            AppCompatTextView tvWinCondition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.svgaView = svgaView;
        this.tvRoleSkill = tvRoleSkill;
        this.tvWinCondition = tvWinCondition;
    }

    @NonNull
    public static ViewDialogSvgaRolePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewDialogSvgaRolePopupBinding>inflateInternal(inflater, R.layout.view_dialog_svga_role_popup, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
