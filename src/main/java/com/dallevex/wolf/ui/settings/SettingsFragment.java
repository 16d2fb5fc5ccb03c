/*
 * Shows the settings layout bound to SettingsViewModel. Its one added behaviour is passing
 * activity results, which SettingsActivity forwards here, on to the view model's onLoginResult.
 * The view-created and first-visible hooks only call the base versions.
 */
package com.dallevex.wolf.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.FragmentSettingsBinding;
import com.dallevex.wolf.ui.base.BaseFragment;

/**
 * 设置界面
 *
 */
public class SettingsFragment extends BaseFragment<FragmentSettingsBinding, SettingsViewModel> {

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view model ignores every request code other than 100, so all results can be passed
        // through unfiltered.
        getViewModel().onLoginResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected int getBindingVariable() {
        return 30;
    }
}
