/*
 * Hosts a toolbar inflated from a layout resource above a separate content view, and restyles both
 * from a style object and from later host calls. The constructors chain into init, which looks up
 * the background, title, divider and five button views once. setup should come next: it wires each
 * button's click to the current ToolbarCallback, sets button visibility, stores the content view
 * and, for a visible opaque bar, pushes that view down by the toolbar height. The
 * CrossPlatformToolbarHost methods then change parts at runtime, and setToolbarTranslucent also
 * resets the content view's top margin.
 */
package com.dallevex.hybrid.framework.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.framework.ui.utils.ColorHelper;

public class CrossPlatformToolbar extends FrameLayout implements CrossPlatformToolbarHost {

    /**
     * Drawable levels given to the back, share, refresh and close icons: 0 for the opaque bar, 1
     * for the translucent one.
     */
    private static final int STATE_BLACK = 0;

    private static final int STATE_WHITE = 1;

    /**
     * Child view that paints the bar color; setup, setActionBarStyle and setToolbarTranslucent
     * recolor it rather than this frame.
     */
    private View mBackground;

    private TextView mTitleView;

    private ImageView mBtnBack;

    private ImageView mBtnShare;

    private ImageView mBtnMore;

    private ImageView mBtnClose;

    private ImageView mBtnRefresh;

    private View mDivider;

    /**
     * Read at click time by each listener set in preSetup, so it may be set before or after setup;
     * while it is null, clicks do nothing.
     */
    private ToolbarCallback mToolbarCallback;

    /**
     * View whose layout params this toolbar replaces; it is null until setup stores one, and while
     * it is null nonContent is true and margin changes are skipped.
     */
    private ViewGroup mContentView;


    public CrossPlatformToolbar(@NonNull Context context) {
        this(context, null);
    }

    public CrossPlatformToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrossPlatformToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // Attaches the inflated layout to this frame, so the lookups below search inside it; a
        // field stays null if its id is absent from the layout.
        View toolbarView = LayoutInflater.from(context).inflate(R.layout.cross_platform_toolbar, this, true);
        mBackground = toolbarView.findViewById(R.id.toolbar_background);

        mTitleView = toolbarView.findViewById(R.id.toolbar_title);
        mDivider = toolbarView.findViewById(R.id.toolbar_divider);
        mBtnBack = toolbarView.findViewById(R.id.toolbar_btn_back);

        mBtnShare = toolbarView.findViewById(R.id.toolbar_btn_share);

        mBtnMore = toolbarView.findViewById(R.id.toolbar_btn_more);

        mBtnClose = toolbarView.findViewById(R.id.toolbar_btn_close);

