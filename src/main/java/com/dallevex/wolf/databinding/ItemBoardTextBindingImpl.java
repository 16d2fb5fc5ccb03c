/*
 * Drives one text view's text, background and text color from three observable fields of the view
 * model. setViewModel sets bit 4 and requests a rebind. executeBindings registers each field in
 * slots 0 to 2 through updateRegistration, so a later change to any field reaches onFieldChange,
 * which sets bit 0, 1 or 2 and lets the base class schedule a rebind. Each view property is
 * written only when its own bit, bit 4 or the invalidate-all bit 5 is set. setBoardConfigWrap only
 * stores its value.
 */
package com.dallevex.wolf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dallevex.wolf.entity.ShowBoardConfigWrap;
import com.dallevex.wolf.ui.square.BoardConfigItem;

public class ItemBoardTextBindingImpl extends ItemBoardTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;

    public ItemBoardTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBoardTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable registration slots, one each for background, text color and name.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 means invalidate-all. It is part of every mask below, so it refreshes all
                // three properties.
                mDirtyFlags = 0x20L;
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
        // variable ids of boardConfigWrap and viewModel
        if (14 == variableId) {
            setBoardConfigWrap((ShowBoardConfigWrap) variable);
        }
        else if (28 == variableId) {
            setViewModel((BoardConfigItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoardConfigWrap(@Nullable ShowBoardConfigWrap boardConfigWrap) {
        // Only stores the value. Nothing in executeBindings reads boardConfigWrap.
        this.boardConfigWrap = boardConfigWrap;
    }
    @Override
    public void setViewModel(@Nullable BoardConfigItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 marks a new view model, which invalidates every field read from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number matches the index given to updateRegistration in executeBindings, and
        // that is how the code tells which field changed.
        switch (localFieldId) {
            case 0 :
                return onBackgroundChanged((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onTextColorChanged((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
        private boolean onBackgroundChanged(ObservableField<Drawable> field, int fieldId) {
            // field id 0 means all properties changed
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class the change matters, so it requests a rebind.
                return true;
            }
            return false;
        }
        private boolean onTextColorChanged(ObservableField<Integer> field, int fieldId) {
            // Ignores any nonzero property id, the same as the background handler does.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onTextChanged(ObservableField<String> field, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable viewModelBackgroundGet = null;
        ObservableField<Drawable> viewModelBackground = null;
        ObservableField<Integer> viewModelTextColor = null;
        BoardConfigItem viewModel = this.viewModel;
        ObservableField<String> viewModelText = null;
        String viewModelTextGet = null;
        int textColorValue = 0;
        Integer viewModelTextColorGet = null;

        // 0x37 is the union of the three masks below. For example, flags 0x2 match only the
        // text-color block.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.background
                        viewModelBackground = viewModel.background;
                    }
                    // Rebinds slot 0 to the current field, even when it is null, which drops the
                    // listener on the previous view model's field.
                    updateRegistration(0, viewModelBackground);


                if (viewModelBackground != null) {
                    // read viewModel.background.get()
                    viewModelBackgroundGet = viewModelBackground.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.textColor;
                    }
                    updateRegistration(1, viewModelTextColor);


                if (viewModelTextColor != null) {
                    // read viewModel.textColor.get()
                    viewModelTextColorGet = viewModelTextColor.get();
                }
                 // read ContextCompat.getColor(getRoot().getContext(), ViewDataBinding.safeUnbox(viewModel.textColor.get()))
                if (viewModelTextColorGet != null) {
                    // The Integer is used as a color resource id and resolved against the root's
                    // context. When it is null, textColorValue stays 0.
                    textColorValue = ContextCompat.getColor(getRoot().getContext(), viewModelTextColorGet);
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelText = viewModel.name;
                    }
                    // Slot 2 watches the name field, so changes to it set bit 2.
                    updateRegistration(2, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.name.get()
                    viewModelTextGet = viewModelText.get();
                }
            }
        }
        // For example, a name change gives 0x4 & 0x34 = 0x4, so only the text is set and the
        // background and color are left alone.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, viewModelBackgroundGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Written even when the color value is still 0.
            this.mboundView1.setTextColor(textColorValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        bit 0 = flag viewModel.background
        bit 1 = flag viewModel.textColor
        bit 2 = flag viewModel.text
        bit 4 = flag viewModel
        bit 5 = flag invalidate all
        flag mapping end*/
}
