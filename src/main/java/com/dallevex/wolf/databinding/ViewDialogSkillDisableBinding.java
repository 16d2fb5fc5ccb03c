/*
 * Wraps the skill-disable dialog layout, which has no views by id, so the binding adds no fields
 * and serves only to inflate the layout and hold its root.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;

/**
 * Binding for view_dialog_skill_disable: no views by id.
 */
public abstract class ViewDialogSkillDisableBinding extends ViewDataBinding {
    protected ViewDialogSkillDisableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewDialogSkillDisableBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewDialogSkillDisableBinding>inflateInternal(inflater, R.layout.view_dialog_skill_disable, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
