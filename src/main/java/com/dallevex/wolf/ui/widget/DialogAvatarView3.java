/*
 * A dialog avatar panel with three avatar slots. When the base class asks for the binding, it
 * inflates its own layout. It then hands back that layout's three avatar views, always in the
 * order first, second, third.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewDialogAvatar3Binding;
import com.dallevex.wolf.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class DialogAvatarView3 extends BaseDialogAvatarView {
    private ViewDialogAvatar3Binding binding;

    public DialogAvatarView3(@NonNull Context context) {
        super(context);
    }

    public DialogAvatarView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_dialog_avatar_3, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Logger.d("onFinishInflate 2");
    }

    @Override
    protected List<DialogAvatarView> getAvatarViewList() {
        // Each call builds a new list of three entries, first to third. The binding must already
        // be inflated, because the slots are read from it.
        List<DialogAvatarView> avatarViewList = new ArrayList<>();
        avatarViewList.add(binding.avatarView1);
        avatarViewList.add(binding.avatarView2);
        avatarViewList.add(binding.avatarView3);
        return avatarViewList;
    }
}
