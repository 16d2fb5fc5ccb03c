/*
 * Binds the mobile-binding layout to a LoginViewModel in both directions. executeBindings copies
 * the view model's phone and verificationCode LiveData values into mobileInput and codeInput, and
 * text watchers push user edits back through the two InverseBindingListener fields. A long
 * bitmask, mDirtyFlags, records what changed: 0x1 for the phone value, 0x2 for the code value, 0x4
 * when the view model is replaced and 0x8 for a full rebind. executeBindings reads and clears that
 * mask and redoes only the affected parts. Button clicks return through _internalCallbackOnClick
 * with a source id, and edits and clicks have no effect until a view model is set through
 * setLoginViewModel or setVariable.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallevex.wolf.R;

/**
 * Implements ClickCallback so the two generated OnClickListener instances can route clicks back
 * here by the integer id each was created with.
 */
public class ActivityBindMobileBindingImpl extends ActivityBindMobileBinding implements com.dallevex.wolf.generated.callback.OnClickListener.ClickCallback {

    /**
     * Always null here, so mapBindings is given no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 5–9 of the bindings array built by mapBindings; slot 0 is the root
        // and slots 1–4 are the four tagged views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_toolbar_bg, 5);
        sViewsWithIds.put(R.id.view_need_offset, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.tv_bind_tips, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout3;
    /**
     * Created with source id 2 and attached to confirmButton; the click ends in
     * loginViewModel.loginWithSms().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Created with source id 1 and attached to getCodeButton; the click ends in
     * loginViewModel.requestSmsCode().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // listeners
    private InverseBindingListener mobileInputandroidTextValueAttrChanged = new InverseBindingListener() {
        // Called by the text watcher on mobileInput after each text change, and copies the current
        // text into loginViewModel.phone.
        @Override
        public void onChange() {
            // The text is read from the field when the callback runs, so it is the value after the
            // edit.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mobileInput);
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.phone != null
            boolean loginViewModelPhoneValueJavaLangObjectNull = false;
            // loginViewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPhone = null;
            // loginViewModel
            com.dallevex.wolf.ui.login.LoginViewModel loginViewModel = mViewModel;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            // With no view model, or a null phone LiveData, the edit is dropped and the field
            // keeps its text.
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelPhone = loginViewModel.phone;

                loginViewModelPhoneValueJavaLangObjectNull = (loginViewModelPhone) != (null);
                if (loginViewModelPhoneValueJavaLangObjectNull) {




                    // setValue notifies the binding's own observer on phone, which sets bit 0x1,
                    // so the next pass calls setText with the text mobileInput already shows.
                    loginViewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the phone listener for codeInput and loginViewModel.verificationCode, with the same
     * two null guards.
     */
    private InverseBindingListener codeInputandroidTextValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            // loginViewModel
            com.dallevex.wolf.ui.login.LoginViewModel loginViewModel = mViewModel;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.verificationCode
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelVerificationCode = null;
            // loginViewModel.verificationCode != null
            boolean loginViewModelVerificationCodeJavaLangObjectNull = false;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelVerificationCode = loginViewModel.verificationCode;

                loginViewModelVerificationCodeJavaLangObjectNull = (loginViewModelVerificationCode) != (null);
                if (loginViewModelVerificationCodeJavaLangObjectNull) {




                    // This update also reaches the binding's observer and sets bit 0x2 for the
                    // next pass.
                    loginViewModelVerificationCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag value
    private long mDirtyFlags = -1L;
    /**
     * @param bindingComponent The binding component instance.
     * @param root The root view of this binding.
     * @param bindings All the views that have ids.
     */
    private ActivityBindMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for phone and slot 1 for
        // verificationCode, matching the ids passed to updateLiveDataRegistration and switched on
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.dallevex.wolf.ui.widget.MobilePhoneEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // The tags on these four views only let mapBindings find them, and clearing them leaves
        // each view's tag null.
        this.confirmButton.setTag(null);
        this.getCodeButton.setTag(null);
        this.mobileInput.setTag(null);
        this.codeInput.setTag(null);
        // views
        this.rootLayout3 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 mask with 0x8, so the first executeBindings attaches the click
        // listeners and text watchers.
        invalidateAll();
    }
    
