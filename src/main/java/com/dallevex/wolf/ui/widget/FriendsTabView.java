/*
 * A tab with an icon and a title that swaps between a normal and a selected icon. The setters for
 * the title and both icon ids only store values; these reach the views when the tab is attached to
 * a window or when setSelected runs, so set them before either. setMarkVisible toggles a small
 * marker view.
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
import com.dallevex.wolf.databinding.ItemFriendsTabBinding;

public class FriendsTabView extends FrameLayout {
    private ItemFriendsTabBinding binding;

    private CharSequence title;

    private int resId;

    private int selectedResId;

    public FriendsTabView(Context context) {
        super(context);
        inflateBinding();
    }


    public FriendsTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    public FriendsTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    private void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_friends_tab, this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the stored title and the icon for the current selected state, then makes the
        // title bold. A title set after attaching is not shown until the tab is attached again.
        binding.tvHeader.setText(title);
        binding.imageView.setImageResource(isSelected() ? selectedResId : resId);
        binding.tvHeader.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        binding.imageView.setImageResource(selected ? selectedResId : resId);
        // Selected text is opaque black; unselected text uses the other opaque ARGB colour.
        binding.tvHeader.setTextColor(selected ? 0xFF000000 : 0xFF383665);
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSelectedResId(int selectedResId) {
        this.selectedResId = selectedResId;
    }

    public void setMarkVisible(boolean visible) {
        // INVISIBLE keeps the marker's space, so the tab's contents do not shift when it toggles.
        binding.viewNew.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

}
