/*
 * Base type for the contest police result dialog's binding; it exposes no child views and only
 * forwards the component, the root and the observed-field count to ViewDataBinding.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_dialog_contest_police_result: no views by id.
 */
public abstract class ViewDialogContestPoliceResultBinding extends ViewDataBinding {
    protected ViewDialogContestPoliceResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
