package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.R;

/**
 * FrameLayout that inflates item_board_role into itself at construction and adds no behavior of
 * its own.
 */
public class RoleView extends FrameLayout {

    public RoleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is attached as this view's child, and the returned binding is not kept, so
        // its views are reached only through findViewById.
        DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_board_role, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }
}
