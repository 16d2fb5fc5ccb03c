/*
 * Card for one role in a role-grabbing flow. It shows the role icon and a button that asks the
 * room view model to perform the role action, paid with a prop card or diamonds, and records
 * statistics. On attach it binds the role, observes the view model's role response and role data,
 * and enables the button 300ms later; the listening flag makes the observers ignore updates until
 * then. A response marks this card as won or failed when the returned role id matches and is
 * passed on to a weakly held callback. Detaching removes the observers and resets listening, so
 * setRole must be called before attach.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewRoleCardBinding;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.entity.RoleData;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.PropCardManager;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.room.RoomViewModel;
import com.dallevex.wolf.utils.GameUtils;
import com.dallevex.wolf.utils.UserManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class RoleCardView extends LinearLayout {

    /**
     * Inflated into this view by every constructor, so it is never null afterwards.
     */
    private ViewRoleCardBinding binding;

    private Role role;

    private RoomViewModel viewModel;

    /**
     * LiveData delivers its latest value to a newly registered observer, so updates arriving
     * before enableButtons runs are dropped.
     */
    private boolean listening;

    /**
     * Held weakly, so this view does not keep the callback alive.
     */
    private WeakReference<RoleResultCallback> callbackRef;

    /**
     * Kept as fields so the same observer instances can be removed in onDetachedFromWindow.
     */
    private final Observer<Response> roleResponseObserver = this::onRoleResult;

    private final Observer<RoleData> roleDataObserver = this::disableButtons;

    public RoleCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public RoleCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_role_card, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Vertical orientation is applied in a posted runnable, after inflation has finished.
        post(this::setVertical);
    }

    private void setVertical() {
        setOrientation(VERTICAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        viewModel = GameUtils.getCurrentRoomViewModel();
        bindRoleIcon();
        observeData();
        binding.roleText.setOnClickListener(this::onChooseClick);
        // 有道具卡时显示赛事卡图标
        // 其他情况根据钻石数量显示
        PropCardManager propCardManager = PropCardManager.getInstance();
        // With goods id 53 the button shows only the contest-card image. Otherwise it shows the
        // cost truncated to an int, so a cost of 29.9 displays as 29.
        if (propCardManager.hasGoodsId53()) {
            setChooseBtnStatus(R.drawable.ic_contest_role);
        } else {
            int diamondCount = role != null ? (int) role.getCost() : 0;
            binding.roleText.setText(getContext().getString(R.string.message_diamond_count, diamondCount));
            binding.roleText.setDrawable(R.drawable.ic_diamond_role);
            binding.roleText.setBackgroundResource(R.drawable.ic_blue_coin);
        }
        // 300ms after attach the button becomes clickable and the observers start handling
        // updates.
        postDelayed(this::enableButtons, 300);
    }

    private void onChooseClick(View v) {
        chooseRole();
    }

    private void enableButtons() {
        binding.roleText.setEnabled(true);
        Logger.d("设置所有按钮可以被点击，this:" + this);
        listening = true;
    }

    private void observeData() {
        if (viewModel != null && role != null) {
            // This casts the current activity to LifecycleOwner; observers are removed again when
            // this view is detached.
            LifecycleOwner lifecycleOwner = (LifecycleOwner) ActivityLifecycle.getInstance().getCurrentActivity();
            viewModel.getRoleResponse().observe(lifecycleOwner,
                    roleResponseObserver);
            viewModel.getRoleData().observe(lifecycleOwner, roleDataObserver);
        }
    }

    private void onRoleResult(Response response) {
        if (!listening) {
            Logger.d("尚未初始化成功，不监听数据");
            return;
        }
        Logger.d("开始监听数据，response：" + response);
        Map<String, String> extra = new HashMap<>();
        // Every card observes the same LiveData, so each one receives every response and filters
        // it by comparing role ids.
        if (response.isSuccess()) {
            // 订阅该身份数据，和该身份相同才更新ui
            RoleData roleData = (RoleData) response.getData();
            Logger.d(roleData.getData());
            extra.put("roleid", String.valueOf(role.getCode()));
            if (roleData.isSuccess()) {
                // 抢身份成功
                Logger.f("抢身份成功，this:" + this);
                // Only the card whose code matches the won role shows success and sends the status
                // statistic. Every card, matching or not, disables its button below.
                if (roleData.getRoleId() == role.getCode()) {
                    putGameInfo(extra);
                    putResult(extra);
                    StatisticsTracker.getInstance().trackProperties("sys/status/rolecard", extra);
                    // 设置为成功
                    setChooseBtnStatus(R.drawable.ic_role_choose_success);
                    Logger.d("抢身份按钮设置为成功，this:" + this);
                } else {
                    // 设置为disable
                    Logger.d("其他抢身份按钮设置为disable，this:" + this);
                }
                binding.roleText.setEnabled(false);
            } else {
                // 抢身份失败
                Logger.f("抢身份失败，this:" + this);
                // On failure only the matching card shows the failed state and stays disabled; all
                // other cards are re-enabled.
                onRoleStatusUpdate(roleData);
            }
        } else {
            // 请求失败
            onRoleStatusUpdate((RoleData) response.getData());
        }
        if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.get().onResult(response);
        }
    }

    /**
     * Any role data update disables this card's button once listening is on; the data itself is
     * not read.
     */
    private void disableButtons(RoleData roleData) {
        if (!listening) {
            Logger.d("尚未初始化成功，不监听数据");
            return;
        }
        Logger.d("设置所有按钮不可点击");
        binding.roleText.setEnabled(false);
    }

    private void putResult(Map<String, String> extra) {
        PropCardManager propCardManager = PropCardManager.getInstance();
        long roleSkuId = propCardManager.getRoleSkuId();
        double diamond = UserManager.getDiamondAmount(); // 当前钻石数量
        // "result" is 1 when a role sku is held, 2 when diamonds cover the cost, and left out
        // otherwise.
        if (roleSkuId > 0) {
            extra.put("result", String.valueOf(1));
        } else if (role != null && diamond >= role.getCost()) {
            extra.put("result", String.valueOf(2));
        }
    }

    private void onRoleStatusUpdate(RoleData roleData) {
        if (role != null && roleData.getRoleId() == role.getCode()) {
            // 抢身份失败
            setChooseBtnStatus(R.drawable.ic_role_choose_failed);
            binding.roleText.setEnabled(false);
            Logger.d("抢身份按钮设置为失败，this:" + this);
        } else {
            Logger.d("其他抢身份按钮不变，this:" + this);
            binding.roleText.setEnabled(true);
        }
    }

    private void setChooseBtnStatus(@DrawableRes int statusRes) {
        binding.roleText.setBackgroundResource(statusRes);
        binding.roleText.clearDrawable();
        binding.roleText.setText(null);
    }

    private void chooseRole() {
        RoomViewModel viewModel = GameUtils.getCurrentRoomViewModel();
        if (viewModel != null && role != null) {
            PropCardManager propCardManager = PropCardManager.getInstance();
            Logger.f("开始抢" + role.getName());
            Map<String, String> extra = new HashMap<>();
            // 身份id
            extra.put("roleid", String.valueOf(role.getCode()));
            // 是否使用道具卡
            long roleSkuId = PropCardManager.getInstance().getRoleSkuId();
            // The prop card is used only when goods id 53 is held and the sku id is positive;
            // otherwise diamonds are used. For example, with 20 diamonds, a cost of 30 and no
            // card, "type" is recorded as 0 and the same diamond request is sent.
            if (propCardManager.hasGoodsId53() && roleSkuId > 0) {
                viewModel.performGameAction(role.getCode(), roleSkuId, 0.0);
                extra.put("type", String.valueOf(1));
            } else if (UserManager.getDiamondAmount() >= role.getCost()) {
                // 花钻石抢身份
                viewModel.performGameAction(role.getCode(), 0L, role.getCost());
                extra.put("type", String.valueOf(2));
            } else {
                // 钻石不足
                extra.put("type", String.valueOf(0));
                viewModel.performGameAction(role.getCode(), 0L, role.getCost());
            }
            // This disables roleText, the element the rest of this class toggles.
            binding.roleText.setEnabled(false);
            putGameInfo(extra);
            StatisticsTracker.getInstance().trackProperties("usr/click/rolecard", extra);
        }
    }

    private void putGameInfo(Map<String, String> extra) {
        // 记录游戏类型和板子id
        extra.put("gametype", String.valueOf(GameManager.getInstance().getBoardGroupId()));
        extra.put("boardid", String.valueOf(GameManager.getInstance().getBoardConfigId()));
    }

    private void bindRoleIcon() {
        if (role != null) {
            binding.roleImage.setImageResource(role.getRoleBigIcon());
        }
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public void setOnRoleResultCallback(RoleResultCallback callback) {
        // Replaces any earlier callback.
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.clear();
        }
        // Observers are removed on detach and registered again on the next attach.
        if (viewModel != null) {
            viewModel.getRoleResponse().removeObserver(roleResponseObserver);
            viewModel.getRoleData().removeObserver(roleDataObserver);
        }
        listening = false;
    }

    public interface RoleResultCallback {
        void onResult(Response<RoleData> response);
    }
}
