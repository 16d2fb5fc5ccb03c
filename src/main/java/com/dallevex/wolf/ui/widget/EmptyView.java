/*
 * A placeholder shown when there is no data. Each constructor inflates a fixed layout into this
 * frame and keeps its text view, and setTipText changes the message shown.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewDataEmptyBinding;

public class EmptyView extends FrameLayout {

    ViewDataEmptyBinding binding;
    /**
     * The layout's text view, taken from the binding when it is inflated.
     */
    AppCompatTextView tipTextView;

    /**
     * There is no single-argument constructor, so code that builds this view must pass an
     * AttributeSet, which may be null. Every constructor inflates the layout before any other call
     * can reach the text view.
     */
    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateBinding();
    }

    private void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_data_empty, this, true);
        tipTextView = binding.emptyText;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * tipId is a string resource id, not text. It goes straight to the text view kept at
     * construction.
     */
    public void setTipText(int tipId) {
        tipTextView.setText(tipId);
    }
}
