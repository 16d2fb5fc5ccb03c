/*
 * Generic base for BaseQuickAdapter lists whose rows use data-binding holders; it gives the
 * library layout id 0 rather than a row layout.
 */
package com.dallevex.wolf.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public abstract class BaseAdapter<T, V extends ViewDataBinding>  extends BaseQuickAdapter<T, BaseDataBindingHolder<V>> {

    protected BaseAdapter() {
        super(0);
    }

}
