/*
 * Displays private chat messages, choosing a layout per message from its type code and whether it
 * was sent, and using that layout id itself as the view type. createHolder inflates the data
 * binding for that layout into a ChatMessageHolder; bindMessage binds the message and routes the
 * holder's two click callbacks to optional listeners. Attach and detach start and stop the
 * holder's SVGA animation. setMessages, addMessage and prependMessages change the adapter's own
 * list and send the matching notifications.
 */
package com.dallevex.wolf.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.R;
import com.dallevex.wolf.entity.IMPrivateMessage;
import com.dallevex.wolf.ui.friends.chat.ChatMessageHolder;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private ItemClickListener itemClickListener;

    private ItemClickListener secondaryItemClickListener;

    /**
     * setMessages copies the given entries into this list, and getMessages returns this same list,
     * so edits made through it bypass the notifications below.
     */
    private List<IMPrivateMessage> messages = new ArrayList<>();

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSecondaryItemClickListener(ItemClickListener secondaryItemClickListener) {
        this.secondaryItemClickListener = secondaryItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders are made.
        bindMessage((ChatMessageHolder) holder, position);
    }

    @NonNull
    public ChatMessageHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // viewType is a layout resource id from getMessageLayout, so every layout it returns must
        // be a data-binding layout.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, viewType, parent, false);
        return new ChatMessageHolder(binding);
    }

    public void bindMessage(@NonNull ChatMessageHolder holder, int position) {
        IMPrivateMessage message = getMessage(position);
        holder.setClickListener((v, p) -> {
            dispatchItemClick(v, p);
        });
        holder.setInviteClickListener((v, p) -> {
            dispatchSecondaryClick(v, p);
        });
        holder.bind(message);
    }

    private void dispatchItemClick(View v, int p) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, p);
        }
    }

    private void dispatchSecondaryClick(View v, int p) {
        if (secondaryItemClickListener != null) {
            secondaryItemClickListener.onItemClick(v, p);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getMessageLayout(position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    private IMPrivateMessage getMessage(int position) {
        return messages.get(position);
    }

    /**
     * A null message uses the unknown receive layout; type code 0 picks a text layout, 1 an invite
     * layout and any other code an unknown one, each in its send or receive form by isSend.
     */
    private int getMessageLayout(int position) {
        IMPrivateMessage message = getMessage(position);
        if (message == null) {
            return R.layout.item_not_known_message_receive;
        }

        switch (message.getMessageType().getCode()) {

            case 0:
                return message.isSend() ?
                        R.layout.item_chat_message_send :
                        R.layout.item_chat_message_receive;

            case 1:
                return message.isSend() ?
                        R.layout.item_invite_message_send :
                        R.layout.item_invite_message_receive;
            default:
                return message.isSend() ?
                        R.layout.item_not_known_message_send :
                        R.layout.item_not_known_message_receive;
        }
    }

    public void attachHolder(@NonNull ChatMessageHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.startSvga();
    }

    public void detachHolder(@NonNull ChatMessageHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.stopSvga();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        attachHolder((ChatMessageHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        detachHolder((ChatMessageHolder) holder);
    }

    public List<IMPrivateMessage> getMessages() {
        return messages;
    }

    /**
     * Always ends in a full refresh: with 3 messages, the list is cleared, prependMessages inserts
     * 3 and, as the size then equals 3, calls notifyDataSetChanged.
     */
    public void setMessages(List<IMPrivateMessage> messages) {
        this.messages.clear();
        if (messages != null && messages.size() > 0) {
            prependMessages(messages);
        } else {
            notifyDataSetChanged();
        }
    }

    public void addMessage(IMPrivateMessage message) {
        this.messages.add(message);
        // Example: with 4 messages the new one is inserted at 4 and then row 0 is rebound; if it
        // is the only message, the whole set is refreshed instead.
        notifyItemInserted(this.messages.size() - 1);
        notifyRangeChanged(1);
    }

    /**
     * 新增消息在最前面
     */
    public void prependMessages(List<IMPrivateMessage> messages) {
        // Example: prepending 5 to 10 messages inserts rows 0 to 4 and then marks those 5 rows
        // changed.
        this.messages.addAll(0, messages);
        notifyItemRangeInserted(0, messages.size());
        notifyRangeChanged(messages.size());
    }

    /**
     * Rebinds the first itemCount rows, or the whole list when it holds exactly itemCount
     * messages.
     */
    private void notifyRangeChanged(int itemCount) {
        if (this.messages.size() == itemCount) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(0, itemCount);
        }
    }
}
