/*
 * Exposes the three RoleCardView children of view_dialog_choose_role and offers a static inflate
 * that builds the layout with no parent. The fields are set once by the subclass from views found
 * by id.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ui.widget.RoleCardView;

/**
 * Binding for view_dialog_choose_role: roleCard1, roleCard2, roleCard3.
 */
public abstract class ViewDialogChooseRoleBinding extends ViewDataBinding {
    /**
     * Final and non-null; filled from slot 1, with the other two cards in slots 2 and 3.
     */
    @NonNull
    public final RoleCardView roleCard1;

    @NonNull
    public final RoleCardView roleCard2;

    @NonNull
    public final RoleCardView roleCard3;

    protected ViewDialogChooseRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoleCardView roleCard1,
            RoleCardView roleCard2,
            RoleCardView roleCard3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roleCard1 = roleCard1;
        this.roleCard2 = roleCard2;
        this.roleCard3 = roleCard3;
    }

    /**
     * Inflates with a null parent and attachToParent false, using the default binding component,
     * so the returned binding's root has no parent and the caller must add getRoot() to one
     * itself.
     */
    @NonNull
    public static ViewDialogChooseRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewDialogChooseRoleBinding>inflateInternal(inflater, R.layout.view_dialog_choose_role, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
