/*
 * Binds a home-screen layout, mapped into fourteen view slots, to a home view model, and sends six
 * click sources back into that model. The constructor hands most mapped views to the superclass
 * and creates six click listeners, each keyed by an id from 1 to 6. It then calls invalidateAll so
 * the first pass sets every view. Setters and changes in observed fields OR bits into the shared
 * mDirtyFlags under a lock. executeBindings takes and clears those bits in one step, then updates
 * only the views whose bits were set, and clicks arrive through _internalCallbackOnClick.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.wolf.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.dallevex.wolf.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts views with these ids at slots 10 to 13 of the bindings array. Slots 0
        // to 9 are filled from the layout's binding tags, and slot 0 is the root frame.
        sViewsWithIds.put(R.id.iv_home_bg, 10);
        sViewsWithIds.put(R.id.status_bar_placeholder, 11);
        sViewsWithIds.put(R.id.cl_banner, 12);
        sViewsWithIds.put(R.id.iv_banner, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton backButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback6;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback4;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback2;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback5;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback3;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback1;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The fourteen-slot array built here feeds the private constructor, which casts each slot
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields; it matches local field ids 0, 1 and 2 in
        // onFieldChange. The slots must be passed in the superclass's parameter order, because
        // several share a type and a swap would still compile.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.youth.banner.Banner) bindings[13]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[10]
            , (android.view.View) bindings[3]
            , (com.dallevex.wolf.ui.widget.HomeUserProfile) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[11]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so it is
        // not left on the view.
        this.imageView.setTag(null);
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.imageViewSecond.setTag(null);
        this.buttonThird.setTag(null);
        this.divider.setTag(null);
        this.userProfile.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.backButton = (androidx.appcompat.widget.AppCompatImageButton) bindings[8];
        this.backButton.setTag(null);
        this.recyclerView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mClickCallback6 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 6);
        mClickCallback4 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 4);
        mClickCallback2 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 2);
        mClickCallback5 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 5);
        mClickCallback3 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 3);
        mClickCallback1 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x20, so the first executeBindings attaches the listeners and reads every
        // observed field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x20 is in every mask that executeBindings tests
                // (0x2f, 0x29, 0x2a, 0x2c, 0x28), so every branch runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a field change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 35 selects the view model and id 25 the adapter. Any other id returns false, so the
        // caller knows this binding did not take it.
        if (35 == variableId) {
            setHomeViewModel((com.dallevex.wolf.ui.home.HomeViewModel) variable);
        }
        else if (25 == variableId) {
            setAdapter((com.dallevex.wolf.ui.adapter.GroupBoardAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeViewModel(@Nullable com.dallevex.wolf.ui.home.HomeViewModel HomeViewModel) {
        this.viewModel = HomeViewModel;
        synchronized(this) {
            // Bit 0x8 appears in the 0x29, 0x2a, 0x2c and 0x28 masks. A new view model therefore
            // re-reads and re-registers all three observed fields and pushes the model into
            // userProfile.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.dallevex.wolf.ui.adapter.GroupBoardAdapter Adapter) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.adapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration or
        // updateRegistration in executeBindings: 0 for the board groups LiveData, 1 for
        // unreadBadgeVisible, 2 for newPkgVisible. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onBoardGroupsChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.wolf.data.model.wolf.BoardGroup>>) object, fieldId);
            case 1 :
                return onUnreadCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onOnlineCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onBoardGroupsChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.wolf.data.model.wolf.BoardGroup>> ViewModelBoardGroups, int fieldId) {
        // fieldId 0 means the whole observed value changed. It marks bit 0x1 and returns true so a
        // rebind is scheduled; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onUnreadCountChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUnreadBadgeVisible, int fieldId) {
        // Marks bit 0x2, which drives the divider's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onOnlineCountChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelNewPkgVisible, int fieldId) {
        // Marks bit 0x4, which drives the image view's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits, and a later pass handles them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallevex.wolf.ui.home.HomeViewModel viewModel = this.viewModel;
        java.util.List<com.dallevex.wolf.data.model.wolf.BoardGroup> ViewModelBoardGroups = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.dallevex.wolf.data.model.wolf.BoardGroup>> viewModelBoardGroups = null;
        int viewModelUnreadBadgeVisibleViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelUnreadBadgeVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelUnreadBadgeVisible = null;
        int viewModelNewPkgVisibleViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelNewPkgVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelNewPkgVisible = null;

        // 0x2f covers bits 0x1, 0x2, 0x4, 0x8 and 0x20; a pass with none of them skips all field
        // reads.
        if ((dirtyFlags & 0x2fL) != 0) {


            // Example: a LiveData emission sets only 0x1; 0x1 & 0x29 is nonzero, so the board
            // groups are re-read, but 0x1 & 0x2a and 0x1 & 0x2c are 0, so the two Integer fields
            // are left as they are.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.boardGroups
                        viewModelBoardGroups = viewModel.getBoardGroups();
                    }
                // Runs even when the view model or LiveData is null, so slot 0 always follows the
                // current LiveData and later emissions reach onBoardGroupsChanged.
                updateLiveDataRegistration(0, viewModelBoardGroups);


                if (viewModelBoardGroups != null) {
                    // read viewModel.boardGroups.getValue()
                    ViewModelBoardGroups = viewModelBoardGroups.getValue();
                }
            }
            // A null field or a null value unboxes to 0, which equals View.VISIBLE, so the divider
            // is shown in that case.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unreadBadgeVisible
                        viewModelUnreadBadgeVisible = viewModel.unreadBadgeVisible;
                    }
                updateRegistration(1, viewModelUnreadBadgeVisible);


                if (viewModelUnreadBadgeVisible != null) {
                    // read viewModel.unreadBadgeVisible.get()
                    viewModelUnreadBadgeVisibleGet = viewModelUnreadBadgeVisible.get();
                }


                // unbox, treating null as 0
                viewModelUnreadBadgeVisibleViewVISIBLEViewGONE = (viewModelUnreadBadgeVisibleGet != null) ? viewModelUnreadBadgeVisibleGet.intValue() : 0;
            }
            // The same rule applies here: a missing newPkgVisible value gives 0, which makes
            // imageView visible.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPkgVisible
                        viewModelNewPkgVisible = viewModel.newPkgVisible;
                    }
                updateRegistration(2, viewModelNewPkgVisible);


                if (viewModelNewPkgVisible != null) {
                    // read viewModel.newPkgVisible.get()
                    viewModelNewPkgVisibleGet = viewModelNewPkgVisible.get();
                }


                // unbox, treating null as 0
                viewModelNewPkgVisibleViewVISIBLEViewGONE = (viewModelNewPkgVisibleGet != null) ? viewModelNewPkgVisibleGet.intValue() : 0;
            }
        }
        // Only invalidateAll sets 0x20. The listeners are final, so they are attached on the first
        // pass and again only after another invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imageView.setOnClickListener(mClickCallback4);
            this.buttonFirst.setOnClickListener(mClickCallback1);
            this.buttonSecond.setOnClickListener(mClickCallback2);
            // The mapping is: buttonFirst to 1, buttonSecond to 2, buttonThird to 3, imageView to
            // 4, backButton to 5, imageViewSecond to 6. Each number selects a case in
            // _internalCallbackOnClick.
            this.imageViewSecond.setOnClickListener(mClickCallback6);
            this.buttonThird.setOnClickListener(mClickCallback3);
            this.backButton.setOnClickListener(mClickCallback5);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The Integer goes straight to setVisibility, so the model must store one of the View
            // visibility constants.
            this.imageView.setVisibility(viewModelNewPkgVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.divider.setVisibility(viewModelUnreadBadgeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // 0x28 fires only when the view model is replaced or on invalidateAll; changes inside
            // the model's fields do not reach userProfile this way.
            this.userProfile.setHomeViewModel(viewModel);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The list may be null when the view model, its LiveData or its value is null; it is
            // passed to bindBoardAdapter either way.
            com.dallevex.wolf.utils.BoardRoleBindingAdapter.bindBoardAdapter(this.recyclerView, ViewModelBoardGroups);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads this.viewModel once into a local, so the null check and the call use the
        // same object. A source id outside 1 to 6 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dallevex.wolf.ui.home.HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1 comes from buttonFirst.
                    viewModel.openNotifications();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dallevex.wolf.ui.home.HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2 comes from buttonSecond.
                    viewModel.openGamePage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dallevex.wolf.ui.home.HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 3 comes from buttonThird.
                    viewModel.openSettings();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dallevex.wolf.ui.home.HomeViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 4 comes from imageView, whose visibility comes from newPkgVisible.
                    viewModel.onNewPkgEntryClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.dallevex.wolf.ui.home.HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 5 comes from backButton.
                    viewModel.showGuideDialog();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dallevex.wolf.ui.home.HomeViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 6 comes from imageViewSecond.
                    viewModel.showSearchRoomDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel.boardGroups
        flag 1 (0x2L): homeViewModel.unreadBadgeVisible
        flag 2 (0x4L): homeViewModel.newPkgVisible
        flag 3 (0x8L): homeViewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
