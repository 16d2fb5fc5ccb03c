package com.dallevex.wolf.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.databinding.ViewInviteNoticeBinding;
import com.dallevex.wolf.entity.IMPrivateMessage;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.im.PrivateChatManager;
import com.dallevex.wolf.manager.InviteNoticeManager;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.stats.StatisticsTracker;

import java.util.HashMap;

/**
 * Pop-up invite card for one private message: accept enters the invited room, refuse dismisses it,
 * and an upward swipe dismisses without acknowledging.
 */
public class InviteNoticeView extends LinearLayout {

    private ViewInviteNoticeBinding binding;

    private IMPrivateMessage message;

    private float downX, downY, moveX, moveY;

    public InviteNoticeView(Context context) {
        super(context);
        initView();
    }

    public InviteNoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InviteNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_invite_notice,
                this, true);
        binding.btnRefuse.setOnClickListener(this::onDeclineClick);
        binding.btnAccept.setOnClickListener(this::onJoinClick);
        setOnTouchListener(this::handleTouch);
    }

    private void onDeclineClick(View view) {
        InviteNoticeManager.getInstance().dismissNotice();
        // The message is acked even when it is null, unlike the null-guarded ack in onJoinClick.
        PrivateChatManager.getInstance().ackMessage(message);
        reportClick(2); // 拒绝
    }

    private void onJoinClick(View view) {
        // The room is entered only when the whole message → info → roomInfo chain is present. The
        // ack and the tracking event still run either way.
        if (message != null && message.getMessageInfo() != null && message.getMessageInfo().roomInfo != null) {
            long roomId = message.getMessageInfo().roomInfo.getId();
            joinRoom(roomId);
        }
        if (message != null) {
            PrivateChatManager.getInstance().ackMessage(message);
        }
        reportClick(1); // 接受
    }

    private boolean handleTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Distances use the last ACTION_MOVE point, and moveX/moveY are never reset on
                // ACTION_DOWN. A tap with no move is therefore compared against the previous
                // gesture's end point. Only a swipe of more than 25 px upward dismisses; a
                // downward swipe does nothing.
                if (moveY - downY > 0 && Math.abs(moveY - downY) > 25) {
                    //向下滑动
                } else if (moveY - downY < 0 && Math.abs(moveY - downY) > 25) {
                    InviteNoticeManager.getInstance().dismissNotice();
                    //向上滑动
                }
                break;
        }
        // Returning true consumes every event on this view, so its own click handling never fires.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Text is bound on attach, so setMessage must be called before the view is added to a
        // window; a later call is not shown.
        bindContent();
    }

    @SuppressLint("SetTextI18n")
    private void bindContent() {
        if (message != null) {
            // This assumes that a non-null message always has from-user info and message info.
            // Only roomInfo is null-checked here.
            binding.tvNickname.setText("您的好友" + message.getFromUserInfo().getNickName() +
                    "邀请您");
            RoomInfo roomInfo = message.getMessageInfo().roomInfo;
            if (roomInfo != null && roomInfo.getRoomBoardInfo() != null) {
                binding.tvBoardName.setText("加入" + roomInfo.getRoomBoardInfo().title);
            } else {
                binding.tvBoardName.setText("加入游戏");
            }
        }
    }

    public void setMessage(IMPrivateMessage message) {
        this.message = message;
    }

    private void joinRoom(long roomId) {
        Navigator.enterRoom(roomId);
        InviteNoticeManager.getInstance().dismissNotice();
    }

    private void reportClick(int type) {
        HashMap<String, String> extra = new HashMap<>(3);
        extra.put("type", String.valueOf(type)); // 点击按钮类型("1"接受"2"拒绝)
        // A null room info in GameManager is treated as being on the home page.
        extra.put("status", GameManager.getInstance().getRoomInfo() == null ? "homepage" : "game"); // 页面状态（"homepage"主页）
        if (message != null && message.getMessageInfo() != null && message.getMessageInfo().roomInfo != null) {
            RoomInfo roomInfo = message.getMessageInfo().roomInfo;
            // For example, id 12 and room number 3456 give "12-3456".
            extra.put("roomid", roomInfo.getId() + "-" + roomInfo.getRoomNo());
        }
        StatisticsTracker.getInstance().trackProperties("usr/click/invite-push", extra);
    }
}
