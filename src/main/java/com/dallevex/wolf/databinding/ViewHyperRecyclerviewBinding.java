/*
 * Gives typed access to the RecyclerView of the hyper recyclerview layout. The concrete binding
 * passes the view in at construction, and the field never changes afterwards.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for view_hyper_recyclerview: recyclerView.
 */
public abstract class ViewHyperRecyclerviewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The root and field count go to ViewDataBinding, and the list view is stored as given.
     */
    protected ViewHyperRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
