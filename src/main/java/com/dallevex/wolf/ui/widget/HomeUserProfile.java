/*
 * The home screen's user panel: avatar, nickname, game title, level, three balances and a recharge
 * button. After inflation it registers with the event bus and fills both sections from the current
 * user. Later refresh events re-run the matching part, and detaching unregisters it. Whether the
 * user has an avatar frame decides a set of constraint margins on this ConstraintLayout.
 */
package com.dallevex.wolf.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.databinding.ViewHomeUserProfileBinding;
import com.dallevex.wolf.event.ClickEvent;
import com.dallevex.wolf.event.RefreshEvent;
import com.dallevex.wolf.entity.UserGameTitle;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.manager.TitleManager;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.ui.home.HomeViewModel;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.NumberUtils;
import com.dallevex.wolf.utils.ScreenUtils;
import com.dallevex.wolf.utils.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 主页 用户信息面板
 */
public class HomeUserProfile extends ConstraintLayout {

    private ViewHomeUserProfileBinding binding;

    public HomeUserProfile(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    public HomeUserProfile(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    private void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_home_user_profile, this, true);
        // The listener is attached at inflation, before any user data is bound, so the button
        // responds even when no user is loaded.
        binding.rechargeButton.setOnClickListener(this::onRechargeClick);
    }

    private void onRechargeClick(View view) {
        openRecharge();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Registering comes before binding. Both subscriptions are sticky, so the latest
        // RefreshEvent or ClickEvent already posted is delivered at registration, on the main
        // thread.
        EventBusManager.register(this);
        bindUserInfo();
        bindBalances();
    }

    @SuppressLint("SetTextI18n")
    private void bindUserInfo() {
        BaseUserInfo userInfo = UserManager.getUserInfo();
        // With no user, the panel keeps whatever it showed before, margins included.
        if (userInfo == null) {
            return;
        }
        binding.avatar.setAvatar(userInfo);
        binding.nickName.setText(UserManager.getNickName());
        // The same used-items JSON string feeds both the title name here and the avatar frame
        // check below.
        String titleNameJson = userInfo.getUsedItemsStr();
        String titleName = TitleManager.getInstance().getTitleNameFromJson(titleNameJson);
        // An empty title name falls back to the no-title string resource.
        if (TextUtils.isEmpty(titleName)) {
            titleName = getContext().getString(R.string.no_user_game_title);
        }
        binding.titleText.setText(titleName);
        binding.levelText.setText(getContext().getString(R.string.game_user_level, UserManager.getUserLevel()));
        String avatarFaceStr = userInfo.getUsedItemsStr();
        if (TextUtils.isEmpty(avatarFaceStr)) {
            setAvatarParams(false);
        } else {
            // A frame counts only when parsing yields an object whose face frame field is
            // non-empty.
            UserGameTitle.UsedTitle usedTitle = GsonUtils.fromJson(avatarFaceStr, UserGameTitle.UsedTitle.class);
            setAvatarParams(usedTitle != null && !TextUtils.isEmpty(usedTitle.getFaceFrame()));
        }
    }

    /**
     * Each helper below clones the current constraints, changes its margins and applies them, so
     * each one sees the previous result. With a frame, the name's top and start margins are 20 and
     * 55 dp, the balance top is 20 dp, and the level's start and top are 60 and 18 dp. Without a
     * frame these are 5 and 35, 5, and 50 and 8, and the frame image is hidden.
     */
    private void setAvatarParams(boolean hasAvatarFrame) {
        setNickNameLayoutMarginTop(hasAvatarFrame);
        setBalanceLayoutMarginTop(hasAvatarFrame);
        setLevelLayoutMarginStart(hasAvatarFrame);
        if (!hasAvatarFrame) {
            binding.avatar.hideFaceFrame();
        }
    }

    private void setNickNameLayoutMarginTop(boolean hasAvatarFrame) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        constraintSet.setMargin(binding.nameLayout.getId(), ConstraintSet.TOP, ScreenUtils.dpToPx(hasAvatarFrame ? 20 : 5));
        constraintSet.setMargin(binding.nameLayout.getId(), ConstraintSet.START, ScreenUtils.dpToPx(hasAvatarFrame ? 55 : 35));
        constraintSet.applyTo(this);
    }

    private void setBalanceLayoutMarginTop(boolean hasAvatarFrame) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        constraintSet.setMargin(binding.balanceLayout.getId(), ConstraintSet.TOP, ScreenUtils.dpToPx(hasAvatarFrame ? 20 : 5));
        constraintSet.applyTo(this);
    }

    private void setLevelLayoutMarginStart(boolean hasAvatarFrame) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        constraintSet.setMargin(binding.levelLayout.getId(), ConstraintSet.START, ScreenUtils.dpToPx(hasAvatarFrame ? 60 : 50));
        constraintSet.setMargin(binding.levelLayout.getId(), ConstraintSet.TOP, ScreenUtils.dpToPx(hasAvatarFrame ? 18 : 8));
        constraintSet.applyTo(this);
    }

    private void bindBalances() {
        // 我的狼钻
        int diamonds = (int) NumberUtils.parseDouble(UserManager.getDiamond());
        binding.diamondText.setText(NumberUtils.formatCount(diamonds));
        // 我的金币
        int gold = (int) UserManager.getGoldCoin();
        binding.goldText.setText(NumberUtils.formatCount(gold));
        // 我的银币
        int silver = (int) UserManager.getSilverCoin();
        binding.silverText.setText(NumberUtils.formatCount(silver));
    }

    private void openRecharge() {
        // Opens the store page with argument 0, then records a click on the recharge entry with
        // the source set to homepage.
        Navigator.openStorePage(0);
        StatisticsTracker.getInstance().trackProperty("usr/click/recharge_entry", "source", "homepage");
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onProfileRefreshEvent(RefreshEvent refreshEvent) {
        bindUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBalanceRefreshEvent(ClickEvent clickEvent) {
        bindBalances();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    public void setHomeViewModel(HomeViewModel homeViewModel) {
        // Passes the view model to the layout's data binding variable.
        binding.setViewModel(homeViewModel);
    }
}
