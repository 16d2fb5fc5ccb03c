/*
 * Builds the home profile binding over a layout with several top-level views. The id table places
 * eleven views in slots 0 to 10, mapBindings fills them from the array of roots, and the
 * constructor casts them into the base fields. Two dirty bits are used: 0x1 when the view model
 * changes and 0x2 for a full invalidation. hasPendingBindings reports either bit, and
 * executeBindings clears both without changing any view.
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
 * Maps the views of view_home_user_profile by id; the variables are kept for the layout, no view reads them.
 */
public class ViewHomeUserProfileBindingImpl extends ViewHomeUserProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 0 because the roots come in as a separate array, not as slot 0. Each
        // number must match the bindings index cast in the constructor. For example, title_text
        // goes to slot 10, which becomes titleText.
        sViewsWithIds.put(R.id.avatar, 0);
        sViewsWithIds.put(R.id.balance_layout, 1);
        sViewsWithIds.put(R.id.diamond_text, 2);
        sViewsWithIds.put(R.id.gold_text, 3);
        sViewsWithIds.put(R.id.level_layout, 4);
        sViewsWithIds.put(R.id.level_text, 5);
        sViewsWithIds.put(R.id.name_layout, 6);
        sViewsWithIds.put(R.id.nick_name, 7);
        sViewsWithIds.put(R.id.recharge_button, 8);
        sViewsWithIds.put(R.id.silver_text, 9);
        sViewsWithIds.put(R.id.title_text, 10);
    }

    /**
     * The flags start with all bits set, which covers both 0x1 and 0x2, so the binding is pending
     * from the start.
     */
    private long mDirtyFlags = -1L;

    public ViewHomeUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The size of 11 is exactly slots 0 to 10. The roots array must hold at least one view,
        // because roots[0] becomes getRoot().
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }

    private ViewHomeUserProfileBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (com.dallevex.wolf.ui.widget.UserAvatar) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]);
        this.avatar.setTag(null);
        this.balanceLayout.setTag(null);
        this.diamondText.setTag(null);
        this.goldText.setTag(null);
        this.levelLayout.setTag(null);
        this.levelText.setTag(null);
        this.nameLayout.setTag(null);
        this.nickName.setTag(null);
        this.rechargeButton.setTag(null);
        this.silverText.setTag(null);
        // All eleven mapped views have their tags cleared. setRootTag(roots) then attaches this
        // binding to every root.
        this.titleText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation uses bit 0x2, kept separate from the 0x1 view model bit. Either
            // bit makes hasPendingBindings return true.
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
        // Only variable id 35 is accepted and routed to setViewModel. Any other id returns false
        // without changing state. A value for id 35 that is not a HomeViewModel throws
        // ClassCastException on the cast.
        if (35 == variableId) {
            setViewModel((com.dallevex.wolf.ui.home.HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallevex.wolf.ui.home.HomeViewModel ViewModel) {
        // The model is stored before the lock is taken, so the field write itself is not guarded
        // by the flag lock.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR-ing keeps any invalidation bit already set. For example, 0x2 becomes 0x3 after a
            // model change, and both are cleared on the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // The property change is raised with the same id 35 that setVariable checks, so observers
        // of this binding are told the model changed.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields of the model are observed, so changes inside it never mark the binding dirty.
        // Only a new setViewModel call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Both bits are cleared together under the lock. The stored model is left unread here, so
        // no view changes.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
