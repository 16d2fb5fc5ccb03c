/*
 * Shows the user's friend list, fed by FriendsListViewModel and kept current by long-link pushes
 * and EventBus events. Loading starts when the tab is first shown and on pull-to-refresh. The view
 * model then sends a merged list through its refresh LiveData, later pages through a second
 * LiveData, and status values that close the refresh spinner or the load-more footer. Row taps
 * open the user center or a private chat, call the view model's relation methods, or request entry
 * to a room. Pushes for uri 12003 and UserInfoEvent posts change the adapter's list in place, and
 * that same list drives the tab marker and the empty view.
 */
package com.dallevex.wolf.ui.friends.friendsList;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.wolf.R;
import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.data.disposable.ListObserver;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.UIFollowUdbIdIntoRoomResponse;
import com.dallevex.wolf.data.model.wolf.UserAddRelationNotice;
import com.dallevex.wolf.databinding.FragmentFriendsListBinding;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.event.IntPair;
import com.dallevex.wolf.event.UserInfoEvent;
import com.dallevex.wolf.flutter.WolfFlutterRouter;
import com.dallevex.wolf.im.PrivateChatManager;
import com.dallevex.wolf.longlink.LongLinkCallback;
import com.dallevex.wolf.longlink.LongLinkRegistrar;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.ui.adapter.FriendsListAdapter;
import com.dallevex.wolf.ui.base.BaseResumeFragment;
import com.dallevex.wolf.ui.common.Status;
import com.dallevex.wolf.ui.common.StatusResult;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.UserManager;
import com.dallevex.wolf.utils.dialog.DialogManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendsListFragment extends BaseResumeFragment<FragmentFriendsListBinding, FriendsListViewModel>
        implements Observer, LongLinkCallback, OnRefreshListener {
    /**
     * Created in initAdapter. Every row handler reads its item through this field, not through the
     * adapter argument the listener passes in.
     */
    private FriendsListAdapter adapter;

    @Override
    public void onChanged(Object o) {
        onStatusResult((StatusResult) o);
    }

    @Override
    public int getSubscriberId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the registrations made in observeViewModel, so pushes and events no longer reach
        // a destroyed fragment.
        LongLinkRegistrar.unregister(this);
        EventBusManager.unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before observeViewModel runs, because every observer registered
        // there writes into it.
        initAdapter();
        observeViewModel();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        getViewModel().refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initAdapter() {
        adapter = new FriendsListAdapter();
        // The adapter's listener names do not match the handlers: invite runs unfollowUser
        // (agreeRelation), chat runs removeUser (refuseRelation) and friend enters a room.
        adapter.setAvatarClickListener((adapter, view, position) -> openUserCenter(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> openChat(adapter, view, position));
        adapter.setInviteClickListener((adapter, view, position) -> onFollowClick(adapter, view, position));
        adapter.setChatClickListener((adapter, view, position) -> onDeleteClick(adapter, view, position));
        adapter.setFriendClickListener((adapter, view, position) -> onAcceptClick(adapter, view, position));

        binding.friendsList.setAdapter(adapter);
        binding.friendsList.setOnRefreshListener(this);
    }

    private void openUserCenter(BaseQuickAdapter adapter, View view, int position) {
        // A null item ends the tap with no action.
        BaseUserInfo userInfo = (BaseUserInfo) this.adapter.getItem(position);
        if (userInfo == null) {
            return;
        }
        WolfFlutterRouter.openPage("UserCenter", "uid", userInfo.getUdbId());
    }

    private void openChat(BaseQuickAdapter adapter, View view, int position) {
        BaseUserInfo baseUserInfo = (BaseUserInfo) this.adapter.getItem(position);
        if (baseUserInfo == null) {
            return;
        }

        // Only rows with relation 1, the value unfollowUser sets when it moves a user out of the
        // top list, open a chat. Taps on other rows are ignored.
        if (baseUserInfo.getRelation() == 1) {
            Navigator.navigateWithLong("/chat/main", "uid", baseUserInfo.getUdbId());
        }
    }

    private void onFollowClick(BaseQuickAdapter adapter, View view, int position) {
        BaseUserInfo item = (BaseUserInfo) this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        // On success the view model moves this user from its top list to the front of its main
        // list, with relation 1, and sends out the merged list again.
        getViewModel().unfollowUser(item.getUdbId());
    }

    private void onDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        BaseUserInfo item = (BaseUserInfo) this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        // On success the view model drops this user from its top list only. A user already in the
        // main list stays.
        getViewModel().removeUser(item.getUdbId());
    }

    private void onAcceptClick(BaseQuickAdapter adapter, View view, int position) {
        BaseUserInfo userInfo = (BaseUserInfo) this.adapter.getItem(position);
        // Asks to follow this row's user into a room. The reply decides between entering the room
        // and showing an error dialog.
        RoomService.getInstance().followUdbIdIntoRoom(userInfo.getUdbId()).subscribe(new ListObserver() {

            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            public void handleResponse(Response<UIFollowUdbIdIntoRoomResponse> result) {
                UIFollowUdbIdIntoRoomResponse response = result.getData();
                if (result.isSuccess()) {
                    if (response != null && response.getData() != null) {
                        // Enters only when the reply body and its nested room data are both
                        // present. Otherwise a success does nothing.
                        Navigator.enterRoom(response.getData().getId());
                    }
                } else {
                    DialogManager.showEnterRoomError(response.getData(), response.getResult(), response.getMsg());
                    // After the error dialog, result -3030 also reloads the whole list.
                    if (response.getResult() == -3030) {
                        getViewModel().refresh();
                    }
                }
            }
        });
    }

    private void observeViewModel() {
        EventBusManager.register(this);
        LongLinkRegistrar.register(this);

        // Refresh values replace the adapter's whole list, load-more values append one page, and
        // status values go to onChanged. All three stop with the view's lifecycle.
        getViewModel().getRefreshData().observe(getViewLifecycleOwner(), list -> onListLoaded(list));
        getViewModel().getLoadMoreData().observe(getViewLifecycleOwner(), list -> onMoreLoaded(list));
        getViewModel().getStatusData().observe(getViewLifecycleOwner(), this);
        PrivateChatManager.getInstance().getUnreadCountLiveData().observe(getViewLifecycleOwner(), count -> onRelationRemoved(count));
    }

    private void onListLoaded(List list) {
        adapter.setList(list);
        if (ListUtils.isNotEmpty(list)) {
            // UserManager gets the list only when it has entries. The tab marker is recomputed in
            // either case.
            UserManager.setUserInfoList(list);
        }
        updateTabState();
    }

    private void onMoreLoaded(List list) {
        // Appends only the new page; the view model has already added these rows to its own main
        // list.
        adapter.addData(list);
    }

    private void onRelationRemoved(Long count) {
        if (count > 0) {
            onRelationChanged(new UserInfoEvent(count.longValue(), 0));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getViewModel().refresh();
    }

    public void onStatusResult(StatusResult statusResult) {
        // Load-more outcomes drive the adapter's footer, and either refresh outcome stops the
        // pull-to-refresh spinner.
        switch (statusResult.getStatus()) {
            case STATUS_LOAD_MORE_FAILURE:
                adapter.getLoadMoreModule().loadMoreFail();
                break;
            case STATUS_LOAD_MORE_END:
                adapter.getLoadMoreModule().loadMoreEnd();
                break;
            case STATUS_LOAD_MORE_SUCCESS:
                // A successful load-more page completes the footer, so further pages can be asked for.
                adapter.getLoadMoreModule().loadMoreComplete();
                break;
            case STATUS_REFRESH_SUCCESS:
            case STATUS_REFRESH_FAILURE:
                binding.friendsList.finishRefresh();
                break;
            default:
                break;
        }
    }

    // Marks the tab when any listed user has a relation other than 1.
    private void updateTabState() {
        boolean hasUnread = false;
        for (BaseUserInfo userInfo : adapter.getData()) {
            if (userInfo.getRelation() != 1) {
                hasUnread = true;
                break;
            }
        }
        // Example: rows with relations 1, 1, 0 post IntPair(3, 2). An all-1 list or an empty list
        // posts IntPair(3, 0).
        EventBusManager.postIfSubscribed(new IntPair(3, hasUnread ? 2 : 0));
    }

    @Override
    public HashMap<Integer, List<JceStruct>> getSubscribedUris() {
        // Declares the one push uri this fragment takes, 12003, paired with a
        // UserAddRelationNotice instance.
        HashMap<Integer, List<JceStruct>> response = new HashMap<>(1);
        List<JceStruct> list = new ArrayList<>();
        list.add(new UserAddRelationNotice());
        response.put(12003, list);
        return response;
    }

    @Override
    public void onPush(Object data, Integer uri) {
        if (uri == 12003) {
            // The tab marker is set for every 12003 push before the payload is checked. The list
            // changes only for a UserAddRelationNotice that carries user info.
            EventBusManager.postIfSubscribed(new IntPair(3, 2));
            if (data instanceof UserAddRelationNotice) {
                UserAddRelationNotice notice = (UserAddRelationNotice) data;
                BaseUserInfo userInfo = notice.getBaseUserInfo();
                if (userInfo != null) {
                    // Status 1 makes onRelationChanged put this user at index 0, replacing any row
                    // with the same udbId.
                    UserInfoEvent event = new UserInfoEvent(userInfo.getUdbId(), 1);
                    event.setUserInfo(userInfo);
                    onRelationChanged(event);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationChanged(UserInfoEvent event) {
        if (event == null) {
            return;
        }
        if (event.udbId > 0) {
            BaseUserInfo targetBaseUserInfo = null;
            if (event.status == 0) {
                targetBaseUserInfo = findUser(event.udbId);
                if (targetBaseUserInfo != null) {
                    adapter.getData().remove(targetBaseUserInfo);
                }
            } else if (event.status == 1) {
                if (event.getUserInfo() != null) {
                    targetBaseUserInfo = findUser(event.udbId);
                    if (targetBaseUserInfo != null) {
                        adapter.getData().remove(targetBaseUserInfo);
                        // An existing row is replaced at the top, and the view model's top list is
                        // left as it is.
                        adapter.getData().add(0, event.getUserInfo());
                    } else {
                        targetBaseUserInfo = event.getUserInfo();
                        adapter.getData().add(0, targetBaseUserInfo);
                        // A new user also goes into the view model's top list, so a merged list
                        // later sent by unfollowUser or removeUser still shows it.
                        getViewModel().addToTop(targetBaseUserInfo);
                    }
                }
            }

            if (targetBaseUserInfo != null) {
                // A full redraw runs only when a row was removed or inserted. A status 0 for an
                // unlisted user changes nothing.
                adapter.notifyDataSetChanged();
            }
        }

        // 0 and 8 are View.VISIBLE and View.GONE, so the empty view shows once the adapter holds
        // no rows.
        getViewModel().emptyVisibility.set(ListUtils.isEmpty(adapter.getData()) ? 0 : 8);
    }

    private BaseUserInfo findUser(long udbId) {
        // Linear search by udbId that returns the first match, or null when there is none.
        BaseUserInfo targetBaseUserInfo = null;
        for (BaseUserInfo userInfo : adapter.getData()) {
            if (userInfo.getUdbId() == udbId) {
                targetBaseUserInfo = userInfo;
                break;
            }
        }
        return targetBaseUserInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends_list;
    }

    @Override
    protected int getBindingVariable() {
        return 23;
    }
}
