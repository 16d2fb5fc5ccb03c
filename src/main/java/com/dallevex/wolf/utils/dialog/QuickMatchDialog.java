/*
 * Offers one recommended room on the current activity and lets the user join it or close the
 * dialog. Showing, joining and closing each send a tracking event with the room and board ids and
 * the caller's source. onDismiss reports the close and then drops roomInfo, and after that
 * reportEvent does nothing.
 */
package com.dallevex.wolf.utils.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.databinding.ViewDialogQuickMatchBinding;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.ui.ActivityLifecycle;

import java.util.HashMap;
import java.util.Map;

public class QuickMatchDialog extends BaseFullScreenDialog {
    private final String source;
    /**
     * Not final because onDismiss clears it, which also turns any later reportEvent call into a
     * no-op.
     */
    private RoomInfo roomInfo;

    public QuickMatchDialog(RoomInfo roomInfo, String source) {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
        this.roomInfo = roomInfo;
        this.source = source;
    }

    @Override
    protected ViewDialogQuickMatchBinding createBinding() {
        return ViewDialogQuickMatchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        ((ViewDialogQuickMatchBinding) getBinding()).closeButton.setOnClickListener(this::onDismissClick);
        ((ViewDialogQuickMatchBinding) getBinding()).joinButton.setOnClickListener(this::onAcceptClick);
        ((ViewDialogQuickMatchBinding) getBinding()).boardNameText.setText(roomInfo.getRoomBoardInfo().getTitle());
    }

    private void onAcceptClick(View view) {
        joinRoom();
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    @Override
    public void show() {
        super.show();

        reportEvent("sys/pageview/recommend");
    }

    private void joinRoom() {
        // Accept is reported before navigating, and joining does not dismiss the dialog.
        reportEvent("usr/click/recommend/accept");

        Navigator.enterRoom(roomInfo.getId());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Must come before roomInfo is nulled, or the close event would be skipped.
        reportEvent("usr/click/recommend/close");
        roomInfo = null;
    }

    private void reportEvent(String event) {
        if (roomInfo == null) {
            return;
        }

        // A null source means no event is tracked at all, not even the page view.
        if (source == null) {
            return;
        }

        Map<String, String> parameters = new HashMap<>();
        parameters.put("source", source);
        // Joins id and room number with a dash; room id 42 and room number 7 give "42-7".
        parameters.put("roomid", roomInfo.getId() + "-" + roomInfo.getRoomNo());
        parameters.put("gametype", String.valueOf(roomInfo.getRoomBoardInfo().getBoardGroupId()));
        parameters.put("boardid", String.valueOf(roomInfo.getRoomBoardInfo().getBoardConfigId()));
        StatisticsTracker.getInstance().trackProperties(event, parameters);
    }
}
