/*
 * Holds the single text view of a square tab, assigned once by the constructor.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_square_tab: tvTab.
 */
public abstract class ViewSquareTabBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvTab;

    /**
     * The subclass passes the mapped text view, which is stored in the final tvTab field.
     */
    protected ViewSquareTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTab = tvTab;
    }
}
