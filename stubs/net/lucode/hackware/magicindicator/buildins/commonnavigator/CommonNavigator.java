// Stand-in for MagicIndicator's CommonNavigator (JitPack-only, not served): a row of titles from its
// adapter, spread over the width in adjust mode or scrolling otherwise, with the adapter's indicator
// under them; it tells the titles which one is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean skimOver;
    private final List<IPagerTitleView> titleViews = new ArrayList<>();
    private IPagerIndicator indicator;
    private int selected = -1;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        // Rebuilds at once; the library only reads the mode when the navigator builds on attaching
        // to its indicator.
        build();
    }

    /** Whether titles passed over while scrolling to a far page get enter and leave calls too. */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                build();
            }
        });
        build();
    }

    private void build() {
        removeAllViews();
        titleViews.clear();
        indicator = null;
        if (adapter == null) {
            return;
        }
        LinearLayout titles = new LinearLayout(getContext());
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            titleViews.add(titleView);
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titles.addView((View) titleView, params);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            // Always under the titles; the library can put the indicator on top.
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adjustMode) {
            addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            // Never scrolled to keep the selected title in sight, unlike the library's navigator.
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(titles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int current = selected;
        selected = -1;
        onPageSelected(Math.max(current, 0));
    }

    public void onPageScrolled(int position, float positionOffset) {
        int count = titleViews.size();
        if (position < 0 || position >= count) {
            return;
        }
        if (positionOffset > 0 && position + 1 < count) {
            // Always passes left-to-right; the library's helper works out the scroll direction.
            titleViews.get(position).onLeave(position, count, positionOffset, true);
            titleViews.get(position + 1).onEnter(position + 1, count, positionOffset, true);
            for (int i = 0; skimOver && i < count; i++) {
                if (i != position && i != position + 1 && i != selected) {
                    titleViews.get(i).onLeave(i, count, 1f, true);
                }
            }
        }
        if (indicator != null) {
            // The indicator gets no pixel offset and no title positions, both of which the library
            // passes it.
            indicator.onPageScrolled(position, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        int count = titleViews.size();
        if (position < 0 || position >= count || position == selected) {
            return;
        }
        selected = position;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                titleViews.get(i).onSelected(i, count);
            } else {
                titleViews.get(i).onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }
}
