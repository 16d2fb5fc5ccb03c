/*
 * Connects the login screen's views to a LoginViewModel in both directions. Model values (phone,
 * verification code, agreement flag) are pushed into the views, typed text is written back into
 * the model's LiveData, and clicks and checkbox changes call view-model methods. Changes are
 * recorded as bits in mDirtyFlags and applied later in executeBindings, which reads the model,
 * moves observers and updates only the affected views. Each callback reads the current view model
 * when the event fires, so the model can be swapped at any point.
 */
package com.dallevex.wolf.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.wolf.R;

public class ActivityLoginNowBindingImpl extends ActivityLoginNowBinding implements com.dallevex.wolf.generated.callback.OnCheckedChangeListener.CheckedChangeCallback, com.dallevex.wolf.generated.callback.OnClickListener.ClickCallback {

    /**
     * There are no included layouts; sViewsWithIds maps view ids to binding array slots 8–11 for
     * views located by id rather than by tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 8);
        sViewsWithIds.put(R.id.view_need_offset, 9);
        sViewsWithIds.put(R.id.tv_other_login_type, 10);
        sViewsWithIds.put(R.id.login_type, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs after phoneEdit text changes and copies the text into viewModel.phone. It does
        // nothing when there is no view model or its phone LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            //         is viewModel.phone.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            com.dallevex.wolf.ui.login.LoginViewModel viewModel = ActivityLoginNowBindingImpl.this.viewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Reading the field at event time picks up whichever view model is current, even if it
            // was replaced after the watcher was attached.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // setValue fires the observer registered in slot 0, which sets dirty bit 0x1
                    // and rebinds. setText then finds identical text and leaves the field alone,
                    // which ends the round trip.
                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener codeWatcher = new androidx.databinding.InverseBindingListener() {
        // Counterpart of phoneWatcher for codeEdit. It writes into viewModel.verificationCode
        // under the same null checks.
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode
            //         is viewModel.verifyCode.setValue((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            // viewModel.verifyCode != null
            boolean viewModelVerifyCodeJavaLangObjectNull = false;
            // viewModel.verifyCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerifyCode = null;
            com.dallevex.wolf.ui.login.LoginViewModel viewModel = ActivityLoginNowBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerifyCode = viewModel.verificationCode;

                viewModelVerifyCodeJavaLangObjectNull = (viewModelVerifyCode) != (null);
                if (viewModelVerifyCodeJavaLangObjectNull) {




                    viewModelVerifyCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    /**
     * 12 is the number of binding slots: tagged views 0–7 plus id-mapped views 8–11.
     */
    public ActivityLoginNowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginNowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 3 observable slots: 0 phone, 1 agreement flag, 2 verification code. These numbers must
        // match onFieldChange and the registration calls in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (com.dallevex.wolf.ui.widget.MobilePhoneEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // Clears the tags on the tagged views once they are mapped; the id-mapped views such as
        // bgImage are left untouched.
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.phoneEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon1.setTag(null);
        this.icon2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.dallevex.wolf.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback3 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which attaches all listeners and copies the model values
        // into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 phone, 0x2 agreement flag, 0x4 code, 0x8 new view model, 0x10 full
                // rebind. Assigning 0x10 alone, replacing the initial -1, is enough because every
                // section mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the only variable id this binding accepts, and it routes to setViewModel. Any
        // other id returns false so the caller knows nothing was set.
        if (37 == variableId) {
            setViewModel((com.dallevex.wolf.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dallevex.wolf.ui.login.LoginViewModel ViewModel) {
        // The model is assigned before the bit is set so the next pass reads it. Bit 0x8 makes all
        // three model sections re-read and re-register, but listeners are not reattached because
        // they read viewModel when fired.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        // Schedules executeBindings rather than running it now, so several changes can be applied
        // in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the registration slots; an unknown id returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAgree((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, marks the phone section dirty.
        // Returning true lets the base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            return true;
        }
    }
    private boolean onChangeViewModelAgree(androidx.databinding.ObservableBoolean ViewModelAgree, int fieldId) {
        // Same rule for the agreement flag, marking bit 0x2; the code handler below marks 0x4.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            return true;
        }
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. Changes that arrive while views are
        // updating set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGetValue = null;
        boolean viewModelAgreeGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        com.dallevex.wolf.ui.login.LoginViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelAgree = null;
        java.lang.String viewModelCodeGetValue = null;

        // 0x1f catches any bit. Each sub-mask adds 0x8 and 0x10 to one field's own bit, for
        // example 0x19 = 0x10|0x8|0x1 for phone. A new model or full rebind re-reads all three
        // fields, while a lone phone change (0x1) skips the agreement section (0x1a) and the code
        // section (0x1c).
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Moves the slot 0 observer to the current LiveData. Passing null drops the
                    // old registration, so a discarded model no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelPhone);


                    // If the model or its LiveData is missing, the value stays null and the phone
                    // field ends up with empty text.
                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agree
                        viewModelAgree = viewModel.agreementChecked;
                    }
                    // ObservableBoolean uses updateRegistration instead of the LiveData variant. A
                    // missing flag leaves viewModelAgreeGet false, which unchecks the box.
                    updateRegistration(1, viewModelAgree);


                    if (viewModelAgree != null) {
                        // read viewModel.agree.get()
                        viewModelAgreeGet = viewModelAgree.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelCode = viewModel.verificationCode;
                    }
                    updateLiveDataRegistration(2, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.verifyCode.getValue()
                        viewModelCodeGetValue = viewModelCode.getValue();
                    }
            }
        }
        // Listeners are attached only on a full rebind (0x10), from the constructor or
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.loginButton.setOnClickListener(mCallback2);
            this.registerButton.setOnClickListener(mCallback1);
            // The null inverse listener means checkbox changes reach the model only through
            // callback 5 and setAgreementChecked, never by writing agreementChecked directly.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback5, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeWatcher);
            this.icon1.setOnClickListener(mCallback4);
            this.icon2.setOnClickListener(mCallback3);
        }
        // Views are updated after all reads. setChecked skips the call when the state already
        // matches, so a model→view→setAgreementChecked cycle stops once values agree.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelAgreeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // Click ids map to actions as follows: 1 registerButton calls requestSmsCode, 2
        // loginButton calls loginWithSms, 3 icon2 calls loginWithWeChat, and 4 icon1 calls
        // loginWithQq; the last two also receive the clicked view. Clicks made while viewModel is
        // null, and unknown ids, do nothing.
        switch(callbackId) {
            case 1: {
                com.dallevex.wolf.ui.login.LoginViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestSmsCode();
                }
                break;
            }
            case 2: {
                com.dallevex.wolf.ui.login.LoginViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.loginWithSms();
                }
                break;
            }
            case 3: {
                com.dallevex.wolf.ui.login.LoginViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.loginWithWeChat(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.dallevex.wolf.ui.login.LoginViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.loginWithQq(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int callbackId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // callbackId is not checked because the agreement checkbox is the only checked-change
        // source. The new checked state is forwarded, and nothing happens without a view model.
        com.dallevex.wolf.ui.login.LoginViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.setAgreementChecked(callbackArg_1);
        }
    }
}
