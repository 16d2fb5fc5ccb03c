/*
 * Binds one private message into whichever of six row layouts it was created with: text, invite or
 * unknown type, each in a received and a sent form, chosen by the binding's runtime type. Every
 * layout shows the sender's avatar; text rows add the message text, and invite rows report card
 * taps separately from avatar taps. Taps are forwarded to the adapter's listeners with the row's
 * adapter position at tap time. The holder also starts and stops the SVGA decoration inside the
 * avatar, which every layout reaches through the same nested view path.
 */
package com.dallevex.wolf.ui.friends.chat;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.databinding.ItemChatMessageReceiveBinding;
import com.dallevex.wolf.databinding.ItemChatMessageSendBinding;
import com.dallevex.wolf.databinding.ItemInviteMessageReceiveBinding;
import com.dallevex.wolf.databinding.ItemInviteMessageSendBinding;
import com.dallevex.wolf.databinding.ItemNotKnownMessageReceiveBinding;
import com.dallevex.wolf.databinding.ItemNotKnownMessageSendBinding;
import com.dallevex.wolf.entity.IMPrivateMessage;
import com.dallevex.wolf.ui.adapter.ChatAdapter;
import com.opensource.svgaplayer.SVGAImageView;

public class ChatMessageHolder extends RecyclerView.ViewHolder {

    /**
     * Its concrete type picks the branch in bindContent and getSvgaView; a binding outside the six
     * handled types gets only the generic data binding.
     */
    private final ViewDataBinding binding;
    /**
     * Receives avatar taps from every layout except the unknown-type ones.
     */
    private ChatAdapter.ItemClickListener clickListener;
    /**
     * Receives invite card taps, used only by the two invite layouts.
     */
    private ChatAdapter.ItemClickListener inviteClickListener;

