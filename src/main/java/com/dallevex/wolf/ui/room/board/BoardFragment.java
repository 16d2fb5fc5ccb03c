/*
 * Shows a paged list of board configs for one board group, loaded through BoardListViewModel, and
 * turns taps into join, leave or room-detail requests. Arguments from newInstance are read in
 * onViewCreated before the adapter and observers are set up, and the first load waits for
 * onFirstVisible. pageIndex is shared by refresh, load-more and the result handlers: refresh
 * resets it to 0, load-more advances it, and a failed later page rolls it back. Room responses
 * dismiss the loading indicator, then open the room page or show the response message.
 */
package com.dallevex.wolf.ui.room.board;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.data.model.wolf.BoardGroup;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.data.prefs.PrefsHelper;
import com.dallevex.wolf.databinding.FragmentBoardListBinding;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.FeatureConfig;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.ui.adapter.BoardListAdapter;
import com.dallevex.wolf.ui.base.BaseResumeFragment;
import com.dallevex.wolf.ui.widget.decoration.SpacesItemDecoration;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.LoadingUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.UserManager;
import com.dallevex.wolf.utils.dialog.DialogManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Board 列表 Fragment。
 *
 * 管理 Board 列表的展示逻辑，支持下拉刷新和加载更多。
 *
 * 支持两种模式：
 * - 普通模式（quickMatch=false）：点击后创建房间
 * - 快速匹配模式（quickMatch=true）：点击后开始快速匹配
 *
 * 支持传入来源标识（fromSource）用于统计分析。
 */
