/*
 * Keeps the views of a room's bottom bar in step with the observable fields of a RoomViewModel,
 * and routes clicks on six of those views back to view-model methods. The constructor finds the
 * views in the inflated tree, creates six numbered click callbacks and marks everything dirty.
 * After that, setViewModel or a change in any watched ObservableField sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the object lock,
 * re-reads only the fields whose bits are set, moves their change listeners and pushes the values
 * into the views. Bits 0 to 20 match the slot numbers used by updateRegistration and
 * onFieldChange, bit 21 stands for the view model itself and bit 22 for a full refresh.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.wolf.R;

/**
 * Implements ClickCallback so each of the six listener objects built in the constructor can call
 * back into _internalCallbackOnClick with its own source id; every method here reads or writes
 * mDirtyFlags only inside synchronized(this).
 */
public class ViewRoomBottomBindingImpl extends ViewRoomBottomBinding implements com.dallevex.wolf.generated.callback.OnClickListener.ClickCallback {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings puts each one at the slot given
     * here so the constructor can pass it to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 16 to 24 follow slots 0 to 15, which the constructor also reads by index; the
        // array size of 25 in the public constructor has to cover the highest slot, 24.
        sViewsWithIds.put(R.id.mTopContent, 16);
        sViewsWithIds.put(R.id.mSpeakIndexBg, 17);
        sViewsWithIds.put(R.id.mMessageContent, 18);
        sViewsWithIds.put(R.id.mSpeakContent, 19);
        sViewsWithIds.put(R.id.tv_countdown, 20);
        sViewsWithIds.put(R.id.tv_msg_status, 21);
        sViewsWithIds.put(R.id.invite_layout, 22);
        sViewsWithIds.put(R.id.mInviteBtn, 23);
        sViewsWithIds.put(R.id.mSettingBtn, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows countdownText, a Spanned, through TextViewBindingAdapter.setText.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Its image drawable follows volumeIcon.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    /**
     * Visibility follows policeVisible; callback 2 on it calls onPassClick.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView5;
    /**
     * Its background follows seatNumberIcon.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    /**
     * Visibility follows wolfVisible; callback 3 on it calls onConfirmClick.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView8;
    /**
     * Visibility follows timerVisible, together with overlayContainer and svgaImageView.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each mCallbackN wraps this object with source id N. executeBindings attaches them once, on a
     * full refresh, and _internalCallbackOnClick picks the view-model method by N. mCallback1 goes
     * on countTextView and calls onStartGameClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Set on shareTextView; calls toggleExpand.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Set on mboundView8; with mCallback2 on mboundView5 it covers the two buttons kept as private
     * fields here.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Set on extraButton; calls buyTimeCard with the clicked view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the view tree under root and fills a 25-slot array with the views it
     * finds, using sViewsWithIds for views located by id, then hands the array to the private
     * constructor.
     */
    public ViewRoomBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ViewRoomBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of observable slots, 0 to 20, that updateRegistration and onFieldChange
        // use. The casts follow the base constructor's parameter order, so a view of another type
        // at one of these slots fails here with ClassCastException.
        super(bindingComponent, root, 21
            , (com.dallevex.wolf.ui.widget.CenterDrawableTextView) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.dallevex.wolf.ui.widget.CenterDrawableTextView) bindings[12]
            , (com.dallevex.wolf.ui.widget.CenterDrawableTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.dallevex.wolf.ui.widget.CenterDrawableTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        // Each bound view's tag is reset to null once mapBindings has located the view.
        this.chatContainer.setTag(null);
        this.countTextView.setTag(null);
        this.extraButton.setTag(null);
        this.firstTextView.setTag(null);
        this.giftTextView.setTag(null);
        // Slots 0, 3, 5, 7, 8, 9 and 10 stay in private fields of this class instead of going to
        // the base constructor.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.overlayContainer.setTag(null);
        this.sendButton.setTag(null);
        this.shareTextView.setTag(null);
        this.svgaImageView.setTag(null);
        // Links root to this binding, so the binding can later be looked up from the root view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dallevex.wolf.generated.callback.OnClickListener(this, 4);
        // Runs last, after every view and callback field is set, because the rebind it requests
        // reads all of them. mDirtyFlags starts with all bits set and is narrowed here to bit 22.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 22 alone rather than ORing into them. Every property
                // block in executeBindings tests a mask that contains 0x400000, so this one bit
                // re-reads all 21 fields and also attaches the click listeners. For example,
                // 0x400000 & 0x600001 is non-zero, so the speakVisible block runs.
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits set by onFieldChange since the last pass, counts as
            // pending; the read uses the same lock as every writer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 17 is the only one this binding accepts. Its value is cast to RoomViewModel,
        // so a value of another type throws ClassCastException; any other id returns false and
        // changes nothing.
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
        // Assigned before requestRebind so the coming pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 21 is part of every property mask, so all 21 fields are re-read from the new
            // model and their listeners moved off the old one. Example: 0x200000 & 0x600004 is
            // non-zero, so addTimeBackground is re-read.
            mDirtyFlags |= 0x200000L;
        }
        // Tells observers of this binding that property 17, the view model, changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so case N must
        // handle the field registered at slot N. An unknown slot returns false, which asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGiftVisibility(object, fieldId);
            case 1 :
                return onChangeViewModelFirstText(object, fieldId);
            case 2 :
                return onChangeViewModelExtraButtonBackground(object, fieldId);
            case 3 :
                return onChangeViewModelCountBackground(object, fieldId);
            case 4 :
                return onChangeViewModelExtraButtonText(object, fieldId);
            case 5 :
                return onChangeViewModelIconDrawable(object, fieldId);
            case 6 :
                return onChangeViewModelExtraButtonDrawable(object, fieldId);
            case 7 :
                return onChangeViewModelPassButtonVisibility(object, fieldId);
            case 8 :
                return onChangeViewModelExtraButtonVisibility(object, fieldId);
            case 9 :
                return onChangeViewModelConfirmButtonVisibility(object, fieldId);
            case 10 :
                return onChangeViewModelExtraButtonTextColor(object, fieldId);
            case 11 :
                return onChangeViewModelChatContainerVisibility(object, fieldId);
            case 12 :
                return onChangeViewModelExtraButtonDrawableDirection(object, fieldId);
            case 13 :
                return onChangeViewModelCountText(object, fieldId);
            case 14 :
                return onChangeViewModelGiftBackground(object, fieldId);
            case 15 :
                return onChangeViewModelOverlayVisibility(object, fieldId);
            case 16 :
                return onChangeViewModelImageBackground(object, fieldId);
            case 17 :
                return onChangeViewModelHintText(object, fieldId);
            case 18 :
                return onChangeViewModelExtraButtonPaddingStart(object, fieldId);
            case 19 :
                return onChangeViewModelMenuButtonsVisibility(object, fieldId);
            case 20 :
                return onChangeViewModelExtraButtonEnabled(object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets bit 1 << slot, only when fieldId is 0, the id ObservableField
     * reports when its whole value is set; any other fieldId returns false. Slot 0 is
     * speakVisible, which drives giftTextView's visibility.
     */
    private boolean onChangeViewModelGiftVisibility(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, statusText, sets 0x2 and refreshes firstTextView's text.
     */
    private boolean onChangeViewModelFirstText(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, addTimeBackground, sets 0x4 and refreshes extraButton's background.
     */
    private boolean onChangeViewModelExtraButtonBackground(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, buttonBackground, sets 0x8 and refreshes countTextView's background.
     */
    private boolean onChangeViewModelCountBackground(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, addTimeText, sets 0x10 and refreshes extraButton's text.
     */
    private boolean onChangeViewModelExtraButtonText(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, volumeIcon, sets 0x20 and refreshes mboundView3's image.
     */
    private boolean onChangeViewModelIconDrawable(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, addTimeIcon, sets 0x40 and refreshes extraButton's drawable.
     */
    private boolean onChangeViewModelExtraButtonDrawable(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, policeVisible, sets 0x80 and refreshes mboundView5's visibility.
     */
    private boolean onChangeViewModelPassButtonVisibility(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, addTimeVisible, sets 0x100 and refreshes extraButton's visibility.
     */
    private boolean onChangeViewModelExtraButtonVisibility(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, wolfVisible, sets 0x200 and refreshes mboundView8's visibility.
     */
    private boolean onChangeViewModelConfirmButtonVisibility(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, addTimeTextColor, sets 0x400 and refreshes extraButton's text color.
     */
    private boolean onChangeViewModelExtraButtonTextColor(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, micVisible, sets 0x800 and refreshes chatContainer's visibility.
     */
    private boolean onChangeViewModelChatContainerVisibility(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, addTimeIconVisible, sets 0x1000 and refreshes extraButton's drawable direction.
     */
    private boolean onChangeViewModelExtraButtonDrawableDirection(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, countText, sets 0x2000 and refreshes countTextView's text.
     */
    private boolean onChangeViewModelCountText(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, speakBackground, sets 0x4000 and refreshes giftTextView's background.
     */
    private boolean onChangeViewModelGiftBackground(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, timerVisible, sets 0x8000 and refreshes three views' visibility.
     */
    private boolean onChangeViewModelOverlayVisibility(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, seatNumberIcon, sets 0x10000 and refreshes mboundView7's background.
     */
    private boolean onChangeViewModelImageBackground(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, countdownText, sets 0x20000 and refreshes mboundView10's text.
     */
    private boolean onChangeViewModelHintText(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, addTimeWidth, sets 0x40000 and refreshes extraButton's start padding.
     */
    private boolean onChangeViewModelExtraButtonPaddingStart(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, startButtonVisible, sets 0x80000 and refreshes the visibility of sendButton and
     * countTextView.
     */
    private boolean onChangeViewModelMenuButtonsVisibility(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, addTimeEnabled, sets 0x100000 and refreshes extraButton's enabled state.
     */
    private boolean onChangeViewModelExtraButtonEnabled(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A field that changes while the
        // views are being updated then sets its bit afresh and causes another pass, so the change
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        com.dallevex.wolf.ui.room.RoomViewModel viewModel = mViewModel;
        // These stay 0, null or false when the view model or a field is null. safeUnbox likewise
        // maps a null Integer to 0 and a null Boolean to false, and 0 equals View.VISIBLE, so
        // those visibility targets end up visible.
        int viewModelGiftVisibilityValue = 0;
        java.lang.String viewModelFirstTextToString = null;
        android.graphics.drawable.Drawable viewModelExtraButtonBackgroundGet = null;
        android.graphics.drawable.Drawable viewModelCountBackgroundGet = null;
        java.lang.String viewModelExtraButtonTextGet = null;
        android.graphics.drawable.Drawable viewModelIconDrawableGet = null;
        android.graphics.drawable.Drawable viewModelExtraButtonDrawableGet = null;
        int viewModelPassButtonVisibilityValue = 0;
        int viewModelExtraButtonVisibilityValue = 0;
        int viewModelConfirmButtonVisibilityValue = 0;
        int extraButtonTextColor = 0;
        int viewModelChatContainerVisibilityValue = 0;
        int viewModelExtraButtonDrawableDirectionValue = 0;
        java.lang.String viewModelCountTextGet = null;
        android.graphics.drawable.Drawable viewModelGiftBackgroundGet = null;
        int viewModelOverlayVisibilityValue = 0;
        android.graphics.drawable.Drawable viewModelImageBackgroundGet = null;
        android.text.Spanned viewModelHintTextGet = null;
        int viewModelExtraButtonPaddingStartValue = 0;
        int viewModelMenuButtonsVisibilityValue = 0;
        boolean viewModelExtraButtonEnabledValue = false;

        // 0x7fffff covers bits 0 to 22; with none of them set, no field is read.
        if ((dirtyFlags & 0x7fffffL) != 0) {

            // Each block's mask is its own bit plus bits 21 and 22: 0x600001 = 0x1 | 0x200000 |
            // 0x400000. So speakVisible is re-read when it changed, when the model was replaced or
            // on a full refresh. The apply section below tests the same mask, so a value is pushed
            // only after it was read.
            if ((dirtyFlags & 0x600001L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelGiftVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.speakVisible
                        viewModelGiftVisibility = viewModel.speakVisible;
                    }
                    // Points slot 0's listener at the current field, dropping any listener on a
                    // previous model's field, or just removes it when the field is null; this is
                    // why onFieldChange case 0 means speakVisible.
                    updateRegistration(0, viewModelGiftVisibility);

                    java.lang.Integer viewModelGiftVisibilityGet = null;
                    if (viewModelGiftVisibility != null) {
                        // read viewModel.speakVisible.get()
                        viewModelGiftVisibilityGet = viewModelGiftVisibility.get();
                    }

                    viewModelGiftVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGiftVisibilityGet);
            }
            if ((dirtyFlags & 0x600002L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelFirstText = null;
                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelFirstText = viewModel.statusText;
                    }
                    updateRegistration(1, viewModelFirstText);

                    java.lang.String viewModelFirstTextGet = null;
                    if (viewModelFirstText != null) {
                        // read viewModel.statusText.get()
                        viewModelFirstTextGet = viewModelFirstText.get();
                    }

                    // A null value stays null here, so firstTextView receives null text.
                    if (viewModelFirstTextGet != null) {
                        // read viewModel.statusText.get().toString()
                        viewModelFirstTextToString = viewModelFirstTextGet.toString();
                    }
            }
            if ((dirtyFlags & 0x600004L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelExtraButtonBackground = null;
                    if (viewModel != null) {
                        // read viewModel.addTimeBackground
                        viewModelExtraButtonBackground = viewModel.addTimeBackground;
                    }
                    updateRegistration(2, viewModelExtraButtonBackground);

                    // The drawable is passed on as read; a null field or value leaves null for the
                    // background adapter.
                    if (viewModelExtraButtonBackground != null) {
                        // read viewModel.addTimeBackground.get()
                        viewModelExtraButtonBackgroundGet = viewModelExtraButtonBackground.get();
                    }
            }
            if ((dirtyFlags & 0x600008L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelCountBackground = null;
                    if (viewModel != null) {
                        // read viewModel.buttonBackground
                        viewModelCountBackground = viewModel.buttonBackground;
                    }
                    updateRegistration(3, viewModelCountBackground);

                    if (viewModelCountBackground != null) {
                        // read viewModel.buttonBackground.get()
                        viewModelCountBackgroundGet = viewModelCountBackground.get();
                    }
            }
            if ((dirtyFlags & 0x600010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelExtraButtonText = null;
                    if (viewModel != null) {
                        // read viewModel.addTimeText
                        viewModelExtraButtonText = viewModel.addTimeText;
                    }
                    updateRegistration(4, viewModelExtraButtonText);

                    if (viewModelExtraButtonText != null) {
                        // read viewModel.addTimeText.get()
                        viewModelExtraButtonTextGet = viewModelExtraButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x600020L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIconDrawable = null;
                    if (viewModel != null) {
                        // read viewModel.volumeIcon
                        viewModelIconDrawable = viewModel.volumeIcon;
                    }
                    updateRegistration(5, viewModelIconDrawable);

                    if (viewModelIconDrawable != null) {
                        // read viewModel.volumeIcon.get()
                        viewModelIconDrawableGet = viewModelIconDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x600040L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelExtraButtonDrawable = null;
                    if (viewModel != null) {
                        // read viewModel.addTimeIcon
                        viewModelExtraButtonDrawable = viewModel.addTimeIcon;
                    }
                    updateRegistration(6, viewModelExtraButtonDrawable);

                    if (viewModelExtraButtonDrawable != null) {
                        // read viewModel.addTimeIcon.get()
                        viewModelExtraButtonDrawableGet = viewModelExtraButtonDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x600080L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelPassButtonVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.policeVisible
                        viewModelPassButtonVisibility = viewModel.policeVisible;
                    }
                    updateRegistration(7, viewModelPassButtonVisibility);

                    java.lang.Integer viewModelPassButtonVisibilityGet = null;
                    if (viewModelPassButtonVisibility != null) {
                        // read viewModel.policeVisible.get()
                        viewModelPassButtonVisibilityGet = viewModelPassButtonVisibility.get();
                    }

                    viewModelPassButtonVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPassButtonVisibilityGet);
            }
            if ((dirtyFlags & 0x600100L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelExtraButtonVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.addTimeVisible
                        viewModelExtraButtonVisibility = viewModel.addTimeVisible;
                    }
                    updateRegistration(8, viewModelExtraButtonVisibility);

                    java.lang.Integer viewModelExtraButtonVisibilityGet = null;
                    if (viewModelExtraButtonVisibility != null) {
                        // read viewModel.addTimeVisible.get()
                        viewModelExtraButtonVisibilityGet = viewModelExtraButtonVisibility.get();
                    }

                    viewModelExtraButtonVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExtraButtonVisibilityGet);
            }
            if ((dirtyFlags & 0x600200L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelConfirmButtonVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.wolfVisible
                        viewModelConfirmButtonVisibility = viewModel.wolfVisible;
                    }
                    updateRegistration(9, viewModelConfirmButtonVisibility);

                    java.lang.Integer viewModelConfirmButtonVisibilityGet = null;
                    if (viewModelConfirmButtonVisibility != null) {
                        // read viewModel.wolfVisible.get()
                        viewModelConfirmButtonVisibilityGet = viewModelConfirmButtonVisibility.get();
                    }

                    viewModelConfirmButtonVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmButtonVisibilityGet);
            }
            if ((dirtyFlags & 0x600400L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelExtraButtonTextColor = null;
                    if (viewModel != null) {
                        // read viewModel.addTimeTextColor
                        viewModelExtraButtonTextColor = viewModel.addTimeTextColor;
                    }
                    updateRegistration(10, viewModelExtraButtonTextColor);

                    java.lang.Integer viewModelExtraButtonTextColorGet = null;
                    if (viewModelExtraButtonTextColor != null) {
                        // read viewModel.addTimeTextColor.get()
                        viewModelExtraButtonTextColorGet = viewModelExtraButtonTextColor.get();
                    }

                    // The resource id is turned into a color through the root view's context, so
                    // that context decides the resulting color.
                    int viewModelExtraButtonTextColorValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExtraButtonTextColorGet);

                    // the field holds a color resource id
                    extraButtonTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelExtraButtonTextColorValue);
            }
            if ((dirtyFlags & 0x600800L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelChatContainerVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.micVisible
                        viewModelChatContainerVisibility = viewModel.micVisible;
                    }
                    updateRegistration(11, viewModelChatContainerVisibility);

                    java.lang.Integer viewModelChatContainerVisibilityGet = null;
                    if (viewModelChatContainerVisibility != null) {
                        // read viewModel.micVisible.get()
                        viewModelChatContainerVisibilityGet = viewModelChatContainerVisibility.get();
                    }

                    viewModelChatContainerVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChatContainerVisibilityGet);
            }
            // The Integer read from addTimeIconVisible is later handed to
            // extraButton.setDrawableDirection, not to setVisibility.
            if ((dirtyFlags & 0x601000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelExtraButtonDrawableDirection = null;
                    if (viewModel != null) {
                        // read viewModel.addTimeIconVisible
                        viewModelExtraButtonDrawableDirection = viewModel.addTimeIconVisible;
                    }
                    updateRegistration(12, viewModelExtraButtonDrawableDirection);

                    java.lang.Integer viewModelExtraButtonDrawableDirectionGet = null;
                    if (viewModelExtraButtonDrawableDirection != null) {
                        // read viewModel.addTimeIconVisible.get()
                        viewModelExtraButtonDrawableDirectionGet = viewModelExtraButtonDrawableDirection.get();
                    }

                    viewModelExtraButtonDrawableDirectionValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExtraButtonDrawableDirectionGet);
            }
            if ((dirtyFlags & 0x602000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelCountText = null;
                    if (viewModel != null) {
                        // read viewModel.countText
                        viewModelCountText = viewModel.countText;
                    }
                    updateRegistration(13, viewModelCountText);

                    if (viewModelCountText != null) {
                        // read viewModel.countText.get()
                        viewModelCountTextGet = viewModelCountText.get();
                    }
            }
            if ((dirtyFlags & 0x604000L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelGiftBackground = null;
                    if (viewModel != null) {
                        // read viewModel.speakBackground
                        viewModelGiftBackground = viewModel.speakBackground;
                    }
                    updateRegistration(14, viewModelGiftBackground);

                    if (viewModelGiftBackground != null) {
                        // read viewModel.speakBackground.get()
                        viewModelGiftBackgroundGet = viewModelGiftBackground.get();
                    }
            }
            if ((dirtyFlags & 0x608000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelOverlayVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.timerVisible
                        viewModelOverlayVisibility = viewModel.timerVisible;
                    }
                    updateRegistration(15, viewModelOverlayVisibility);

                    java.lang.Integer viewModelOverlayVisibilityGet = null;
                    if (viewModelOverlayVisibility != null) {
                        // read viewModel.timerVisible.get()
                        viewModelOverlayVisibilityGet = viewModelOverlayVisibility.get();
                    }

                    viewModelOverlayVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOverlayVisibilityGet);
            }
            if ((dirtyFlags & 0x610000L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelImageBackground = null;
                    if (viewModel != null) {
                        // read viewModel.seatNumberIcon
                        viewModelImageBackground = viewModel.seatNumberIcon;
                    }
                    updateRegistration(16, viewModelImageBackground);

                    if (viewModelImageBackground != null) {
                        // read viewModel.seatNumberIcon.get()
                        viewModelImageBackgroundGet = viewModelImageBackground.get();
                    }
            }
            // countdownText holds a Spanned, which reaches mboundView10 as a CharSequence with its
            // spans.
            if ((dirtyFlags & 0x620000L) != 0) {
                    androidx.databinding.ObservableField<android.text.Spanned> viewModelHintText = null;
                    if (viewModel != null) {
                        // read viewModel.countdownText
                        viewModelHintText = viewModel.countdownText;
                    }
                    updateRegistration(17, viewModelHintText);

                    if (viewModelHintText != null) {
                        // read viewModel.countdownText.get()
                        viewModelHintTextGet = viewModelHintText.get();
                    }
            }
            // addTimeWidth feeds setPaddingStart below as a pixel value; a null field or value
            // gives 0.
            if ((dirtyFlags & 0x640000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelExtraButtonPaddingStart = null;
                    if (viewModel != null) {
                        // read viewModel.addTimeWidth
                        viewModelExtraButtonPaddingStart = viewModel.addTimeWidth;
                    }
                    updateRegistration(18, viewModelExtraButtonPaddingStart);

                    java.lang.Integer viewModelExtraButtonPaddingStartGet = null;
                    if (viewModelExtraButtonPaddingStart != null) {
                        // read viewModel.addTimeWidth.get()
                        viewModelExtraButtonPaddingStartGet = viewModelExtraButtonPaddingStart.get();
                    }

                    viewModelExtraButtonPaddingStartValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExtraButtonPaddingStartGet);
            }
            if ((dirtyFlags & 0x680000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelMenuButtonsVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.startButtonVisible
                        viewModelMenuButtonsVisibility = viewModel.startButtonVisible;
                    }
                    updateRegistration(19, viewModelMenuButtonsVisibility);

                    java.lang.Integer viewModelMenuButtonsVisibilityGet = null;
                    if (viewModelMenuButtonsVisibility != null) {
                        // read viewModel.startButtonVisible.get()
                        viewModelMenuButtonsVisibilityGet = viewModelMenuButtonsVisibility.get();
                    }

                    viewModelMenuButtonsVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMenuButtonsVisibilityGet);
            }
            // A null field or value unboxes to false, so extraButton is then disabled.
            if ((dirtyFlags & 0x700000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelExtraButtonEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.addTimeEnabled
                        viewModelExtraButtonEnabled = viewModel.addTimeEnabled;
                    }
                    updateRegistration(20, viewModelExtraButtonEnabled);

                    java.lang.Boolean viewModelExtraButtonEnabledGet = null;
                    if (viewModelExtraButtonEnabled != null) {
                        // read viewModel.addTimeEnabled.get()
                        viewModelExtraButtonEnabledGet = viewModelExtraButtonEnabled.get();
                    }

                    viewModelExtraButtonEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExtraButtonEnabledGet);
            }
        }
        // The listeners depend on no field, only on the fixed callback objects, so they are
        // attached only when bit 22 is set; the constructor always sets that bit through
        // invalidateAll.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.shareTextView.setOnClickListener(mCallback6);
            this.extraButton.setOnClickListener(mCallback4);
            this.sendButton.setOnClickListener(mCallback5);
            this.countTextView.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
        }
        // Each setter in this part is guarded by the same mask as its read above, so views whose
        // inputs did not change are not touched.
        if ((dirtyFlags & 0x600800L) != 0) {
            this.chatContainer.setVisibility(viewModelChatContainerVisibilityValue);
        }
        // From here to setDrawableDirection, nine fields all target extraButton: text color, start
        // padding, background, enabled state, text, visibility, drawable and drawable direction.
        if ((dirtyFlags & 0x600400L) != 0) {
            this.extraButton.setTextColor(extraButtonTextColor);
        }
        if ((dirtyFlags & 0x640000L) != 0) {
            // Sets only the start padding; the layout direction decides whether that is the left
            // or the right side.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.extraButton, viewModelExtraButtonPaddingStartValue);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.extraButton, viewModelExtraButtonBackgroundGet);
        }
        if ((dirtyFlags & 0x700000L) != 0) {
            this.extraButton.setEnabled(viewModelExtraButtonEnabledValue);
        }
        if ((dirtyFlags & 0x600010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraButton, viewModelExtraButtonTextGet);
        }
        if ((dirtyFlags & 0x600100L) != 0) {
            this.extraButton.setVisibility(viewModelExtraButtonVisibilityValue);
        }
        if ((dirtyFlags & 0x600040L) != 0) {
            this.extraButton.setDrawable(viewModelExtraButtonDrawableGet);
        }
        if ((dirtyFlags & 0x601000L) != 0) {
            this.extraButton.setDrawableDirection(viewModelExtraButtonDrawableDirectionValue);
        }
        // One value, startButtonVisible, shows or hides both sendButton and countTextView.
        if ((dirtyFlags & 0x680000L) != 0) {
            this.sendButton.setVisibility(viewModelMenuButtonsVisibilityValue);
            this.countTextView.setVisibility(viewModelMenuButtonsVisibilityValue);
        }
        // timerVisible drives three views at once: overlayContainer, svgaImageView and
        // mboundView9.
        if ((dirtyFlags & 0x608000L) != 0) {
            this.overlayContainer.setVisibility(viewModelOverlayVisibilityValue);
            this.svgaImageView.setVisibility(viewModelOverlayVisibilityValue);
            this.mboundView9.setVisibility(viewModelOverlayVisibilityValue);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.countTextView, viewModelCountBackgroundGet);
        }
        if ((dirtyFlags & 0x602000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countTextView, viewModelCountTextGet);
        }
        // giftTextView takes its background from speakBackground and its visibility from
        // speakVisible, in two separate guarded steps.
        if ((dirtyFlags & 0x604000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.giftTextView, viewModelGiftBackgroundGet);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            this.giftTextView.setVisibility(viewModelGiftVisibilityValue);
        }
        if ((dirtyFlags & 0x620000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelHintTextGet);
        }
        if ((dirtyFlags & 0x600020L) != 0) {
            // The image goes through ImageViewBindingAdapter.setImageDrawable; a null drawable is
            // passed on as is.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelIconDrawableGet);
        }
        if ((dirtyFlags & 0x600080L) != 0) {
            this.mboundView5.setVisibility(viewModelPassButtonVisibilityValue);
        }
        if ((dirtyFlags & 0x610000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, viewModelImageBackgroundGet);
        }
        if ((dirtyFlags & 0x600200L) != 0) {
            this.mboundView8.setVisibility(viewModelConfirmButtonVisibilityValue);
        }
        // statusText, converted to String above, becomes firstTextView's text.
        if ((dirtyFlags & 0x600002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, viewModelFirstTextToString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dallevex.wolf.ui.room.RoomViewModel viewModel = mViewModel;
        // The view model is read once, so the null check and the call use the same object; with no
        // view model, a click does nothing. sourceId is the number each callback got in the
        // constructor: 1 countTextView, 2 mboundView5, 3 mboundView8, 4 extraButton, 5 sendButton,
        // 6 shareTextView.
        boolean viewModelJavaLangObjectNull1 = false;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull1 = (viewModel) == (null);
                // viewModel != null
                if (!viewModelJavaLangObjectNull1) {
                    // Clicked on countTextView, whose visibility follows startButtonVisible.
                    viewModel.onStartGameClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull1 = (viewModel) == (null);
                // viewModel != null
                if (!viewModelJavaLangObjectNull1) {
                    viewModel.onPassClick();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull1 = (viewModel) == (null);
                // viewModel != null
                if (!viewModelJavaLangObjectNull1) {
                    viewModel.onConfirmClick();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull1 = (viewModel) == (null);
                // viewModel != null
                if (!viewModelJavaLangObjectNull1) {
                    // This is the only handler that receives the clicked view.
                    viewModel.buyTimeCard(callbackArg_0);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull1 = (viewModel) == (null);
                // viewModel != null
                if (!viewModelJavaLangObjectNull1) {
                    // Clicked on sendButton; it calls hideRoomMenu, not a send method.
                    viewModel.hideRoomMenu();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull1 = (viewModel) == (null);
                // viewModel != null
                if (!viewModelJavaLangObjectNull1) {
                    // Clicked on shareTextView.
                    viewModel.toggleExpand();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.speakVisible
        flag 1 (0x2L): viewModel.statusText
        flag 2 (0x4L): viewModel.addTimeBackground
        flag 3 (0x8L): viewModel.buttonBackground
        flag 4 (0x10L): viewModel.addTimeText
        flag 5 (0x20L): viewModel.volumeIcon
        flag 6 (0x40L): viewModel.addTimeIcon
        flag 7 (0x80L): viewModel.policeVisible
        flag 8 (0x100L): viewModel.addTimeVisible
        flag 9 (0x200L): viewModel.wolfVisible
        flag 10 (0x400L): viewModel.addTimeTextColor
        flag 11 (0x800L): viewModel.micVisible
        flag 12 (0x1000L): viewModel.addTimeIconVisible
        flag 13 (0x2000L): viewModel.countText
        flag 14 (0x4000L): viewModel.speakBackground
        flag 15 (0x8000L): viewModel.timerVisible
        flag 16 (0x10000L): viewModel.seatNumberIcon
        flag 17 (0x20000L): viewModel.countdownText
        flag 18 (0x40000L): viewModel.addTimeWidth
        flag 19 (0x80000L): viewModel.startButtonVisible
        flag 20 (0x100000L): viewModel.addTimeEnabled
        flag 21 (0x200000L): viewModel
        flag 22 (0x400000L): null
    flag mapping end*/
}
