/*
 * Hosts the room settings screen. Its layout binds RoomSettingViewModel, and the same view model
 * is also handed to the embedded settingView.
 */
package com.dallevex.wolf.ui.room.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ActivityRoomSettingBinding;
import com.dallevex.wolf.ui.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

@Route(path = "/game/room/setting")
public class RoomSettingActivity extends BaseActivity<ActivityRoomSettingBinding, RoomSettingViewModel> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_setting;
    }

    @Override
    protected int getBindingVariable() {
        // The binding variable id that BaseActivity uses to attach the view model to this layout.
        return 11;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.a(this, 0, getView().offsetLayout);
        // The nested settingView gets the same view-model instance, so both views share state.
        getView().settingView.setRoomSettingViewModel(getViewModel());
    }
}
