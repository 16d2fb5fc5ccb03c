/*
 * Backs the room settings UI with observable fields seeded from SettingsManager and GameManager.
 * It refreshes them from RoomService. Server responses are stored back into SettingsManager's
 * RoomSetting before the fields are updated, so the cache stays the source for later edits. Both
 * update methods act only for the host, and only once a RoomSetting has been cached, since each
 * sends the unchanged setting along with the changed one.
 */
package com.dallevex.wolf.ui.room.setting;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.data.disposable.ListObserver;
import com.dallevex.wolf.data.model.wolf.RoomSetting;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.manager.SettingsManager;
import com.dallevex.wolf.ui.base.BaseViewModel;
import com.dallevex.wolf.utils.ToastUtils;

public class RoomSettingViewModel extends BaseViewModel {

    public ObservableField<String> roomName;
    /**
     * Seeded from the music flag.
     */
    public ObservableField<Boolean> voiceEnabled = new ObservableField<>(SettingsManager.getInstance().isMusicOn());
    /**
     * Seeded from the sound flag.
     */
    public ObservableField<Boolean> spectatorEnabled = new ObservableField<>(SettingsManager.getInstance().isSoundOn());
    //是否可抢板子
    public ObservableField<Boolean> grabRoleEnabled = new ObservableField<>(SettingsManager.getInstance().getGrabRoleStatus() == 1);
    //是否是房主
    public ObservableField<Boolean> hostMode = new ObservableField<>(GameManager.getInstance().isHost());

    public RoomSettingViewModel() {
        // A fetch starts as soon as the view model is built, if a room id is known.
        loadRoomSetting();
    }

    /**
     * Creates the field on first use and afterwards returns the same instance. The starting name
     * comes from the cached RoomSetting if there is one. Otherwise it comes from the host's
     * nickname, so a host named X yields "X的房间 >". If neither is available, the name is an empty
     * string.
     */
    public ObservableField<String> getRoomName2() {
        if (roomName == null) {
            roomName = new ObservableField<>();
            String name = "";
            if (SettingsManager.getInstance().getRoomSetting() != null) {
                name = SettingsManager.getInstance().getRoomSetting().getRoomName();
            } else {
                GamePlayer gamePlayer = GameManager.getInstance().getHostPlayer();
                if (gamePlayer != null && gamePlayer.getUser() != null && !TextUtils.isEmpty(gamePlayer.getUser().getNickName())) {
                    name = gamePlayer.getUser().getNickName() + "的房间 >";
                }
            }
            roomName.set(name);
        }
        return roomName;
    }

    public void loadRoomSetting() {
        long roomId = GameManager.getInstance().getRoomId();
        // A room id of zero or below skips the request, leaving the fields at their seeded values.
        if(roomId>0) {
            RoomService.getInstance().getRoomSetting(roomId).subscribe(new ListObserver() {
                @Override
                public void onNext(Object value) {
                    handleResponse((Response<RoomSetting>) value);
                }

                public void handleResponse(Response<RoomSetting> response) {
                    if (response.isSuccess()) {
                        SettingsManager.getInstance().setRoomSetting(response.getData());
                        // The value is read back from the cache that was just set, so the field
                        // matches what is stored.
                        grabRoleEnabled.set(SettingsManager.getInstance().getRoomSetting().grabRoleStatus == 1);
                        // Goes through getRoomName2 so the field exists even if the UI has not
                        // requested it yet.
                        getRoomName2().set(response.getData().getRoomName());
                    }
                }
            });
        }
    }

    public void setGrabRoleStatus(int enabled) {
        // Non-hosts and calls made before any setting has been cached return silently, without a
        // request.
        if (!GameManager.getInstance().isHost()) return;
        RoomSetting roomSetting = SettingsManager.getInstance().getRoomSetting();
        if (roomSetting == null) return;
        long roomId = GameManager.getInstance().getRoomId();
        if(roomId>0) {
            // The current cached room name is resent, so only the grab status changes.
            RoomService.getInstance().updateRoomSetting(roomId,enabled, roomSetting.getRoomName()).subscribe(new ListObserver() {
                @Override
                public void onNext(Object value) {
                    handleResponse((Response<RoomSetting>) value);
                }

                public void handleResponse(Response<RoomSetting> response) {
                    // On failure nothing changes, so grabRoleEnabled keeps its previous value.
                    if (response.isSuccess()) {
                        SettingsManager.getInstance().setRoomSetting(response.getData());
                        grabRoleEnabled.set(SettingsManager.getInstance().getRoomSetting().grabRoleStatus == 1);
                    }
                }
            });
        }
    }

    public void updateRoomName(String roomName) {
        if (!GameManager.getInstance().isHost()) return;
        RoomSetting roomSetting = SettingsManager.getInstance().getRoomSetting();
        if (roomSetting == null) return;
        long roomId = GameManager.getInstance().getRoomId();
        if(roomId>0) {
            // The cached grab status is resent, so only the name changes.
            RoomService.getInstance().updateRoomSetting(roomId,roomSetting.getGrabRoleStatus(), roomName).subscribe(new ListObserver() {
                @Override
                public void onNext(Object value) {
                    handleResponse((Response<RoomSetting>) value);
                }

                public void handleResponse(Response<RoomSetting> response) {
                    if (response.isSuccess()) {
                        SettingsManager.getInstance().setRoomSetting(response.getData());
                        // Only the name field is refreshed here. grabRoleEnabled is left as it
                        // was.
                        getRoomName2().set(response.getData().getRoomName());
                    }else {
                        // A failure with a null message shows no toast.
                        if (response.getMessage() != null) {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }
                }
            });
        }
    }
}
