/*
 * Binds one row per user: avatar, nickname, gender icon, equipped title and an action button.
 * convert hands each row to bindItem, which sets the data-binding variable and then fills the
 * views directly in bindItemViews. The action button is hidden on the current user's own row,
 * reads send message when relation is 1 and add friend otherwise. Click handlers are attached
 * during binding and forward to whichever listener was set, reporting the holder's position at
 * click time.
 */
package com.dallevex.wolf.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.databinding.ItemAddFriendBinding;
import com.dallevex.wolf.manager.TitleManager;
import com.dallevex.wolf.utils.UserManager;

public class AddFriendAdapter extends BaseQuickAdapter<BaseUserInfo, BaseDataBindingHolder<ItemAddFriendBinding>>
        implements LoadMoreModule {


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setAddFriendClickListener(OnItemClickListener addFriendClickListener) {
        this.addFriendClickListener = addFriendClickListener;
    }

    /**
     * Read when a row binds, not when it is clicked, so it must be set before rows are bound for
     * their avatars to respond.
     */
    private OnItemClickListener itemClickListener;

    private OnItemClickListener addFriendClickListener;

    public AddFriendAdapter() {
        super(R.layout.item_add_friend);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemAddFriendBinding> holder, BaseUserInfo item) {
        bindItem(holder, item);
    }

    protected void bindItem(BaseDataBindingHolder<ItemAddFriendBinding> holder, BaseUserInfo info) {
        ItemAddFriendBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setUserInfo(info);
            binding.executePendingBindings();
            bindItemViews(holder, info);
        }
    }

    private void bindItemViews(BaseDataBindingHolder<ItemAddFriendBinding> holder, BaseUserInfo info) {
        ItemAddFriendBinding binding = holder.getDataBinding();
        binding.avatarView.setUserInfo(info);
        binding.nicknameText.setText(info.getNickName());
        // Sex 1 shows the male icon; any other value, including 0, shows the female icon.
        binding.genderImage.setImageResource(info.getSex() == 1 ? R.drawable.ic_gender_male : R.drawable.ic_gender_female);
        // Re-enabled on every bind, so a recycled row never keeps the disabled sent state of a
        // previous user.
        binding.actionButton.setEnabled(true);
        String title = TitleManager.getInstance().getTitleNameFromJson(info.getUsedItemsStr());
        // An empty or null title falls back to the no-title string.
        if (TextUtils.isEmpty(title)) {
            title = getContext().getString(R.string.no_user_game_title);
        }
        binding.titleText.setText(title);

        if (info.getUdbId() == UserManager.getUserId()) {
            binding.actionButton.setVisibility(View.GONE);
        } else {
            binding.actionButton.setVisibility(View.VISIBLE);
            if (info.getRelation() == 1) {
                binding.actionButton.setBackgroundResource(R.drawable.shape_send_message_bg);
                binding.actionButton.setText(R.string.send_message);
            } else {
                binding.actionButton.setBackgroundResource(R.drawable.shape_add_friend_accept);
                binding.actionButton.setText(R.string.add_friend);
            }
        }

        if (itemClickListener != null) {
            binding.avatarView.setOnClickListener(v -> {
                onAvatarClick(binding, holder, v);
            });
        }
        if (addFriendClickListener != null) {
            binding.actionButton.setOnClickListener(v -> {
                onAddFriendClick(info, binding, holder, v);
            });
        }
    }

    private void onAvatarClick(ItemAddFriendBinding binding, BaseDataBindingHolder<ItemAddFriendBinding> holder, View v) {
        itemClickListener.onItemClick(this, binding.avatarView, holder.getAdapterPosition());
    }

    private void onAddFriendClick(BaseUserInfo info, ItemAddFriendBinding binding, BaseDataBindingHolder<ItemAddFriendBinding> holder, View v) {
        // Only non-friends switch to the sent look and are disabled, which stops further taps;
        // friends keep the send-message button. The change lives in the views only, so the next
        // rebind of this row shows add friend again unless the item's relation has changed.
        if (info.getRelation() != 1) {
            binding.actionButton.setBackgroundResource(R.drawable.shape_add_friend_sended);
            binding.actionButton.setText(R.string.add_friend_send);
            binding.actionButton.setEnabled(false);
        }
        addFriendClickListener.onItemClick(this, binding.actionButton, holder.getAdapterPosition());
    }
}
