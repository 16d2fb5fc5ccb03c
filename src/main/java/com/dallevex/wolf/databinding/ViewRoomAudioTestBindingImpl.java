/*
 * Builds the audio test panel's bindings from a single root LinearLayout. A static table maps each
 * view id to a slot, mapBindings fills a 15-slot array from it, and the private constructor casts
 * each slot into the superclass fields. No expressions touch the views, so the dirty-flag cycle
 * only clears flags, and setViewModel merely stores the model.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallevex.wolf.R;

public class ViewRoomAudioTestBindingImpl extends ViewRoomAudioTestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Views without binding expressions are found by resource id. Each id maps to a slot from
        // 1 to 14, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_room_id, 1);
        sViewsWithIds.put(R.id.radio_group_id, 2);
        sViewsWithIds.put(R.id.anchorButtonId, 3);
        sViewsWithIds.put(R.id.audienceButtonId, 4);
        sViewsWithIds.put(R.id.et_uid, 5);
        sViewsWithIds.put(R.id.switch_mic, 6);
        sViewsWithIds.put(R.id.switch_mute, 7);
        sViewsWithIds.put(R.id.buttonView, 8);
        sViewsWithIds.put(R.id.button_join_mic, 9);
        sViewsWithIds.put(R.id.button_stop, 10);
        sViewsWithIds.put(R.id.button_music, 11);
        sViewsWithIds.put(R.id.btn_phase_test, 12);
        sViewsWithIds.put(R.id.btn_suicide, 13);
        sViewsWithIds.put(R.id.btn_cancel_contest_police, 14);
    }

    private long mDirtyFlags = -1L;

    public ViewRoomAudioTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus the 14 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ViewRoomAudioTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: anchorButton comes from
        // slot 3 and btnCancelContestPolice from slot 14.
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.Button) bindings[14]
                , (android.widget.Button) bindings[12]
                , (android.widget.Button) bindings[13]
                , (android.widget.Button) bindings[9]
                , (android.widget.ToggleButton) bindings[11]
                , (android.widget.Button) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RadioGroup) bindings[2]
                , (android.widget.Switch) bindings[6]
                , (android.widget.Switch) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2; any nonzero value keeps hasPendingBindings true until
            // executeBindings runs.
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
        // Only id 17 is accepted, the same id that the barrage binding's setViewModel passes to
        // notifyPropertyChanged. Other ids return false, and a value of another type fails the
        // cast with ClassCastException.
        if (17 == variableId) {
            setViewModel((com.dallevex.wolf.ui.room.RoomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dallevex.wolf.ui.room.RoomViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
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
    }
}
