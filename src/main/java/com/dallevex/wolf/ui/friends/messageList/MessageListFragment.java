/*
 * Shows the private-chat conversation list with pull-to-refresh. On view creation it builds the
 * adapter, observes the chat manager's shared message-list LiveData, asks the view model to load
 * previews, and then registers on the event bus. The view model writes each loaded list into that
 * shared LiveData, which feeds showMessages. A row click opens the chat, zeroes its unread count
 * and posts an IntPair saying whether any row is still unread. The adapter's second click listener
 * opens the Flutter user center. A UserInfoEvent with status 0 removes the matching conversation.
 */
package com.dallevex.wolf.ui.friends.messageList;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.wolf.R;
import com.dallevex.wolf.event.IntPair;
import com.dallevex.wolf.event.UserInfoEvent;
import com.dallevex.wolf.im.PrivateChatManager;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.databinding.FragmentMessageListBinding;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.entity.IMPrivateMessage;
import com.dallevex.wolf.flutter.WolfFlutterRouter;
import com.dallevex.wolf.ui.adapter.MessageListAdapter;
import com.dallevex.wolf.ui.base.BaseFragment;
import com.dallevex.wolf.utils.ListUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListFragment extends BaseFragment<FragmentMessageListBinding, MessageListViewModel> implements OnRefreshListener {

    private MessageListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected int getBindingVariable() {
        return 6;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call made at the end of onViewCreated.
        EventBusManager.unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before observing, because showMessages dereferences it; observing
        // before loading means the loaded result is seen.
        getSubscribedUris();
        observeMessages();
        getViewModel().loadMessages();
        EventBusManager.register(this);
    }

    /**
     * Despite its name, this builds the adapter, hooks both click listeners and makes this
     * fragment the refresh listener.
     */
    private void getSubscribedUris() {
        adapter = new MessageListAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openChat(adapter, view, position);
        });

        adapter.setItemClickListener((adapter, view, position) -> {
            openUserCenter(adapter, view, position);
        });
        binding.messageList.setAdapter(adapter);
        binding.messageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.messageList.setOnRefreshListener(this);
    }

    private void openChat(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field adapter, because the lambda parameter of the same name shadows it.
        IMPrivateMessage chat = this.adapter.getItem(position);
        if (chat != null && chat.getOtherUserInfo() != null) {
            Navigator.navigateWithLong("/chat/main", "uid", chat.getOtherUserInfo().getUdbId());
            // Clears the unread count locally, redraws only that row, and then recomputes the tab
            // badge from the updated data.
            chat.setUnreadCount(0);
            this.adapter.notifyItemChanged(position);
            updateUnreadCount();
        }
    }

    private void openUserCenter(BaseQuickAdapter adapter, View view, int position) {
        IMPrivateMessage chat = this.adapter.getItem(position);
        if (chat != null && chat.getOtherUserInfo() != null) {
            WolfFlutterRouter.openPage("UserCenter", "uid", chat.getOtherUserInfo().getUdbId());
        }
    }

    private void observeMessages() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume with
        // the new view.
        PrivateChatManager.getInstance().getPrivateMessageListLiveData().observe(getViewLifecycleOwner(), this::showMessages);
    }

    private void showMessages(List<IMPrivateMessage> data) {
        adapter.setList(data);
        binding.messageList.finishRefresh();
        // A short list ends load-more. For example, 12 conversations call loadMoreEnd, while 20 or
        // more leave load-more as it was.
        if (ListUtils.isEmpty(adapter.getData()) || adapter.getData().size() < 20) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
        // The empty view is visible when data is null or empty.
        binding.noDataView.setVisibility(ListUtils.isNotEmpty(data) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Reloads the whole preview list. finishRefresh is only called once the shared LiveData
        // emits in showMessages.
        getViewModel().loadMessages();
    }

    private void updateUnreadCount() {
        boolean hasUnread = false;
        // Stops at the first conversation with a positive unread count, so status is 2 if any
        // exists and 0 otherwise.
        for (IMPrivateMessage item : adapter.getData()) {
            if (item.getUnreadCount() > 0) {
                hasUnread = true;
                break;
            }
        }
        // Tell the tab whether any conversation still has unread messages
        int status = hasUnread ? 2 : 0;
        EventBusManager.postIfSubscribed(new IntPair(2, status));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationChanged(UserInfoEvent event) {
        // Only status 0 events with a positive udbId are handled; null events are ignored.
        if (event == null || event.udbId <= 0 || event.status != 0) {
            return;
        }
        IMPrivateMessage targetItem = null;
        for (IMPrivateMessage item : adapter.getData()) {
            BaseUserInfo userInfo = item.getOtherUserInfo();
            if (userInfo != null && userInfo.getUdbId() == event.udbId) {
                targetItem = item;
                break;
            }
        }
        // Items are known to be non-null, since the loop dereferences each one. If no row matches,
        // targetItem stays null, nothing is removed, and the list is still fully redrawn.
        adapter.getData().remove(targetItem);
        adapter.notifyDataSetChanged();
    }
}
