/*
 * Holds style overrides for the upgrade dialog as a fluent builder: each setter stores one value
 * and returns this, and the getters hand the values back to whoever applies them to the view. Int
 * fields start at -112233007 and Drawable fields start at null, and each keeps that value unless a
 * setter replaces it.
 */
package com.dallevex.mtp.upgrade.dialog;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

/**
 * 定制样式
 */

public class UpgradeViewStyle {

    private int bannerRes = -112233007;
    private int versionTextColor = -112233007;
    private Drawable upgradeBtnBackground;
    private int contentBgColor = -112233007;
    private int contentTextColor = -112233007;

    private int upgradeBtnTextColor = -112233007;

    private Drawable processDrawable;

    private Drawable closeBtnDrawable;

    private int processBgColor = -112233007;

    /**
     * Returning this allows chained calls such as new
     * UpgradeViewStyle().setBannerRes(res).setVersionTextColor(color).
     */
    public UpgradeViewStyle setBannerRes(@DrawableRes int bannerRes) {
        this.bannerRes = bannerRes;
        return this;
    }

    public UpgradeViewStyle setVersionTextColor(@ColorInt int versionTextColor) {
        this.versionTextColor = versionTextColor;
        return this;
    }

    public UpgradeViewStyle setContentBgColor(@ColorInt int contentBgColor) {
        this.contentBgColor = contentBgColor;
        return this;
    }

    public UpgradeViewStyle setUpgradeBtnTextColor(int upgradeBtnTextColor) {
        this.upgradeBtnTextColor = upgradeBtnTextColor;
        return this;
    }

    public UpgradeViewStyle setUpgradeBtnBackground(Drawable upgradeBtnBackground) {
        this.upgradeBtnBackground = upgradeBtnBackground;
        return this;
    }

    public UpgradeViewStyle setCloseBtnDrawable(Drawable closeBtnDrawable) {
        this.closeBtnDrawable = closeBtnDrawable;
        return this;
    }

    public UpgradeViewStyle setProcessBgColor(int processBgColor) {
        this.processBgColor = processBgColor;
        return this;
    }

    public int getBannerRes() {
        return bannerRes;
    }

    public int getVersionTextColor() {
        return versionTextColor;
    }

    public Drawable getUpgradeBtnBackground() {
        return upgradeBtnBackground;
    }

    public int getContentTextColor() {
        return contentTextColor;
    }

    public int getContentBgColor() {
        return contentBgColor;
    }

    public int getUpgradeBtnTextColor() {
        return upgradeBtnTextColor;
    }

    public Drawable getProcessDrawable() {
        return processDrawable;
    }

    public Drawable getCloseBtnDrawable() {
        return closeBtnDrawable;
    }

    public int getProcessBgColor() {
        return processBgColor;
    }
}
