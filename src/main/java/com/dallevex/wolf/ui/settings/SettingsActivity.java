/*
 * Hosts SettingsFragment under the /settings/main route and sets the toolbar title to the common
 * settings string. It forwards every activity result to the fragment, which passes it on to its
 * view model.
 */
package com.dallevex.wolf.ui.settings;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dallevex.wolf.R;
import com.dallevex.wolf.ui.base.BaseFragmentActivity;

/**
 * 设置界面
 *
 */
@Route(path = "/settings/main")
public class SettingsActivity extends BaseFragmentActivity<SettingsFragment> {

    @Override
    protected void initContent() {
        getView().toolbarTitle.setText(R.string.common_setting);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the activity first; without this forwarding the view model's code-100
        // login result would never be handled.
        if (getFragment() != null) {
            getFragment().onActivityResult(requestCode, resultCode, data);
        }
    }
}
