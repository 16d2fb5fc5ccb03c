/*
 * Finds the ten id-tagged views of a friends-list row plus its ConstraintLayout root, and passes
 * them to the base class. setUserInfo stores the info, sets dirty bit 0x1, reports id 3 as changed
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings only takes and clears
 * those bits, so nothing in this class writes to the views.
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
 * Maps the views of item_friends_list by id; the variables are kept for the layout, no view reads them.
 */
public class ItemFriendsListBindingImpl extends ItemFriendsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. These slot numbers must agree with the
        // casts in the private constructor; for example, R.id.button_follow_room maps to 3, which
        // becomes buttonFollowRoom.
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.button_accept, 2);
        sViewsWithIds.put(R.id.button_follow_room, 3);
        sViewsWithIds.put(R.id.button_refuse, 4);
        sViewsWithIds.put(R.id.content_online_status, 5);
        sViewsWithIds.put(R.id.image_gender, 6);
        sViewsWithIds.put(R.id.image_online_status, 7);
        sViewsWithIds.put(R.id.text_online_status, 8);
        sViewsWithIds.put(R.id.tv_nickname, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemFriendsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten mapped views at 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemFriendsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order; bindings[7] is cast only to
        // View.
        super(bindingComponent, root, 0
                , (com.dallevex.wolf.ui.widget.FriendsAvatarView) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.view.View) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass right away, leaving dirty bit 0x2 set until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 3 is handled, routed to setUserInfo; any other id returns false without changing
        // state.
        if (3 == variableId) {
            setUserInfo((com.dallevex.wolf.data.model.wolf.BaseUserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.dallevex.wolf.data.model.wolf.BaseUserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized (this) {
            // ORed under the lock, so a concurrent bind pass zeroing the flags cannot lose the
            // bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered listeners that id 3 changed, even though no view in this class reads
        // the value.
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the entire pass; the info stays in mUserInfo for getUserInfo.
            mDirtyFlags = 0;
        }
    }
}
