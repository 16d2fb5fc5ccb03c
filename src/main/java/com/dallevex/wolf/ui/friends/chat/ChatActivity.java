/*
 * Shows a one-to-one chat with the user whose uid arrives through the route, and keeps the message
 * list in step with two sources: history pages from ChatViewModel and live messages from
 * PrivateChatManager. Start-up runs in a fixed order: views are built, observers are attached,
 * then the partner's info is requested. Only once that info arrives does the first history page
 * load; later pages load on pull-to-refresh, using the oldest shown id. Live messages for this
 * partner are appended and acknowledged. While the screen is open, the partner uid is
 * PrivateChatManager's self uid, and finish() resets it to 0.
 */
package com.dallevex.wolf.ui.friends.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dallevex.wolf.R;
import com.dallevex.wolf.event.UserInfoEvent;
import com.dallevex.wolf.im.PrivateChatManager;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.databinding.ActivityChatBinding;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.manager.SoftKeyboardHelper;
import com.dallevex.wolf.entity.IMPrivateMessage;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.flutter.WolfFlutterRouter;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.ui.adapter.ChatAdapter;
import com.dallevex.wolf.ui.base.BaseActivity;
import com.dallevex.wolf.utils.ScreenUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.dialog.ChatActionDialog;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/chat/main")
public class ChatActivity extends BaseActivity<ActivityChatBinding, ChatViewModel> implements SoftKeyboardHelper.KeyboardListener, OnRefreshListener {

    private ChatAdapter adapter;
    /**
     * Partner's uid, injected by the router from the "uid" extra; it filters live messages, is the
     * target of the profile request and is compared with relation events.
     */
    @Autowired(name = "uid")
    public long userId;

    /**
     * Partner info, null until the first successful user info response; fillUsedItems and
     * onPartnerUserChanged do nothing while it is null.
     */
    private BaseUserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected int getBindingVariable() {
        return 41;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        initViews();
        observeViewModel();
        // Starts the chain user info, then onUserInfoLoaded, then loadMessages(0), so the
        // observers attached on the line above must already be in place.
        getViewModel().loadUserInfo(userId);
        PrivateChatManager.getInstance().setSelfUid(userId);
        // Registered here and unregistered in onDestroy, so onRelationChanged gets events for the
        // whole life of the screen.
        EventBusManager.register(this);
    }

    private void initViews() {
        StatusBarUtil.a(this, 0, getView().titleBar);
        getView().btnMore.setOnClickListener(this::showChatActions);
        adapter = new ChatAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.rvMessages.setLayoutManager(linearLayoutManager);
        mBinding.rvMessages.setAdapter(adapter);
        // Avatar taps open the sender's profile; the secondary listener joins the room carried by
        // an invite message.
        adapter.setItemClickListener(this::onMessageAvatarClick);
        adapter.setSecondaryItemClickListener(this::onMessageRoomClick);
        getView().btnSend.setOnClickListener(this::onSendClick);
        // Pull-to-refresh on the list loads older history through onRefresh.
        getView().rvMessages.setOnRefreshListener(this);
    }

    private void showChatActions(View view) {
        new ChatActionDialog(this).show();
    }

    /**
     * Opens the sender's profile in the Flutter user centre page; a null message or one without
     * sender info is ignored. Along with hiding the keyboard, the input bar margin is reset right
     * away.
     */
    private void onMessageAvatarClick(View view, int position) {
        IMPrivateMessage privateMessage = (IMPrivateMessage) adapter.getMessages().get(position);
        if (privateMessage == null || privateMessage.getFromUserInfo() == null) {
            return;
        }
        WolfFlutterRouter.openPage("UserCenter", "uid", privateMessage.getFromUserInfo().getUdbId());
        SoftKeyboardHelper.getInstance().hideSoftInput(this);
        onKeyboardHidden(0);
    }

