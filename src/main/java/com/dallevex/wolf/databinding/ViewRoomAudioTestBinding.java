/*
 * Declares the views of a room audio test panel as final public references, plus a bindable
 * RoomViewModel. The panel has room id and uid fields, an anchor and audience radio pair, mic and
 * mute switches, and several action buttons. The concrete subclass finds each view and hands them
 * to the constructor, which stores them once. The subclass writes the view model field in its
 * setViewModel.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.room.RoomViewModel;

public abstract class ViewRoomAudioTestBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton anchorButton;

    @NonNull
    public final RadioButton audienceButton;

    @NonNull
    public final Button btnCancelContestPolice;

    @NonNull
    public final Button btnPhaseTest;

    @NonNull
    public final Button btnSuicide;

    @NonNull
    public final Button buttonJoinMic;

    @NonNull
    public final ToggleButton buttonMusic;

    @NonNull
    public final Button buttonStop;

    @NonNull
    public final LinearLayout buttonView;

    @NonNull
    public final EditText etRoomId;

    /**
     * This is held as a plain TextView, so only TextView methods are available on it.
     */
    @NonNull
    public final TextView etUid;

    @NonNull
    public final RadioGroup radioGroupId;

    @NonNull
    public final Switch switchMic;

    @NonNull
    public final Switch switchMute;

    @Bindable
    protected RoomViewModel mViewModel;

    /**
     * The parameter order is fixed and must match the order in which the subclass passes its
     * casts. Swapping two views of the same type, such as two Buttons, would still compile but
     * would bind the wrong view.
     */
    protected ViewRoomAudioTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton anchorButton, RadioButton audienceButton, Button btnCancelContestPolice,
            Button btnPhaseTest, Button btnSuicide, Button buttonJoinMic, ToggleButton buttonMusic,
            Button buttonStop, LinearLayout buttonView, EditText etRoomId, TextView etUid,
            RadioGroup radioGroupId, Switch switchMic, Switch switchMute) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorButton = anchorButton;
        this.audienceButton = audienceButton;
        this.btnCancelContestPolice = btnCancelContestPolice;
        this.btnPhaseTest = btnPhaseTest;
        this.btnSuicide = btnSuicide;
        this.buttonJoinMic = buttonJoinMic;
        this.buttonMusic = buttonMusic;
        this.buttonStop = buttonStop;
        this.buttonView = buttonView;
        this.etRoomId = etRoomId;
        this.etUid = etUid;
        this.radioGroupId = radioGroupId;
        this.switchMic = switchMic;
        this.switchMute = switchMute;
    }
}
