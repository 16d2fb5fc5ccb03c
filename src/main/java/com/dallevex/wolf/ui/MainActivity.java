/*
 * Hosts the four-tab main screen. The home, square and friends fragments are added once to a
 * shared container and switched with hide and show transactions. The store tab is a Flutter
 * fragment, created on first selection and shown through WolfFlutterRouter. Creation sets up the
 * fragments, restores the saved tab and selects it through the bottom bar, so every tab switch
 * goes through onNavigationItemSelected. On first visibility it reads the route bundle and starts
 * startup, upgrade check and optional credential login, whose result comes back through
 * MainViewModel's LiveData. EventBus messages update unread badges on the home and friends items.
 */
package com.dallevex.wolf.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;
import com.dallevex.wolf.AppUrls;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ActivityMainBinding;
import com.dallevex.wolf.event.IntPair;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.manager.NoticeManager;
import com.dallevex.wolf.manager.PayManager;
import com.dallevex.wolf.manager.UpgradeManager;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.entity.LoginCheckResult;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.flutter.WolfFlutterManager;
import com.dallevex.wolf.flutter.WolfFlutterRouter;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.data.prefs.PrefsHelper;
import com.dallevex.wolf.service.StartupService;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.ui.base.BaseActivity;
import com.dallevex.wolf.ui.friends.FriendsFragment;
import com.dallevex.wolf.ui.home.HomeFragment;
import com.dallevex.wolf.ui.square.SquareFragment;
import com.dallevex.wolf.ui.widget.navigation.BottomNavigationViewEx;
import com.dallevex.wolf.utils.AvatarPicker;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.dialog.PerfectProfileDialog;
import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * Reached through ARouter path /main/home; routeBundle is filled from the Intent's "bundle" extra
 * by MainActivity$$ARouter$$Autowired.inject.
 */
