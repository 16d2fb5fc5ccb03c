/*
 * Forwards every CrossPlatformToolbarHost call to an attached toolbar and drops the call while
 * none is attached. Nothing is queued, so a style set before attachToolbar is lost.
 * CrossPlatformHostActivity attaches its toolbar in onCreate when createToolbarHost returns a
 * subclass of this class.
 */
package com.dallevex.hybrid.flutter.ui.impl;

import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.framework.ui.DayNightColor;

/**
 * A toolbar host whose subclass adds the page calls (@PageInvokeMethod); each style call goes to
 * the toolbar of the host activity once it is attached.
 */
public abstract class AbsCrossPlatformToolbarHost implements CrossPlatformToolbarHost {

    /**
     * Null until attachToolbar runs; a later attach replaces it.
     */
    private CrossPlatformToolbarHost mToolbar;

    public void attachToolbar(CrossPlatformToolbarHost toolbar) {
        // There is no null check, so passing null detaches the toolbar and makes later calls
        // no-ops.
        mToolbar = toolbar;
    }

    @Override
    public void setTitleStyle(CharSequence title, DayNightColor titleColor) {
        // Every method below uses the same guard and skips the call silently when no toolbar is
        // attached.
        if (mToolbar != null) {
            mToolbar.setTitleStyle(title, titleColor);
        }
    }

    @Override
    public void setActionBarStyle(DayNightColor actionBarBackgroundColor) {
        if (mToolbar != null) {
            mToolbar.setActionBarStyle(actionBarBackgroundColor);
        }
    }

    @Override
    public void setShareButtonStyle(boolean shareButtonVisible, DayNightColor shareButtonColor) {
        // Visibility and colour always travel together in this one call.
        if (mToolbar != null) {
            mToolbar.setShareButtonStyle(shareButtonVisible, shareButtonColor);
        }
    }

    @Override
    public void setBackButtonStyle(boolean backButtonVisible, DayNightColor backButtonColor) {
        if (mToolbar != null) {
            mToolbar.setBackButtonStyle(backButtonVisible, backButtonColor);
        }
    }

    @Override
    public void setToolbarTranslucent(boolean toolbarTranslucent) {
        if (mToolbar != null) {
            mToolbar.setToolbarTranslucent(toolbarTranslucent);
        }
    }

    @Override
    public void setRefreshButtonVisible(boolean visible) {
        if (mToolbar != null) {
            mToolbar.setRefreshButtonVisible(visible);
        }
    }

    @Override
    public void setShareButtonVisible(boolean visible) {
        if (mToolbar != null) {
            mToolbar.setShareButtonVisible(visible);
        }
    }

    @Override
    public void setCloseButtonVisible(boolean visible) {
        if (mToolbar != null) {
            mToolbar.setCloseButtonVisible(visible);
        }
    }
}
