/*
 * Keeps the room screen's views in step with a RoomViewModel and feeds edits and clicks back into
 * it. Observers on four of the view model's fields each set one bit in mDirtyFlags and request a
 * rebind, and so does setting the view model itself. executeBindings then takes and clears those
 * bits and pushes only the affected values into the views. The edit text writes its content back
 * into viewModel.inputText through editTextChangeListener, and a click on titleText reaches
 * viewModel.onSendClick through clickCallback. The text watcher and the click listener are
 * attached only on a full invalidation (bit 0x20), which the constructor triggers.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ui.room.RoomViewModel;

/**
 * Implements ClickCallback so that the listener built with id 1 in the constructor calls back into
 * _internalCallbackOnClick.
 */
public class ActivityRoomBindingImpl extends ActivityRoomBinding implements com.dallevex.wolf.generated.callback.OnClickListener.ClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 8 to 17 in the array that
        // mapBindings fills. The bound views take slots 0 to 7, and the constructor clears their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_room_bg, 8);
        sViewsWithIds.put(R.id.title_bg, 9);
        sViewsWithIds.put(R.id.iv_toolbar_bg, 10);
        sViewsWithIds.put(R.id.view_need_offset, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.game_day_view, 13);
        sViewsWithIds.put(R.id.tv_rtt, 14);
        sViewsWithIds.put(R.id.toolbar_right_text, 15);
        sViewsWithIds.put(R.id.mInputPanel, 16);
        sViewsWithIds.put(R.id.iv_screen_anim, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    /**
     * Slot 6 of the bindings array; executeBindings gives it the view model whenever bit 0x10 or
     * 0x20 is set.
     */
    @NonNull
    private final com.dallevex.wolf.ui.widget.BarrageControlView barrageControl;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * The reverse half of the inputText binding: on each text change it copies the edit text's
     * content into viewModel.inputText.
     */
    private androidx.databinding.InverseBindingListener editTextChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputText.getValue()
            String inputTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
            boolean canSetValue = false;
            // viewModel.inputText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;
            // viewModel
            RoomViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelNotNull = (viewModel) != (null);

            // Both the view model and its inputText must be non-null; otherwise the edit is
            // dropped and nothing is written.
            canSetValue = viewModelNotNull;
            if (canSetValue) {
                viewModelInputText = viewModel.inputText;
                canSetValue = (viewModelInputText) != (null);
            }
            if (canSetValue) {

                // Writing the LiveData fires the observer registered at local slot 1, which sets
                // bit 0x2, so the next executeBindings pushes the value back into inputEditText.
                viewModelInputText.setValue(((java.lang.String) (inputTextValue)));
            }
        }
    };
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows the flags to 0x20.
     * The bits are listed in the flag mapping at the end of the class, and every read and write
     * synchronizes on this.
     */
    private long mDirtyFlags = -1L;

    public ActivityRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots and matches cases 0 to 3 of onFieldChange. Each cast
        // relies on the slot numbers the layout and sViewsWithIds assign.
        super(bindingComponent, root, 4
                , ((com.dallevex.wolf.ui.widget.TextureBarrageView) bindings[7])
                , ((com.dallevex.wolf.ui.widget.GameDayView) bindings[13])
                , ((com.opensource.svgaplayer.SVGAImageView) bindings[8])
                , ((com.opensource.svgaplayer.SVGAImageView) bindings[17])
                , ((com.opensource.svgaplayer.SVGAImageView) bindings[10])
                , ((androidx.appcompat.widget.AppCompatEditText) bindings[4])
                , ((android.widget.RelativeLayout) bindings[16])
                , ((com.dallevex.wolf.ui.widget.RoomBottomView) bindings[3])
                , ((androidx.appcompat.widget.AppCompatTextView) bindings[5])
                , ((com.dallevex.wolf.ui.widget.RoomNoticeView) bindings[1])
                , ((com.dallevex.wolf.ui.widget.RoomSeatsLayout) bindings[2])
                , ((android.widget.RelativeLayout) bindings[9])
                , ((androidx.appcompat.widget.Toolbar) bindings[12])
                , ((androidx.appcompat.widget.AppCompatTextView) bindings[15])
                , ((com.dallevex.wolf.ui.widget.RttView) bindings[14])
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[11])
        );
        // Tags of the eight bound views, slots 0 to 7, are reset to null once the views have been
        // mapped.
        this.barrageView.setTag(null);
        this.inputEditText.setTag(null);
        this.roomBottomView.setTag(null);
        this.titleText.setTag(null);
        this.frameLayout = ((android.widget.FrameLayout) bindings[0]);
        this.frameLayout.setTag(null);
        this.barrageControl = ((com.dallevex.wolf.ui.widget.BarrageControlView) bindings[6]);
        this.barrageControl.setTag(null);
        this.roomNoticeView.setTag(null);
        this.roomSeatsLayout.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        clickCallback = new com.dallevex.wolf.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x20 so the first executeBindings reads every field and wires the text watcher
        // and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough for a full pass because every mask tested in executeBindings
            // includes it. Assigning rather than OR-ing replaces any bits already pending.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings, which resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (17 == variableId) {
            setRoomViewModel((com.dallevex.wolf.ui.room.RoomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRoomViewModel(@Nullable com.dallevex.wolf.ui.room.RoomViewModel RoomViewModel) {
        this.mViewModel = RoomViewModel;
        synchronized (this) {
            // Every mask in executeBindings includes 0x10, so each observable is re-read and
            // re-registered against the new view model.
            mDirtyFlags |= 0x10L;
        }
        // Tells property listeners about id 17 before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 is expanded, 1 is inputText, 2 is chatOpen and 3 is barrageEnabled.
        // Each handler sets the matching low bit, and returning false means no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onObservableBoolChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onTitleTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onLiveBoolChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onObservableBoolOtherChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onObservableBoolChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableBool, int fieldId) {
        // fieldId 0 means the whole observable changed; any other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> titleText, int fieldId) {
        // Handles slot 1, which executeBindings registers to viewModel.inputText, and sets bit
        // 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveBoolChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveBool, int fieldId) {
        // Handles slot 2, viewModel.chatOpen, and sets bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onObservableBoolOtherChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableBool, int fieldId) {
        // Handles slot 3, viewModel.barrageEnabled, and sets bit 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock. A change that arrives while the views
            // are being updated therefore sets fresh bits for the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomViewModel roomViewModel = mViewModel;
        boolean expandedValue = false;
        java.lang.String roomViewModelInputTextGetValue = null;
        boolean chatOpenValue = false;
        boolean barrageEnabledValue = false;

        // 0x3f covers all six bits, and each nested mask pairs one field bit with 0x10 (new view
        // model) and 0x20 (full refresh). For example, a change to expanded sets 0x1: only the
        // 0x31 read runs, and further down only bindNoticeVisible is called.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.expanded
                    androidx.databinding.ObservableField<java.lang.Boolean> roomViewModelExpanded = null;
                    // read viewModel.expanded.get()
                    java.lang.Boolean roomViewModelExpandedGet = null;
                    if (roomViewModel != null) {
                        roomViewModelExpanded = roomViewModel.expanded;
                    }

                    // Re-registering slot 0 moves the observer onto the current view model's
                    // field, or drops it when that field is null.
                    updateRegistration(0, roomViewModelExpanded);

                    // A null view model or field leaves the Boolean null, and safeUnbox turns that
                    // into false.
                    if (roomViewModelExpanded != null) {
                        roomViewModelExpandedGet = roomViewModelExpanded.get();
                    }
                // read safeUnbox(viewModel.expanded.get())
                expandedValue = safeUnbox(roomViewModelExpandedGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.inputText
                    androidx.lifecycle.MutableLiveData<java.lang.String> roomViewModelInputText = null;
                    if (roomViewModel != null) {
                        roomViewModelInputText = roomViewModel.inputText;
                    }

                    // LiveData fields register through updateLiveDataRegistration. If inputText is
                    // null, setText later receives null.
                    updateLiveDataRegistration(1, roomViewModelInputText);

                    // read viewModel.inputText.getValue()
                    if (roomViewModelInputText != null) {
                        roomViewModelInputTextGetValue = roomViewModelInputText.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.chatOpen
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> roomViewModelChatOpen = null;
                    // read viewModel.chatOpen.getValue()
                    java.lang.Boolean roomViewModelChatOpenGetValue = null;
                    if (roomViewModel != null) {
                        roomViewModelChatOpen = roomViewModel.chatOpen;
                    }

                    // Slot 2 follows the same pattern as slot 0, but for the chatOpen LiveData.
                    updateLiveDataRegistration(2, roomViewModelChatOpen);

                    if (roomViewModelChatOpen != null) {
                        roomViewModelChatOpenGetValue = roomViewModelChatOpen.getValue();
                    }
                // read safeUnbox(viewModel.chatOpen.getValue())
                chatOpenValue = safeUnbox(roomViewModelChatOpenGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.barrageEnabled
                    androidx.databinding.ObservableField<java.lang.Boolean> roomViewModelBarrageEnabled = null;
                    // read viewModel.barrageEnabled.get()
                    java.lang.Boolean roomViewModelBarrageEnabledGet = null;
                    if (roomViewModel != null) {
                        roomViewModelBarrageEnabled = roomViewModel.barrageEnabled;
                    }

                    // Slot 3 watches barrageEnabled; a null field again ends as false.
                    updateRegistration(3, roomViewModelBarrageEnabled);

                    if (roomViewModelBarrageEnabled != null) {
                        roomViewModelBarrageEnabledGet = roomViewModelBarrageEnabled.get();
                    }
                // read safeUnbox(viewModel.barrageEnabled.get())
                barrageEnabledValue = safeUnbox(roomViewModelBarrageEnabledGet);
            }
        }
        // Each view update is gated by the same mask that read its value, so a value is pushed
        // only in a pass where it was just read.
        if ((dirtyFlags & 0x38L) != 0) {

            com.dallevex.wolf.utils.BoardRoleBindingAdapter.bindBarrageSwitch(this.barrageView, barrageEnabledValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.dallevex.wolf.utils.BoardRoleBindingAdapter.bindInputModel(this.inputEditText, chatOpenValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, roomViewModelInputTextGetValue);
        }
        // Runs only on a full invalidation, so the text watcher and click listener are attached
        // once rather than on every field change.
        if ((dirtyFlags & 0x20L) != 0) {

            // editTextChangeListener is passed as the inverse-binding hook; the three per-phase
            // callbacks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, editTextChangeListener);
            // Clicks on titleText go through clickCallback to _internalCallbackOnClick.
            this.titleText.setOnClickListener(clickCallback);
        }
        // 0x30 means the view model itself changed or a full refresh ran. All four child views
        // receive the same instance, which may be null.
        if ((dirtyFlags & 0x30L) != 0) {

            this.roomBottomView.setRoomViewModel(roomViewModel);
            this.barrageControl.setRoomViewModel(roomViewModel);
            this.roomNoticeView.setRoomViewModel(roomViewModel);
            this.roomSeatsLayout.setRoomViewModel(roomViewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Uses the expanded value read above, which is false when the view model or its
            // expanded field is null.
            com.dallevex.wolf.utils.BoardRoleBindingAdapter.bindNoticeVisible(this.roomNoticeView, expandedValue);
        }
    }

    // Handles clicks on titleText, forwarded by clickCallback
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        RoomViewModel viewModel = mViewModel;


        // sourceId is not checked, since the only listener in this class uses id 1. With no view
        // model the click is dropped.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {


            // callbackArg is the clicked view, titleText.
            viewModel.onSendClick(callbackArg);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.expanded
        flag 1 (0x2L): viewModel.inputText
        flag 2 (0x4L): viewModel.chatOpen
        flag 3 (0x8L): viewModel.barrageEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
