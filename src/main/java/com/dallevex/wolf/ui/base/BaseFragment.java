/*
 * Base fragment that inflates a data-bound layout, attaches its view model and reports visibility
 * for fragments switched with show and hide. onCreateView creates the binding, and onViewCreated
 * looks up and binds the view model, so viewModel is null before that point. onHiddenChanged
 * drives onFirstVisible, onVisible and onHidden. BaseActivity calls onBackPressed on every
 * BaseFragment it holds.
 */
package com.dallevex.wolf.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.GameUtils;

public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel>
        extends Fragment {

    protected T binding;
    protected V viewModel;
    /**
     * This is set only when the host is a BaseActivity, and it is cleared in onDetach.
     */
    private BaseActivity activity;
    protected boolean mIsFirstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViewModel must come first, because the binding step that follows passes viewModel
        // into the layout.
        initViewModel();
        getSubscribedUris();
    }

    protected void initViewModel() {
        viewModel = (V) GameUtils.getViewModel(this, getClass());
    }

    protected T getBinding() {
        return binding;
    }

    public V getViewModel() {
        return viewModel;
    }

    protected abstract int getBindingVariable();

    private void getSubscribedUris() {
        // The fragment itself becomes the lifecycle owner. viewModel is bound only when
        // getBindingVariable is positive and the lookup succeeded, and the bindings are then
        // flushed at once.
        binding.setLifecycleOwner(this);
        if (getBindingVariable() > 0 && viewModel != null) {
            binding.setVariable(getBindingVariable(), viewModel);
        }
        binding.executePendingBindings();
    }

    /**
     * Empty by default. It cannot consume the press, because the activity always goes on to its
     * own back handling.
     */
    public void onBackPressed() {
    }

    // 适用于show，hide切换显示Fragment场景
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The first time the fragment is shown, onFirstVisible runs before onVisible. A fragment
        // that is added and never hidden gets no call here, since onHiddenChanged fires only when
        // the hidden state changes.
        if (!hidden && mIsFirstVisible) {
            mIsFirstVisible = false;
            Logger.debug("onHiddenChanged onFirstVisible");
            onFirstVisible();
        }
        if (!hidden) {
            onVisible();
        } else {
            onHidden();
        }
    }

    protected void onFirstVisible() {
       Logger.debug(this.getClass().getSimpleName() + " onFirstVisible");
    }

    // fragment显示
    protected void onVisible() {
        Logger.debug(this.getClass().getSimpleName() + " onVisible");
    }

    // fragment不显示
    protected void onHidden() {
        Logger.debug(this.getClass().getSimpleName() + " onHidden");
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Any toast still showing is cancelled when the fragment is destroyed.
        ToastUtils.cancelToast();
        super.onDestroy();
    }

}
