/*
 * Sets up the room screen. It marks the room activity open in GameManager and hands the shared
 * RoomViewModel to the seat, notice and bottom views. When room info exists, it shows the room
 * number and joins that room's game group and barrage. Game messages, offered roles and barrage
 * notices then arrive through live data and go to the view model, the notice view, the day view,
 * dialogs and the barrage layer. Leaving runs through a confirm dialog and view-model requests
 * whose void response clears game state and finishes. onDestroy undoes the joins and the open
 * flag.
 */
package com.dallevex.wolf.ui.room;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dallevex.wolf.R;
import com.dallevex.wolf.bus.connection.MicManager;
import com.dallevex.wolf.data.model.wolf.RoomBarrageNotice;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.databinding.ActivityRoomBinding;
import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.RoleRegistry;
import com.dallevex.wolf.game.notice.RoomGameMessageHandler;
import com.dallevex.wolf.longlink.GameMessageHandler;
import com.dallevex.wolf.manager.GameGroupManager;
import com.dallevex.wolf.manager.RoomBarrageManager;
import com.dallevex.wolf.ui.base.BaseActivity;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.dialog.DialogManager;
import com.dallevex.wolf.utils.dialog.QuitRoomDialog;

import java.util.List;

/**
 * 房间页：座位、公告、底栏和弹幕挂在 RoomViewModel 上，服务端推送的游戏消息交给
 * RoomGameMessageHandler 变成弹窗。
 */
@Route(path = "/game/main")
public class RoomActivity extends BaseActivity<ActivityRoomBinding, RoomViewModel> {

