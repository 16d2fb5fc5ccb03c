/*
 * Binds a settings screen layout to a SettingsViewModel. It caches the views found by mapBindings,
 * pushes view-model values into them, and routes clicks and switch toggles back to view-model
 * methods. Setters and observed changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes just the
 * views whose bits are set. Five view-model fields are watched through registration slots 0 to 4.
 * Each listener object carries a source id that the two _internalCallback methods switch on.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.wolf.R;

/**
 * Implements both callback interfaces so this one object receives every click and checked-change
 * event from its listener objects, told apart by source id.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.dallevex.wolf.generated.callback.OnCheckedChangeListener.CheckedChangeCallback, com.dallevex.wolf.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are placed by id: mapBindings stores R.id.line1
        // in slot 14, music_item in 15, sound_item in 16 and line3 in 17 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.music_item, 15);
        sViewsWithIds.put(R.id.sound_item, 16);
        sViewsWithIds.put(R.id.line3, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Button from slot 12. executeBindings sets its visibility from the production check and the
     * nick name, and its click calls clearUserSession.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView12;
    /**
     * Text view from slot 13; its click calls logout.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;
    /**
     * Text view from slot 3 that displays the nick name.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * mapBindings walks root and fills an array of 18 slots, 0 to 17. Slots 14 to 17 come from
     * sViewsWithIds and the rest from the binding tags on the views.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable registration slots, matching the local ids 0 to 4 used by
        // onFieldChange. Each array slot is cast to the view type of the matching base-class
        // field, so a layout whose view type differs fails here with ClassCastException.
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            );
        // Clears the tags that mapBindings read to locate these views, since the views are now
        // held in fields.
        this.cardSection1.setTag(null);
        this.cardSection2.setTag(null);
        this.iconView.setTag(null);
        this.cardSection3.setTag(null);
        this.labelText.setTag(null);
        this.cardSection4.setTag(null);
        this.cardSection5.setTag(null);
        this.divider2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.switchOne.setTag(null);
        this.switchTwo.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.dallevex.wolf.generated.callback.OnCheckedChangeListener(this, 4);
        // Each listener passes its source id back to this object. The number in a field name is
        // not the id: mCallback15 carries id 1 and mCallback11 carries id 4. Ids 3 and 4 are
        // checked-change listeners for the two switches; the rest are click listeners.
        mCallback18 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 8);
        mCallback17 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 7);
        mCallback15 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 9);
        mCallback16 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.dallevex.wolf.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback14 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 6);
        // Must run after every listener field is assigned, because the first executeBindings pass
        // it schedules attaches those listeners and fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any earlier bits with 0x40 alone. Every refresh mask below includes 0x40, and
        // the listener block tests only 0x40, so this one bit makes the next pass redo everything.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until an executeBindings pass clears the flags, and again after
        // any setter or field change sets a bit.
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
        // Only variable id 30 is accepted, and it routes to setViewModel; any other id returns
        // false and changes nothing. A value of the wrong type throws ClassCastException at the
        // cast, while null is accepted.
        if (30 == variableId) {
            setViewModel((com.dallevex.wolf.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallevex.wolf.ui.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 belongs to every refresh mask, so the next pass rereads all five fields
            // from the new model and moves each registration to them. Listeners are not
            // reattached: they read mViewModel at event time, so they follow the new model anyway.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot used in executeBindings: 0 thirdLoginVisibility, 1
        // pushEnabled, 2 nickName, 3 cacheSize, 4 vibrateEnabled. Returning true is what makes the
        // base class request a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThirdLoginVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPushEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNickName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCacheSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVibrateEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A field id of 0 reports that the whole value changed, as ObservableField.set and LiveData
     * updates do. Any other id is ignored and returns false, so no rebind follows. Bit 0x1 drives
     * cardSection5 and divider2.
     */
    private boolean onChangeViewModelThirdLoginVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelThirdLoginVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 0x2 drives the checked state of switchOne.
     */
    private boolean onChangeViewModelPushEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPushEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the LiveData; bit 0x4 drives the nick name text, iconView, cardSection2 and
     * mboundView12.
     */
    private boolean onChangeViewModelNickName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 0x8 drives labelText.
     */
    private boolean onChangeViewModelCacheSize(androidx.databinding.ObservableField<java.lang.String> ViewModelCacheSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule; bit 0x10 drives the checked state of switchTwo.
     */
    private boolean onChangeViewModelVibrateEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVibrateEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 thirdLoginVisibility, 0x2 pushEnabled, 0x4 nickName, 0x8 cacheSize, 0x10
     * vibrateEnabled, 0x20 view model replaced, 0x40 full rebind. Each refresh block tests its own
     * field bit plus 0x20 and 0x40, for example 0x62 for pushEnabled. Bits from 0x80 upward are
     * set only in the local copy during this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // updated then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local read of mViewModel, so the whole pass uses the same model even if setViewModel
        // runs meanwhile.
        com.dallevex.wolf.ui.settings.SettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelNickName = null;
        java.lang.Integer viewModelThirdLoginVisibilityGet = null;
        java.lang.String viewModelCacheSizeGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelThirdLoginVisibilityGet0 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelThirdLoginVisibility = null;
        int viewModelNickNameEmptyViewVISIBLEViewGONE = 0;
        boolean viewModelPushEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPushEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickName1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVibrateEnabled = null;
        java.lang.Boolean viewModelPushEnabledGet1 = null;
        boolean isNickNameEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCacheSize = null;
        boolean viewModelVibrateEnabledGet = false;
        java.lang.Boolean viewModelVibrateEnabledGet2 = null;

        // Runs only when the nick name block will run. The result is kept as local bit 0x1000 in
        // production or 0x800 otherwise; 0x800 later lets an empty nick name hide mboundView12.
        if ((dirtyFlags & 0x64L) != 0) {
            // read com.dallevex.wolf.utils.AppUtils.isProduction()
            if (com.dallevex.wolf.utils.AppUtils.isProduction()) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

        // 0x7f covers all seven dirty bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {


                    // With no model, safeUnbox below turns the null Integer into 0, which is
                    // View.VISIBLE, so cardSection5 and divider2 are shown.
                    if (viewModel != null) {
                        // read viewModel.thirdLoginVisibility
                        viewModelThirdLoginVisibility = viewModel.thirdLoginVisibility;
                    }
                    // Registration is redone on each pass so it follows a replaced field object or
                    // model. Passing null drops the listener on the old field.
                    updateRegistration(0, viewModelThirdLoginVisibility);


                    if (viewModelThirdLoginVisibility != null) {
                        // read viewModel.thirdLoginVisibility.get()
                        viewModelThirdLoginVisibilityGet = viewModelThirdLoginVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.thirdLoginVisibility.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelThirdLoginVisibilityGet0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelThirdLoginVisibilityGet);
            }
            // A missing model or a null value unboxes to false, so switchOne is shown unchecked.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.pushEnabled
                        viewModelPushEnabled = viewModel.pushEnabled;
                    }
                    updateRegistration(1, viewModelPushEnabled);


                    if (viewModelPushEnabled != null) {
                        // read viewModel.pushEnabled.get()
                        viewModelPushEnabledGet1 = viewModelPushEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pushEnabled.get())
                    viewModelPushEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPushEnabledGet1);
            }
            // nickName is a LiveData, so it is observed through updateLiveDataRegistration in slot
            // 2. Its updates reach onFieldChange only while the binding has a lifecycle owner set.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.nickName
                        viewModelNickName1 = viewModel.nickName;
                    }
                    updateLiveDataRegistration(2, viewModelNickName1);


                    // TextUtils.isEmpty below is true for null as well as for zero length, so a
                    // missing model counts as an empty nick name.
                    if (viewModelNickName1 != null) {
                        // read viewModel.nickName.getValue()
                        viewModelNickName = viewModelNickName1.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.nickName.getValue())
                    isNickNameEmpty = android.text.TextUtils.isEmpty(viewModelNickName);
                if((dirtyFlags & 0x64L) != 0) {
                    if(isNickNameEmpty) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x800L) != 0) {
                    if(isNickNameEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // iconView is shown only while the nick name is empty: a null value gives
                    // VISIBLE, while "abc" gives GONE.
                    viewModelNickNameEmptyViewVISIBLEViewGONE = ((isNickNameEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With no model or a null value, viewModelCacheSizeGet stays null and labelText ends
            // up with no text.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.cacheSize
                        viewModelCacheSize = viewModel.cacheSize;
                    }
                    updateRegistration(3, viewModelCacheSize);


                    if (viewModelCacheSize != null) {
                        // read viewModel.cacheSize.get()
                        viewModelCacheSizeGet = viewModelCacheSize.get();
                    }
            }
            // Same unboxing as pushEnabled: a missing model or a null value leaves switchTwo
            // unchecked.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.vibrateEnabled
                        viewModelVibrateEnabled = viewModel.vibrateEnabled;
                    }
                    updateRegistration(4, viewModelVibrateEnabled);


                    if (viewModelVibrateEnabled != null) {
                        // read viewModel.vibrateEnabled.get()
                        viewModelVibrateEnabledGet2 = viewModelVibrateEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vibrateEnabled.get())
                    viewModelVibrateEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVibrateEnabledGet2);
            }
        }

        // the button is hidden in production builds and, otherwise, while the nick name is empty
        int viewModelNickNameEmptyViewGONEViewVISIBLE = ((((dirtyFlags & 0x800L) != 0) && isNickNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // The trailing 0 is never applied, because setVisibility below uses this value only under
        // the same 0x64 mask. Trace: outside production with an empty nick name, 0x800 is set and
        // isNickNameEmpty is true, giving GONE; with "abc" it gives VISIBLE.
        int mboundView12Visibility = (((dirtyFlags & 0x64L) != 0) ? ((!com.dallevex.wolf.utils.AppUtils.isProduction()) ? (viewModelNickNameEmptyViewGONEViewVISIBLE) : (android.view.View.GONE)) : (0));

        // Listeners are attached only on a full rebind, after construction or invalidateAll. The
        // switches get a null InverseBindingListener, so toggles reach the model only through
        // callbacks 3 and 4, not through two-way binding.
        if ((dirtyFlags & 0x40L) != 0) {


            this.cardSection1.setOnClickListener(mCallback17);


            this.cardSection3.setOnClickListener(mCallback13);


            this.cardSection4.setOnClickListener(mCallback14);


            this.cardSection5.setOnClickListener(mCallback16);


            this.mboundView12.setOnClickListener(mCallback18);


            this.mboundView13.setOnClickListener(mCallback19);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchOne, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback12, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchTwo, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback11, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // cardSection2 is focusable and clickable only while the nick name is empty, because
            // ViewBindingAdapter.setOnClick sets the listener and the clickable flag together.
            // editNickName (id 1) is reachable by tapping only then.
            this.cardSection2.setFocusable(isNickNameEmpty);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.cardSection2, mCallback15, isNickNameEmpty);
            this.iconView.setVisibility(viewModelNickNameEmptyViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(mboundView12Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNickName);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelCacheSizeGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The unboxed integer goes to setVisibility unchanged, so cardSection5 and divider2
            // always share one visibility.
            this.cardSection5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelThirdLoginVisibilityGet0);
            this.divider2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelThirdLoginVisibilityGet0);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // setChecked changes the switch only when its state differs, but such a change still
            // fires mCallback12, so setPushEnabled receives the value the model already holds.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchOne, viewModelPushEnabledGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The same holds for switchTwo: a model-driven change calls setVibrateEnabled with the
            // current value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchTwo, viewModelVibrateEnabledGet);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Source id 3 is switchOne and id 4 is switchTwo; callbackArg_1 is the new checked state.
        // With no model the toggle is not forwarded, and unknown ids are ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.dallevex.wolf.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setPushEnabled(callbackArg_1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.dallevex.wolf.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setVibrateEnabled(callbackArg_1);
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Click source ids: 1 cardSection2, 2 cardSection5, 5 cardSection3, 6 cardSection4, 7
        // cardSection1, 8 mboundView12, 9 mboundView13. Each case reads mViewModel once and drops
        // the click when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dallevex.wolf.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.editNickName();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dallevex.wolf.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.unbindThirdAccount();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.dallevex.wolf.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clearCache();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.dallevex.wolf.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openAbout();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.dallevex.wolf.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openHelpAndFeedback();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.dallevex.wolf.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clearUserSession();
                }
                break;
            }
            // Comes from mboundView13, whose listener is attached on every full rebind and whose
            // visibility is never set here.
            case 9: {
                // localize variables for thread safety
                com.dallevex.wolf.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.logout();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
