/*
 * Provides the tab strip for a MagicIndicator common navigator that is tied to a ViewPager. The
 * number of tabs comes from the title list. Each tab is a CommonPagerTitleView that wraps an
 * inflated layout holding a text view and an underline image, and tapping a tab moves the pager to
 * that page. The pager and list passed in at construction are not copied, so changes the caller
 * makes to the list show up on later calls.
 */
package com.dallevex.wolf.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.databinding.ViewBoardTitleIndicatorBinding;
import com.dallevex.wolf.utils.ListUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class BoardTitleAdapter extends CommonNavigatorAdapter {

    private ViewPager pager;
    private List<String> titles;

    public BoardTitleAdapter(ViewPager pager, List<String> titles) {
        this.pager = pager;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // There are zero tabs unless ListUtils reports the list as non-empty; otherwise each title
        // is one tab.
        return ListUtils.isNotEmpty(titles) ? titles.size() : 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        // Each call inflates a fresh binding, so no two tabs share views. The listener below
        // captures this tab's own text and image.
        ViewBoardTitleIndicatorBinding binding = ViewBoardTitleIndicatorBinding.inflate(LayoutInflater.from(WolfApplication.getContext()));
        final TextView titleText = binding.titleText;
        final ImageView titleIndicator = binding.titleIndicator;
        titleIndicator.setImageResource(R.drawable.ic_board_indicator_line);
        // The index must fall within 0 to getCount()-1, because titles.get throws outside that
        // range.
        titleText.setText(titles.get(index));
        titleView.setContentView(binding.getRoot());
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            // a sets the text to black bold, puts the line image back and makes it visible.
            @Override
            public void a(int index, int totalCount) {
                titleText.setTextColor(Color.BLACK);
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleIndicator.setImageResource(R.drawable.ic_board_indicator_line);
                titleIndicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void b(int index, int totalCount) {
                titleText.setTextColor(titleText.getContext().getResources().getColor(R.color.color_blue_5));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleIndicator.setVisibility(View.INVISIBLE);
            }

            // The overloads that take a percent are empty, so the tab switches style in one step
            // rather than blending during a swipe.
            @Override
            public void a(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void b(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }
        });

        // The captured index is the final parameter, so tab 2 always calls setCurrentItem(2) no
        // matter which page is showing.
        titleView.setOnClickListener((v) -> selectItem(index, v));

        return titleView;
    }

    private void selectItem(int index, View v) {
        pager.setCurrentItem(index);
    }

    /**
     * No shared indicator is drawn; each title view carries its own underline image instead.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
