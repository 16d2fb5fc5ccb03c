/*
 * Binds a shop screen layout to a ShopViewModel. It takes three views from a 4-slot bindings array
 * and attaches two click listeners on the first pass, which invalidateAll requests. No model field
 * is observed, so later passes change nothing. Each click reads the current model and calls
 * openDemoApp for leftButton or refresh for rightButton, and does nothing while the model is null.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dallevex.wolf.R;
import com.dallevex.wolf.generated.callback.OnClickListener;
import com.dallevex.wolf.ui.shop.ShopViewModel;

public class FragmentShopBindingImpl extends FragmentShopBinding implements OnClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mTextView lands in slot 3, which the constructor passes to the base class as titleText.
        sViewsWithIds.put(R.id.mTextView, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, 0 to 3; slot 3 comes from sViewsWithIds and the rest from binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 registration slots, so onFieldChange is never given a field and always returns false.
        // Slot 1 becomes leftButton and slot 2 becomes rightButton.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatButton) bindings[2]
        );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; 0x1 only records a replaced view model.
            mDirtyFlags = 0x2L;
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
        // Only variable id 36 is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        if (36 == variableId) {
            setViewModel((com.dallevex.wolf.ui.shop.ShopViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dallevex.wolf.ui.shop.ShopViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // executeBindings acts only on bit 0x2, so a new model changes no view. Clicks still
            // reach the new model because the handlers read the field at event time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopViewModel viewModel = this.viewModel;
        // Listeners are attached only on a full rebind, after construction or invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftButton.setOnClickListener(mCallback1);
            this.rightButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Id 1 comes from leftButton and id 2 from rightButton; unknown ids are ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dallevex.wolf.ui.shop.ShopViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openDemoApp();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dallevex.wolf.ui.shop.ShopViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refresh();
                }
                break;
            }
        }
    }
}
