/*
 * Shows one paged list of hall rooms for the room status given in its arguments, loading through
 * RoomListViewModel and rendering results into a refreshable, load-more adapter. A refresh resets
 * the cursor lastRoomId to 0 and asks for the first page, and each later page is requested from
 * the id of the last room received. Filter changes arrive as MemberListEvent on the event bus and
 * are stored in boardMap, which goes with every request and is saved across state loss.
 * isRequesting drops new filter events while a filter-triggered load is outstanding.
 */
package com.dallevex.wolf.ui.square;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dallevex.wolf.R;
import com.dallevex.wolf.event.MemberListEvent;
import com.dallevex.wolf.data.model.wolf.HallRoomInfo;
import com.dallevex.wolf.databinding.FragmentRoomListBinding;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.entity.BoardMap;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.adapter.SquareRoomAdapter;
import com.dallevex.wolf.ui.base.BaseResumeFragment;
import com.dallevex.wolf.ui.widget.decoration.SpacesItemDecoration;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.MapUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.UserManager;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomListFragment extends BaseResumeFragment<FragmentRoomListBinding, RoomListViewModel> implements OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    private SquareRoomAdapter roomAdapter;
    /**
     * Paging cursor. A value of 0 means the next non-empty result replaces the list, and any other
     * value means it is appended. After each non-empty page it holds the id of that page's last
     * room.
     */
    protected long lastRoomId;
    private int roomStatus;
    private Map<Long, List<Long>> boardMap;
    /**
     * isEmpty records that the first page came back empty. isRequesting is set only after a filter
     * event starts a load, and it is cleared when rooms or an error arrive.
     */
    private boolean isEmpty, isRequesting;

    public static RoomListFragment newInstance(int roomStatus) {
        RoomListFragment roomListFragment = new RoomListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("room_status", roomStatus);
        roomListFragment.setArguments(bundle);
        return roomListFragment;
    }

    @Override
    protected int getBindingVariable() {
        return 8;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            roomStatus = getArguments().getInt("room_status", 0);
        }
        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBusManager.register(this);
        // Runs after the arguments are read, so a non-empty saved bundle overrides the argument
        // status and restores the saved filter.
        restoreState(savedInstanceState);
        initRoomList();
        observeViewModel();
    }

    private void initRoomList() {
        getBinding().roomList.addItemDecoration(new SpacesItemDecoration(10));
        roomAdapter = new SquareRoomAdapter(roomStatus);
        roomAdapter.setOnItemClickListener(this);
        getBinding().roomList.setAdapter(roomAdapter);
        getBinding().roomList.setOnRefreshListener(this);
        getBinding().roomList.setOnLoadMoreListener(this);
        roomAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    private void observeViewModel() {
        getViewModel().getRooms().observe(getViewLifecycleOwner(), this::onRoomsChanged);
        // On failure both the refresh spinner and the load-more state are released so the user can
        // retry, and the throwable's message is shown as a toast.
        getViewModel().getError().observe(getViewLifecycleOwner(), new Observer<Throwable>() {
            @Override
            public void onChanged(@NonNull Throwable throwable) {
                isRequesting = false;
                getBinding().roomList.finishRefresh();
                roomAdapter.getLoadMoreModule().loadMoreComplete();
                ToastUtils.showToast(throwable.getMessage());
            }
        });
    }

    private void onRoomsChanged(List<HallRoomInfo> rooms) {
        isRequesting = false;
        applyRoomList(rooms, roomStatus);
    }

    /**
     * Results whose status differs from this fragment's are ignored, apart from ending the
     * refresh. Example: with lastRoomId 0 and 20 rooms returned, the list is replaced, load-more
     * stays enabled and lastRoomId becomes the 20th room's id. A following page of 7 rooms is
     * appended and load-more is ended.
     */
    protected void applyRoomList(List<HallRoomInfo> rooms, int resultRoomStatus) {
        getBinding().roomList.finishRefresh();
        if (resultRoomStatus == roomStatus) {
            if (ListUtils.isNotEmpty(rooms)) {
                isEmpty = false;
                if (lastRoomId == 0) {
                    roomAdapter.setList(rooms);
                } else {
                    roomAdapter.addData(rooms);
                }
                if (rooms.size() < 20) {  // 最后一页。如果返回的item的个数小于每页size，表明已经是最后一页
                    roomAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    roomAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // Must run after setList or addData. The next onLoadMore sends this id as the
                // cursor.
                lastRoomId = rooms.get(rooms.size() - 1).getId();
            } else {
                // An empty first page clears the list and shows the empty view. An empty later
                // page only marks the end of paging and keeps the rooms already shown.
                if (lastRoomId == 0) {
                    isEmpty = true;
                    roomAdapter.getData().clear();
                    roomAdapter.notifyDataSetChanged();
                    roomAdapter.setEmptyView(createEmptyView(R.string.tips_data_empty));
                } else {
                    roomAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileRefreshEvent(MemberListEvent event) {
        // While a filter-triggered load is pending, a new event is dropped entirely, map included,
        // so boardMap keeps the previous filter.
        if (isRequesting) {
            Logger.d("当前正在请求中，忽略本次请求");
            return;
        }
        boardMap = event.getMemberMap();
        Logger.d("请求[" + (event.getCount() == 0 ? "等待中" : "进行中") + "]的数据，条件：" + event.getMemberMap());
        refreshRooms();
        // Set only on this path. onRefresh, onLoadMore and the first-visible load never set it,
        // although their results still clear it.
        isRequesting = true;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        refreshRooms();
    }

    /**
     * The cursor is reset before the request so that applyRoomList replaces the list rather than
     * appending to it.
     */
    private void refreshRooms() {
        lastRoomId = 0;
        Logger.d("刷新[" + (roomStatus == 0 ? "等待中" : "进行中") + "]的数据，条件：" + boardMap);
        getViewModel().loadRooms(lastRoomId, roomStatus, boardMap);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.unregister(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Bounds check skips clicks whose position falls outside the adapter's current data.
        int size = roomAdapter.getData().size();
        if (size > 0 && position < size) {
            HallRoomInfo data = (HallRoomInfo) roomAdapter.getData().get(position);
            Navigator.enterRoom(data.getId());
            trackRoomClick(data);
        }
    }

    private void trackRoomClick(HallRoomInfo room) {
        Map<String, String> properties = new HashMap<>();
        properties.put("gameType", String.valueOf(room.getRoomBoardInfo().getBoardGroupId()));
        properties.put("boardid", String.valueOf(room.getRoomBoardInfo().getBoardConfigId()));
        properties.put("roomid", room.getId() + "-" + room.getRoomNo());
        properties.put("uid", String.valueOf(UserManager.getUserId()));
        // The type is roomStatus shifted by one, so status 0 is reported as 1 and status 1 as 2.
        properties.put("type", String.valueOf(roomStatus + 1));
        StatisticsTracker.getInstance().trackProperties("usr/click/gamelobbyroom", properties);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshRooms();
    }

    @Override
    public void onLoadMore() {
        Logger.d("翻页[" + (roomStatus == 0 ? "等待中" : "进行中") + "]的数据，条件：" + boardMap);
        // Sends the stored cursor with the current filter. Unlike refreshRooms, it does not reset
        // lastRoomId, so the result is appended.
        getViewModel().loadRooms(lastRoomId, roomStatus, boardMap);
    }

    /**
     * Inflates the empty layout using the list as parent for layout parameters without attaching
     * it. The caller hands the view to the adapter through setEmptyView.
     */
    private View createEmptyView(int resId) {
        View view = getLayoutInflater().inflate(R.layout.view_room_list_empty, getBinding().roomList, false);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putInt("room_status", roomStatus);
            // The filter map is wrapped in the BoardMap parcelable only when it is non-empty. When
            // none was saved, restoreState leaves boardMap as it was.
            if (MapUtils.isNotEmpty(boardMap)) {
                outState.putParcelable("board_map", new BoardMap(boardMap));
            }
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        // A bundle with no entries is treated as no saved state, which leaves the argument-derived
        // status in place.
        if (savedInstanceState != null && savedInstanceState.size() > 0) {
            roomStatus = savedInstanceState.getInt("room_status");
            BoardMap boardMapParcel = savedInstanceState.getParcelable("board_map");
            if (boardMapParcel != null) {
                boardMap = boardMapParcel.getSelectedRoomsBoardMap();
            }
        }
    }
}
