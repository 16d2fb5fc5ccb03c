package com.dallevex.wolf;

import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The data binding of the layout that an activity or a dialog shows in this window.
 */
public final class Bindings {
    private Bindings() {
    }

    public static <T extends ViewDataBinding> T of(Window window) {
        return DataBindingUtil.getBinding(((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0));
    }
}