@Route(path = "/main/home")
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel>
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Optional launch flags; read only in startCredLogin, where a null bundle leaves the field
     * defaults in place.
     */
    @Autowired(name = "bundle")
    public Bundle routeBundle;

    /**
     * Starts true so that, without a route bundle, the first visible pass runs credential login;
     * set to false once a login result arrives.
     */
    private boolean needCredLogin = true;
    private boolean needPerfectProfile;
    /**
     * Index of the visible tab, one of the TAB_ constants; saved under "current_tab" and also used
     * as the icon position in updateTabIcons.
     */
    private int currentTab = TAB_HOME;
    private FragmentManager fragmentManager;

    /**
     * Platform fragment manager; the Flutter store fragment is looked up here by tag "tab_shop"
     * rather than in the support manager.
     */
    private android.app.FragmentManager platformFragmentManager;
    private HomeFragment homeFragment;
    private SquareFragment squareFragment;
    private HYFlutterFragment shopFragment;
    private FriendsFragment friendsFragment;

    /**
     * These indices match the bar's item order: updateTabIcons addresses icon views 0 to 3 with
     * the same values, and updateBadge uses position 3 for friends.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_SQUARE = 1;
    private static final int TAB_STORE = 2;
    private static final int TAB_FRIENDS = 3;

    private PerfectProfileDialog perfectProfileDialog;
    private QBadgeView homeBadge;
    private QBadgeView friendsBadge;

    @Override
    protected int getBindingVariable() {
        return 34;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Order matters: fragments must exist before restoreState selects a tab, because the selection
     * shows them, and restoreState attaches the bar listener before selecting. The permission
     * request is deferred by 500 ms through postDelay.
     */
    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {

        StatusBarUtil.a(this, null);

        fragmentManager = getSupportFragmentManager();
        platformFragmentManager = getFragmentManager(); // 获取平台 FragmentManager

        setupFragments(savedInstanceState);
        restoreState(savedInstanceState);
        observeLoginResult();
        loadUserInfo();

        NoticeManager.getInstance().register();
        PayManager.getInstance().registerWxApi();
        EventBusManager.register(this);
        postDelay(this::requestPermissions, 500);
    }

    /**
     * Called by MainActivityPermissions once all three permissions are held, either at once or
     * from the request result; package-private so that helper can reach it.
     */
    void onPermissionsGranted() {
        Logger.d("Request permission grant");

        ConnectionManager.getInstance().init();
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper calls onPermissionsGranted only for its own request code when every result is
        // a grant; the loop then logs each permission with the result at the same index.
        MainActivityPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
        for (int i = 0; i < permissions.length; i ++) {
            Logger.e("permission result " + permissions[i] + ":" + grantResults[i]);
        }
    }

    private void requestPermissions() {
        MainActivityPermissions.onPermissionsGrantedWithPermissionCheck(this);
    }

    /**
     * Called from onFirstVisible. Bundle.getBoolean gives false for a missing key, so a bundle
     * without is_need_cred_login turns login off, while no bundle at all keeps needCredLogin true.
     */
    private void startCredLogin() {
        if (routeBundle != null) {
            needCredLogin = routeBundle.getBoolean("is_need_cred_login");
            needPerfectProfile = routeBundle.getBoolean("is_need_perfect_profile");
        }
        StartupService.start(this);

        // 检查更新
        UpgradeManager.getInstance().checkUpgrade(this);

        // The result arrives asynchronously in onLoginCheckResult through the observed LiveData.
        if (needCredLogin) {
            Logger.d("credLogin() start");
            getViewModel().checkCredLogin();
        }
    }

    /**
     * Consumes at most one pending link: AppUrls.uri wins over a pending notification action and
     * is nulled so it opens only once. Opening is posted to run after the current message; a null
     * or empty uri schedules nothing and returns false.
     */
    public boolean handleIncomingUri() {
        String uri = null;
        if (AppUrls.uri != null) {
            uri = AppUrls.uri.toString();
            AppUrls.uri = null;
        } else if (Navigator.hasPendingNotifyAction()) {
            uri = Navigator.takePendingNotifyAction();
        }
        if (!TextUtils.isEmpty(uri)) {
            final String finalUri = uri;
            post(() -> openUri(finalUri));
            return true;
        }
        return false;
    }

    private static void openUri(String uri) {
        Navigator.openUrl(uri);
    }

    private void observeLoginResult() {
        getViewModel().loginCheckResult.observe(this, this::onLoginCheckResult);
    }

    /**
     * Clears needCredLogin first. On success, isBindingPhone opens the bind page and
     * isCompleteProfile shows the profile dialog and returns before the final log; on failure the
     * response message is toasted, which for a network error is the text set in MainViewModel.
     */
    private void onLoginCheckResult(Response<LoginCheckResult> values) {
        needCredLogin = false;

        Logger.d("credLogin() observe 成功");

        LoginCheckResult data = values.getData();
        if (values.isSuccess()) {
            if (data.isBindingPhone()) {
                Navigator.navigate("/login/bind/mobile");
            }
            if (data.isCompleteProfile()) {
                showPerfectProfileDialog();
                return;
            } else {
                Logger.d("credLogin() observe 成功，不需要完善资料");
            }
        } else {
            ToastUtils.showToast(values.getMessage());
        }
        Logger.d("凭证登录结束：" + values);
    }

    /**
     * startCredLogin must run first because it may set needPerfectProfile from the route bundle;
     * with is_need_perfect_profile true the dialog is shown and the 700 ms home refresh is
     * skipped.
     */
    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();

        startCredLogin();

        if (needPerfectProfile) {
            showPerfectProfileDialog();
        } else {
            refreshHomeDelayed(700);
            Logger.d("onFirstVisible 调用 checkCurrentRoom，只调用一次");
        }
    }

    /**
     * Schedules refreshHome only while the home tab is current; getCurrentFragment gives null for
     * the store tab, so nothing is scheduled there.
     */
    private void refreshHomeDelayed(long delayMillis) {
        if (getCurrentFragment() instanceof HomeFragment) {
            postDelay(this::refreshHome, delayMillis);
        }
    }

    /**
     * Relies on homeFragment having been created in setupFragments.
     */
    private void refreshHome() {
        homeFragment.refreshData();
    }

    public void loadUserInfo() {
        getViewModel().loadUserInfo();
    }

    /**
     * The dialog is created lazily and reused, and show is skipped while it is showing, so
     * triggers from onFirstVisible and the login result together open it once.
     */
    private void showPerfectProfileDialog() {
        if (perfectProfileDialog == null) {
            perfectProfileDialog = new PerfectProfileDialog(this);
        }
        if (!perfectProfileDialog.isShowing()) {
            perfectProfileDialog.show();
        }
    }

    /**
     * setupBottomNav must come first so the selection listener exists when selectTab fires. The
     * saved tab is read after setupFragments has already used the bundle, then the bundle is
     * cleared; with no saved state currentTab stays TAB_HOME.
     */
    private void restoreState(Bundle savedInstanceState) {
        setupBottomNav();

        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("current_tab", TAB_HOME);
            savedInstanceState.clear();
        }

        selectTab(currentTab);
    }

    /**
     * With the tint list null the icons keep their own colors, so the pressed and normal drawables
     * set in updateTabIcons show as drawn.
     */
    private void setupBottomNav() {
        // 关闭 icon 染色
        getView().navigationBar.setItemIconTintList(null);
        getView().navigationBar.setLabelScaleEnabled(false);
        getView().navigationBar.enableShiftingMode(false);
        getView().navigationBar.setItemHorizontalTranslation(false);
        getView().navigationBar.setItemIconSizeDp(22.0F);
        getView().navigationBar.setLabelTextSize(10.0F);

        getView().navigationBar.setOnNavigationItemSelectedListener(this);

        setupTabLongClickListeners();
    }

    /**
     * Skipped entirely when isVisibleState is false. After a restore, fragments are looked up by
     * the same tags used when adding; an instance still added is only shown, otherwise a stale one
     * is removed and a new one added under that tag, all in one transaction. The store fragment is
     * not created here; showStoreTab makes it on first use.
     */
    private void setupFragments(Bundle savedInstanceState) {
        if (!isVisibleState()) {
            Logger.d("不执行 setupFragment(), 当前 Activity 状态为：" + getLifecycle().getCurrentState());
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragment 状态恢复
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("tab_home");
            squareFragment = (SquareFragment) fragmentManager.findFragmentByTag("tab_square");
            shopFragment = (HYFlutterFragment) platformFragmentManager.findFragmentByTag("tab_shop");
            friendsFragment = (FriendsFragment) fragmentManager.findFragmentByTag("tab_friends");
        }

        // 恢复所有 Fragment 实例
        if (homeFragment != null && homeFragment.isAdded()) {
            transaction.show(homeFragment);
        } else {
            if (homeFragment != null) {
                transaction.remove(homeFragment);
            }
            // 重新 new 一个新的
            homeFragment = HomeFragment.getSubscribedUris();
            transaction.add(R.id.fragment_container, homeFragment, "tab_home");
        }

        if (squareFragment != null && squareFragment.isAdded()) {
            transaction.show(squareFragment);
        } else {
            if (squareFragment != null) {
                transaction.remove(squareFragment);
            }
            // 重新 new 一个新的
            squareFragment = SquareFragment.newInstance();
            transaction.add(R.id.fragment_container, squareFragment, "tab_square");
        }

        if (friendsFragment != null && friendsFragment.isAdded()) {
            transaction.show(friendsFragment);
        } else {
            if (friendsFragment != null) {
                transaction.remove(friendsFragment);
            }
            // 重新new一个新的
            friendsFragment = new FriendsFragment();
            transaction.add(R.id.fragment_container, friendsFragment, "tab_friends");
        }

        // commitAllowingStateLoss lets the commit go ahead even after state has been saved, at the
        // cost of this change not being kept in that saved state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides every existing tab; the store fragment is outside this transaction because
     * WolfFlutterRouter handles it on the platform manager.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (!isVisibleState()) {
            Logger.d("不执行 hideFragments(), 当前 Activity 状态为：" + getLifecycle().getCurrentState());
            return;
        }
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (squareFragment != null) {
            transaction.hide(squareFragment);
        }
        if (shopFragment != null) {
            WolfFlutterRouter.hideFragment(this, shopFragment);
        }
        if (friendsFragment != null) {
            transaction.hide(friendsFragment);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // An empty title blocks the switch only when the activity is not in a visible state; items
        // with a title are always handled.
        if (TextUtils.isEmpty(item.getTitle())) {
            if (!isVisibleState()) {
                return false;
            }
        }
        // Hiding all and then showing the chosen fragment in one transaction leaves only the
        // chosen tab visible after commit.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);

        String labelName = null;
        int id = item.getItemId();
        if (id == R.id.item_bottom_home) {
            transaction.show(homeFragment);
            currentTab = TAB_HOME;
            onHomeTabSelected();
            labelName = "homepage";
        } else if (id == R.id.item_bottom_square) {
            transaction.show(squareFragment);
            currentTab = TAB_SQUARE;
            labelName = "gamelobby";
        } else if (id == R.id.item_bottom_store) {
            showStoreTab();
            currentTab = TAB_STORE;
            labelName = "store";
        } else if (id == R.id.item_bottom_friends) {
            transaction.show(friendsFragment);
            currentTab = TAB_FRIENDS;
            labelName = "friendlist";
        }
        // Icons follow currentTab; for an unknown item id currentTab keeps its previous value and
        // labelName stays null in the tracked event.
        updateTabIcons(currentTab);
        transaction.commitAllowingStateLoss();

        StatisticsTracker.getInstance().trackProperty("usr/click/navigationbar", "label", labelName);
        // Returning true tells BottomNavigationView to mark the item as selected.
        return true;
    }

    /**
     * StorePage is created once with a backgroundColor parameter and reused on later selections;
     * WolfFlutterManager.engineIsCreated is set each time it is shown.
     */
    private void showStoreTab() {
        // 页面参数
        if (shopFragment == null) {
            Map<String, Object> initialParams = new HashMap<>();
            initialParams.put("backgroundColor", "#00000000");

            // 创建 Fragment
            shopFragment = WolfFlutterRouter.createFlutterPage("StorePage", initialParams);
        }

        // 显示 Flutter 页面
        WolfFlutterRouter.showFragment(
                this,
                R.id.fragment_container,
                shopFragment,
                "tab_shop"
        );
        WolfFlutterManager.engineIsCreated = true;
    }

    /**
     * User info is reloaded on every home selection. Before onFirstVisible has run, the refresh is
     * left to its 700 ms call; afterwards it is scheduled with no delay. The selectTab call made
     * during onCreated reaches this branch before the first visible pass.
     */
    private void onHomeTabSelected() {
        loadUserInfo();
        if (isFirstVisibleCalled()) {
            refreshHomeDelayed(0);
            Logger.d("onFirstVisible 调用过，检查用户是否在房间中 getUserRoom");
        } else {
            Logger.d("onFirstVisible 尚未调用，不在 tab 切换时调用 getUserRoom");
        }
    }

    /**
     * The store tab and any unknown value give null.
     */
    public Fragment getCurrentFragment() {
        Fragment fragment = null;
        switch (currentTab) {
            case TAB_HOME:
                fragment = homeFragment;
                break;
            case TAB_SQUARE:
                fragment = squareFragment;
                break;
            case TAB_STORE:
                break;
            case TAB_FRIENDS:
                fragment = friendsFragment;
                break;
        }
        return fragment;
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    /**
     * Only the icon at tabIndex gets its pressed drawable and the other three get normal ones; a
     * value outside 0 to 3 changes nothing.
     */
    private void updateTabIcons(int tabIndex) {
        switch (tabIndex) {
            case TAB_HOME:
                getView().navigationBar.getIconView(0).setImageResource(R.drawable.ic_bottom_bar_home_pressed);
                getView().navigationBar.getIconView(1).setImageResource(R.drawable.ic_bottom_bar_game_normal);
                getView().navigationBar.getIconView(2).setImageResource(R.drawable.ic_bottom_bar_store_normal);
                getView().navigationBar.getIconView(3).setImageResource(R.drawable.ic_bottom_bar_friends_normal);
                break;
            case TAB_SQUARE:
                getView().navigationBar.getIconView(0).setImageResource(R.drawable.ic_bottom_bar_home_normal);
                getView().navigationBar.getIconView(1).setImageResource(R.drawable.ic_bottom_bar_game_pressed);
                getView().navigationBar.getIconView(2).setImageResource(R.drawable.ic_bottom_bar_store_normal);
                getView().navigationBar.getIconView(3).setImageResource(R.drawable.ic_bottom_bar_friends_normal);
                break;
            case TAB_STORE:
                getView().navigationBar.getIconView(0).setImageResource(R.drawable.ic_bottom_bar_home_normal);
                getView().navigationBar.getIconView(1).setImageResource(R.drawable.ic_bottom_bar_game_normal);
                getView().navigationBar.getIconView(2).setImageResource(R.drawable.ic_bottom_bar_store_pressed);
                getView().navigationBar.getIconView(3).setImageResource(R.drawable.ic_bottom_bar_friends_normal);
                break;
            case TAB_FRIENDS:
                getView().navigationBar.getIconView(0).setImageResource(R.drawable.ic_bottom_bar_home_normal);
                getView().navigationBar.getIconView(1).setImageResource(R.drawable.ic_bottom_bar_game_normal);
                getView().navigationBar.getIconView(2).setImageResource(R.drawable.ic_bottom_bar_store_normal);
                getView().navigationBar.getIconView(3).setImageResource(R.drawable.ic_bottom_bar_friends_pressed);
                break;
        }
    }

    /**
     * setSelectedItemId goes through the bar's listener, so the fragment switch, icons and
     * tracking follow from onNavigationItemSelected. Negative and out-of-range indexes change
     * nothing.
     */
    public void selectTab(int tabIndex) {
        if (tabIndex < 0) {
            return;
        }
        switch (tabIndex) {
            case TAB_HOME:
                getView().navigationBar.setSelectedItemId(R.id.item_bottom_home);
                break;
            case TAB_SQUARE:
                getView().navigationBar.setSelectedItemId(R.id.item_bottom_square);
                break;
            case TAB_STORE:
                getView().navigationBar.setSelectedItemId(R.id.item_bottom_store);
                break;
            case TAB_FRIENDS:
                getView().navigationBar.setSelectedItemId(R.id.item_bottom_friends);
                break;
        }
    }

    /**
     * Item views are the children of the bar's first child, the menu view; one listener is set per
     * item, up to getItemCount.
     */
    private void setupTabLongClickListeners() {
        ViewGroup menuView = (ViewGroup) getView().navigationBar.getChildAt(0);
        if (menuView != null) {
            for (int i = 0; i < getView().navigationBar.getItemCount(); i ++) {
                View tabItem = menuView.getChildAt(i);
                if (tabItem != null) {
                    tabItem.setOnLongClickListener(MainActivity::onTabLongClick);
                }
            }
        }
    }

    /**
     * Returning true consumes the long click, so no default long-press handling follows.
     */
    private static boolean onTabLongClick(View view) {
        // 禁用长按 Toast;
        return true;
    }

    /**
     * Written before super so the value is part of the bundle that restoreState reads back.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("current_tab", currentTab);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean shouldProtectBackPress() {
        return true;
    }

    /**
     * For 9998 the returned uri is cropped only on RESULT_OK with data; 9999 ignores resultCode
     * and instead checks that AvatarPicker's output file exists before passing it to the profile
     * dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 从相册选择
            case 9998:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        AvatarPicker.cropImage(this, uri);
                    }
                }
                break;
            // 拍照
            case 9999:
                File file = AvatarPicker.getOutputFile();
                if (file != null && file.exists()) {
                    perfectProfileDialog.setAvatarFile(file);
                }
                break;
        }
    }

    /**
     * Delivered on the main thread because updateBadge touches views; registration is in onCreated
     * and removal in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewMessage(IntPair data) {
        updateBadge(data);
    }

    /**
     * Only first values 0 (home item, position 0) and 1 (friends item, position 3) are handled.
     * Each badge is built lazily and cached; if the icon has no width yet because it is not laid
     * out, nothing is shown and the next event tries again.
     */
    public void updateBadge(IntPair data) {
        if (data.getFirst() != 0 && data.getFirst() != 1) {
            return;
        }
        int type = data.getFirst();
        QBadgeView badgeView = null;
        int navPosition = 0;
        if (type == 0) {
            badgeView = homeBadge;
            navPosition = 0;
        } else if (type == 1) {
            badgeView = friendsBadge;
            navPosition = 3;
        }
        if (badgeView == null) {
            BottomNavigationViewEx navigation = findViewById(R.id.navigation_bar);
            if (navigation != null) {
                BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
                if (menuView.getChildCount() > navPosition) {
                    View itemView = menuView.getChildAt(navPosition);
                    ViewGroup image = (ViewGroup) itemView;
                    AppCompatImageView imageView = (AppCompatImageView) image.getChildAt(0);
                    int width = imageView.getWidth();
                    if (width > 0) {
                        // Half the spare width beside the icon minus 15: an item 120 px wide with
                        // a 60 px icon gives (120 - 60) / 2 - 15 = 15.
                        int horizontalOffset = (itemView.getWidth() - imageView.getWidth()) / 2 - 15;
                        badgeView = new QBadgeView(this);
                        badgeView.a(itemView);
                        badgeView.b(false);
                        badgeView.b(0xFFE42C2C);
                        badgeView.a(horizontalOffset, 20, false);
                        badgeView.a(9.0F, false);

                        // Cached so later events reuse this view instead of attaching another
                        // badge.
                        if (navPosition == 0) {
                            homeBadge = badgeView;
                        } else if (navPosition == 3) {
                            friendsBadge = badgeView;
                        }
                    }
                }
            }
        }
        // Still null when the badge could not be built yet.
        if (badgeView != null) {
            badgeView.a(data.getSecond() == 0 ? 0 : -1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Pairs with EventBusManager.register in onCreated so the destroyed activity gets no more
     * events; also drops the quick_match_room_global preference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销观察者
        EventBusManager.unregister(this);
        Logger.e("MainActivity销毁");
        PrefsHelper.remove("quick_match_room_global");
    }
}
