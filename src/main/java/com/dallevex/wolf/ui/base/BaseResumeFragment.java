/*
 * Fragment base that fires onFirstVisible on the first onResume instead of waiting for a show. It
 * shares mIsFirstVisible with onHiddenChanged, so the hook runs once, whichever path comes first.
 */
package com.dallevex.wolf.ui.base;

import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.log.Logger;

/**
 * 此Fragment基类在onResume时触发首次可见回调
 */
public abstract class BaseResumeFragment<T extends ViewDataBinding, V extends BaseViewModel>
        extends BaseFragment<T, V> {

    @Override
    public void onResume() {
        super.onResume();
        Logger.verbose("onResume");
        if (mIsFirstVisible) {
            mIsFirstVisible = false;
            Logger.verbose("onResume onFirstVisible");
            onFirstVisible();
        }
    }

}
