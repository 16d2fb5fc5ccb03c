/*
 * Displays a tab with a title over a background that switches between a normal and a selected
 * drawable. The title and resource-id setters only store values, which are applied in
 * onAttachedToWindow, so they must be set before the view is attached. setSelected applies the
 * background and text colour straight away.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewSquareTabBinding;

public class SquareTabView extends FrameLayout {

    private ViewSquareTabBinding binding;
    private int normalResId;
    private int selectedResId;
    private CharSequence title;
    public SquareTabView(Context context) {
        super(context);
        initView();
    }

    public SquareTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SquareTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_square_tab, this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        binding.tvTab.setText(title);
        // An unset resource id is 0, which setBackgroundResource treats as removing the
        // background.
        binding.tvTab.setBackgroundResource(isSelected() ? selectedResId : normalResId);
        binding.tvTab.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        binding.tvTab.setBackgroundResource(selected ? selectedResId : normalResId);
        // Selected tabs get white text and others get color_blue_6; text colour is set only here,
        // not on attach.
        binding.tvTab.setTextColor(getContext().getResources().getColor(selected ? R.color.color_white : R.color.color_blue_6));
    }

    public void setResId(int resId) {
        normalResId = resId;
    }

    public void setSelectedResId(int selectedResId) {
        this.selectedResId = selectedResId;
    }
}
