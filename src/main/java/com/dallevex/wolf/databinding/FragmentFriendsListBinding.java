/*
 * Abstract base for the fragment_friends_list binding: it keeps the HyperRecyclerView given by its
 * subclass as the public friendsList field and passes the rest to ViewDataBinding.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.widget.HyperRecyclerView;

/**
 * Binding for fragment_friends_list: friendsList.
 */
public abstract class FragmentFriendsListBinding extends ViewDataBinding {
    @NonNull
    public final HyperRecyclerView friendsList;

    protected FragmentFriendsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HyperRecyclerView friendsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.friendsList = friendsList;
    }
}
