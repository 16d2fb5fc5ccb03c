/*
 * Fetches private-chat previews through the chat manager's observable and publishes the response
 * data into two places. One is the manager's shared LiveData, which the message-list fragment
 * observes. The other is this model's own private messages LiveData.
 */
package com.dallevex.wolf.ui.friends.messageList;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.im.PrivateChatManager;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.entity.IMPrivateMessage;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.ui.base.BaseViewModel;

import java.util.List;

public class MessageListViewModel extends BaseViewModel {
    private final MutableLiveData<List<IMPrivateMessage>> messages = new MutableLiveData<>();

    public void loadMessages() {
        PrivateChatManager.getInstance().getPrivatePreviewList().subscribe(new ErrorHandlingObserver() {
            @Override
            public void onNext(Object response) {
                onResponse((Response<List<IMPrivateMessage>>) response);
            }

            public void onResponse(Response<List<IMPrivateMessage>> response) {
                // LiveData.setValue must run on the main thread, so the observable has to deliver
                // onNext there.
                PrivateChatManager.getInstance().getPrivateMessageListLiveData().setValue(response.getData());
                messages.setValue(response.getData());
            }
        });
    }
}
