/*
 * Builds a settings panel with three switches and, for the host only, a room-name editor. Switch
 * changes are written to RoomSettingViewModel and, for the first two switches, also to
 * SettingsManager. setRoomSettingViewModel must be called before any switch is toggled, because
 * the handlers dereference viewModel. While visible, the view is SoftKeyboardHelper's keyboard
 * listener and shows the input panel only while the keyboard is up.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.RoomSetting;
import com.dallevex.wolf.databinding.ViewRoomSettingBinding;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.manager.SettingsManager;
import com.dallevex.wolf.manager.SoftKeyboardHelper;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.room.setting.RoomSettingViewModel;
import com.dallevex.wolf.utils.ToastUtils;

public class RoomSettingView extends LinearLayout implements SoftKeyboardHelper.KeyboardListener {

    private ViewRoomSettingBinding binding;
    private RoomSettingViewModel viewModel;

    public RoomSettingView(Context context) {
        super(context);
        init();
    }

    public RoomSettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomSettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_room_setting, this, true);
        binding.switchA.setOnCheckedChangeListener(this::onModeToggleChanged);
        binding.switchB.setOnCheckedChangeListener(this::onBoolOptionChanged);
        // The third switch is enabled only for a host who is not a spectator, but its listener is
        // attached either way.
        binding.switchC.setEnabled(GameManager.getInstance().isHost() && !GameManager.getInstance().isSpectator());
        binding.switchC.setOnCheckedChangeListener(this::onTimerChanged);
        // Non-hosts never see the name container or get its click handlers. For hosts, the length
        // filter caps the name at 12 characters.
        if (GameManager.getInstance().isHost()) {
            binding.contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            binding.roomNameContainer.setVisibility(VISIBLE);
            binding.roomNameContainer.setOnClickListener(this::onInputFieldClick);
            binding.sendCommentButton.setOnClickListener(this::onSubmitClick);
        }
    }

    private void onModeToggleChanged(CompoundButton buttonView, boolean isChecked) {
        viewModel.voiceEnabled.set(isChecked);
        SettingsManager.getInstance().setMusicOn(isChecked, true);
    }

    private void onBoolOptionChanged(CompoundButton buttonView, boolean isChecked) {
        viewModel.spectatorEnabled.set(isChecked);
        SettingsManager.getInstance().setSoundOn(isChecked);
    }

    private void onTimerChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked maps to status 1 and unchecked to 0.
        viewModel.setGrabRoleStatus(isChecked ? 1 : 0);
    }

    private void onInputFieldClick(View view) {
        showInputMethod(binding.contentEdit);
    }

    private void onSubmitClick(View view) {
        submitRoomName();
    }

    public void setRoomSettingViewModel(RoomSettingViewModel roomSettingViewModel) {
        viewModel = roomSettingViewModel;
        binding.setViewModel(roomSettingViewModel);
    }

    private void showInputMethod(View view) {
        SoftKeyboardHelper.getInstance().showSoftInput(view);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) {
            // The listener is bound to whichever activity ActivityLifecycle reports as current
            // when the view becomes visible.
            SoftKeyboardHelper.getInstance().setKeyboardListener(ActivityLifecycle.getInstance().getCurrentActivity(), this);
        } else {
            //退出操作
            dismissPanel();
            SoftKeyboardHelper.getInstance().removeKeyboardListener();
        }
    }

    protected void dismissPanel() {
        binding.contentEdit.clearFocus();
        SoftKeyboardHelper.getInstance().hideSoftInput(ActivityLifecycle.getInstance().getCurrentActivity());
    }

    @Override
    public void onKeyboardShown(int height) {
        binding.inputPanel.setVisibility(VISIBLE);
    }

    @Override
    public void onKeyboardHidden(int height) {
        binding.inputPanel.setVisibility(GONE);
    }

    private void submitRoomName() {
        RoomSetting roomSettingInfo = SettingsManager.getInstance().getRoomSetting();
        // Nothing is sent when there is no room setting or its room id is 0; the empty-name toast
        // only appears after this check passes.
        if (roomSettingInfo == null || roomSettingInfo.getRoomId() == 0) {
            return;
        }
        String roomName = String.valueOf(binding.contentEdit.getText());
        if (TextUtils.isEmpty(roomName)) {
            ToastUtils.showToast("请输入房间名");
            return;
        }
        // After the update is requested, focus is cleared and the keyboard is hidden.
        viewModel.updateRoomName(roomName);
        dismissPanel();
    }
}
