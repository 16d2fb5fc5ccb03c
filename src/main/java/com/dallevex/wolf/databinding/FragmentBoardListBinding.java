/*
 * Abstract base for the fragment_board_list binding: it stores the HyperRecyclerView passed in by
 * its subclass as the public recyclerView field and forwards the rest to ViewDataBinding.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.widget.HyperRecyclerView;

/**
 * Binding for fragment_board_list: recyclerView.
 */
public abstract class FragmentBoardListBinding extends ViewDataBinding {
    @NonNull
    public final HyperRecyclerView recyclerView;

    protected FragmentBoardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HyperRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
