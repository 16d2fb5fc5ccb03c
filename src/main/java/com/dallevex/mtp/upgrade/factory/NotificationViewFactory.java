/*
 * Creates the default download notification views and matches their text colors to the detected
 * system notification colors. getViews calls createDefaultViews, which calls the static
 * buildDefaultViews, so every call returns a new instance.
 */
package com.dallevex.mtp.upgrade.factory;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.downloader.R;
import com.dallevex.mtp.upgrade.HYDownLoader;
import com.dallevex.mtp.upgrade.util.NotificationTextColor;
import com.dallevex.mtp.upgrade.download.DownloadUtils;

public  class NotificationViewFactory implements HYDownLoader.ViewsProvider {
    @Override public NotificationDLViews getViews() {
        return createDefaultViews();
    }

    @NonNull
    public static DefaultNotificationDloadViews buildDefaultViews() {
        DefaultNotificationDloadViews views = new DefaultNotificationDloadViews(AppRuntime.contextHolder.get().getPackageName());
        NotificationTextColor.TextColors colors = NotificationTextColor.detectColors(AppRuntime.contextHolder.get());
        // A null result or a zero title color counts as detection failure and leaves the layout's
        // own colors in place.
        if (colors != null && colors.titleColor != 0) {
            AppRuntime.logger.info("DefaultRemoteViewFactory", "foundTitleColor isDarkNotificationTheme=%b", colors.isDark);

            // setInt records a call to the named view method, here TextView.setTextColor, that
            // runs when the notification is applied. The detail and speed lines use the content
            // color when it is non-zero and fall back to the title color otherwise.
            views.setInt(R.id.tv_name, "setTextColor", colors.titleColor);
            views.setInt(R.id.tv_detail, "setTextColor", colors.contentColor != 0 ? colors.contentColor : colors.titleColor);
            views.setInt(R.id.tv_speed, "setTextColor", colors.contentColor != 0 ? colors.contentColor : colors.titleColor);

            // On a dark theme or MIUI the container gets color 0, which is transparent; otherwise
            // it is painted white.
            if (colors.isDark || DownloadUtils.isMiui()) {
                views.setInt(R.id.notification_container, "setBackgroundColor", 0);
            } else {
                views.setInt(R.id.notification_container, "setBackgroundColor", Color.WHITE);
            }

        }
        return views;
    }

    public DefaultNotificationDloadViews createDefaultViews() {
        return buildDefaultViews();
    }
}
