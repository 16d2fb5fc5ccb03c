/*
 * Confirmation dialog for chat actions on the ChatViewModel's user, where an int type picks both
 * the prompt and the action run on confirm. Types 1 and 2 are handled; any other value leaves the
 * layout's default text and only dismisses.
 */
package com.dallevex.wolf.utils.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dallevex.wolf.databinding.ViewConfirmDialogBinding;
import com.dallevex.wolf.ui.friends.chat.ChatViewModel;

public class ConformDialog extends BaseFullScreenDialog {
    /**
     * Read by initView and again by the confirm click, so setType has to be called before the view
     * is initialized; the default 0 matches neither branch.
     */
    private int type;

    public ConformDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected ViewConfirmDialogBinding createBinding() {
        return ViewConfirmDialogBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        if (type == 1) {
            // Both prompts embed the user's nickname and need the dialog's view model to be a
            // ChatViewModel, otherwise the cast throws.
            String text = "确定删除和" + ((ChatViewModel) resolveViewModel()).getUserInfo().getNickName() + "的聊天记录吗？";
            ((ViewConfirmDialogBinding) getBinding()).viewText.setText(text);
        } else if (type == 2) {
            String text = "确定解除和" + ((ChatViewModel) resolveViewModel()).getUserInfo().getNickName() + "的好友关系？";
            ((ViewConfirmDialogBinding) getBinding()).viewText.setText(text);
        }

        ((ViewConfirmDialogBinding) getBinding()).btnConfirm.setOnClickListener(this::onConfirmButtonClick);
        ((ViewConfirmDialogBinding) getBinding()).btnCancel.setOnClickListener(this::onCancelButtonClick);
    }

    private void onConfirmButtonClick(View view) {
        // Type 1 calls setBlocked(true) and type 2 calls deleteFriend; the dialog closes
        // afterwards in every case.
        if (type == 1) {
            ((ChatViewModel) resolveViewModel()).setBlocked(true);
        } else if (type == 2) {
            ((ChatViewModel) resolveViewModel()).deleteFriend();
        }
        dismiss();
    }

    private void onCancelButtonClick(View view) {
        dismiss();
    }

    public void setType(int type) {
        this.type = type;
    }
}
