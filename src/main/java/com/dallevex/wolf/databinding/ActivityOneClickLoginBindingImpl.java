/*
 * Binds the one-tap login screen to a LoginViewModel: the agreement check box mirrors the model's
 * agreementChecked, statusText shows the model's extraText LiveData, and the login button, the
 * other-login text and the check box forward user actions to model methods. setViewModel, either
 * observed field and invalidateAll record bits in mDirtyFlags under the object lock, and
 * executeBindings takes those bits and updates only the matching views. Listeners are attached on
 * a pass started by invalidateAll.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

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
import com.dallevex.wolf.generated.callback.OnCheckedChangeListener;
import com.dallevex.wolf.generated.callback.OnClickListener;
import com.dallevex.wolf.ui.login.LoginViewModel;

public class ActivityOneClickLoginBindingImpl extends ActivityOneClickLoginBinding implements com.dallevex.wolf.generated.callback.OnCheckedChangeListener.CheckedChangeCallback, com.dallevex.wolf.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have no bindings and are found by id, going to slots 5, 6 and 7 of the
        // 8-slot array. Slot 0 is the root FrameLayout, and slots 1 to 4 are the bound views
        // cleared of tags in the constructor.
        sViewsWithIds.put(R.id.view_need_offset, 5);
        sViewsWithIds.put(R.id.login_layout, 6);
        sViewsWithIds.put(R.id.mSimTv, 7);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    /**
     * Held here rather than in the base class, and its click listener uses source id 2.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView otherLoginText;
    /**
     * Source ids are 1 for the login button, 2 for the other-login text and 3 for the agreement
     * check box, matching the switches in the two callback methods.
     */
    @Nullable
    private final android.view.View.OnClickListener loginClickListener;
    @Nullable
    private final android.view.View.OnClickListener otherLoginClickListener;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener agreementCheckedListener;
    /**
     * Bits: 1 agreementChecked, 2 extraText LiveData, 4 new view model, 8 full invalidation that
     * also attaches listeners. Starts at -1 until the constructor's invalidateAll sets 8.
     */
    private long mDirtyFlags = -1;

    public ActivityOneClickLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityOneClickLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: slot 0 is agreementChecked and slot 1 is the extraText
        // LiveData, as registered in executeBindings.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
        this.agreementCheckBox.setTag(null);
        this.loginButton.setTag(null);
        this.statusText.setTag(null);
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        this.otherLoginText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.otherLoginText.setTag(null);
        setRootTag(root);
        // listeners
        this.loginClickListener = new OnClickListener(this, 1);
        this.otherLoginClickListener = new OnClickListener(this, 2);
        this.agreementCheckedListener = new OnCheckedChangeListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone is enough, because both value masks, 0xd and 0xe, contain it.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the only variable id accepted, and setViewModel reports it back through
        // notifyPropertyChanged(9).
        if (9 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass re-read both model values and move both observers without
            // re-attaching listeners.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Either helper marks its bit and returns true, telling the base class a rebind is due,
        // but only for fieldId 0, a change of the whole value.
        switch (localFieldId) {
            case 0:
                return onAgreementChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onStatusTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onAgreementChanged(ObservableBoolean observableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }

        }
        return false;
    }

    private boolean onStatusTextChanged(MutableLiveData<String> androidxLifecycleMutableLiveDataString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2;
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
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared together under the lock, so a change during this pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        // viewModel
        LoginViewModel viewModel = this.viewModel;
        // viewModel.statusText
        MutableLiveData<String> viewModelStatusText = null;
        // viewModel.statusText.getValue()
        java.lang.String viewModelStatusTextValue = null;
        // viewModel.agreementChecked
        ObservableBoolean viewModelAgreementChecked = null;
        // viewModel.agreementChecked.get()
        boolean viewModelAgreementCheckedGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 8 | 4 | 1, so check-box work runs on a full pass, a new model or an agreement
            // change, but not on a status text change.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.agreementChecked
                    viewModelAgreementChecked = viewModel.agreementChecked;
                }
                updateRegistration(0, viewModelAgreementChecked);


                if (viewModelAgreementChecked != null) {
                    // read viewModel.agreementChecked.get()
                    viewModelAgreementCheckedGet = viewModelAgreementChecked.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.extraText;
                }
                // With no model this unregisters slot 1, and statusText is then set from null.
                updateLiveDataRegistration(1, viewModelStatusText);


                if (viewModelStatusText != null) {
                    // read viewModel.statusText.getValue()
                    viewModelStatusTextValue = viewModelStatusText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, viewModelAgreementCheckedGet);
        }
        // Bit 8 is set only by invalidateAll, so listeners are attached on full passes only.
        if ((dirtyFlags & 0x8L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, (CompoundButton.OnCheckedChangeListener) agreementCheckedListener, (InverseBindingListener) null);
            this.loginButton.setOnClickListener(loginClickListener);
            this.otherLoginText.setOnClickListener(otherLoginClickListener);
        }
        // 0xe = 8 | 4 | 2, so the status text is rewritten on a full pass, a new model or an
        // extraText change.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.statusText, viewModelStatusTextValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // Reads the model at click time and ignores the tap while it is null; id 1 calls
        // loginWithOneTap and id 2 calls navigateToLogin.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoginViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.loginWithOneTap();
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

                    viewModel.navigateToLogin();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LoginViewModel viewModel = this.viewModel;

        // sourceId is not checked because 3 is the only checked-change source here; the new state
        // goes to setAgreementChecked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.setAgreementChecked(callbackArg_1);
        }
    }
}
