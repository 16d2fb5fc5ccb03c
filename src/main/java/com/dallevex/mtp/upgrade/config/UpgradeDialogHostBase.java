/*
 * Gives an empty body to each event and display method of UpgradeDialogHost listed here, so a
 * subclass overrides only those it reacts to; the class is abstract, so a subclass must still be
 * written.
 */
package com.dallevex.mtp.upgrade.config;

import android.app.DialogFragment;

/**
 * A host that only gives the dialog its look; every event of the dialog is left as it is.
 */
public abstract class UpgradeDialogHostBase implements UpgradeDialogHost {

    @Override
    public void showUpdateDialog() {
    }

    @Override
    public void showDialogFragment(DialogFragment dialogFragment) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onInstall() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onDialogDestroy() {
    }

    @Override
    public void onDialogDismiss() {
    }

    @Override
    public void onDialogCancel() {
    }

    @Override
    public void onForceUpdateBackPressed(DialogFragment dialog) {
    }

    @Override
    public void onUpdateNowClick() {
    }

    @Override
    public void onCancelClick() {
    }
}
