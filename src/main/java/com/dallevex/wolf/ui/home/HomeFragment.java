/*
 * Home screen fragment with a list of board groups, a looping ad banner and a one-time popup ad.
 * It decides whether to return the user to a current room, show the popup, or start a global quick
 * match. View-model LiveData, plus the level and balance LiveData from GameMessageHandler, flow
 * into observers set up in observeViewModel. The current-room result gates the rest. If a room
 * exists, the room page opens and quick-match checks stop. If there is no room, mInNoRoomFlag is
 * set, after which a stored or newly loaded ad pops up, or quick match starts after 200 ms. Banner
 * exposures are de-duplicated through a preference file that onDestroy clears.
 */
package com.dallevex.wolf.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dallevex.wolf.AppUrls;
import com.dallevex.wolf.R;
import com.dallevex.wolf.event.RefreshEvent;
import com.dallevex.wolf.event.ResetEvent;
import com.dallevex.wolf.data.model.wolf.BoardGroup;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.ShowAds;
import com.dallevex.wolf.databinding.FragmentHomeBinding;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.manager.FeatureConfig;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.longlink.GameMessageHandler;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.adapter.GroupBoardAdapter;
import com.dallevex.wolf.ui.base.BaseFragment;
import com.dallevex.wolf.ui.widget.AdsDialog;
import com.dallevex.wolf.ui.widget.banner.BannerImageAdapter;
import com.dallevex.wolf.ui.widget.decoration.SpacesItemDecoration;
import com.dallevex.wolf.data.prefs.PrefsHelper;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.utils.dialog.DialogManager;
import com.dallevex.wolf.utils.ImageUtils;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.UserManager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> implements OnItemClickListener {
    /**
     * Created in initViews; the level observer redraws it and onItemClick reads its data.
     */
    private GroupBoardAdapter boardAdapter;
    /**
     * Stays null until the first ad list arrives in showBanners, which is why startBanner and
     * stopBanner check it.
     */
    private Banner<ShowAds, BannerImageAdapter> banner;
    private AdsDialog adsDialog; //首页广告弹窗
    private boolean mCheckQuickMatchRoom = true; //是否还需要检查全局匹配游戏房间
    //已确认当前不在房间内，之后收到的广告直接弹窗
    private boolean mInNoRoomFlag;
    private boolean isShownAdsDialog; //广告弹窗已展示过
    private ShowAds currentShowAds; //暂存当前广告数据，确认不在房间内后再展示

    public static HomeFragment getSubscribedUris() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected int getBindingVariable() {
        return 35;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens before initViews, so a sticky RefreshEvent delivered here finds
        // boardAdapter still null; onProfileRefreshEvent checks for that.
        EventBusManager.register(this);
        initViews();
        observeViewModel();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stops the banner loop while the fragment is hidden among its siblings and resumes it
        // when it is shown again.
        if (hidden) {
            stopBanner();
        } else {
            startBanner();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopBanner();
        // Closes whatever dialog the dialog manager is currently showing when the screen pauses.
        DialogManager.dismissCurrent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A hidden fragment that is started again keeps its banner stopped.
        if (isVisible()) {
            startBanner();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            banner.destroy();
        }
        // The exposure keys are wiped below, so each new fragment instance reports every banner
        // exposure once more.
        EventBusManager.unregister(this);
        //清空banner展示记录
        PrefsHelper.clearFile("wolf_stat_shared_preferences");
    }

    private void observeViewModel() {
        // A successful response opens the room page in both of the first two handlers; they differ
        // only in how failures are shown.
        getViewModel().getSearchRoomResult().observe(getViewLifecycleOwner(), response -> handleRoomCreateResult(response));
        getViewModel().getRoomResult().observe(getViewLifecycleOwner(), response -> handleRoomJoinResult(response));
        getViewModel().getQuickMatchResult().observe(getViewLifecycleOwner(), response -> handleQuickMatchResponse(response));

        GameMessageHandler.getInstance().getLevelLive().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer level) {
                // The level is stored before redrawing, because onItemClick compares UserManager's
                // level with each board's minimum level.
                UserManager.setUserLevel(level);
                boardAdapter.notifyDataSetChanged();
                EventBusManager.postIfSubscribed(new RefreshEvent());
            }
        });
        GameMessageHandler.getInstance().getBalanceLive().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer netCoin) {
                // The pushed value is ignored and the balance is fetched again.
                getViewModel().fetchCoinBalance();
            }
        });

        getViewModel().getShowAdsList().observe(getViewLifecycleOwner(), shopList -> {
            showBanners(shopList);
        });
        getViewModel().getSingleAd().observe(getViewLifecycleOwner(), showAds -> {
            onAdsLoaded(showAds);
        });

        getViewModel().getUserRoomResult().observe(getViewLifecycleOwner(), new Observer<Response<RoomInfo>>() {
            @Override
            public void onChanged(Response<RoomInfo> roomInfoRes) {
                onCurrentRoomResult(roomInfoRes);
            }
        });
    }

    private static void handleRoomCreateResult(Response response) {
        if (response.isSuccess()) {
            GameManager.getInstance().openRoomPage();
        } else {
            // On failure the response data is cast to RoomInfo and shown together with the error
            // code and message.
            DialogManager.showEnterRoomError((RoomInfo) response.getData(), response.getCode(), response.getMessage());
        }
    }

    private static void handleRoomJoinResult(Response response) {
        if (response.isSuccess()) {
            GameManager.getInstance().openRoomPage();
            return;
        }
        ToastUtils.showToast(response.getMessage());
    }

    private void handleQuickMatchResponse(Response response) {
        Logger.d("quickMatchRoomGlobal: observe response");
        if (response.isSuccess()) {
            // While the first check is pending, a success goes to showQuickMatchDialog, which
            // clears the flag. After that, a success with roomNo greater than 0 enters that room,
            // and anything else opens the board groups.
            if (mCheckQuickMatchRoom) {
                showQuickMatchDialog((RoomInfo) response.getData());
            } else {
                if (response.getData() != null && ((RoomInfo) response.getData()).getRoomNo() > 0) {
                    GameManager.getInstance().setRoomInfo((RoomInfo) response.getData());
                    GameManager.getInstance().openRoomPage();
                } else {
                    getViewModel().openBoardGroups(boardAdapter);
                }
            }
        } else {
            // A failure before the first check completes does nothing and leaves the flag set.
            if (!mCheckQuickMatchRoom) {
                getViewModel().openBoardGroups(boardAdapter);
            }
        }
    }

    private void onAdsLoaded(ShowAds showAds) {
        // Ads that arrive before the room check has confirmed no room are held in currentShowAds.
        // onCurrentRoomResult shows the held ad later.
        if (mInNoRoomFlag) {
            showAdsDialog(showAds);
        } else {
            currentShowAds = showAds;
        }
    }

    private void initViews() {
        getViewModel().bindLifecycle(getLifecycle());
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        boardAdapter = new GroupBoardAdapter();
        // The adapter is bound to the layout as well as set on the recycler view below.
        getBinding().setAdapter(boardAdapter);
        boardAdapter.setOnItemClickListener(this);
        getBinding().recyclerView.setAdapter(boardAdapter);
        ImageUtils.loadImageSimple(getBinding().imageView, ImageUtils.toOssWebpUrl(AppUrls.Endpoints.newGiftImageUrl));
    }


    private void showBanners(List<ShowAds> showAds) {
        banner = getBinding().banner;
        // On an empty list the banner gets no adapter, so startBanner and stopBanner leave it
        // alone.
        if (!showAds.isEmpty()) {
            // Loops every 3000 ms; both listeners capture this same list for indexing by position.
            banner.setAdapter(new BannerImageAdapter(showAds))
                    .setLoopTime(3000L)
                    .setOnBannerListener(createBannerListener())
                    .addOnPageChangeListener(createPageChangeListener(showAds));
        }
    }

    private OnPageChangeListener createPageChangeListener(List<ShowAds> showAds) {
        return new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Logger.d("onPageScrolled， position:" + position);
                // onPageScrolled fires many times per swipe, so the preference check in
                // reportBannerExposure keeps each banner to one report.
                reportBannerExposure(position, showAds);
            }

            @Override
            public void onPageSelected(int position) {
                reportBannerExposure(position, showAds);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Logger.d("onPageScrollStateChanged， state:" + state);
            }
        };
    }

    private void reportBannerExposure(int position, List<ShowAds> showAds) {
        // The key joins the ad id and its slot. For example, ad 17 at position 0 gives "17_0", so
        // the same ad in another slot counts separately.
        String key = showAds.get(position).getId() + "_" + position;
        boolean exists = PrefsHelper.getBooleanInFile("wolf_stat_shared_preferences", key);
        Logger.d("reportBannerStat，" + key + " 是否展示过:" + exists);
        //同一个banner再次轮播到不上报
        if (!exists) {
            Logger.d("reportBannerStat，" + key + " 已经展示过");
            HashMap<String, String> statMap = new HashMap<>();
            //这里上报的时候是从1开始计数的
            statMap.put("orderid", String.valueOf(position + 1));
            statMap.put("traceid", String.valueOf(showAds.get(position).getId()));
            StatisticsTracker.getInstance().trackProperties("sys/pageview/homepagebanner", statMap);
            // Marking the key makes later scrolls skip it until onDestroy clears the file.
            PrefsHelper.putBooleanInFile("wolf_stat_shared_preferences", key, true);
        }
    }

    private OnBannerListener createBannerListener() {
        return (data, position) -> onBannerClick(data, position);
    }

    private static void onBannerClick(Object data, int position) {
        ShowAds showAds = (ShowAds) data;
        // A banner without a jump URL does nothing on click and sends no click statistic.
        if (showAds.getJumpUrl() != null) {
            Navigator.openUrl(showAds.getJumpUrl());
            //上报首页BannerClick事件
            HashMap<String, String> statMap = new HashMap<>();
            statMap.put("orderid", String.valueOf(position + 1));
            statMap.put("traceid", String.valueOf(showAds.getId()));
            StatisticsTracker.getInstance().trackProperties("usr/click/homepagebanner", statMap);
        }
    }

    public void startBanner() {
        if (banner != null && banner.getAdapter() != null) {
            banner.start();
        }
    }

    public void stopBanner() {
        if (banner != null && banner.getAdapter() != null) {
            banner.stop();
        }
    }

    // 首页广告弹窗，无广告时直接发起全局匹配
    private void showAdsDialog(ShowAds showAds) {
        // A null ad or an empty resource URL skips the popup and goes straight to quick match.
        if (showAds != null && !TextUtils.isEmpty(showAds.getResourceUrl())) {
            adsDialog = new AdsDialog(this, showAds, result -> onAdsDialogResult(showAds, result));
            adsDialog.show();

            //首页弹窗展示广告，上报埋点
            isShownAdsDialog = true;
            // The flag is set as soon as the popup shows, which stops onCurrentRoomResult from
            // offering it or quick match again.
            StatisticsTracker.getInstance().trackNumericProperty("sys/pageview/homepagepopup", "traceid", showAds.getId());
        } else {
            requestQuickMatch();
        }
    }

    private void onAdsDialogResult(ShowAds showAds, boolean result) {
        // Statistics are only sent when the popup result is true and a jump URL exists. A false
        // result instead continues to quick match, and the held ad is dropped in every case.
        if (result && showAds.getJumpUrl() != null) {
            Navigator.openUrl(showAds.getJumpUrl());
            //上报首页弹窗BannerClick事件
            StatisticsTracker.getInstance().trackNumericProperty("usr/click/homepagepopup", "traceid", showAds.getId());
        }

        adsDialog = null;
        // 广告弹窗后继续匹配游戏
        if (!result) {
            requestQuickMatch();
        }
        currentShowAds = null;
    }

    private void requestQuickMatch() {
        // 只在尚未检查全局匹配时发起请求
        if (mCheckQuickMatchRoom) {
            Logger.d("quickMatchRoomGlobal: start request");
            getViewModel().quickMatchRoom();
        }
    }

    // 全局匹配游戏弹窗只检查一次
    private void showQuickMatchDialog(RoomInfo roomInfo) {
        Logger.d("quickMatchRoomGlobal: 显示全局匹配游戏弹窗，mCheckQuickMatchRoom:"
                + mCheckQuickMatchRoom + ", roomNo:" + (roomInfo != null ? roomInfo.getRoomNo() : null));
        // The recommend dialog needs a positive id and room number and the feature switch on. Both
        // branches clear the flag, so this check runs once per fragment instance.
        if (mCheckQuickMatchRoom && roomInfo != null && roomInfo.getId() > 0 && roomInfo.getRoomNo() > 0 && FeatureConfig.getInstance().isRecommendGameEnabled()) {
            DialogManager.showRecommendGame(roomInfo, "index");
            mCheckQuickMatchRoom = false;
        } else {
            mCheckQuickMatchRoom = false;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int size = boardAdapter.getData().size();
        // Guards against click positions outside the current board data.
        if (size <= 0 || position >= size) {
            return;
        }
        BoardGroup board = boardAdapter.getData().get(position);
        if (board != null) {
            Logger.d("BoardGroup最小等级:" + board.getUserLevelMin() + ", 最大等级:" + board.getUserLevelMax());
            //等级限制跳转
            if (UserManager.getUserLevel() >= board.getUserLevelMin()) {
                // Only the minimum level is compared; a user below it gets no navigation and no
                // message.
                Navigator.navigateWithParcelable("/game/board/list", "board_group", board);
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Logger.d("getUserRoom() onVisible");
        // Both onVisible and onResume while visible trigger the same three view-model requests.
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            refreshData();
        }
    }

    public void refreshData() {
        // In order, these ask the view model for fetchUnreadCount, fetchCoinBalance and
        // checkNewGiftPack.
        refreshBoards();
        fetchRooms();
        fetchAds();
    }

    private void fetchRooms() {
        if (getViewModel() != null) {
            getViewModel().fetchCoinBalance();
        }
    }

    private void refreshBoards() {
        if (getViewModel() != null) {
            getViewModel().fetchUnreadCount();
        }
    }

    private void fetchAds() {
        if (getViewModel() != null) {
            getViewModel().checkNewGiftPack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onProfileRefreshEvent(RefreshEvent data) {
        // Needed because the sticky event can arrive before initViews creates the adapter.
        if (boardAdapter != null) {
            boardAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentGame(ResetEvent event) {
        // A ResetEvent re-queries the user's current room, whose result drives
        // onCurrentRoomResult.
        refreshCurrentRoom();
    }

    public void refreshCurrentRoom() {
        if (getViewModel() != null) {
            getViewModel().queryUserRoom();
        }
    }

    private void onCurrentRoomResult(@NonNull Response<RoomInfo> response) {
        Logger.d("getUserRoom() 监听获取当前房间结果成功");
        //有当前房间，重新进入房间，不弹窗
        if (response.isSuccess() && response.getData() != null && response.getData().getRoomNo() > 0) {
            // Any pending notification action is dropped before returning the user to their room.
            Navigator.clearPendingNotifyAction();
            // Test builds prompt the user instead of opening the room page directly.
            if (AppUtils.isTestBuild()) {
                DialogManager.promptEnterGame();
                Logger.d("当前在房间内，debug提示进入房间");
            } else {
                GameManager.getInstance().openRoomPage();
            }
            // Being in a room ends quick-match checking, so requestQuickMatch sends nothing
            // afterwards.
            mCheckQuickMatchRoom = false;
        } else {
            //当前不在房间内，检查是否需要打开其他页面
            mInNoRoomFlag = true;
            Logger.d("当前不在房间内，检查来源，是否需要打开其他页面");
            // Outside MainActivity, nothing beyond setting the flag happens.
            if (getActivity() instanceof MainActivity) {
                // An incoming URI that MainActivity handles takes priority over both the popup and
                // quick match.
                boolean handled = ((MainActivity) getActivity()).handleIncomingUri();
                if (!handled) {
                    // A held ad is shown once. Without one, quick match is posted 200 ms later,
                    // and only if no popup has been shown.
                    if (currentShowAds != null && !isShownAdsDialog) {
                        showAdsDialog(currentShowAds);
                    } else if (!isShownAdsDialog) {
                        Logger.d("quickMatchRoomGlobal: getCurrentRoomInfo 结束，开始全局匹配");
                        //当前不在房间内，发起全局匹配
                        ThreadUtils.getInstance().runOnUiThreadDelayed(this::requestQuickMatch, 200L);
                    }
                }
            }
        }

        //错误处理
        if (!response.isSuccess() && !com.dallevex.wolf.ui.ActivityLifecycle.getInstance().isInBackground()) {
            // A failed query has already taken the no-room branch above; the toast is added only
            // while the app is in the foreground.
            ToastUtils.showToast(response.getMessage());
        }
    }
}
