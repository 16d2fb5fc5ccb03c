/*
 * Binds the room settings layout to a RoomSettingViewModel. Three switches show the voiceEnabled,
 * spectatorEnabled and grabRoleEnabled flags, hostMode enables or disables the third switch, and
 * the title shows the room name from getRoomName2. Each of these five observable fields is watched
 * in its own local field slot, 0 to 4, and a change sets only its own dirty bit. Each field has
 * its own mask made of its bit plus the view model bit 0x20 and the full-invalidation bit 0x40, so
 * one field's change reapplies only that field's view. The code shown sets switch states but adds
 * no listener that writes them back to the view model.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.BR;
import com.dallevex.wolf.R;

public class ViewRoomSettingBindingImpl extends ViewRoomSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views are located by id alone in slots 5 to 9 and carry no bindings. They
        // fill the room name container, arrow image, input panel, edit text and send text view
        // fields.
        sViewsWithIds.put(R.id.view_room_name, 5);
        sViewsWithIds.put(R.id.img_arrow, 6);
        sViewsWithIds.put(R.id.mInputPanel2, 7);
        sViewsWithIds.put(R.id.mContentEt2, 8);
        sViewsWithIds.put(R.id.mSendCommentBtn2, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewRoomSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This layout has a single root; mapBindings fills a ten-slot array from it, with slots 1
        // to 4 tagged views and 5 to 9 the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewRoomSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five local field slots, one per observed field. Slots 1, 2 and 3 of the array
        // become switchA, switchB and switchC, and slot 4 becomes the title.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared only on the root and the four views that executeBindings updates; the
        // id-only views keep theirs.
        this.mboundView0.setTag(null);
        this.switchA.setTag(null);
        this.switchB.setTag(null);
        this.switchC.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x40, which is in every mask, so the first pass sets all three
        // switches, the enabled state of switchC and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Any other id returns false and leaves the binding untouched.
        if (11 == variableId) {
            setViewModel((com.dallevex.wolf.ui.room.setting.RoomSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallevex.wolf.ui.room.setting.RoomSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all five masks, so a new view model rereads and re-registers every
            // field, even if only some of them differ.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order follows the updateRegistration calls in executeBindings: slot 0 is
        // voiceEnabled, 1 the room name field, 2 grabRoleEnabled, 3 spectatorEnabled and 4
        // hostMode. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlagOne((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFlagTwo((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFlagThree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelFlagFour((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlagOne(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlagOne, int fieldId) {
        // Only a BR._all notification sets this field's bit and returns true. The other four
        // handlers follow the same rule with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagTwo(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlagTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagThree(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlagThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagFour(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlagFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a field change arriving mid-pass sets
        // new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFlagThree = false;
        boolean viewModelFlagTwo = false;
        com.dallevex.wolf.ui.room.setting.RoomSettingViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleToString = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        boolean viewModelFlagFour = false;
        boolean viewModelFlagOne = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlagFour1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlagTwo1 = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlagOne1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlagThree1 = null;

        // 0x7f covers all seven bits, so any pending change enters this block; the inner checks
        // then narrow the work to the fields affected.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Example: only voiceEnabled changes, giving 0x1. 0x1 & 0x61 is nonzero, but 0x1
                // masked with 0x62, 0x64, 0x68 and 0x70 is 0 each time, so only switchA is reread
                // and updated.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.voiceEnabled
                            viewModelFlagOne1 = viewModel.voiceEnabled;
                        }
                        // Registering null when there is no view model drops the listener on the
                        // field watched before.
                        updateRegistration(0, viewModelFlagOne1);


                        if (viewModelFlagOne1 != null) {
                            // read viewModel.voiceEnabled.get(), null counts as false
                            viewModelFlagOne = safeUnbox(viewModelFlagOne1.get());
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getRoomName2()
                            viewModelTitle = viewModel.getRoomName2();
                        }
                        updateRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.getRoomName2().get()
                            viewModelTitleGet = viewModelTitle.get();
                        }


                        // If the field or its value is null, the title string stays null and null
                        // is passed to setText.
                        if (viewModelTitleGet != null) {
                            // read viewModel.getRoomName2().get().toString()
                            viewModelTitleToString = viewModelTitleGet.toString();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.grabRoleEnabled
                            viewModelFlagTwo1 = viewModel.grabRoleEnabled;
                        }
                        updateRegistration(2, viewModelFlagTwo1);


                        if (viewModelFlagTwo1 != null) {
                            // read viewModel.grabRoleEnabled.get(), null counts as false
                            viewModelFlagTwo = safeUnbox(viewModelFlagTwo1.get());
                        }
                }
                // spectatorEnabled uses bit 0x8 and drives switchB, not switchC.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.spectatorEnabled
                            viewModelFlagThree1 = viewModel.spectatorEnabled;
                        }
                        updateRegistration(3, viewModelFlagThree1);


                        if (viewModelFlagThree1 != null) {
                            // read viewModel.spectatorEnabled.get(), null counts as false
                            viewModelFlagThree = safeUnbox(viewModelFlagThree1.get());
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hostMode
                            viewModelFlagFour1 = viewModel.hostMode;
                        }
                        updateRegistration(4, viewModelFlagFour1);


                        if (viewModelFlagFour1 != null) {
                            // read viewModel.hostMode.get(), null counts as false
                            viewModelFlagFour = safeUnbox(viewModelFlagFour1.get());
                        }
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Each view update uses the same mask as the read block that produced its value. A
            // value is therefore applied only when it was freshly read in this pass; otherwise the
            // local would still hold its false or null default.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchA, viewModelFlagOne);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchB, viewModelFlagThree);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchC, viewModelFlagTwo);
        }
        // switchC is driven by two fields, each on its own bit: grabRoleEnabled sets its checked
        // state, and hostMode sets whether it is enabled.
        if ((dirtyFlags & 0x70L) != 0) {

            this.switchC.setEnabled(viewModelFlagFour);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.voiceEnabled
        flag 1 (0x2L): viewModel.getRoomName2()
        flag 2 (0x4L): viewModel.grabRoleEnabled
        flag 3 (0x8L): viewModel.spectatorEnabled
        flag 4 (0x10L): viewModel.hostMode
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
