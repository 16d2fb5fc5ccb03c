/*
 * Renders friend and friend-request rows with load-more support. convert passes each BaseUserInfo
 * to bindUserInfo, which sets it on the binding; bindListeners then wires clicks and fills in the
 * nickname, gender icon, title and relation state. Four optional listeners, registered through
 * setters, receive the adapter, the clicked view and the row's current adapter position. Rows with
 * relation 1 show online status and sometimes a follow-room button, while other relations show the
 * accept and refuse buttons instead.
 */
package com.dallevex.wolf.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.databinding.ItemFriendsListBinding;
import com.dallevex.wolf.manager.TitleManager;
import com.dallevex.wolf.ui.widget.FriendsAvatarView;

/**
 * 好友列表
 */
public class FriendsListAdapter extends BaseQuickAdapter<BaseUserInfo, BaseDataBindingHolder<ItemFriendsListBinding>>
        implements LoadMoreModule {

    /**
     * Each listener is attached to its view only if it is non-null when the row binds. Setters
     * must therefore run before rows are bound; a listener set later reaches only rows bound after
     * that.
     */
    private OnItemClickListener avatarClickListener;
    private OnItemClickListener inviteClickListener;
    private OnItemClickListener chatClickListener;
    private OnItemClickListener friendClickListener;

    public FriendsListAdapter() {
        super(R.layout.item_friends_list);
    }

    public void setAvatarClickListener(OnItemClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }

    public void setInviteClickListener(OnItemClickListener inviteClickListener) {
        this.inviteClickListener = inviteClickListener;
    }

    public void setChatClickListener(OnItemClickListener chatClickListener) {
        this.chatClickListener = chatClickListener;
    }

    public void setFriendClickListener(OnItemClickListener friendClickListener) {
        this.friendClickListener = friendClickListener;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFriendsListBinding> holder, BaseUserInfo info) {
        bindUserInfo(holder, info);
    }

    protected void bindUserInfo(BaseDataBindingHolder<ItemFriendsListBinding> holder, BaseUserInfo info) {
        ItemFriendsListBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setUserInfo(info);
            binding.executePendingBindings();

            bindListeners(holder, binding);
        }
    }

    private void bindListeners(@NonNull BaseDataBindingHolder<ItemFriendsListBinding> holder, ItemFriendsListBinding binding) {
        // Reads the user back from the binding, so this early return also covers a null item
        // passed to convert.
        BaseUserInfo userInfo = binding.getUserInfo();
        if (userInfo == null) {
            return;
        }
        FriendsAvatarView avatarView = binding.avatarView;
        avatarView.setUserInfo(userInfo);
        if (avatarClickListener != null) {
            // The lambda reads the adapter position when the click happens, not when the row
            // binds, so the reported row stays correct after items above it are inserted or
            // removed.
            avatarView.setOnClickListener(v -> onAvatarClick(avatarView, holder, v));
        }
        if (inviteClickListener != null) {
            // The accept button reports to the invite listener, and the refuse button reports to
            // the chat listener.
            binding.buttonAccept.setOnClickListener(v -> onInviteClick(binding, holder, v));
        }
        if (chatClickListener != null) {
            binding.buttonRefuse.setOnClickListener(v -> onChatClick(binding, holder, v));
        }
        if (friendClickListener != null) {
            binding.buttonFollowRoom.setOnClickListener(v -> onFriendClick(binding, holder, v));
        }
        binding.tvNickname.setText(userInfo.getNickName());
        // Sex 1 picks the male icon; any other value, including 0, falls back to the female icon.
        binding.imageGender.setImageResource(userInfo.getSex() == 1 ?
                R.drawable.ic_gender_male : R.drawable.ic_gender_female);
        // The title name is looked up from the user's used-items JSON, and a null or empty result
        // shows the no-title placeholder string instead.
        String titleLabel = TitleManager.getInstance().getTitleNameFromJson(userInfo.getUsedItemsStr());
        if (TextUtils.isEmpty(titleLabel)) {
            titleLabel = getContext().getString(R.string.no_user_game_title);
        }
        binding.tvTitle.setText(titleLabel);
        bindRelationState(binding, userInfo);
    }

    private void onAvatarClick(FriendsAvatarView avatarView, @NonNull BaseDataBindingHolder<ItemFriendsListBinding> holder, View v) {
        avatarClickListener.onItemClick(this, avatarView, holder.getAdapterPosition());
    }

    private void onInviteClick(ItemFriendsListBinding binding, @NonNull BaseDataBindingHolder<ItemFriendsListBinding> holder, View v) {
        inviteClickListener.onItemClick(this, binding.buttonAccept, holder.getAdapterPosition());
    }

    private void onChatClick(ItemFriendsListBinding binding, @NonNull BaseDataBindingHolder<ItemFriendsListBinding> holder, View v) {
        chatClickListener.onItemClick(this, binding.buttonRefuse, holder.getAdapterPosition());
    }

    private void onFriendClick(ItemFriendsListBinding binding, @NonNull BaseDataBindingHolder<ItemFriendsListBinding> holder, View v) {
        friendClickListener.onItemClick(this, binding.buttonFollowRoom, holder.getAdapterPosition());
    }

    private void bindRelationState(ItemFriendsListBinding binding, BaseUserInfo info) {
        if (info == null) {
            return;
        }
        // Reset first because rows are recycled. Without it, a follow button shown for a gaming
        // friend would stay visible on a row reused for an offline one.
        binding.buttonFollowRoom.setVisibility(View.GONE);
        if (info.getRelation() == 1) {
            String textOnline;
            if (info.getOnline() == 1) {
                // Gaming is checked before in-room, so a user with both flags set gets the gaming
                // label. Both states show the follow-room button and use the same dot color.
                // Example: online 1, gaming 0, inRoom 1 gives the in-room label and a visible
                // follow button.
                if (info.getGaming() == 1) {
                    textOnline = "游戏中";
                    binding.buttonFollowRoom.setVisibility(View.VISIBLE);
                    binding.imageOnlineStatus.setBackgroundColor(0xFF9F5EFF);
                } else if (info.getInRoom() == 1) {
                    binding.buttonFollowRoom.setVisibility(View.VISIBLE);
                    binding.imageOnlineStatus.setBackgroundColor(0xFF9F5EFF);
                    textOnline = "房间中";
                } else {
                    binding.imageOnlineStatus.setBackgroundColor(0xFF3CBBB3);
                    textOnline = "在线";
                }
            } else {
                binding.imageOnlineStatus.setBackgroundColor(0xFF595881);
                textOnline = "离线";
            }
            binding.textOnlineStatus.setText(textOnline);
        }
        // For any relation other than 1, the status text is not rewritten but hidden, and the
        // accept and refuse buttons are shown.
        binding.buttonAccept.setVisibility(info.getRelation() == 1 ? View.GONE : View.VISIBLE);
        binding.buttonRefuse.setVisibility(info.getRelation() == 1 ? View.GONE : View.VISIBLE);
        binding.textOnlineStatus.setVisibility(info.getRelation() == 1 ? View.VISIBLE : View.GONE);
        binding.contentOnlineStatus.setVisibility(info.getRelation() == 1 ? View.VISIBLE : View.GONE);
    }

}
