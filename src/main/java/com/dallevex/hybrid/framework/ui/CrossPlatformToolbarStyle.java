/*
 * Holds what CrossPlatformToolbar.setup reads when it first shows the bar: an initial title, flags
 * for hiding the bar, making it translucent or removing share, and flags for which buttons
 * preSetup shows. The fields are package-private and only the constructors set them. The
 * four-argument constructor leaves the button flags at their defaults, which show back and hide
 * the other four. DEFAULT is one shared instance that setup uses when given a null style.
 */
package com.dallevex.hybrid.framework.ui;

public class CrossPlatformToolbarStyle {

    public static final CrossPlatformToolbarStyle DEFAULT = new CrossPlatformToolbarStyle();

    /**
     * setup passes this to setTitle, which ignores null.
     */
    String initTitle = "";

    boolean hideBar = false;

    boolean barTranslucent = false;

    boolean hideShare = false;

    boolean showBackButton = true;

    boolean showMoreButton = false;

    boolean showShareButton = false;

    boolean showCloseButton = false;

    boolean showRefreshButton = false;

    public CrossPlatformToolbarStyle() {
    }

    public CrossPlatformToolbarStyle(String initTitle, boolean hideBar, boolean barTranslucent, boolean hideShare) {
        this.initTitle = initTitle;
        this.hideBar = hideBar;
        this.barTranslucent = barTranslucent;
        this.hideShare = hideShare;
    }

    public CrossPlatformToolbarStyle(
        String initTitle,
        boolean hideBar,
        boolean barTranslucent,
        boolean hideShare,
        boolean showBackButton,
        boolean showMoreButton,
        boolean showShareButton,
        boolean showCloseButton,
        boolean showRefreshButton
    ) {
        this.initTitle = initTitle;
        this.hideBar = hideBar;
        this.barTranslucent = barTranslucent;
        this.hideShare = hideShare;
        this.showBackButton = showBackButton;
        this.showMoreButton = showMoreButton;
        this.showShareButton = showShareButton;
        this.showCloseButton = showCloseButton;
        this.showRefreshButton = showRefreshButton;
    }
}
