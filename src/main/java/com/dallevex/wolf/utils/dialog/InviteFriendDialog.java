/*
 * Full-screen dialog for inviting friends into a room, either one by one from a friend list or by
 * sharing the room to a social platform. initView builds the list adapter, wires its avatar and
 * invite callbacks and the four share buttons, then subscribes to the RoomViewModel friend list
 * and asks it to load. Each invite path ends in trackInvite, which records the target and the
 * room. The share path relies on setRoomInfo having supplied the room id beforehand.
 */
package com.dallevex.wolf.utils.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.databinding.ViewInviteFriendBinding;
import com.dallevex.wolf.flutter.WolfFlutterRouter;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.manager.ShareHelper;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.ui.adapter.InviteFriendAdapter;
import com.dallevex.wolf.ui.share.BaseShareListener;
import com.dallevex.wolf.ui.room.RoomViewModel;
import com.dallevex.wolf.utils.ToastUtils;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.ShareParams.Type;
import com.brisaria.social.share.listener.OnShareListener;

import java.util.HashMap;
import java.util.List;

/**
 * 邀请好友
 */
public class InviteFriendDialog extends BaseFullScreenDialog<ViewInviteFriendBinding, androidx.lifecycle.ViewModel> {

    private InviteFriendAdapter adapter;
    /**
     * Room id sent with shares; it stays 0 until setRoomInfo receives a non-null room.
     */
    private long roomId;

    @Override
    protected ViewInviteFriendBinding createBinding() {
        return inflateBinding();
    }

    public InviteFriendDialog(@NonNull Context context) {
        super(context);
    }

    protected ViewInviteFriendBinding inflateBinding() {
        return ViewInviteFriendBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initView() {
        adapter = new InviteFriendAdapter();
        adapter.setAvatarClickListener(this::openUserCenter);
        adapter.setInviteClickListener(this::onInviteItemClick);
        getBinding().btnClose.setOnClickListener(this::onCloseClick);
        getBinding().rvFriends.setAdapter(adapter);
        getBinding().rvFriends.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        getBinding().btnShareWechat.setOnClickListener(shareClickListener());
        getBinding().btnShareMoments.setOnClickListener(shareClickListener());
        getBinding().btnShareQq.setOnClickListener(shareClickListener());
        getBinding().btnShareQzone.setOnClickListener(shareClickListener());


        // The friend list is observed only when a base activity exists, but loadFriends is
        // requested either way, so without an activity the loaded friends never reach the adapter.
        if (getBaseActivity() != null) {
            ((RoomViewModel)resolveViewModel()).getFriends().observe(getBaseActivity(), this::showFriends);
        }
        ((RoomViewModel)resolveViewModel()).loadFriends();
    }

    private void openUserCenter(BaseQuickAdapter adapter, View view, int position) {
        // Looks the item up on the dialog's own adapter field, which the parameter of the same
        // name shadows.
        BaseUserInfo item = this.adapter.getItem(position);
        if (item != null) {
            WolfFlutterRouter.openPage("UserCenter", "uid", item.getUdbId());
        }
    }

    private void onInviteItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseUserInfo friend = this.adapter.getItem(position);
        if (friend != null) {
            ((RoomViewModel)resolveViewModel()).inviteFriend(friend);
            // Tracked with the target "friend", unlike share clicks, which send a numeric code.
            trackInvite("friend");
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void showFriends(List<BaseUserInfo> friends) {
        adapter.setList(friends);
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        if (roomInfo != null) {
            roomId = roomInfo.getId();
        }
    }

    @Override
    public void show() {
        super.show();

        applyWindowStyle();
    }

    private void applyWindowStyle() {

    }

    private View.OnClickListener clickListener;

    /**
     * Creates one listener lazily and gives the same instance to all four share buttons.
     */
    private View.OnClickListener shareClickListener() {
        if (clickListener == null) {
            clickListener = this::onShareClick;
        }
        return clickListener;
    }

    private void onShareClick(View v) {
        // The clicked view is matched by identity against the binding's buttons: QQ gives code 3,
        // QZone 4, WeiXin 1 and Circle 2, and any other view leaves the type null and the code 0.
        Type type = null;
        int typeStat = 0;
        if (v == getBinding().btnShareQq) {
            type = Type.QQ;
            typeStat = 3;
        } else if (v == getBinding().btnShareQzone) {
            type = Type.QZone;
            typeStat = 4;
        } else if (v == getBinding().btnShareWechat) {
            type = Type.WeiXin;
            typeStat = 1;
        } else if (v == getBinding().btnShareMoments) {
            type = Type.Circle;
            typeStat = 2;
        }

        // Sharing uses the room id held by this dialog, while trackInvite reads the room id and
        // number from GameManager, so the two can differ if setRoomInfo was given another room.
        ShareHelper.shareRoomFromServer(roomId, type, new BaseShareListener() {
            @Override
            public void onShareStart(ShareParams shareParams) {

            }

            @Override
            public void onShareError(ShareParams shareParams, OnShareListener.ShareErrorType shareErrorType) {
                ToastUtils.showToast(shareErrorType.getMessage());
            }
        });

        trackInvite(String.valueOf(typeStat));
    }

    private void trackInvite(String to) {
        // The room is reported as "roomId-roomNo"; for example, room 12 with number 345 gives
        // "12-345".
        HashMap<String, String> map = new HashMap<>(2);
        map.put("to", to);
        map.put("roomid", GameManager.getInstance().getRoomId() + "-" + GameManager.getInstance().getRoomNo());
        StatisticsTracker.getInstance().trackProperties("usr/click/invite-share", map);
    }

}