    /**
     * Shows a toast and stops while GameManager reports a room; otherwise passes the invite's room
     * id to the view model. Messages without message info or room info are ignored.
     */
    private void onMessageRoomClick(View view, int position) {
        if (GameManager.getInstance().hasRoom()) {
            ToastUtils.showToastRes(R.string.game_in_the_room);
            return;
        }
        IMPrivateMessage privateMessage = (IMPrivateMessage) adapter.getMessages().get(position);
        if (privateMessage == null || privateMessage.getMessageInfo() == null || privateMessage.getMessageInfo().roomInfo == null) {
            return;
        }
        getViewModel().joinRoom(privateMessage.getMessageInfo().roomInfo.getId());
        SoftKeyboardHelper.getInstance().hideSoftInput(this);
        onKeyboardHidden(0);
    }

    private void onSendClick(View view) {
        EditText editText = getView().etInput;
        // Empty input sends nothing; after a send the box is cleared and the keyboard hidden
        // before the asynchronous send has reported back.
        if (!TextUtils.isEmpty(editText.getText())) {
            getViewModel().sendMessage(editText.getText().toString());
            editText.setText("");
            hideSoftInput();
        }
    }

    @Override
    protected void hideSoftInput() {
        getView().etInput.clearFocus();
        SoftKeyboardHelper.getInstance().hideSoftInput(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideSoftInput();
        // The keyboard listener is dropped while paused and set again in onResume, so input bar
        // margin changes only happen while the screen is in front.
        SoftKeyboardHelper.getInstance().removeKeyboardListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SoftKeyboardHelper.getInstance().setKeyboardListener(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeObservers();
        EventBusManager.unregister(this);
        hideSoftInput();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void navigationClick() {
        super.navigationClick();
    }

    @Override
    public void finish() {
        // Clears the self uid on every path that calls finish(), including onRelationChanged.
        PrivateChatManager.getInstance().setSelfUid(0L);
        super.finish();
    }

    private void observeViewModel() {
        // LiveData replays its last value to a new observer; clearing it first keeps a message
        // from before this screen from reaching onNewMessage on attach, and onNewMessage ignores
        // the null.
        PrivateChatManager.getInstance().getPrivateMessageLiveData().setValue(null);
        PrivateChatManager.getInstance().getPrivateMessageLiveData()
                .observe(this, this::onNewMessage);
        // This stream's Long value is compared with the partner's udbId in onPartnerUserChanged.
        PrivateChatManager.getInstance().getUnreadCountLiveData()
                .observe(this, this::onPartnerUserChanged);
        getViewModel().getMessages().observe(this, this::onHistoryLoaded);
        // Only status 0, posted by setBlocked, is acted on; the status 1 set for a short history
        // page is ignored here.
        getViewModel().getLoadStatus().observe(this, this::onMessageSent);
        getViewModel().getUserInfoResponse().observe(this, this::onUserInfoLoaded);
    }

    private void onNewMessage(IMPrivateMessage imPrivateMessage) {
        if (imPrivateMessage == null) {
            return;
        }
        // Only messages whose other party is the open partner are shown; messages from other
        // conversations are dropped here.
        if (imPrivateMessage.getOtherUserInfo() == null
                || imPrivateMessage.getOtherUserInfo().getUdbId() != userId) {
            return;
        }
        fillUsedItems(imPrivateMessage);
        adapter.addMessage(imPrivateMessage);
        scrollToLast();
        // 已读当前消息
        PrivateChatManager.getInstance().ackMessage(imPrivateMessage);
    }

    private void onPartnerUserChanged(Long unreadMessageCount) {
        // When the value equals the partner's udbId the cached relation drops to 0. This is the
        // same object the view model holds, so sendMessage then refuses with a toast because it
        // needs relation 1.
        if (unreadMessageCount != null && userInfo != null && userInfo.getUdbId() == unreadMessageCount) {
            userInfo.setRelation(0);// 原发送消息的好友不是好友了
        }
    }

    private void onHistoryLoaded(List<IMPrivateMessage> privateMessages) {
        // Must be read before prepending: only the very first page, landing in an empty adapter,
        // scrolls to the bottom. For example a first page of 50 scrolls to index 49, while older
        // pages are prepended without moving the view.
        boolean needSendLast = adapter.getMessages().size() == 0;
        for (IMPrivateMessage imPrivateMessage : privateMessages) {
            fillUsedItems(imPrivateMessage);
        }
        adapter.prependMessages(privateMessages);
        // Ends the pull-to-refresh spinner for both the initial load and later pages.
        getView().rvMessages.finishRefresh();
        if (needSendLast) {
            scrollToLast();
        }
    }

    private void onMessageSent(Integer loadStatus) {
        // Status 0 is posted by setBlocked after the preview is removed; the list is emptied 100
        // ms later.
        if (loadStatus == 0) {
            postDelay(this::clearMessages, 100L);
        }
    }

    private void clearMessages() {
        adapter.setMessages(null);
    }

    private void onUserInfoLoaded(Response<BaseUserInfo> userInfoResponse) {
        // A failed response leaves the title untouched, and no history is requested, because
        // loadMessages needs the view model's userInfo.
        if (userInfoResponse.isSuccess()) {
            userInfo = userInfoResponse.getData();
            if (userInfo != null) {
                mBinding.tvTitle.setText(userInfo.getNickName());
                getViewModel().setUserInfo(userInfo);
                getViewModel().loadMessages(0L);
            }
        }
    }

    private void removeObservers() {
        PrivateChatManager.getInstance().getPrivateMessageLiveData().removeObservers(this);
        PrivateChatManager.getInstance().getUnreadCountLiveData()
                .removeObservers(this);
        getViewModel().getMessages().removeObservers(this);
        getViewModel().getLoadStatus().removeObservers(this);
        getViewModel().getUserInfoResponse().removeObservers(this);
    }

    @Override
    public void onKeyboardShown(int height) {
        // Lifts the input bar above the keyboard by setting its bottom margin to the reported
        // height, e.g. 800 px gives an 800 px margin.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getView().inputLayout.getLayoutParams();
        params.bottomMargin = height;
        getView().inputLayout.setLayoutParams(params);
    }

    @Override
    public void onKeyboardHidden(int height) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getView().inputLayout.getLayoutParams();
        params.bottomMargin = 0;
        getView().inputLayout.setLayoutParams(params);
    }

    private void scrollToLast() {
        List<IMPrivateMessage> messages = adapter.getMessages();
        if (messages != null && messages.size() > 0) {
            mBinding.rvMessages.scrollToPosition(messages.size() - 1);
        }
    }

    /**
     * Runs only for received messages and only after userInfo is loaded; history pages always meet
     * the second condition, since loadMessages needs userInfo.
     */
    private void fillUsedItems(IMPrivateMessage privateMessage) {
        if (privateMessage != null
            && !privateMessage.isSend()
            && userInfo != null) {
            // received messages show the chat partner's used items
            privateMessage.getFromUserInfo().setUsedItemsStr(userInfo.getUsedItemsStr());
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Messages stay in ascending id order, because the view model sorts each page and pages
        // are prepended, so index 0 holds the oldest id and becomes the cursor for the next page.
        // An empty list sends 0, the same value as the first load.
        List<IMPrivateMessage> messages = adapter.getMessages();
        long id = 0;
        if (messages != null
            && messages.size() > 0) {
            id = messages.get(0).getId();
        }
        mViewModel.loadMessages(id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationChanged(UserInfoEvent event) {
        if (event == null) {
            return;
        }
        // Status 0 for this partner, as posted by ChatViewModel.deleteFriend, closes the chat;
        // events for other users or other statuses are ignored.
        if (event.udbId == userId && event.status == 0) {
            finish();
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch on the message list hides the keyboard, and the event still goes to super so
        // scrolling and taps keep working.
        if (ScreenUtils.isTouchInView(getView().rvMessages, ev)) {
            hideSoftInput();
        }
        return super.dispatchTouchEvent(ev);
    }
}
