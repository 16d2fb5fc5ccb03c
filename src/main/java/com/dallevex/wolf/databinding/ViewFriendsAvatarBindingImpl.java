/*
 * Builds the friends avatar binding from an inflated root. mapBindings fills five slots using the
 * id table, and the private constructor casts the plain views and wraps the view in slot 4 in a
 * ViewUserAvatarBindingImpl. That nested binding is handed to the base constructor as frameLayout.
 * The flag methods keep the rebind protocol, with nothing bound from variables.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;

/**
 * Maps the views of view_friends_avatar by id.
 */
public class ViewFriendsAvatarBindingImpl extends ViewFriendsAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.content_level, 2);
        sViewsWithIds.put(R.id.tv_level, 3);
        // frame_layout is placed in slot 4, after the other three ids, but the base constructor
        // takes the included binding second. The constructor below therefore reads bindings[4]
        // between bindings[1] and bindings[2].
        sViewsWithIds.put(R.id.frame_layout, 4);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The flags start with every bit set, so the binding counts as pending until the first
     * execution.
     */
    private long mDirtyFlags = -1L;

    public ViewFriendsAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 5 covers the root at 0 and slots 1 to 4 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewFriendsAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included layout's view is wrapped in a one-element View array for the nested
        // binding. The other casts follow the base constructor order avatar, frameLayout,
        // contentLevel, tvLevel, which means slots 1, 4, 2, 3.
        super(bindingComponent, root, 0
                , (com.dallevex.wolf.ui.widget.UserAvatar) bindings[1]
                , new ViewUserAvatarBindingImpl(bindingComponent, new View[]{(View) bindings[4]})
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then links this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This flags 0x1 and requests the first rebind, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is ever accepted, so the result is always false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe and this never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending flags are cleared under the lock, so hasPendingBindings reads false until
        // the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
