/*
 * Recommends a room on the current activity, showing its board name and the host's avatar and
 * nickname, and lets the user enter the room. The host is found by matching the room's host id
 * against its player list. Showing, accepting and closing each send a tracking event tagged with
 * the source "index" and the room and board ids.
 */
package com.dallevex.wolf.utils.dialog;

import android.view.View;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.RoomUser;
import com.dallevex.wolf.databinding.ViewDialogRecommendGameBinding;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecommendGameDialog extends BaseFullScreenDialog {
    private final RoomInfo roomInfo;

    public RecommendGameDialog(RoomInfo roomInfo, String source) {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
        this.roomInfo = roomInfo;
    }

    @Override
    protected ViewDialogRecommendGameBinding createBinding() {
        return ViewDialogRecommendGameBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        ((ViewDialogRecommendGameBinding) getBinding()).closeButton.setOnClickListener(this::onDismissClick);
        ((ViewDialogRecommendGameBinding) getBinding()).acceptButton.setOnClickListener(this::onAcceptClick);
        ((ViewDialogRecommendGameBinding) getBinding()).userAvatar.setAvatar(UserManager.getUserInfo());

        if (roomInfo != null) {
            // 设置版型
            ((ViewDialogRecommendGameBinding) getBinding()).boardNameText.setText(roomInfo.getRuntimeBoardConfig().getName());
            // 设置推荐的房主
            BaseUserInfo hostUserInfo = findHostUser();
            if (hostUserInfo != null) {
                ((ViewDialogRecommendGameBinding) getBinding()).userAvatar.setAvatar(hostUserInfo);
                ((ViewDialogRecommendGameBinding) getBinding()).invitationNameText.setText(getContext().getString(R.string.game_brackets_name, hostUserInfo.getNickName()));
            }
        }
    }

    private void onAcceptClick(View view) {
        acceptInvitation();
    }

    @Override
    public void show() {
        super.show();
        reportEvent("sys/pageview/recommend");
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Reported after super.dismiss on every dismiss call, including ones that do not come from
        // closeButton.
        reportEvent("usr/click/recommend/close");
    }

    private void acceptInvitation() {
        // Enters the room without dismissing this dialog, and reports the accept after navigating.
        Navigator.enterRoom(roomInfo.getId());

        reportEvent("usr/click/recommend/accept");
    }

    private BaseUserInfo findHostUser() {
        BaseUserInfo hostUser = null;
        if (roomInfo == null) {
            return null;
        }

        // Linear scan where the first player whose user id equals hostUdbId wins; an empty list or
        // no match returns null, which keeps the default avatar and leaves the invitation name
        // unset.
        final long hostUdbId = roomInfo.getHostUdbId();
        final ArrayList<RoomUser> players = roomInfo.getPlayers();
        if (ListUtils.isNotEmpty(players)) {
            for (RoomUser player : players) {
                if (player.getUser().getUdbId() == hostUdbId) {
                    hostUser = player.getUser();
                    break;
                }
            }
        }

        return hostUser;
    }

    private void reportEvent(String event) {
        if (roomInfo == null) {
            return;
        }

        Map<String, String> parameters = new HashMap<>();
        // The source value is always the literal "index".
        parameters.put("source", "index");
        parameters.put("roomid", roomInfo.getId() + "-" + roomInfo.getRoomNo());
        parameters.put("gametype", String.valueOf(roomInfo.getRoomBoardInfo().getBoardGroupId()));
        parameters.put("boardid", String.valueOf(roomInfo.getRoomBoardInfo().getBoardConfigId()));
        StatisticsTracker.getInstance().trackProperties(event, parameters);
    }
}
