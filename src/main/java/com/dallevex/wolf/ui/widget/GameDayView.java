/*
 * Shows a game day as a night or day icon followed by one image per digit of the day number. Once
 * it sits in a parent, the view forces itself into a horizontal row 22dp high with wrapped width.
 * setDay rebuilds the digit images on every call.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewGameDayBinding;
import com.dallevex.wolf.utils.ImageUtils;
import com.dallevex.wolf.utils.ScreenUtils;

public class GameDayView extends LinearLayout {

    private ViewGameDayBinding binding;
    private AppCompatImageView dayImageView;

    public GameDayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    public GameDayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    private void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_game_day, this, true);
        dayImageView = binding.ivDayIcon;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflater assigns layout params only when it adds this view to its parent, which
        // happens after onFinishInflate. Posting defers the change until the view is attached,
        // when getLayoutParams() is no longer null.
        post(() -> {
            applyLayoutParams();
        });
    }

    private void applyLayoutParams() {
        setOrientation(HORIZONTAL);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ScreenUtils.dpToPx(22);
        setLayoutParams(layoutParams);
    }

    public void setDay(int day, int identity) {
        if (dayImageView != null) {
            // An identity of 0 picks the night icon; any other value picks the day icon.
            dayImageView.setImageResource(identity == 0 ? R.drawable.ic_black_night : R.drawable.ic_black_day);
        }
        String dayString = String.valueOf(day);
        // Splitting on the empty string gives one string per character, so day 12 gives 1 and 2.
        // Each digit is looked up among the ic_day_ drawables. Old digit images are removed first,
        // so repeated calls do not pile up.
        String[] numbers = dayString.split("");
        if (numbers.length > 0) {
            binding.layout.removeAllViews();
            for (String number : numbers) {
                AppCompatImageView imageView = new AppCompatImageView(getContext());
                int resId = ImageUtils.getDrawableId("ic_day_", number);
                imageView.setImageResource(resId);
                binding.layout.addView(imageView);
            }
        }
    }
}
