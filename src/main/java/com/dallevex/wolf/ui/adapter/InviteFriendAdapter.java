/*
 * Lists friends to invite: each bound row shows a nickname, online status and an invite button,
 * and wires the optional avatar and invite listeners. Clicking invite notifies the listener and
 * records the row's adapter position in sentPositions, so later binds and clicks keep that row in
 * its sent state. Attach and detach callbacks resume and stop the SVGA decoration inside the
 * avatar view. Binding turns off that view's clear-after-detach setting.
 */
package com.dallevex.wolf.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.databinding.ItemInviteFriendBinding;
import com.dallevex.wolf.ui.widget.FriendsAvatarView;
import com.dallevex.wolf.utils.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友
 */
public class InviteFriendAdapter extends BaseQuickAdapter<BaseUserInfo, BaseDataBindingHolder<ItemInviteFriendBinding>> {

    private OnItemClickListener avatarClickListener;
    private OnItemClickListener inviteClickListener;
    /**
     * Holds the adapter positions whose invite was sent. Entries are row indexes, not user ids,
     * and nothing in this class removes them.
     */
    private List<Integer> sentPositions = new ArrayList<>();
    /**
     * Invite button text from the layout, taken from the first bound row.
     */
    private CharSequence inviteText;

    public InviteFriendAdapter() {
        super(R.layout.item_invite_friend);
    }

    public void setAvatarClickListener(OnItemClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }

    public void setInviteClickListener(OnItemClickListener inviteClickListener) {
        this.inviteClickListener = inviteClickListener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseDataBindingHolder<ItemInviteFriendBinding> holder) {
        attachBinding(holder);
    }

    /**
     * Runs the base attach handling first, then calls b on the avatar's SVGA view only if that
     * view is visible; hidden decorations are left untouched.
     */
    public void attachBinding(BaseDataBindingHolder<ItemInviteFriendBinding> holder) {
        super.onViewAttachedToWindow(holder);
        ItemInviteFriendBinding binding = holder.getDataBinding();
        resumeSvga(binding);

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseDataBindingHolder<ItemInviteFriendBinding> holder) {
        detachBinding(holder);
    }

    /**
     * Mirror of attachBinding: runs the base detach handling, then calls stopAnimation(false) on
     * the SVGA view if it is visible.
     */
    public void detachBinding(@NonNull BaseDataBindingHolder<ItemInviteFriendBinding> holder) {
        super.onViewDetachedFromWindow(holder);
        ItemInviteFriendBinding binding = holder.getDataBinding();
        stopSvga(binding);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemInviteFriendBinding> holder, BaseUserInfo info) {
        bindUserInfo(holder, info);
    }

