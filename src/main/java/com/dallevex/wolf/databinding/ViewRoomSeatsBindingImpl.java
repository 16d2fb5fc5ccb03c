/*
 * Binds the room seats layout to a RoomViewModel by handing its leftSeats and rightSeats
 * observable lists to the left and right seat RecyclerViews through BoardRoleBindingAdapter. Each
 * list is watched in its own local field slot, 0 for left and 1 for right, so a change to one list
 * sets only its own dirty bit. executeBindings splits the work with two masks: a left-list change
 * rereads and rebinds only the left list, and a right-list change only the right. Setting the view
 * model or invalidating everything hits both.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.BR;
import com.dallevex.wolf.R;

public class ViewRoomSeatsBindingImpl extends ViewRoomSeatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two animation views are found by resource id alone and land in slots 4 and 5 of the
        // six-slot array; no binding expression touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_left_seats_anim, 4);
        sViewsWithIds.put(R.id.iv_right_seats_anim, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ViewRoomSeatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every root and fills six slots: four from tagged views and two from
        // the ids listed above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ViewRoomSeatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 2
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[0];
        // Only the tagged views at indexes 0 to 3 get their tags cleared; the id-only animation
        // views at 4 and 5 are left as they are.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.leftSeats.setTag(null);
        this.rightSeats.setTag(null);
        setRootTag(roots);
        // Sets the flags to 0x8, the full-invalidation bit. It passes both 0xd and 0xe, so the
        // first pass binds both lists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Any other id returns false and changes nothing.
        if (17 == variableId) {
            setViewModel((com.dallevex.wolf.ui.room.RoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallevex.wolf.ui.room.RoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both 0xd and 0xe, so a new view model rereads, re-registers and
            // rebinds both seat lists.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the left list and slot 1 the right list, as registered in executeBindings. An
        // unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLeftSeats((androidx.databinding.ObservableArrayList<com.dallevex.wolf.entity.RoomSeatItem>) object, fieldId);
            case 1 :
                return onChangeViewModelRightSeats((androidx.databinding.ObservableArrayList<com.dallevex.wolf.entity.RoomSeatItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLeftSeats(androidx.databinding.ObservableArrayList<com.dallevex.wolf.entity.RoomSeatItem> ViewModelLeftSeats, int fieldId) {
        // As with the right list below, only a BR._all notification sets the list's bit and
        // returns true to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightSeats(androidx.databinding.ObservableArrayList<com.dallevex.wolf.entity.RoomSeatItem> ViewModelRightSeats, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a list change arriving mid-pass
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.dallevex.wolf.entity.RoomSeatItem> viewModelRightSeats1 = null;
        com.dallevex.wolf.ui.room.RoomViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.dallevex.wolf.entity.RoomSeatItem> viewModelLeftSeats = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Example: the right list reports a change, giving 0x2. Since 0x2 & 0xd is 0, the
                // left list is neither reread nor rebound; since 0x2 & 0xe is nonzero, the right
                // list is.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.leftSeats
                            viewModelLeftSeats = viewModel.getLeftSeats();
                        }
                        // Registering a null list, as happens when the view model is null, drops
                        // the listener on the previous left list.
                        updateRegistration(0, viewModelLeftSeats);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rightSeats
                            viewModelRightSeats1 = viewModel.getRightSeats();
                        }
                        updateRegistration(1, viewModelRightSeats1);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null view model, null is passed to the adapter method; what it does with null
            // depends on that method.
            com.dallevex.wolf.utils.BoardRoleBindingAdapter.bindLeftSeatAdapter(this.leftSeats, viewModelLeftSeats);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.dallevex.wolf.utils.BoardRoleBindingAdapter.bindRightSeatAdapter(this.rightSeats, viewModelRightSeats1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.leftSeats
        flag 1 (0x2L): viewModel.rightSeats
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
