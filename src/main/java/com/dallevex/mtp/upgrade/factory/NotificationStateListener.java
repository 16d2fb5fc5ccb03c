/*
 * Callbacks that redraw a download notification for one state each. Implementations receive the
 * AppDownloadInfo to display, and the paused and downloading callbacks also receive the package
 * name used to build the button's action intent.
 */
package com.dallevex.mtp.upgrade.factory;

import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;

public interface NotificationStateListener {
    void updateProgress(float percent, AppDownloadInfo info);

    void showCancelState(AppDownloadInfo info);

    void showPausedState(AppDownloadInfo info, String pkg);

    void showDownloadingState(String speed, AppDownloadInfo info, String pkg);

    void showCompletedState(AppDownloadInfo info);

    void showWaitingState(AppDownloadInfo info);

    void showPreparingState(AppDownloadInfo info);

    void showQueuedState(AppDownloadInfo info);
}