    protected void bindUserInfo(BaseDataBindingHolder<ItemInviteFriendBinding> holder, BaseUserInfo info) {
        ItemInviteFriendBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setUserInfo(info);
            binding.executePendingBindings();

            bindListeners(holder, info);
        }
    }

    private void bindListeners(@NonNull BaseDataBindingHolder<ItemInviteFriendBinding> holder, BaseUserInfo userInfo) {
        ItemInviteFriendBinding binding = holder.getDataBinding();
        if (userInfo == null || binding == null) {
            return;
        }
        FriendsAvatarView avatarView = binding.avatarView;
        avatarView.setUserInfo(userInfo);
        // Listeners are attached only if they are non-null at bind time, so they must be set
        // before rows bind.
        if (avatarClickListener != null) {
            avatarView.setOnClickListener(v -> onAvatarClick(avatarView, holder, v));
        }
        if (inviteClickListener != null) {
            //邀请，处于游戏中时弹出 Toast
            binding.buttonInvite.setOnClickListener(v -> onInviteClick(holder, userInfo, binding, v));
        }
        binding.tvNickname.setText(userInfo.getNickName());
        bindStatus(binding, userInfo);
        if (inviteText == null) {
            inviteText = binding.buttonInvite.getText();
        }
        // The sent look is added here; other rows get the invite text back, and bindStatus
        // resets the background.
        if (sentPositions.contains(holder.getAdapterPosition())) {
            binding.buttonInvite.setBackgroundResource(R.drawable.shape_add_friend_sended);
            binding.buttonInvite.setText(R.string.add_friend_send);
        } else {
            binding.buttonInvite.setText(inviteText);
        }
        // Disables the SVGA view's clear-after-detach setting, so stopSvga and resumeSvga handle
        // detach and reattach.
        SVGAImageView svgaImageView = getSvgaView(binding);
        if (svgaImageView != null) {
            svgaImageView.setClearsAfterDetached(false);
        }
    }

    private void onAvatarClick(FriendsAvatarView avatarView, @NonNull BaseDataBindingHolder<ItemInviteFriendBinding> holder, View v) {
        avatarClickListener.onItemClick(this, avatarView, holder.getAdapterPosition());
    }

    private void onInviteClick(@NonNull BaseDataBindingHolder<ItemInviteFriendBinding> holder, BaseUserInfo info, ItemInviteFriendBinding binding, View v) {
        // A row already in sentPositions ignores further clicks, which also keeps duplicate
        // positions out of the list.
        if (sentPositions.contains(holder.getAdapterPosition())) {
            return;
        }
        // A friend who is online and gaming gets a toast instead of an invite; the listener is not
        // called and nothing is recorded. Otherwise the listener runs first, then the button
        // switches to the sent look and the position is stored.
        if (info.getOnline() == 1 && info.getGaming() == 1) {
            ToastUtils.showToastRes(R.string.game_invite_gaming);
            return;
        }
        inviteClickListener.onItemClick(this, binding.buttonInvite, holder.getAdapterPosition());
        binding.buttonInvite.setBackgroundResource(R.drawable.shape_add_friend_sended);
        binding.buttonInvite.setText(R.string.add_friend_send);
        sentPositions.add(holder.getAdapterPosition());
    }

    private void bindStatus(ItemInviteFriendBinding binding, BaseUserInfo info) {
        if (info == null) {
            return;
        }
        // The status is offline unless online is 1; an online user shows gaming when gaming is 1,
        // and online otherwise.
        @StringRes int content = R.string.offline;
        if (info.getOnline() == 1) {
            content = info.getGaming() == 1 ? R.string.gaming : R.string.online;
        }
        binding.textOnlineStatus.setText(content);
        binding.imageOnlineStatus.setBackgroundColor(info.getOnline() == 1 ? 0xFF3CBBB3 : 0xFF595881);
        // The button gets the sent background for an online friend who is gaming and the accept
        // background otherwise. bindListeners later overrides this for rows in sentPositions.
        if (info.getGaming() == 1 && info.getOnline() == 1) {
            binding.buttonInvite.setBackgroundResource(R.drawable.shape_add_friend_sended);
        } else {
            binding.buttonInvite.setBackgroundResource(R.drawable.shape_add_friend_accept);
        }
    }

    private SVGAImageView getSvgaView(ItemInviteFriendBinding binding) {
        // Walks from the avatar view's own binding down to the decoration layout's SVGA view; a
        // null row binding yields null.
        return binding != null ? binding.avatarView.binding.frameLayout.decorationLayout.svgaView : null;
    }

    private void resumeSvga(ItemInviteFriendBinding binding) {
        SVGAImageView svgaImageView = getSvgaView(binding);
        if (svgaImageView != null && svgaImageView.getVisibility() == View.VISIBLE) {
            svgaImageView.b();
        }
    }

    private void stopSvga(ItemInviteFriendBinding binding) {
        SVGAImageView svgaImageView = getSvgaView(binding);
        if (svgaImageView != null && svgaImageView.getVisibility() == View.VISIBLE) {
            svgaImageView.stopAnimation(false);
        }
    }
}