        mBtnRefresh = toolbarView.findViewById(R.id.toolbar_btn_refresh);
    }


    /**
     * Runs before the content check in setup, so buttons get their visibility and listeners even
     * when no content view is given.
     */
    private void preSetup(@NonNull CrossPlatformToolbarStyle style) {
        mBtnBack.setVisibility(style.showBackButton ? View.VISIBLE : View.GONE);
        mBtnBack.setOnClickListener(v -> {
            if (mToolbarCallback != null) {
                mToolbarCallback.onBackButtonClick(v);
            }
        });

        mBtnShare.setVisibility(style.showShareButton ? View.VISIBLE : View.GONE);
        mBtnShare.setOnClickListener(v -> {
            if (mToolbarCallback != null) {
                mToolbarCallback.onShareButtonClick(v);
            }
        });

        mBtnMore.setVisibility(style.showMoreButton ? View.VISIBLE : View.GONE);
        mBtnMore.setOnClickListener(v -> {
            if (mToolbarCallback != null) {
                mToolbarCallback.onMoreButtonClick(v);
            }
        });

        mBtnClose.setVisibility(style.showCloseButton ? View.VISIBLE : View.GONE);
        mBtnClose.setOnClickListener(v -> {
            if (mToolbarCallback != null) {
                mToolbarCallback.onCloseButtonClick(v);
            }
        });

        mBtnRefresh.setVisibility(style.showRefreshButton ? View.VISIBLE : View.GONE);
        mBtnRefresh.setOnClickListener(v -> {
            if (mToolbarCallback != null) {
                mToolbarCallback.onRefreshButtonClick(v);
            }
        });
    }

    /**
     * A null style falls back to the shared DEFAULT. For example, DEFAULT has hideBar and
     * barTranslucent false, so the content gets a top margin of toolbar_height and the bar keeps
     * its color. With barTranslucent true, no margin is set, the background and title turn
     * transparent, and the divider and more button are removed. When contentView is null the
     * method returns right after preSetup, so the title and bar flags are not applied.
     */
    public void setup(ViewGroup contentView, CrossPlatformToolbarStyle style) {
        this.mContentView = contentView;
        if (style == null) {
            style = CrossPlatformToolbarStyle.DEFAULT;
        }
        preSetup(style);
        if (nonContent()) {
            return;
        }
        setTitle(style.initTitle);

        boolean hideBar = style.hideBar;

        boolean barTranslucent = style.barTranslucent;

        boolean hideShare = style.hideShare;

        // MATCH_PARENT FrameLayout params replace whatever params the content had, so its earlier
        // size and margins are discarded.
        if (!hideBar && !barTranslucent) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
            contentView.setLayoutParams(layoutParams);
        }


        // hideBar takes precedence over barTranslucent. Both make the background fully
        // transparent, but only hideBar also removes back and share. Close and refresh keep the
        // visibility that preSetup gave them.
        if (hideBar) {
            mBackground.setBackgroundColor(0x00FFFFFF);
            mTitleView.setTextColor(Color.TRANSPARENT);
            hide(mBtnBack, mBtnShare, mBtnMore, mDivider);
        } else if (barTranslucent) {
            mBackground.setBackgroundColor(0x00FFFFFF);
            mTitleView.setTextColor(Color.TRANSPARENT);
            hide(mDivider, mBtnMore);
        }

        // Runs after the branches, so hideShare removes share even when showShareButton made it
        // visible.
        if (hideShare) {
            hide(mBtnShare);
        }
    }

    private boolean nonContent() {
        return null == this.mContentView;
    }

    private void setTitle(CharSequence title) {
        // A null title leaves the current text unchanged.
        if (null == this.mTitleView || null == title) {
            return;
        }
        mTitleView.setText(title);
    }

    @Override
    public void setTitleStyle(CharSequence title, DayNightColor titleColor) {
        setTitle(title);
        // A null color keeps the current text color; otherwise DayNightColor picks the light or
        // dark value for this context.
        if (null == titleColor) {
            return;
        }
        mTitleView.setTextColor(DayNightColor.parseColor(getContext(), titleColor));
    }

    @Override
    public void setActionBarStyle(DayNightColor actionBarBackgroundColor) {
        if (null == this.mBackground || null == actionBarBackgroundColor) {
            return;
        }
        // The color is resolved twice. Its alpha part is also applied as the view's alpha, and the
        // divider is removed once a custom background is set.
        this.mBackground.setBackgroundColor(DayNightColor.parseColor(getContext(), actionBarBackgroundColor));
        this.mBackground.setAlpha(ColorHelper.alpha(DayNightColor.parseColor(getContext(), actionBarBackgroundColor)));
        if (null == this.mDivider) {
            return;
        }
        hide(this.mDivider);
    }

    @Override
    public void setShareButtonStyle(boolean visible, DayNightColor shareButtonColor) {
        if (null == this.mBtnShare) {
            return;
        }
        // Visibility is applied before the color check, so a null color still shows or hides the
        // button; a non-null color becomes a tint filter plus the view's alpha.
        visible(visible, this.mBtnShare);
        if (null == shareButtonColor) {
            return;
        }
        this.mBtnShare.setColorFilter(DayNightColor.parseColor(getContext(), shareButtonColor));
        this.mBtnShare.setAlpha(ColorHelper.alpha(DayNightColor.parseColor(getContext(), shareButtonColor)));
    }

    @Override
    public void setBackButtonStyle(boolean visible, DayNightColor backButtonColor) {
        if (null == this.mBtnBack) {
            return;
        }
        // Same order as setShareButtonStyle: visibility first, then tint and alpha only for a
        // non-null color.
        visible(visible, this.mBtnBack);
        if (null == backButtonColor) {
            return;
        }
        this.mBtnBack.setColorFilter(DayNightColor.parseColor(getContext(), backButtonColor));
        this.mBtnBack.setAlpha(ColorHelper.alpha(DayNightColor.parseColor(getContext(), backButtonColor)));
    }

    @Override
    public void setToolbarTranslucent(boolean translucent) {
        // Switches between the two toolbar color resources; unlike setActionBarStyle, it leaves
        // the background's view alpha as it was.
        mBackground.setBackgroundColor(translucent ? ColorHelper.getColor(getContext(), R.color.toolbar_background_transparent) :
                ColorHelper.getColor(getContext(), R.color.toolbar_background_color));

        // When translucent, the bar is no longer clickable, so taps on its empty area are not
        // consumed by it.
        setClickable(!translucent);
        // These icons switch image by drawable level, while the more button is tinted instead.
        // Nothing here is null-checked, so init must have found every view.
        mBtnBack.getDrawable().setLevel(translucent ? STATE_WHITE : STATE_BLACK);
        // The divider and title are hidden with INVISIBLE, unlike the GONE used elsewhere in this
        // class.
        hideOrVisible(translucent, mDivider);
        hideOrVisible(translucent, mTitleView);
        mBtnShare.getDrawable().setLevel(translucent ? STATE_WHITE : STATE_BLACK);
        mBtnRefresh.getDrawable().setLevel(translucent ? STATE_WHITE : STATE_BLACK);
        mBtnClose.getDrawable().setLevel(translucent ? STATE_WHITE : STATE_BLACK);

        mBtnMore.setColorFilter(translucent ? ColorHelper.getColor(getContext(), R.color.toolbar_icon_more_tint_color_white) :
                ColorHelper.getColor(getContext(), R.color.toolbar_icon_more_tint_color_black));

        // Removes the top margin set in setup, so the content fills the space under the now
        // transparent bar. Going back to opaque restores the margin.
        if (!nonContent()) { //此处需要重置
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = translucent ? 0 : getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
            mContentView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setRefreshButtonVisible(boolean visible) {
        visible(visible, mBtnRefresh);
    }

    @Override
    public void setShareButtonVisible(boolean visible) {
        visible(visible, mBtnShare);
    }

    @Override
    public void setCloseButtonVisible(boolean visible) {
        visible(visible, mBtnClose);
    }

    // hidden views keep their space in the layout
    private void hideOrVisible(boolean hide, View... views) {
        for (View v : views) {
            v.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * GONE removes the views from layout; setup and the visibility setters use it.
     */
    private void hide(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same state to every view given, dispatching to the all-visible overload or to
     * hide.
     */
    private void visible(boolean visible, View... views) {
        if (visible) {
            visible(views);
        } else {
            hide(views);
        }
    }

    private void visible(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置工具栏回调
     */
    public void setToolbarCallback(@NonNull ToolbarCallback callback) {
        mToolbarCallback = callback;
    }


    /**
     * 定义一些常用的工具栏相关回调
     */
    public interface ToolbarCallback {

        @Nullable
        CrossPlatformToolbarStyle onGetToolbarStyle();

        void onBackButtonClick(View btn);

        void onRefreshButtonClick(View btn);

        void onCloseButtonClick(View btn);

        void onShareButtonClick(View btn);

        void onMoreButtonClick(View btn);
    }
}
