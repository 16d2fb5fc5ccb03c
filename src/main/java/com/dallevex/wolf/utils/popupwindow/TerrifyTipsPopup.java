/*
 * Shows why a skill cannot be used, building the message on each show from two string resources
 * combined with SimpleText.
 */
package com.dallevex.wolf.utils.popupwindow;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewDialogTerrifyBinding;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.jaychang.st.SimpleText;

/**
 * 无法用技能的原因弹窗
 */
public class TerrifyTipsPopup extends BaseRoomPopupWindow {
    /**
     * Binds to whichever activity ActivityLifecycle reports as current when the popup is
     * constructed.
     */
    public TerrifyTipsPopup() {
        super(ActivityLifecycle.getInstance().getCurrentActivity());
    }

    protected ViewDialogTerrifyBinding inflateBinding() {
        return ViewDialogTerrifyBinding.inflate(LayoutInflater.from(getActivity()));
    }

    @Override
    protected ViewDataBinding createBinding() {
        return inflateBinding();
    }

    @Override
    protected void prepareShow() {
        // Both strings are read from the current activity at show time, so they follow its
        // resources.
        String text = getActivity().getString(R.string.tips_cant_use_skill_desc);
        String yellow = getActivity().getString(R.string.tips_cant_use_skill_snippet);
        SimpleText message = SimpleText.a((CharSequence) text).a(yellow).a();
        ((ViewDialogTerrifyBinding) getBinding()).tvTerrifyDesc.setText(message);
    }
}
