/*
 * Holds one chat's data for ChatActivity and runs its requests: the partner's profile, history
 * pages of up to 50 messages, text sends, deleting the friend and removing the chat preview.
 * Results reach the activity through three lazily created LiveData fields rather than return
 * values. The activity must call setUserInfo before history loads or sends do anything, and
 * setBlocked and deleteFriend dereference that info. deleteFriend chains into setBlocked and a
 * UserInfoEvent, which lead the activity to clear and then close the chat.
 */
package com.dallevex.wolf.ui.friends.chat;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.R;
import com.dallevex.wolf.im.MessageType;
import com.dallevex.wolf.im.PrivateChatManager;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.disposable.ListObserver;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.CommonResponse;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.entity.IMPrivateMessage;
import com.dallevex.wolf.entity.ImMessageInfo;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.api.UserService;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.event.UserInfoEvent;
import com.dallevex.wolf.ui.base.BaseViewModel;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.ToastUtils;

import java.util.Collections;
import java.util.List;

public class ChatViewModel extends BaseViewModel {

    private MutableLiveData<List<IMPrivateMessage>> messages;
    private MutableLiveData<Response<BaseUserInfo>> userInfoResponse;
    private MutableLiveData<Integer> loadStatus;
    /**
     * Partner info pushed in by the activity once its profile loads; loadMessages and sendMessage
     * return early while it is null.
     */
    private BaseUserInfo userInfo;

    public ChatViewModel() {
        connectIm();
    }


    private void connectIm() {
        // Subscribes without an observer, so this class never uses the result.
        UserService.getInstance().getBaseUserInfo().subscribe();
    }

    public BaseUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(BaseUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void loadUserInfo(long uid) {
        UserService.getInstance().requestBaseUserInfo(uid)
                .subscribe(new ListObserver() {
                    @Override
                    public void onNext(@NonNull Object response) {
                        // Every response, successful or not, is posted; the activity checks
                        // isSuccess itself.
                        handleUserInfo((Response<BaseUserInfo>) response);
                    }

                    public void handleUserInfo(@NonNull Response<BaseUserInfo> userInfo) {
                        getUserInfoResponse().setValue(userInfo);
                    }
                });
    }

    public void loadMessages(long lastId) {
        // Without a partner there is no request and no LiveData update.
        if (userInfo == null) {
            return;
        }
        // Page size, and also the threshold for status 1 below.
        int number = 50;
        PrivateChatManager.getInstance().getHistoryPrivateMessages(lastId, userInfo.getUdbId(), number)
                .subscribe(new ErrorHandlingObserver() {
                    @Override
                    public void onNext(Object response) {
                        handleMessages((Response<List<IMPrivateMessage>>) response);
                    }

                    public void handleMessages(Response<List<IMPrivateMessage>> historyPrivateMessages) {
                        if (ListUtils.isNotEmpty(historyPrivateMessages.getData())) {
                            // Sorted ascending by id so the oldest message sits at index 0, which
                            // the activity's onRefresh uses as the next cursor.
                            Collections.sort(historyPrivateMessages.getData(), (o1,o2) -> (int)(o1.getId() - o2.getId()));
                        }
                        // Writes the field directly, so getMessages() must have created it first;
                        // the activity does that in observeViewModel before any load.
                        messages.setValue(historyPrivateMessages.getData());
                        // A page shorter than requested, e.g. 30 of 50, or an empty one sets
                        // status 1.
                        if (ListUtils.isEmpty(historyPrivateMessages.getData()) || historyPrivateMessages.getData().size() < number) {
                            getLoadStatus().setValue(1);
                        }
                    }
                });
    }

    public void sendMessage(String message) {
        if (userInfo == null || TextUtils.isEmpty(message)) {
            return;
        }
        // only friends (relation 1) can receive messages
        if (userInfo.getRelation() != 1) {
            ToastUtils.showToastRes(R.string.tips_deleted_friends);
            return;
        }
        // Text messages carry the partner's info in their ImMessageInfo.
        ImMessageInfo imMessageInfo = new ImMessageInfo(MessageType.TEXT.getCode(), userInfo);
        PrivateChatManager.getInstance().sendPrivateMessage(message, userInfo.getUdbId(), imMessageInfo)
                .subscribe(new ErrorHandlingObserver() {
                    @Override
                    public void onNext(@NonNull Object response) {
                        handleSendResult((Response<String>) response);
                    }

                    public void handleSendResult(@NonNull Response<String> response) {
                        // Only failures surface here, as a toast and a log line with the server
                        // message; a success does nothing in this callback.
                        if (!response.isSuccess()) {
                            ToastUtils.showToast(response.getMessage());
                            Logger.error("发送消息失败，失败原因:" + response.getMessage());
                        }
                    }
                });
    }

    public void joinRoom(long roomId) {
        // 如果当前房间就是roomId，直接打开当前房间页面
        if (GameManager.getInstance().getRoomInfo() != null
            && GameManager.getInstance().getRoomInfo().getId() == roomId) {
            GameManager.getInstance().openRoomPage();
        }
        // 否则即将进入
        else {
            Navigator.enterRoom(roomId);
        }
    }

    public void setBlocked(boolean isBlocked) {
        // Any response, whatever its content, posts status 0, which makes the activity clear its
        // list after 100 ms.
        PrivateChatManager.getInstance().removePrivatePreviewMessage(userInfo.getUdbId(), isBlocked).subscribe(new ListObserver() {
            @Override
            public void onNext(@NonNull Object response) {
                handleRemoveResult((Response<Void>) response);
            }

            public void handleRemoveResult(@NonNull Response<Void> response) {
                getLoadStatus().setValue(0);
            }
        });
    }

    public void deleteFriend() {
        UserService.getInstance().deleteRelation(userInfo.getUdbId()).subscribe(new ListObserver() {
            @Override
            public void onNext(@NonNull Object response) {
                handleDeleteResult((CommonResponse) response);
            }

            public void handleDeleteResult(@NonNull CommonResponse response) {
                // Result 0 removes the preview with the blocked flag and posts
                // UserInfoEvent(udbId, 0), which ChatActivity.onRelationChanged answers by
                // finishing; other results do nothing.
                if (response.getResult() == 0) {
                    setBlocked(true);
                    EventBusManager.postIfSubscribed(new UserInfoEvent(ChatViewModel.this.userInfo.getUdbId(), 0));
                }
            }
        });
    }

    /**
     * Created on first call so the activity and the request callbacks share one instance; the two
     * getters below follow the same rule.
     */
    public MutableLiveData<List<IMPrivateMessage>> getMessages() {
        if (messages == null) {
            messages = new MutableLiveData<>();
        }
        return messages;
    }

    public MutableLiveData<Response<BaseUserInfo>> getUserInfoResponse() {
        if (userInfoResponse == null) {
            userInfoResponse = new MutableLiveData<>();
        }
        return userInfoResponse;
    }

    public MutableLiveData<Integer> getLoadStatus() {
        if (loadStatus == null) {
            loadStatus = new MutableLiveData<>();
        }
        return loadStatus;
    }
}
