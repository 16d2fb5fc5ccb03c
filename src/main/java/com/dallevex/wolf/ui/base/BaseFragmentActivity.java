/*
 * Activity shell with a fixed layout that hosts one BaseFragment of type T in fragment_container.
 * On create it reuses a fragment already in the container, such as one the fragment manager
 * restored. Only when there is none does it ask GameUtils to build one and add it. initContent
 * then runs for subclass setup.
 */
package com.dallevex.wolf.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ActivityBaseNewBinding;
import com.dallevex.wolf.utils.GameUtils;
import com.jaeger.library.StatusBarUtil;

public abstract class BaseFragmentActivity<T extends BaseFragment>
        extends BaseActivity<ActivityBaseNewBinding, BaseViewModel> {

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.a(this, 0, getView().contentLayout);
        T fragment = (T) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = (T) GameUtils.createFragmentInstance(this);
            addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_container);
        }
        initContent();
    }

    protected abstract void initContent();

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_new;
    }

}
