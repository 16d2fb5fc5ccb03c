/*
 * Lets the user search for a room by number and password through HomeViewModel, then reports the
 * outcome and closes. initView focuses the number field, shows the keyboard and subscribes
 * resultObserver to the view model's search result, with the activity as owner. search sends the
 * request, and onSearchResult tracks the outcome and dismisses. onDismiss unsubscribes that same
 * observer instance first. The dialog skips the base countdown and is not stretched to full screen
 * height.
 */
package com.dallevex.wolf.utils.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.databinding.ViewDialogSearchRoomBinding;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.ui.home.HomeViewModel;
import com.dallevex.wolf.utils.KeyboardUtils;
import com.dallevex.wolf.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SearchRoomDialog extends BaseFullScreenDialog {

    /**
     * Kept in a field so that removeObserver gets the exact instance that observe received; a new
     * method reference would be a different object.
     */
    private final Observer<Response<RoomInfo>> resultObserver = this::onSearchResult;

    public SearchRoomDialog(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    protected ViewDialogSearchRoomBinding createBinding() {
        return ViewDialogSearchRoomBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        ((ViewDialogSearchRoomBinding) getBinding()).iconButton.setOnClickListener(this::onSearchClick);
        ((ViewDialogSearchRoomBinding) getBinding()).actionButton.setOnClickListener(this::onCancelClick);
        focusInput();

        ((HomeViewModel) resolveViewModel()).getSearchRoomResult().observe(getBaseActivity(), resultObserver);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The observer is bound to the activity, so a closed dialog would keep handling results.
        ((HomeViewModel) resolveViewModel()).getSearchRoomResult().removeObserver(resultObserver);
        super.onDismiss(dialogInterface);
    }

    private void onSearchClick(View view) {
        search();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSearchResult(Response<RoomInfo> response) {
        final Map<String, String> parameters = new HashMap<>();
        // Type 1 on success, 2 for code -3001 and 3 for -3004; any other failure sends the event
        // with no type key.
        if (response.isSuccess()) {
            parameters.put("type", String.valueOf(1));
        } else {
            int code = response.getCode();
            if (code == -3001) {
                parameters.put("type", String.valueOf(2));
            } else if (code == -3004) {
                parameters.put("type", String.valueOf(3));
            }
        }
        // A failed search may carry no room; an empty one stands in, so its id 0 is reported.
        final RoomInfo roomInfo = response.getData() != null ? response.getData() : new RoomInfo();
        final String roomNo;
        // A room number of 0 or less counts as absent, so the typed text is reported instead; a
        // failed search for "1234" gives a room id ending in "-1234".
        if (roomInfo.getRoomNo() <= 0) {
            roomNo = ((ViewDialogSearchRoomBinding) getBinding()).firstEditText.getText().toString();
        } else {
            roomNo = String.valueOf(roomInfo.getRoomNo());
        }
        parameters.put("roomid", roomInfo.getId() + "-" + roomNo);
        StatisticsTracker.getInstance().trackProperties("usr/click/searchroom", parameters);
        // Dismisses after every result, whether it succeeded or failed.
        dismiss();
    }

    private void focusInput() {
        // 获取焦点
        ((ViewDialogSearchRoomBinding) getBinding()).firstEditText.requestFocus();

        // 显示键盘
        KeyboardUtils.showKeyboard(((ViewDialogSearchRoomBinding) getBinding()).firstEditText);
    }

    @Override
    protected boolean shouldStartCountdown() {
        return false;
    }

    @Override
    protected boolean isMatchScreenHeight() {
        return false;
    }

    private void search() {
        // Without a view model nothing happens, not even a toast.
        if (resolveViewModel() != null) {
            final String roomNumText = ((ViewDialogSearchRoomBinding) getBinding()).firstEditText.getText().toString();
            final String roomPwdText = ((ViewDialogSearchRoomBinding) getBinding()).secondEditText.getText().toString();
            // Both fields must be non-empty; otherwise the not-null toast appears and no request
            // is sent.
            if (!TextUtils.isEmpty(roomNumText) && !TextUtils.isEmpty(roomPwdText)) {

                try {
                    // Non-digit text, or a number beyond int range such as "99999999999", throws
                    // here and shows the illegal-number toast instead.
                    final int roomNum = Integer.parseInt(roomNumText);
                    ((HomeViewModel) resolveViewModel()).searchRoom(roomNum, roomPwdText);
                } catch (NumberFormatException exception) {
                    exception.printStackTrace();
                    ToastUtils.showToastRes(R.string.tips_room_num_illegal);
                }
            } else {
                ToastUtils.showToastRes(R.string.tips_room_num_pwd_not_null);
            }
        }
    }
}
