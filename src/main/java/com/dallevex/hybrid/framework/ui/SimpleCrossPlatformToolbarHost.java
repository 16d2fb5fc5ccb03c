/*
 * Implements every CrossPlatformToolbarHost method with an empty body, so calls made through it
 * have no effect. It can be passed where a host is required but there is no toolbar view, or be
 * subclassed to override only the calls that are needed.
 */
package com.dallevex.hybrid.framework.ui;

public class SimpleCrossPlatformToolbarHost implements CrossPlatformToolbarHost {

    @Override
    public void setTitleStyle(CharSequence title, DayNightColor titleColor) {

    }

    @Override
    public void setActionBarStyle(DayNightColor actionBarBackgroundColor) {

    }

    @Override
    public void setShareButtonStyle(boolean shareButtonVisible, DayNightColor shareButtonColor) {

    }

    @Override
    public void setBackButtonStyle(boolean backButtonVisible, DayNightColor backButtonColor) {

    }

    @Override
    public void setToolbarTranslucent(boolean toolbarTranslucent) {

    }

    @Override
    public void setRefreshButtonVisible(boolean visible) {

    }

    @Override
    public void setShareButtonVisible(boolean visible) {

    }

    @Override
    public void setCloseButtonVisible(boolean visible) {

    }
}
