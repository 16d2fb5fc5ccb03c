/*
 * Binds the invite-friend row. It walks the inflated tree once, puts the root and six id-tagged
 * child views into an array by slot, and passes them on as the base type's public view fields.
 * mDirtyFlags records what must be rebound. setUserInfo sets its bit and asks for a rebind, and
 * executeBindings takes and clears all bits under the object lock without touching any view. The
 * constructor must end with invalidateAll so that a first binding pass is pending before the row
 * is shown.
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
 * Maps the views of item_invite_friend by id; the variables are kept for the layout, no view reads them.
 */
public class ItemInviteFriendBindingImpl extends ItemInviteFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is always the root, so the
        // children take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_layout, 1);
        sViewsWithIds.put(R.id.avatar_view, 2);
        sViewsWithIds.put(R.id.button_invite, 3);
        sViewsWithIds.put(R.id.image_online_status, 4);
        sViewsWithIds.put(R.id.text_online_status, 5);
        sViewsWithIds.put(R.id.tv_nickname, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemInviteFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is one more than the highest slot in sViewsWithIds (6), because slot 0
        // also holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemInviteFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so nothing here is watched for changes. The casts must
        // follow slots 1 to 6 in the same order as the static map.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (com.dallevex.wolf.ui.widget.FriendsAvatarView) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's tag and then lets setRootTag store this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and 0x1 is userInfo. Assigning rather than OR-ing
            // replaces any bits already pending.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 3 is the same id that setUserInfo reports through notifyPropertyChanged. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (3 == variableId) {
            setUserInfo((com.dallevex.wolf.data.model.wolf.BaseUserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.dallevex.wolf.data.model.wolf.BaseUserInfo UserInfo) {
        // The field is written before the dirty bit is set, so a pass that sees the bit also sees
        // the new value.
        this.mUserInfo = UserInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under one lock means a setter running in parallel puts
            // its bit into the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
