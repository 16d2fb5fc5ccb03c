/*
 * Keeps the login screen's views in step with a LoginViewModel. Phone and verification-code text
 * flow both ways between two edit fields and the model's LiveData, the agreement check box mirrors
 * an ObservableBoolean, and taps on the buttons and icons are routed to model methods.
 * setViewModel, observed field changes and invalidateAll each record bits in mDirtyFlags under the
 * object lock and ask for a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose masks they hit. Listeners are attached on a pass started by invalidateAll,
 * and each forwards to the current viewModel, doing nothing while it is null.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ui.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.dallevex.wolf.generated.callback.OnCheckedChangeListener.CheckedChangeCallback, com.dallevex.wolf.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no binding expression are found by id rather than by tag, and each id maps to
        // its slot in the bindings array, so bg_view lands in bindings[9] and login_type in
        // bindings[12].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 9);
        sViewsWithIds.put(R.id.view_need_offset, 10);
        sViewsWithIds.put(R.id.tv_other_login_type, 11);
        sViewsWithIds.put(R.id.login_type, 12);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    /**
     * Every listener is created once in the constructor with a source id that the callback methods
     * switch on: 1 login button, 2 send-code button, 3 QQ icon, 4 WeChat icon, 5 Huya icon, 6
     * agreement check box. executeBindings attaches them to the views.
     */
    @Nullable
    private final android.view.View.OnClickListener loginClickListener;
    @Nullable
    private final android.view.View.OnClickListener huyaClickListener;
    @Nullable
    private final android.view.View.OnClickListener qqClickListener;
    @Nullable
    private final android.view.View.OnClickListener weChatClickListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener agreementCheckedListener;
    @Nullable
    private final android.view.View.OnClickListener sendCodeClickListener;
    /**
     * Runs on each edit of etPhone once executeBindings has attached it through setTextWatcher,
     * and copies the typed text into viewModel.phone. If the model or its phone LiveData is null,
     * the edit is dropped. Setting the value fires the slot 0 observer, so onPhoneTextChanged
     * marks bit 1 and the next pass writes the text back into the field.
     */
    private InverseBindingListener phoneEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            String phoneGetValue = TextViewBindingAdapter.getTextString(etPhone);
            // viewModel
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            // viewModel.phone
            MutableLiveData<String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.setValue(((String) (phoneGetValue)));
                }
            }
        }
    };
    /**
     * Follows the same round trip as phoneEditTextAttrChanged, but for etCode and
     * viewModel.verificationCode, whose echo comes back through slot 2 and dirty bit 4.
     */
    private InverseBindingListener codeEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verificationCode.getValue()
            String verificationCodeGetValue = TextViewBindingAdapter.getTextString(etCode);
            // viewModel
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            // viewModel.verificationCode
            MutableLiveData<String> viewModelVerificationCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verificationCode != null
            boolean viewModelVerificationCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerificationCode = viewModel.verificationCode;

                viewModelVerificationCodeJavaLangObjectNull = (viewModelVerificationCode) != (null);
                if (viewModelVerificationCodeJavaLangObjectNull) {
                    viewModelVerificationCode.setValue(((String) (verificationCodeGetValue)));
                }
            }
        }
    };
    /**
     * Pending-change bits: 1 phone LiveData, 2 agreement ObservableBoolean, 4 verification-code
     * LiveData, 8 new view model, 16 full invalidation that also attaches listeners. The field
     * starts at -1 with every bit set, and the constructor's invalidateAll narrows it to 16.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated root and fills a 13-slot array, with slots 9 to 12 taken from
     * the id table, and the private constructor then unpacks it.
     */
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, which matches slots 0, 1 and 2 in
        // onFieldChange. Each cast hands one array slot to a named view in the base class; for
        // example, bindings[1] is passed as the MobilePhoneEditText.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
                , (com.dallevex.wolf.ui.widget.MobilePhoneEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
        // Clears the tags that were used to locate the bound views; setRootTag then links the root
        // view back to this binding.
        this.btnGetCode.setTag(null);
        this.btnLogin.setTag(null);
        this.agreementCheckBox.setTag(null);
        this.etPhone.setTag(null);
        this.etCode.setTag(null);
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        this.huyaLoginIcon.setTag(null);
        this.weChatLoginIcon.setTag(null);
        this.qqLoginIcon.setTag(null);
        setRootTag(root);
        // listeners
        this.loginClickListener = new com.dallevex.wolf.generated.callback.OnClickListener(this, 1);
        this.huyaClickListener = new com.dallevex.wolf.generated.callback.OnClickListener(this, 5);
        this.qqClickListener = new com.dallevex.wolf.generated.callback.OnClickListener(this, 3);
        this.weChatClickListener = new com.dallevex.wolf.generated.callback.OnClickListener(this, 4);
        this.agreementCheckedListener = new com.dallevex.wolf.generated.callback.OnCheckedChangeListener(this, 6);
        this.sendCodeClickListener = new com.dallevex.wolf.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass, which attaches listeners and fills the views from
        // whatever model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone already selects every block in
            // executeBindings: each value mask (0x19, 0x1a, 0x1c) contains 16.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true if a change arrives during a running pass, because executeBindings clears
            // the field before it reads the model.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 44 is the only variable id this binding accepts; any other id leaves the state untouched
        // and returns false, so the caller knows nothing was set.
        if (44 == variableId) {
            setViewModel((com.dallevex.wolf.ui.login.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 8 alone makes the next pass re-read all three model values and move their
            // observers, but it does not re-attach listeners because bit 16 stays clear.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to the register calls in executeBindings: 0 phone, 1
        // agreement, 2 verification code. A true result tells the base class a rebind is due, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onPhoneTextChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onAgreementChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onPasswordTextChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onPhoneTextChanged(androidx.lifecycle.MutableLiveData<String> androidxLifecycleMutableLiveDataString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only fieldId 0, a change of the whole LiveData value, counts; other ids
                    // return false and mark nothing.
                    mDirtyFlags |= 1;
                }
                return true;
            }

        }
        return false;
    }

    private boolean onAgreementChanged(androidx.databinding.ObservableBoolean androidxDatabindingObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 2 matches only mask 0x1a, so the check box is re-read without touching
                    // either text field.
                    mDirtyFlags |= 2;
                }
                return true;
            }

        }
        return false;
    }

    private boolean onPasswordTextChanged(androidx.lifecycle.MutableLiveData<String> androidxLifecycleMutableLiveDataString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Reached through slot 2, which executeBindings registers with
                    // viewModel.verificationCode, and bit 4 leads to etCode being rewritten.
                    mDirtyFlags |= 4;
                }
                return true;
            }

        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a change that lands while this pass
            // reads the model sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        LoginViewModel viewModel = this.viewModel;
        // viewModel.agreementChecked
        ObservableBoolean viewModelAgreementChecked = null;
        // viewModel.agreementChecked.get()
        boolean viewModelAgreementCheckedGet = false;
        // viewModel.verificationCode
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerificationCode = null;
        // viewModel.verificationCode.getValue()
        java.lang.String viewModelVerificationCodeGetValue = null;
        // viewModel.phone.getValue()
        java.lang.String viewModelPhoneGetValue = null;
        // viewModel.phone
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;

        // Each block below re-reads one model value when its own bit, bit 8 or bit 16 is set. With
        // a null viewModel the locals keep null and false, so the text fields are emptied and the
        // check box is unchecked.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 16 | 8 | 1, so a phone change (bit 1) reaches this block but an agreement
            // toggle (bit 2) does not.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Moves the slot 0 observer onto the current phone LiveData and drops any earlier
                // one; passing null when there is no model just unregisters it.
                updateLiveDataRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            // 0x1a = 16 | 8 | 2; the ObservableBoolean is watched through updateRegistration
            // rather than the LiveData variant.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.agreementChecked
                    viewModelAgreementChecked = viewModel.agreementChecked;
                }
                updateRegistration(1, viewModelAgreementChecked);


                if (viewModelAgreementChecked != null) {
                    // read viewModel.agreementChecked.get()
                    viewModelAgreementCheckedGet = viewModelAgreementChecked.get();
                }
            }
            // 0x1c = 16 | 8 | 4 is the verification-code counterpart of the phone block.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.verificationCode
                    viewModelVerificationCode = viewModel.verificationCode;
                }
                updateLiveDataRegistration(2, viewModelVerificationCode);


                if (viewModelVerificationCode != null) {
                    // read viewModel.verificationCode.getValue()
                    viewModelVerificationCodeGetValue = viewModelVerificationCode.getValue();
                }
            }
        }
        // Bit 16 is set only by invalidateAll, so listeners and text watchers are attached on full
        // passes and never on an ordinary value change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnGetCode.setOnClickListener(this.sendCodeClickListener);
            this.btnLogin.setOnClickListener(this.loginClickListener);
            // No inverse listener is given, because the check box reports back through
            // agreementCheckedListener, which forwards the new state to
            // viewModel.setAgreementChecked.
            CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, this.agreementCheckedListener, (InverseBindingListener) null);
            // Only the inverse listener is supplied, so each edit of etPhone runs
            // phoneEditTextAttrChanged and nothing else; etCode follows the same pattern below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.phoneEditTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.codeEditTextAttrChanged);
            this.huyaLoginIcon.setOnClickListener(this.huyaClickListener);
            this.weChatLoginIcon.setOnClickListener(this.weChatClickListener);
            this.qqLoginIcon.setOnClickListener(this.qqClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, viewModelAgreementCheckedGet);
        }
        // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
        // writing back the echo of a user's own edit does not start a loop.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelVerificationCodeGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // sourceId is the id given to each OnClickListener in the constructor. Each case reads
        // viewModel at click time and does nothing if it is null, so taps before setViewModel are
        // ignored.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.loginWithSms();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The Huya, QQ and WeChat handlers receive the tapped view, while loginWithSms
                    // and requestSmsCode take no arguments.
                    viewModel.loginWithHuya(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.loginWithQq(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.loginWithWeChat(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.requestSmsCode();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LoginViewModel viewModel = this.viewModel;

        // sourceId is not checked because 6 is the only checked-change source in this binding. If
        // setAgreementChecked updates agreementChecked, the change returns through slot 1 and bit
        // 2.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.setAgreementChecked(callbackArg_1);
        }
    }
}
