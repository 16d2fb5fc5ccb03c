/*
 * Callbacks through which an upgrade dialog gets its view style from a host, asks the host to show
 * itself or a given DialogFragment, and reports user actions such as cancel, retry, install,
 * dismiss and back presses.
 */
package com.dallevex.mtp.upgrade.config;

import android.app.DialogFragment;

import com.dallevex.mtp.upgrade.dialog.UpgradeViewStyle;

public interface UpgradeDialogHost {
    /**
     * 获取需要展示的UI
     */
    UpgradeViewStyle getDialogView();

    void showUpdateDialog();

    void showDialogFragment(DialogFragment dialogFragment);


    /**
     * 取消更新
     */
    void onCancel();

    /**
     * 重试
     */
    void onRetry();

    /**
     * DownLoad Complete
     */
    void onInstall();

    /**
     * dialog dismiss
     */
    void onDismiss();

    void onDialogDestroy();

    void onDialogDismiss();

    void onDialogCancel();

    void onForceUpdateBackPressed(DialogFragment dialog);

    void onUpdateNowClick();

    void onCancelClick();

}