public class BoardFragment extends BaseResumeFragment<FragmentBoardListBinding, BoardListViewModel>
        implements OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    /** Board 组信息 */
    public BoardGroup boardGroup;

    /** Board 组 ID */
    public long boardId;

    /** 是否需要重新加载列表 */
    private boolean needsReload;

    /** Board 列表适配器 */
    private BoardListAdapter boardAdapter;

    /** 快速匹配模式标记 */
    private boolean quickMatch;

    /** 当前分页索引 */
    private int pageIndex;

    /** 当前选中的 Board */
    private ShowBoardConfig selectedBoard;

    /** 来源标识，用于统计分析 */
    private int fromSource;

    /**
     * 创建 BoardFragment。
     *
     * @param group Board 组信息
     * @param quickMatch 是否为快速匹配模式
     * @return BoardFragment 实例
     */
    public static BoardFragment newInstance(BoardGroup group, boolean quickMatch) {
        // Delegates with a source of 0, which onItemClick treats as no source and leaves out of
        // the createroom tracking params.
        return newInstance(group, quickMatch, 0);
    }

    /**
     * 创建 BoardFragment（带来源标识）。
     *
     * @param group Board 组信息
     * @param quickMatch 是否为快速匹配模式
     * @param from 来源标识，用于统计分析
     * @return BoardFragment 实例
     */
    public static BoardFragment newInstance(BoardGroup group, boolean quickMatch, int from) {
        // The values travel in the argument bundle under the keys board_group, quick_match and
        // from, and onViewCreated reads them back from there.
        BoardFragment boardFragment = new BoardFragment();
        Bundle args = new Bundle();
        args.putParcelable("board_group", group);
        args.putBoolean("quick_match", quickMatch);
        args.putInt("from", from);
        boardFragment.setArguments(args);
        return boardFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, boardGroup stays null and boardId, quickMatch and fromSource keep
        // their defaults of 0, false and 0; getMinUserLevel then returns 1.
        if (getArguments() != null) {
            boardGroup = getArguments().getParcelable("board_group");
            if (boardGroup != null) {
                boardId = boardGroup.getId();
            }
            quickMatch = getArguments().getBoolean("quick_match");
            fromSource = getArguments().getInt("from");
        }

        // The adapter is created before the observers are registered, because showBoardList and
        // showBoardListError call into boardAdapter.
        initAdapter();
        observeViewModel();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();

        // The first page is requested only when the fragment first becomes visible, not when its
        // view is created.
        getSubscribedUris();
    }

    /**
     * 加载 Board 列表。
     * 如果网络已连接则加载，否则将 needsReload 置为 false。
     */
    private void getSubscribedUris() {
        // When offline, no request is sent and needsReload is set to false; the list then loads
        // only when onRefresh runs.
        if (NetUtil.isNetworkConnected(WolfApplication.getContext())) {
            getViewModel().loadBoardConfigs(boardId, pageIndex);
        } else {
            this.needsReload = false;
        }

    }

    /**
     * 观察 ViewModel 数据变化。
     */
    private void observeViewModel() {
        // Every observer is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed and added again when onViewCreated runs again.
        getViewModel().getBoardConfigLiveData().observe(getViewLifecycleOwner(), this::showBoardList);
        getViewModel().getErrorLiveData().observe(getViewLifecycleOwner(), this::showBoardListError);

        // Join results go to onRoomCreated and leave results go to onRoomJoined; both handlers run
        // the same steps.
        getViewModel().getJoinLiveData().observe(getViewLifecycleOwner(), BoardFragment::onRoomCreated);
        getViewModel().getLeaveLiveData().observe(getViewLifecycleOwner(), BoardFragment::onRoomJoined);
        getViewModel().getDetailLiveData().observe(getViewLifecycleOwner(), this::onRoomInfoResult);
    }

    /**
     * 显示 Board 列表数据。
     *
     * @param list Board 配置列表
     */
    private void showBoardList(List list) {
        Logger.e("getBoardList:" + list);
        getBinding().recyclerView.finishRefresh(1000);
        // On page 0, a non-empty result replaces all rows, while an empty first page leaves the
        // earlier rows in place. Later pages are appended.
        if (pageIndex == 0) {
            if (ListUtils.isNotEmpty(list)) {
                boardAdapter.setNewInstance(list);
            }
        } else {
            boardAdapter.addData(list);
        }

        // A page with fewer than 20 rows marks the end. For example, 7 rows stops load-more, while
        // exactly 20 rows keeps it enabled, and the next onLoadMore asks for pageIndex + 1.
        if (pageIndex >= 0 && list.size() < 20) {
            boardAdapter.getLoadMoreModule().loadMoreEnd();
            getBinding().recyclerView.finishLoadMoreWithNoMoreData();
        } else {
            boardAdapter.getLoadMoreModule().loadMoreComplete();
            getBinding().recyclerView.finishLoadMore();
            getBinding().recyclerView.setEnableLoadMore(true);
        }
    }

    /**
     * 显示 Board 列表加载错误信息。
     *
     * @param message 错误信息
     */
    private void showBoardListError(String message) {
        Logger.error("getBoardListError:" + message);
        getBinding().recyclerView.finishRefresh(1000);
        ToastUtils.showToast(message);
        // A failed first page only sets needsReload. A failed later page rolls pageIndex back so
        // that the retry asks for the same page: if page 2 fails, pageIndex becomes 1, and the
        // next onLoadMore raises it to 2 again.
        if (pageIndex == 0) {
            needsReload = true;
        } else {
            boardAdapter.getLoadMoreModule().loadMoreFail();
            getBinding().recyclerView.finishLoadMore(false);
            pageIndex--;
        }
    }

    /**
     * 房间创建回调处理。
     *
     * @param response 创建结果
     */
    private static void onRoomCreated(Response response) {
        // Loading is dismissed before either outcome, which ends the indicator shown in
        // onItemClick.
        LoadingUtils.dismissLoading();
        if (response.isSuccess()) {
            GameManager.getInstance().openRoomPage();
        } else {
            ToastUtils.showToast(response.getMessage());
        }
    }

    /**
     * 房间加入回调处理。
     *
     * @param response 加入结果
     */
    private static void onRoomJoined(Response response) {
        LoadingUtils.dismissLoading();
        if (response.isSuccess()) {
            GameManager.getInstance().openRoomPage();
        } else {
            ToastUtils.showToast(response.getMessage());
        }
    }

    /**
     * 房间信息查询回调处理。
     *
     * @param result 查询结果
     */
    private void onRoomInfoResult(Response result) {
        LoadingUtils.dismissLoading();
        if (result.isSuccess()) {
            RoomInfo roomInfo = (RoomInfo) result.getData();
            // A room with a positive id opens the quick-match dialog only when the recommend-game
            // feature is on. Otherwise, given a positive boardId and a selected board, control
            // falls through to leaveRoom, the same call a quick-match tap makes when the one-shot
            // preference is clear.
            if (roomInfo != null && roomInfo.getId() > 0 && FeatureConfig.getInstance().isRecommendGameEnabled()) {
                DialogManager.showQuickMatch((RoomInfo) result.getData(), String.valueOf(boardGroup.getId()));
            } else {
                if (boardId > 0 && selectedBoard != null) {
                    getViewModel().leaveRoom(boardId, selectedBoard.getId());
                }
            }

        } else {
            ToastUtils.showToast(result.getMessage());
        }
    }

    /**
     * 初始化列表适配器和下拉刷新。
     */
    private void initAdapter() {
        // The adapter receives the same minimum level that onItemClick checks before acting on a
        // tap.
        boardAdapter = new BoardListAdapter(getMinUserLevel());
        boardAdapter.setOnItemClickListener(this);
        getBinding().recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        getBinding().recyclerView.setAdapter(boardAdapter);
        getBinding().recyclerView.setOnRefreshListener(this);
        getBinding().recyclerView.setOnLoadMoreListener(this);
    }

    /**
     * 获取最小用户等级限制。
     *
     * @return 最小等级要求，0 表示不限制
     */
    private int getMinUserLevel() {
        // Without a board group, the minimum is 1, so every tap requires a user level of at least
        // 1.
        if (boardGroup != null) {
            return boardGroup.getUserLevelMin();
        }
        return 1;
    }

    /**
     * 下拉刷新回调。
     *
     * @param refreshLayout 刷新布局
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts at page 0, so showBoardList replaces the rows instead of
        // appending them.
        pageIndex = 0;
        getViewModel().loadBoardConfigs(boardId, pageIndex);
    }

    /**
     * 加载更多回调。
     */
    @Override
    public void onLoadMore() {
        // The page index is advanced before the request; on failure it is rolled back.
        pageIndex++;
        // For example, right after a refresh pageIndex is 0, so the first load-more requests page
        // 1.
        getViewModel().loadBoardConfigs(boardId, pageIndex);
    }

    /**
     * 列表项点击回调。
     * 普通模式：创建房间；快速匹配模式：查询房间信息或开始快速匹配。
     *
     * @param adapter 适配器
     * @param view 点击的视图
     * @param position 位置
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int userLevel = getMinUserLevel();
        // Any open loading indicator is dismissed before the level check, so a blocked tap leaves
        // none showing.
        LoadingUtils.dismissLoading();
        // A tap passes when the minimum is 0, or when the user's level reaches a positive minimum;
        // a negative minimum blocks every tap. For example, with a minimum of 5, user level 3
        // returns here and user level 5 continues.
        if (userLevel != 0 && (userLevel <= 0 || UserManager.getUserLevel() < userLevel)) {
            // 用户等级不满足要求
            return;
        }
        // selectedBoard is kept in a field because onRoomInfoResult may use it when the
        // room-detail response arrives.
        selectedBoard = (ShowBoardConfig) boardAdapter.getData().get(position);
        Map<String, String> params = new HashMap<>();
        // Both tracking values are strings. gametype is the group id, which equals boardId
        // whenever a group was passed in.
        params.put("boardid", String.valueOf(selectedBoard.getId()));
        if (boardGroup != null) {
            params.put("gametype", String.valueOf(boardGroup.getId()));
        }
        // This loading indicator is dismissed by whichever of onRoomCreated, onRoomJoined or
        // onRoomInfoResult handles the response, or by onStop or onDestroyView.
        LoadingUtils.showLoading();

        if (quickMatch) {
            // quick_match_room_global acts as a one-shot flag: when it is set, the tap requests
            // room detail and clears it, and no click is tracked; the next tap then goes straight
            // to leaveRoom and gamelist tracking.
            if (PrefsHelper.getBooleanOrFalse("quick_match_room_global")) {
                getViewModel().loadRoomDetail(boardId);
                PrefsHelper.putBoolean("quick_match_room_global", false);
            } else {
                getViewModel().leaveRoom(boardId, selectedBoard.getId());
                Logger.d("开始快速匹配");
                StatisticsTracker.getInstance().trackProperties("usr/click/gamelist",params);
            }

        } else {
            getViewModel().joinRoom(boardId, selectedBoard.getId());
            Logger.d("开始创建房间");
            // The source is added only when it is non-zero, so fragments made with the
            // two-argument newInstance never send it.
            if (fromSource != 0)
                params.put("source",String.valueOf(fromSource));

            StatisticsTracker.getInstance().trackProperties("usr/click/createroom",params);
        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.e("onSaveInstanceState");
    }

    @Override
    public void onStop() {
        super.onStop();
        // The current dialog and the loading indicator are dismissed whenever the fragment stops;
        // onDestroyView repeats the same two calls.
        DialogManager.dismissCurrent();
        LoadingUtils.dismissLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.e("onDestroyView");
        DialogManager.dismissCurrent();
        LoadingUtils.dismissLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_board_list;
    }

    @Override
    protected int getBindingVariable() {
        return 15;
    }


}
