/*
 * Shows exactly three game title images in fixed slots. setGameTitle only stores the list, and
 * images load when the view is attached to a window. The list must therefore be set before
 * attaching; a later call has no effect until the view is attached again.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewDialogGameTitle3Binding;
import com.dallevex.wolf.entity.UserGameTitle;
import com.dallevex.wolf.utils.ImageUtils;
import com.dallevex.wolf.utils.ListUtils;

import java.util.List;

/**
 * <p>
 * 游戏称号 徽章
 */
public class GameTitleIconView3 extends ConstraintLayout {

    private ViewDialogGameTitle3Binding binding;

    private List<UserGameTitle.TitlesBean> titles;

    public GameTitleIconView3(@NonNull Context context) {
        super(context);
        inflateBinding();
    }

    public GameTitleIconView3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    protected void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_dialog_game_title_3, this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Uses whatever list was stored last; if none was set, nothing loads.
        bindTitles(titles);
    }

    private void bindTitles(List<UserGameTitle.TitlesBean> titleList) {
        // A list that is null, empty, or not exactly three long is ignored and the slots stay
        // untouched. List order maps to slots 1, 2, 3.
        if (ListUtils.isNotEmpty(titleList) && titleList.size() == 3) {
            ImageUtils.loadImage(binding.ivGameTitle1, titleList.get(0).getImg());
            ImageUtils.loadImage(binding.ivGameTitle2, titleList.get(1).getImg());
            ImageUtils.loadImage(binding.ivGameTitle3, titleList.get(2).getImg());
        }
    }

    public void setGameTitle(List<UserGameTitle.TitlesBean> titleList) {
        this.titles = titleList;
    }
}
