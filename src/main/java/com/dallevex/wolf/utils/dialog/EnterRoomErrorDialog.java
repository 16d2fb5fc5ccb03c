/*
 * Shown when entering a room fails. It lists the room's name, number and password, explains the
 * error code, and offers to close or to go into the room anyway. The entry button navigates with
 * the room id unless the code marks the room closed, and isRoomUnavailable tells callers which
 * codes have their own message.
 */
package com.dallevex.wolf.utils.dialog;

import android.view.View;

import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.databinding.ViewDialogEnterRoomErrorBinding;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.ui.ActivityLifecycle;

public class EnterRoomErrorDialog extends BaseFullScreenDialog {
    private RoomInfo roomInfo;
    private int errorCode;

    public EnterRoomErrorDialog(RoomInfo roomInfo, int errorCode) {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
        this.roomInfo = roomInfo;
        this.errorCode = errorCode;
    }

    @Override
    protected ViewDialogEnterRoomErrorBinding createBinding() {
        return ViewDialogEnterRoomErrorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // With no room or an id of 0, the method returns before filling the texts or wiring the
        // buttons, so neither button responds.
        if (roomInfo == null || roomInfo.getId() == 0) return;

        ((ViewDialogEnterRoomErrorBinding) getBinding()).textRoomName.setText(roomInfo.getRoomBoardInfo().getTitle());
        ((ViewDialogEnterRoomErrorBinding) getBinding()).textRoomNo.setText(String.valueOf(roomInfo.getRoomNo()));
        ((ViewDialogEnterRoomErrorBinding) getBinding()).textPassword.setText(roomInfo.getPassword());

        String msg;
        // -3001 gets the room-closed text; -3002, -3024, -3026 and any other code get a text
        // asking whether to watch instead.
        switch (errorCode) {
            case -3001: msg = "当前房间已关闭"; break;
            case -3002: msg = "当前房间游戏已开始，是否围观？"; break;
            case -3024: msg = "不符合场次限制等级，是否围观？"; break;
            case -3026: msg = "当前房间人数已满，是否围观？"; break;
            default: msg = "未满足房间进入条件，是否围观？";
        }
        ((ViewDialogEnterRoomErrorBinding) getBinding()).textMessage.setText(msg);
        ((ViewDialogEnterRoomErrorBinding) getBinding()).buttonClose.setOnClickListener(this::onCloseButtonClick);
        ((ViewDialogEnterRoomErrorBinding) getBinding()).buttonConform.setOnClickListener(this::onEnterClick);
    }

    private void onCloseButtonClick(View view) {
        dismiss();
    }

    private void onEnterClick(View view) {
        confirmEnter();
    }

    private void confirmEnter() {
        dismiss();
        // Dismisses first, then enters the room by id, with 1 as the second argument, for every
        // code except -3001.
        if (errorCode != -3001)
            Navigator.enterRoom(roomInfo.getId(), 1);
    }

    public static boolean isRoomUnavailable(int errorCode) {
        // Matches exactly the four codes that have their own message in initView; other codes
        // still show the generic text.
        return errorCode == -3001 || errorCode == -3002 ||
                errorCode == -3024 || errorCode == -3026;
    }
}
