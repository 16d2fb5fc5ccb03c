/*
 * Declares the runtime styling calls a toolbar accepts: title, background, back and share styling,
 * translucency, and button visibility. CrossPlatformToolbar applies them to its views, while
 * SimpleCrossPlatformToolbarHost ignores them all. Color arguments are DayNightColor, so the light
 * and dark values travel together.
 */
package com.dallevex.hybrid.framework.ui;

public interface CrossPlatformToolbarHost {

    /**
     * 设置标题
     *
     * @param title 标题
     */
    void setTitleStyle(CharSequence title, DayNightColor titleColor);

    /**
     * 设置actionBar背景色
     */
    void setActionBarStyle(DayNightColor actionBarBackgroundColor);

    /**
     * 设置分享按钮可视化
     */
    void setShareButtonStyle(boolean shareButtonVisible, DayNightColor shareButtonColor);

    /**
     * 设置返回按钮
     */
    void setBackButtonStyle(boolean backButtonVisible, DayNightColor backButtonColor);

    /**
     * 是否透明
     */
    void setToolbarTranslucent(boolean toolbarTranslucent);

    /**
     * 设置刷新按钮可见性
     */
    void setRefreshButtonVisible(boolean visible);

    /**
     * 设置分享按钮可见性
     */
    void setShareButtonVisible(boolean visible);

    /**
     * 设置关闭按钮的可见性
     */
    void setCloseButtonVisible(boolean visible);
}
