/*
 * Binds the room settings layout to a RoomSettingViewModel, and its only effect is to hand that
 * view model to settingView. setViewModel marks bit 0x1 and requests a rebind, while invalidateAll
 * marks bit 0x2. executeBindings takes and clears those bits and calls setRoomSettingViewModel
 * when either is set. No observable fields are watched, so onFieldChange always returns false.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ui.room.setting.RoomSettingViewModel;

public class ActivityRoomSettingBindingImpl extends ActivityRoomSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with an id only get slots 2 to 5. The root and settingView, at slots 0 and 1, are
        // the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_toolbar_bg, 2);
        sViewsWithIds.put(R.id.view_need_offset, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityRoomSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityRoomSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, matching an onFieldChange that handles nothing.
        super(bindingComponent, root, 0
                , ((androidx.appcompat.widget.AppCompatImageView) bindings[2])
                , ((com.dallevex.wolf.ui.widget.RoomSettingView) bindings[1])
                , ((androidx.appcompat.widget.Toolbar) bindings[4])
                , ((androidx.appcompat.widget.AppCompatTextView) bindings[5])
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[3])
        );
        this.rootLayout = ((android.widget.FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.settingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone triggers the update because the mask 0x3 in executeBindings includes it.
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
        // Only id 12 is accepted; any other id returns false.
        if (12 == variableId) {
            setViewModel((com.dallevex.wolf.ui.room.setting.RoomSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dallevex.wolf.ui.room.setting.RoomSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            mDirtyFlags = 0;
        }
        RoomSettingViewModel viewModel = this.viewModel;

        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // settingView receives the new model, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.settingView.setRoomSettingViewModel(viewModel);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
