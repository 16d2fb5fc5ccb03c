// Stand-in for MagicIndicator's CommonPagerTitleView (JitPack-only, not served; its listener is
// called by shrunk names): a title made of any content view, told when it is selected or scrolled.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {
    private OnPagerTitleChangeListener listener;

    public interface OnPagerTitleChangeListener {
        /** Selected. */
        void a(int index, int totalCount);

        /** Deselected. */
        void b(int index, int totalCount);

        /** Scrolling in. */
        void a(int index, int totalCount, float enterPercent, boolean leftToRight);

        /** Scrolling out. */
        void b(int index, int totalCount, float leavePercent, boolean leftToRight);
    }

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(View contentView) {
        removeAllViews();
        // This stub lays the content out to wrap its width, fill the height and sit centred;
        // MagicIndicator's default layout params instead make the content fill both width and
        // height.
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                android.view.Gravity.CENTER));
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (listener != null) {
            listener.a(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (listener != null) {
            listener.b(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (listener != null) {
            listener.b(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (listener != null) {
            listener.a(index, totalCount, enterPercent, leftToRight);
        }
    }
}
