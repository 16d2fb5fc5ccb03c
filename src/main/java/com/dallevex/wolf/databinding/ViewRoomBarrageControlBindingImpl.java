/*
 * Binds the barrage control strip to a RoomViewModel: the chairman button's background follows
 * viewModel.barrageIcon, and the text view's visibility follows viewModel.gameVisible. Clicks on
 * the two buttons call into the model. Changes arrive through setViewModel or through
 * observed-field callbacks in onFieldChange, and each one sets a bit in mDirtyFlags.
 * executeBindings reads and clears those bits and updates only the views whose bits were set. Both
 * click listeners route back through _internalCallbackOnClick by source id.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ViewRoomBarrageControlBindingImpl extends ViewRoomBarrageControlBinding implements com.dallevex.wolf.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Source id 1; this listener is attached to chairmanButton in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 means barrageIcon changed, 0x2 gameVisible changed, 0x4 view model replaced, and
     * 0x8 full invalidation. The starting value of -1 marks all of them dirty before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ViewRoomBarrageControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 4 slots: the text view at 0, the LinearLayout at 1, chairmanButton at 2 and
        // barrageButton at 3.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private ViewRoomBarrageControlBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The 2 here is the number of observed-field slots: slot 0 tracks barrageIcon and slot 1
        // tracks gameVisible, matching the cases in onFieldChange.
        super(bindingComponent, root[0]
                , 2
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
        this.barrageButton.setTag(null);
        this.chairmanButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass, which has bit 0x8 set, has listeners to
        // attach.
        mCallback74 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 1);
        mCallback75 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (17 == variableId) {
            setViewModel((com.dallevex.wolf.ui.room.RoomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallevex.wolf.ui.room.RoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both masks, 0xd and 0xe, so a new model refreshes the background and the
            // visibility but not the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelChairmanBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1:
                return onChangeViewModelGameVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelChairmanBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelChairmanBackground, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; other field ids
        // are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGameVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelGameVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.graphics.drawable.Drawable viewModelChairmanBackgroundGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelChairmanBackground = null;
        java.lang.Integer viewModelGameVisibleGet = null;
        int viewModelGameVisibleInt0 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelGameVisible = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallevex.wolf.ui.room.RoomViewModel viewModel = mViewModel;
        // 0xf covers any of the four bits, and the inner masks split it: 0xd = 0x8|0x4|0x1 for the
        // background, and 0xe = 0x8|0x4|0x2 for visibility.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.barrageIcon
                        viewModelChairmanBackground = viewModel.barrageIcon;
                    }
                    // Moves observation in slot 0 to the current field, or drops it when the model
                    // or field is null. This way a replaced model's old field stops raising
                    // changes.
                    updateRegistration(0, viewModelChairmanBackground);


                    if (viewModelChairmanBackground != null) {
                        // read viewModel.barrageIcon.get()
                        viewModelChairmanBackgroundGet = viewModelChairmanBackground.get();
                    }
            }
            // Example: gameVisible.set(8) calls onFieldChange(1, field, 0), which sets 0x2. This
            // block then reads 8 and hides editText, while a null value becomes 0, which is
            // View.VISIBLE.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameVisible
                        viewModelGameVisible = viewModel.gameVisible;
                    }
                    updateRegistration(1, viewModelGameVisible);


                    if (viewModelGameVisible != null) {
                        // read viewModel.gameVisible.get()
                        viewModelGameVisibleGet = viewModelGameVisible.get();
                    }


                    // read viewModel.gameVisible.get() == null ? 0 : viewModel.gameVisible.get()
                    viewModelGameVisibleInt0 = ((viewModelGameVisibleGet) != null) ? (viewModelGameVisibleGet) : (0);
            }
        }
        // Only full invalidation re-attaches the listeners; the callback fields are final, so
        // model updates skip this step.
        if ((dirtyFlags & 0x8L) != 0) {

            this.barrageButton.setOnClickListener(mCallback75);
            this.chairmanButton.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the model or the icon is missing, the drawable here is null and the background
            // is cleared.
            ViewBindingAdapter.setBackground(this.chairmanButton, viewModelChairmanBackgroundGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.editText.setVisibility(viewModelGameVisibleInt0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.dallevex.wolf.ui.room.RoomViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set, clicks do nothing.
        if (viewModelJavaLangObjectNull) {
            // 1: chairman button, 2: barrage button
            if (sourceId == 1) {
                viewModel.showRoomMenu();
            } else if (sourceId == 2) {
                viewModel.toggleBarrage();
            }
        }
    }
}
