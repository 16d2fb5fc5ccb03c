/*
 * Concrete binding for the board list layout. mapBindings locates six views by id plus the root
 * FrameLayout, and the private constructor hands them to the base class. No view is bound to data,
 * so executeBindings only clears the dirty mask and setting the BoardListViewModel merely stores
 * it.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.wolf.R;

public class ActivityBoardListBindingImpl extends ActivityBoardListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1–6 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_toolbar_bg, 1);
        sViewsWithIds.put(R.id.view_need_offset, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.board_indicator_view, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // Dirty flag value
    private long mDirtyFlags = -1L;
    /**
     * @param bindingComponent The binding component instance.
     * @param root The root view of this binding.
     */
    public ActivityBoardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 7 slots, indices 0–6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBoardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The count is 0 because no observable fields are tracked. Each slot is cast to the type
        // of the matching base constructor parameter.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // views
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates the binding with the root view so it can be found from that view later.
        setRootTag(root);
        // Sets bit 0x2 and schedules a pass, which only clears it again.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id this binding accepts; any other id returns false.
        if (2 == variableId) {
            setBoardListViewModel((com.dallevex.wolf.ui.room.board.BoardListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBoardListViewModel(@Nullable com.dallevex.wolf.ui.room.board.BoardListViewModel BoardListViewModel) {
        // Only assigns the field, with no dirty bit, no property notification and no rebind, since
        // no expression in this layout reads it.
        this.mBoardListViewModel = BoardListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is cleared in one locked step, and with no bindings there is nothing else to
        // do.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
