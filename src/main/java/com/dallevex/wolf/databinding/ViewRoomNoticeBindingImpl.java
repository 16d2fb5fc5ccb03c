/*
 * Binds a room notice layout to a RoomViewModel. Clicks on the outer frame call toggleExpand on
 * the current view model, and the image view shows the drawable held in the view model's arrowIcon
 * observable field. setViewModel and observable changes set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and reapplies only the views whose
 * masks they hit. It also re-registers the observed field each time it rereads the view model.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.BR;

public class ViewRoomNoticeBindingImpl extends ViewRoomNoticeBinding implements com.dallevex.wolf.generated.callback.OnClickListener.ClickCallback {

    /**
     * Both are null here, so mapBindings maps no included layouts and no views by id alone; all
     * four slots come from views tagged for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewRoomNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout can have several top-level views, passed together as roots. mapBindings
        // gathers the four bound views across them into the array that the private constructor
        // unpacks by index.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewRoomNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // One local field slot: slot 0 watches viewModel.arrowIcon.
        super(bindingComponent, roots[0], 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[2];
        // Clearing the binding tags left on these views keeps them from being treated as unbound
        // tags later. The frame at index 2 is the click target, and the image view at index 3
        // shows the drawable.
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.noticeList.setTag(null);
        this.noticeText.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback1 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x4, so the first executeBindings both attaches the click listener and
        // loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x4 already passes every mask in
                // executeBindings, so any other pending bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set dirty bit counts as pending work; once executeBindings clears the flags,
            // this returns false again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the binding untouched and returns false, so the caller
        // learns that this layout has no such variable.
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
            // 0x2 alone is enough to reread viewModel.arrowIcon and reapply the drawable, because both
            // checks use mask 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelImage, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1 and returns true, which makes
        // the base class schedule a rebind. Other field ids return false and are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives while
            // bindings run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallevex.wolf.ui.room.RoomViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelImage = null;
        android.graphics.drawable.Drawable viewModelImageGet = null;

        // Example: a drawable change alone gives 0x1. That passes this 0x7 check and reloads the
        // image, but 0x1 & 0x4 is 0, so the click listener is not reattached.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.arrowIcon
                    viewModelImage = viewModel.arrowIcon;
                }
                // Registering even when viewModelImage is null drops the listener on any
                // previously watched field, so a replaced or cleared view model stops driving this
                // binding.
                updateRegistration(0, viewModelImage);


                if (viewModelImage != null) {
                    // read viewModel.arrowIcon.get()
                    viewModelImageGet = viewModelImage.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model or an empty field, viewModelImageGet stays null and null is
            // passed on to the image view.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelImageGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so a later setViewModel takes effect without
        // reattaching the listener. With no view model, a click does nothing.
        com.dallevex.wolf.ui.room.RoomViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.toggleExpand();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.image
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