    /**
     * mapBindings walks the root and fills a 10-slot array, indices 0–9, which the private
     * constructor unpacks.
     */
    public ActivityBindMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because every mask tested in executeBindings contains
                // 0x8, so this bit alone selects every branch.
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
        // 44 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (44 == variableId) {
            setLoginViewModel((com.dallevex.wolf.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4 so the next pass re-reads both inputs and moves both LiveData registrations to
     * the new object. Passing null unregisters both observers on that pass and calls setText with
     * null on both inputs.
     */
    public void setLoginViewModel(@Nullable com.dallevex.wolf.ui.login.LoginViewModel LoginViewModel) {
        this.mViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for phone and 1 for
        // verificationCode; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVerificationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and returning true reports that a rebind is needed; any
        // other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerificationCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVerificationCode, int fieldId) {
        // Same rule for the verification code, setting bit 0x2.
        if (fieldId == 0) {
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
        // Copying and zeroing the mask in one locked step means a change arriving during this pass
        // sets a fresh bit and is handled by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneValue = null;
        com.dallevex.wolf.ui.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelVerificationCodeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerificationCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;

        // 0xf covers all four bits, and the inner masks split them: 0xd (0x8|0x4|0x1) selects the
        // phone and 0xe (0x8|0x4|0x2) selects the code.
        if ((dirtyFlags & 0xfL) != 0) {


            // For example, a phone-only change leaves dirtyFlags at 0x1. Then 0x1 & 0xd is nonzero
            // and 0x1 & 0xe is zero, so only mobileInput is refreshed, while 0x4 from
            // setLoginViewModel passes both masks.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.phone
                    viewModelPhone = (viewModel != null) ? viewModel.phone : null;

                    // Points observer slot 0 at the current phone LiveData, so later changes
                    // arrive as onFieldChange(0, ...). Doing this inside the branch re-targets the
                    // observer whenever the view model is replaced.
                    updateLiveDataRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.value
                    viewModelPhoneValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.verificationCode
                    viewModelVerificationCode = (viewModel != null) ? viewModel.verificationCode : null;

                    // Points observer slot 1 at the current verificationCode LiveData in the same
                    // way.
                    updateLiveDataRegistration(1, viewModelVerificationCode);


                if (viewModelVerificationCode != null) {
                    // read viewModel.verificationCode.value
                    viewModelVerificationCodeValue = viewModelVerificationCode.getValue();
                }
            }
        }
        // Listeners and text watchers are installed only on a full rebind, not on every value
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.confirmButton.setOnClickListener(mCallback8);
            this.getCodeButton.setOnClickListener(mCallback7);
            // All three watcher callbacks are null, so the watcher only forwards each change to
            // the inverse listener passed last.
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
            TextViewBindingAdapter.setTextWatcher(this.mobileInput, beforeTextChanged, onTextChanged, afterTextChanged, mobileInputandroidTextValueAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, beforeTextChanged, onTextChanged, afterTextChanged, codeInputandroidTextValueAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewModelPhoneValue stays null when the view model or its phone LiveData is null.
            TextViewBindingAdapter.setText(this.mobileInput, viewModelPhoneValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // viewModelVerificationCodeValue likewise stays null when either source is missing.
            TextViewBindingAdapter.setText(this.codeInput, viewModelVerificationCodeValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the id each OnClickListener was built with: 2 for confirmButton and 1 for
        // getCodeButton.
        switch(sourceId) {
            case 2: {
                // loginViewModel
                com.dallevex.wolf.ui.login.LoginViewModel loginViewModel = mViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                // A click before any view model is set, or after it is set to null, does nothing.
                if (loginViewModelJavaLangObjectNull) {




                    loginViewModel.loginWithSms();
                }
                break;
            }
            case 1: {
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                com.dallevex.wolf.ui.login.LoginViewModel loginViewModel = mViewModel;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                // The code request has the same null guard.
                if (loginViewModelJavaLangObjectNull) {




                    loginViewModel.requestSmsCode();
                }
                break;
            }
        }
    }
}