    /**
     * A new dialog is built on every leave request; the field keeps a reference to the latest one.
     */
    private QuitRoomDialog quitRoomDialog;
    /** The room whose groups the screen joined: leaving clears the room data before the screen goes. */
    private long roomId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room;
    }

    @Override
    protected int getBindingVariable() {
        return 17;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        // The open flag is set first here and cleared near the end of onDestroy, so it brackets
        // the screen's whole life.
        GameManager.getInstance().setRoomActivityOpen(true);
        GameManager.getInstance().register();
        getView().roomSeatsLayout.setRoomViewModel(getViewModel());
        getView().roomNoticeView.setRoomViewModel(getViewModel());
        getView().roomBottomView.setRoomViewModel(getViewModel());

        // Without room info there is no title and no group is joined, and roomId stays 0, so
        // onDestroy skips leaving.
        RoomInfo roomInfo = GameManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            getView().titleText.setText(String.valueOf(roomInfo.getRoomNo()));
            roomId = roomInfo.getId();
            GameGroupManager.getInstance().joinGameGroup(roomInfo.getId());
            RoomBarrageManager.getInstance().joinRoomBarrage(roomInfo.getId());
        }

        GameMessageHandler.getInstance().getMessageLive().observe(this, this::onGameMessage);
        RoleRegistry.getInstance().getRoleListLiveData().observe(this, this::onContestRoles);
        RoomBarrageManager.getInstance().getBarrageLiveData().observe(this, this::onBarrage);
        getViewModel().getRoomMessage().observe(this, getView().roomNoticeView::addRoomMessage);
        // 出局后离开：先告知游戏，再退出房间
        getViewModel().getUiActionResponse().observe(this, response -> getViewModel().fetchNetworkState());
        // Only a successful exit response clears game state and closes the screen. A failure keeps
        // the user in the room and shows the message.
        getViewModel().getVoidResponse().observe(this, this::onRoomExited);

        // The outcome comes back through onRequestPermissionsResult, which forwards it to
        // RoomAudioPermissions.
        RoomAudioPermissions.requestAudioPermission(this);
    }

    /**
     * Leaving the room clears the message (null): nothing to show then.
     */
    private void onGameMessage(GameMessage message) {
        if (message == null) {
            return;
        }
        // The view model sees the message before the notice view, the day view and the dialog
        // handler do.
        getViewModel().onGameMessage(message);
        getView().roomNoticeView.showGameMessage(message);
        // A round of 0 or less leaves the day view as it is. The second argument is 0 at night and
        // 1 otherwise, so round 3 at night gives setDay(3, 0).
        if (message.getRound() > 0) {
            getView().gameDayView.setDay(message.getRound(), GameManager.getInstance().isNightPhase() ? 0 : 1);
        }
        // The handler gets this activity so it can show the message's dialog on this screen.
        RoomGameMessageHandler.getInstance().onGameMessage(this, message);
    }

    /**
     * Leaving the room clears the offered roles (null): nothing to choose then.
     */
    private void onContestRoles(List<Role> roles) {
        if (roles != null) {
            DialogManager.showChooseRole(roles);
        }
    }

    private void onBarrage(RoomBarrageNotice notice) {
        // Notices that arrive while barrageEnabled is off are dropped, not queued.
        if (notice != null && getViewModel().barrageEnabled.get()) {
            getView().barrageView.addBarrage(notice.getContent());
        }
    }

    @Override
    public void onBackPressed() {
        // Back runs the same leave check as the navigation button, so it cannot bypass the escape
        // rule.
        navigationClick();
    }

    /**
     * 游戏中未出局只能用逃跑卡离开，其余情况确认后离开房间
     */
    @Override
    protected void navigationClick() {
        // The escape card is required only when all three hold: a room game is running, the user
        // is not out, and the user is not a spectator. Everyone else gets the confirm dialog.
        if (GameManager.getInstance().isInRoomGame() && !GameManager.getInstance().isSelfOutOfGame()
                && !GameManager.getInstance().isSpectator()) {
            DialogManager.showEscape();
            return;
        }
        quitRoomDialog = new QuitRoomDialog(this, getString(R.string.room_quit_confirm));
        quitRoomDialog.setConfirmListener(this::quitRoom);
        quitRoomDialog.show();
    }

    private void quitRoom() {
        if (GameManager.getInstance().isInRoomGame()) {
            // Inside a game, the action goes first; its response then triggers fetchNetworkState,
            // the same request the else branch sends directly. Both paths end in onRoomExited.
            getViewModel().submitGameAction();
        } else {
            getViewModel().fetchNetworkState();
        }
    }

    private void onRoomExited(Response<Void> response) {
        if (response.isSuccess()) {
            // Game state is cleared before finish, so it is already gone when onDestroy runs.
            GameManager.getInstance().leaveRoom();
            finish();
        } else {
            ToastUtils.showToast(response.getMessage());
        }
    }

    /**
     * Gives code that holds this activity access to its view model.
     */
    public RoomViewModel getRoomViewModel() {
        return getViewModel();
    }

    /**
     * 有录音权限：以发言身份加入语音房间
     */
    void showAudioRationale() {
        // Joins only if room info is still present; otherwise nothing happens.
        RoomInfo roomInfo = GameManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            MicManager.getInstance().resumeRoom(roomInfo.getId());
        }
    }

    /**
     * Denial and never-ask both show the same toast and do not ask again.
     */
    void onAudioPermissionDenied() {
        ToastUtils.showToast(getString(R.string.alert_permission_no_audio));
    }

    void onAudioPermissionNeverAsk() {
        ToastUtils.showToast(getString(R.string.alert_permission_no_audio));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The superclass is called first, then the request code and results are forwarded so
        // RoomAudioPermissions can call back into the methods above.
        RoomAudioPermissions.onAudioPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The dialog handler is released before the room's groups are left.
        RoomGameMessageHandler.getInstance().release();
        // roomId is set only when room info existed at creation, so this check matches the joins
        // made in onCreated.
        if (roomId > 0) {
            GameGroupManager.getInstance().leaveGameGroup();
            RoomBarrageManager.getInstance().leaveRoomBarrage(roomId);
        }
        // The open flag is cleared before the superclass teardown.
        GameManager.getInstance().setRoomActivityOpen(false);
        super.onDestroy();
    }
}