    /**
     * Must be set before bind: bindContent attaches a click handler only if the matching listener
     * is non-null at that moment.
     */
    public void setClickListener(ChatAdapter.ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setInviteClickListener(ChatAdapter.ItemClickListener clickListener) {
        this.inviteClickListener = clickListener;
    }

    public ChatMessageHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(IMPrivateMessage commentItem) {
        // Pushes the message into the layout's data-binding variable and runs pending bindings
        // now, so bound fields are current before bindContent sets views by hand.
        binding.setVariable(40, commentItem);
        binding.executePendingBindings();
        bindContent(commentItem);
    }

    private void bindContent(IMPrivateMessage commentItem) {
        // A null message still reaches the data-binding variable above but skips all manual
        // binding and the decoration setup.
        if (commentItem == null) {
            return;
        }
        // Every branch hides the level on the avatar and shows the sender's info; the text
        // branches also set the message text.
        if (binding instanceof ItemChatMessageReceiveBinding) {
            ItemChatMessageReceiveBinding receiveBinding = (ItemChatMessageReceiveBinding) binding;
            receiveBinding.avatarView.setHideLevel(true);
            receiveBinding.avatarView.setUserInfo(commentItem.getFromUserInfo());
            receiveBinding.tvMessage.setText(commentItem.getMessage());
            if (clickListener != null) {
                receiveBinding.avatarView.setOnClickListener(v -> onReceiveAvatarClick(receiveBinding, v));
            }
        } else if (binding instanceof ItemChatMessageSendBinding) {
            ItemChatMessageSendBinding sendBinding = (ItemChatMessageSendBinding) binding;
            sendBinding.avatarView.setHideLevel(true);
            sendBinding.avatarView.setUserInfo(commentItem.getFromUserInfo());
            sendBinding.tvMessage.setText(commentItem.getMessage());
            if (clickListener != null) {
                sendBinding.avatarView.setOnClickListener(v -> onSendAvatarClick(sendBinding, v));
            }
        } else if (binding instanceof ItemInviteMessageReceiveBinding) {
            ItemInviteMessageReceiveBinding inviteReceiveBinding = (ItemInviteMessageReceiveBinding) binding;
            inviteReceiveBinding.avatarView.setHideLevel(true);
            inviteReceiveBinding.avatarView.setUserInfo(commentItem.getFromUserInfo());
            // Invite rows get two tap targets: the avatar goes to clickListener and the card to
            // inviteClickListener.
            if (clickListener != null) {
                inviteReceiveBinding.avatarView.setOnClickListener(v -> onInviteReceiveCardClick(inviteReceiveBinding, v));
            }
            if (inviteClickListener != null) {
                inviteReceiveBinding.inviteCard.setOnClickListener(v -> onInviteReceiveAvatarClick(inviteReceiveBinding, v));
            }
        } else if (binding instanceof ItemInviteMessageSendBinding) {
            ItemInviteMessageSendBinding inviteSendBinding = (ItemInviteMessageSendBinding) binding;
            inviteSendBinding.avatarView.setHideLevel(true);
            inviteSendBinding.avatarView.setUserInfo(commentItem.getFromUserInfo());
            if (clickListener != null) {
                inviteSendBinding.avatarView.setOnClickListener(v -> onInviteSendCardClick(inviteSendBinding, v));
            }
            if (inviteClickListener != null) {
                inviteSendBinding.inviteCard.setOnClickListener(v -> onInviteSendAvatarClick(inviteSendBinding, v));
            }
        } else if (binding instanceof ItemNotKnownMessageReceiveBinding) {
            // Unknown message types show only the avatar, with no text and no click handlers.
            ItemNotKnownMessageReceiveBinding notKnownReceiveBinding = (ItemNotKnownMessageReceiveBinding) binding;
            notKnownReceiveBinding.avatarView.setHideLevel(true);
            notKnownReceiveBinding.avatarView.setUserInfo(commentItem.getFromUserInfo());
        } else if (binding instanceof ItemNotKnownMessageSendBinding) {
            ItemNotKnownMessageSendBinding notKnownSendBinding = (ItemNotKnownMessageSendBinding) binding;
            notKnownSendBinding.avatarView.setHideLevel(true);
            notKnownSendBinding.avatarView.setUserInfo(commentItem.getFromUserInfo());
        }
        // Keeps the decoration's animation content when the row view detaches, as rows do while
        // the list scrolls and recycles them.
        SVGAImageView svgaImageView = getSvgaView();
        if (svgaImageView != null) {
            svgaImageView.setClearsAfterDetached(false);
        }
    }

    private void onReceiveAvatarClick(ItemChatMessageReceiveBinding binding, View v) {
        // The position is read when the tap happens, not at bind time, so it stays correct after
        // older history is prepended and rows shift down.
        clickListener.onItemClick(binding.avatarView, getAdapterPosition());
    }

    private void onSendAvatarClick(ItemChatMessageSendBinding binding, View v) {
        clickListener.onItemClick(binding.avatarView, getAdapterPosition());
    }

    private void onInviteReceiveCardClick(ItemInviteMessageReceiveBinding binding, View v) {
        clickListener.onItemClick(binding.avatarView, getAdapterPosition());
    }

    private void onInviteReceiveAvatarClick(ItemInviteMessageReceiveBinding binding, View v) {
        inviteClickListener.onItemClick(binding.inviteCard, getAdapterPosition());
    }

    private void onInviteSendCardClick(ItemInviteMessageSendBinding binding, View v) {
        clickListener.onItemClick(binding.avatarView, getAdapterPosition());
    }

    private void onInviteSendAvatarClick(ItemInviteMessageSendBinding binding, View v) {
        inviteClickListener.onItemClick(binding.inviteCard, getAdapterPosition());
    }

    /**
     * All six layouts reach the decoration view through the same path inside the avatar view; any
     * other binding type gives null, which every caller checks.
     */
    private SVGAImageView getSvgaView() {
        if (binding instanceof ItemChatMessageReceiveBinding) {
            ItemChatMessageReceiveBinding messageReceiveBinding = (ItemChatMessageReceiveBinding) binding;
            return messageReceiveBinding.avatarView.binding.frameLayout.decorationLayout.svgaView;
        } else if (binding instanceof ItemChatMessageSendBinding) {
            ItemChatMessageSendBinding messageSendBinding = (ItemChatMessageSendBinding) binding;
            return messageSendBinding.avatarView.binding.frameLayout.decorationLayout.svgaView;
        } else if (binding instanceof ItemInviteMessageReceiveBinding) {
            ItemInviteMessageReceiveBinding inviteMessageReceiveBinding = (ItemInviteMessageReceiveBinding) binding;
            return inviteMessageReceiveBinding.avatarView.binding.frameLayout.decorationLayout.svgaView;
        } else if (binding instanceof ItemInviteMessageSendBinding) {
            ItemInviteMessageSendBinding inviteMessageSendBinding = (ItemInviteMessageSendBinding) binding;
            return inviteMessageSendBinding.avatarView.binding.frameLayout.decorationLayout.svgaView;
        } else if (binding instanceof ItemNotKnownMessageReceiveBinding) {
            ItemNotKnownMessageReceiveBinding notKnownMessageReceiveBinding = (ItemNotKnownMessageReceiveBinding) binding;
            return notKnownMessageReceiveBinding.avatarView.binding.frameLayout.decorationLayout.svgaView;
        } else if (binding instanceof ItemNotKnownMessageSendBinding) {
            ItemNotKnownMessageSendBinding notKnownMessageSendBinding = (ItemNotKnownMessageSendBinding) binding;
            return notKnownMessageSendBinding.avatarView.binding.frameLayout.decorationLayout.svgaView;
        }
        return null;
    }

    public void startSvga() {
        SVGAImageView svgaImageView = getSvgaView();
        // Only a visible decoration view is started; hidden ones are skipped.
        if (svgaImageView != null && svgaImageView.getVisibility() == View.VISIBLE) {
            svgaImageView.b();
        }
    }

    public void stopSvga() {
        SVGAImageView svgaImageView = getSvgaView();
        // Stops only a visible decoration view, matching the check in startSvga.
        if (svgaImageView != null && svgaImageView.getVisibility() == View.VISIBLE) {
            svgaImageView.stopAnimation(false);
        }
    }
}
