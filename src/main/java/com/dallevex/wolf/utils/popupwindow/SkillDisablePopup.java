/*
 * Shows the skill-blocked layout over the current activity; prepareShow does nothing, so the popup
 * displays only what the inflated layout contains.
 */
package com.dallevex.wolf.utils.popupwindow;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.databinding.ViewDialogSkillDisableBinding;
import com.dallevex.wolf.ui.ActivityLifecycle;

/**
 * 被封锁
 */
public class SkillDisablePopup extends BaseRoomPopupWindow {
    /**
     * Binds to whichever activity ActivityLifecycle reports as current when the popup is
     * constructed.
     */
    public SkillDisablePopup() {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
    }

    protected ViewDialogSkillDisableBinding inflateBinding() {
        return ViewDialogSkillDisableBinding.inflate(LayoutInflater.from(getActivity()));
    }

    @Override
    protected ViewDataBinding createBinding() {
        return inflateBinding();
    }

    @Override
    protected void prepareShow() {

    }
}
