package com.dallevex.wolf.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.databinding.ItemMessageListBinding;
import com.dallevex.wolf.entity.IMPrivateMessage;

/**
 * Message list rows with paging; the title shows the other party, the receiver for sent messages
 * and the sender for received ones.
 */
public class MessageListAdapter extends BaseQuickAdapter<IMPrivateMessage, BaseDataBindingHolder<ItemMessageListBinding>>
        implements LoadMoreModule {

    private OnItemClickListener clickListener;

    public MessageListAdapter() {
        super(R.layout.item_message_list);
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemMessageListBinding> holder, IMPrivateMessage message) {
        bindMessage(holder, message);
    }

    protected void bindMessage(BaseDataBindingHolder<ItemMessageListBinding> holder, IMPrivateMessage msg) {
        ItemMessageListBinding binding = holder.getDataBinding();
        if (binding != null) {
            // Pending bindings run before the views are set by hand, so no pending expression
            // overwrites these values afterwards.
            binding.executePendingBindings();
            bindMessageFields(binding, msg);
            if (clickListener != null) {
                // Only the avatar is clickable, not the whole row.
                binding.avatarView.setOnClickListener(v -> onMessageClick(binding, holder, v));
            }
        }
    }

    private void onMessageClick(ItemMessageListBinding binding, BaseDataBindingHolder<ItemMessageListBinding> holder, View v) {
        clickListener.onItemClick(this, binding.avatarView, holder.getAdapterPosition());
    }

    private void bindMessageFields(ItemMessageListBinding binding, IMPrivateMessage msg) {
        binding.tvMessage.setText(msg.getMessage());
        binding.tvTime.setText(msg.getSendTime());
        if (msg.getUnreadCount() > 0) {
            // Counts above 99 show as "99+"; zero or less hides the badge.
            binding.tvUnreadCount.setText(msg.getUnreadCount() > 99 ? "99+" : String.valueOf(msg.getUnreadCount()));
            binding.layoutUnread.setVisibility(View.VISIBLE);
        } else {
            binding.layoutUnread.setVisibility(View.GONE);
        }
        BaseUserInfo userInfo = null;
        if (msg.isSend()) {
            if (msg.getMessageInfo() != null && msg.getMessageInfo().toUserInfo != null) {
                userInfo = msg.getMessageInfo().toUserInfo;
            }
        } else {
            if (msg.getFromUserInfo() != null) {
                userInfo = msg.getFromUserInfo();
            }
        }
        // With no user info the avatar, name and gender views keep whatever a recycled row last
        // showed.
        if (userInfo != null) {
            binding.avatarView.setUserInfo(userInfo);
            binding.tvNickname.setText(userInfo.getNickName());
            // Sex 1 is male; every other value shows female.
            binding.imageGender.setImageResource(userInfo.getSex() == 1 ?
                    R.drawable.ic_gender_male : R.drawable.ic_gender_female);
        }
    }
}
