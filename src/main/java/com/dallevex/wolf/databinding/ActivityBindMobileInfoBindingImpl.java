/*
 * Concrete binding for the bind-mobile info layout. It locates views with mapBindings, hands them
 * to the base class and routes clicks on two buttons to a LoginViewModel. It observes no fields,
 * so its mask has two bits: 0x1 when the view model is replaced and 0x2 for a full rebind.
 * executeBindings only attaches the click listeners, on 0x2. The view model is read at click time,
 * so clicks do nothing until one is set.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.wolf.R;

/**
 * Receives clicks from the two generated OnClickListener instances, identified by the id each was
 * built with.
 */
public class ActivityBindMobileInfoBindingImpl extends ActivityBindMobileInfoBinding implements com.dallevex.wolf.generated.callback.OnClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 3–10 of the bindings array; slot 0 is the root and slots 1–2 are
        // the two tagged buttons.
        sViewsWithIds.put(R.id.iv_toolbar_bg, 3);
        sViewsWithIds.put(R.id.view_need_offset, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.tv_bind_tips, 7);
        sViewsWithIds.put(R.id.iv_user_avatar, 8);
        sViewsWithIds.put(R.id.tv_nickname, 9);
        sViewsWithIds.put(R.id.tv_user_id, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout4;
    /**
     * Created with source id 2 and attached to firstButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Created with source id 1 and attached to secondButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // Dirty flag value
    private long mDirtyFlags = -1L;
    /**
     * @param bindingComponent The binding component instance.
     * @param root The root view of this binding.
     */
    public ActivityBindMobileInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 11 slots, indices 0–10, reaching the highest slot registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBindMobileInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The count is zero because nothing in this layout observes LiveData or observable fields.
        // Each bindings entry is cast to the type of the matching base constructor parameter.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Only the two buttons carried binding tags, and clearing them leaves their tags null.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        // views
        this.rootLayout4 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 1);
        // Sets the mask to 0x2 so the first pass attaches both click listeners.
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
        // 44 is the only variable id this binding accepts; any other id returns false.
        if (44 == variableId) {
            setLoginViewModel((com.dallevex.wolf.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginViewModel(@Nullable com.dallevex.wolf.ui.login.LoginViewModel LoginViewModel) {
        // Sets bit 0x1 and requests a rebind, but executeBindings acts only on 0x2, so replacing
        // the view model leaves the views unchanged and the next click reads the new field.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are observed, so every change report returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared together under the lock, so a bit set during this pass
        // waits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallevex.wolf.ui.login.LoginViewModel loginViewModel = mLoginViewModel;

        // For example, the mask is 0x2 after construction, so the listeners are attached. A later
        // setLoginViewModel leaves only 0x1, which fails this test and binds nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstButton.setOnClickListener(mCallback10);
            this.secondButton.setOnClickListener(mCallback9);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
            case 2: {
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                com.dallevex.wolf.ui.login.LoginViewModel loginViewModel = mLoginViewModel;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {




                    // Source id 2, from firstButton, calls loginWithSms when a view model is set.
                    loginViewModel.loginWithSms();
                }
                break;
            }
            case 1: {
                // loginViewModel
                com.dallevex.wolf.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {




                    // Source id 1, from secondButton, also calls loginWithSms, and as in case 2 a
                    // null view model makes the click a no-op.
                    loginViewModel.loginWithSms();
                }
                break;
            }
        }
    }
}
