/*
 * Base activity that connects a data-bound layout to a view model and tracks visibility over the
 * lifecycle. onCreate runs in a fixed order: ARouter injection, the view model lookup through
 * GameUtils, layout binding, toolbar setup, and then the subclass hook onCreated. By that point
 * mViewModel is set, and mBinding is set too when getLayoutId is positive. The lifecycle callbacks
 * keep mVisible and a first-resume flag. A back press can be guarded by a one-second double-press
 * window and is passed on to BaseFragment children. onDestroy releases the shared thread, dialog,
 * keyboard and toast helpers.
 */
package com.dallevex.wolf.ui.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisaria.social.share.ShareDispatcher;
import com.dallevex.wolf.R;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.SoftKeyboardHelper;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.utils.DialogUtils;
import com.dallevex.wolf.utils.KeyboardUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.ScreenUtils;
import com.dallevex.wolf.utils.GameUtils;

import java.util.List;

public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel>
        extends AppCompatActivity {

    private final String TAG = "Activity";
    protected T mBinding;
    protected V mViewModel;
    /**
     * Holds the container id most recently passed to addFragmentToActivity. getFragment looks it
     * up there for any activity that is not MainActivity.
     */
    private int mFragmentId;
    private long mLastClickTime = 0;
    private boolean mVisible;
    protected boolean mIsFirstVisible = true;

    /**
     * A fragment that has not been added is placed in frameId with its lifecycle capped at
     * RESUMED. One that is already added is only shown, which reverses an earlier hide. commit is
     * asynchronous, so findFragmentById finds the fragment only after the transaction runs.
     */
    public void addFragmentToActivity(@NonNull FragmentManager manager, @NonNull Fragment fragment, int frameId) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();

        if (!fragment.isAdded()) {
            fragmentTransaction.add(frameId, fragment);
            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        } else {
            fragmentTransaction.show(fragment);
        }
        fragmentTransaction.commit();
        // The id is recorded in both branches, so getFragment follows the last container used,
        // even when the call only showed a fragment.
        mFragmentId = frameId;
    }

    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // The view model must exist before performDataBinding, because that step hands it to the
        // layout. If the two calls were swapped, mViewModel would be null there and the variable
        // would stay unset.
        performViewModel();
        performDataBinding();
        // This runs after setContentView, so findViewById can reach the toolbar views of the bound
        // layout. Either view may be absent, and each one is handled only if found.
        initToolbar();
        onCreated(savedInstanceState);
        Logger.info(TAG, getLocalClassName() + " onCreate");
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // The navigation icon calls navigationClick, which finishes the activity unless a
            // subclass overrides it.
            toolbar.setNavigationOnClickListener((v) -> navigationClick());
        }
        View toolbarLayout = findViewById(R.id.iv_toolbar_bg);
        if (toolbarLayout != null) {
            ScreenUtils.setTopBarLayout(toolbarLayout);
        }
    }

    protected void navigationClick() {
        finish();
    }

    @SuppressLint("ResourceType")
    private void performDataBinding() {
        // A layout id of zero or less skips binding entirely and leaves mBinding null, so getView
        // returns null for such subclasses.
        if (getLayoutId() > 0) {
            mBinding = DataBindingUtil.setContentView(this, getLayoutId());
            if (mBinding != null) {
                // With this activity as lifecycle owner, the binding can observe LiveData in the
                // view model. executePendingBindings then applies the first values right away
                // instead of on the next frame.
                mBinding.setLifecycleOwner(this);
                // A binding variable of zero means nothing is bound, which is what
                // BaseFragmentActivity returns. The layout is still set and flushed.
                if (getBindingVariable() > 0 && mViewModel != null) {
                    mBinding.setVariable(getBindingVariable(), mViewModel);
                }
                mBinding.executePendingBindings();
            }
        }
    }

    private void performViewModel() {
        // GameUtils is given the concrete subclass. Because of type erasure, the cast to V is
        // unchecked at this point.
        mViewModel = (V) GameUtils.getViewModel(this, getClass());
    }

    public Fragment getFragment() {
        // MainActivity reports its own current fragment. Every other activity returns whatever
        // sits in the container recorded by addFragmentToActivity.
        if (this instanceof MainActivity) {
            return ((MainActivity) this).getCurrentFragment();
        } else {
            return getSupportFragmentManager().findFragmentById(mFragmentId);
        }
    }

    protected void onFirstVisible() {

    }

    /**
     * get binding
     */
    protected T getView() {
        return mBinding;
    }

    public V getViewModel() {
        return mViewModel;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract int getBindingVariable();

    protected abstract void onCreated(@Nullable Bundle savedInstanceState);

    protected void post(ThreadUtils.UiTask task) {
        ThreadUtils.getInstance().runOnUiThread(task);
    }

    protected void postDelay(ThreadUtils.UiTask task, long delayMills) {
        ThreadUtils.getInstance().runOnUiThreadDelayed(task, delayMills);
    }

    protected void showSoftInput(View view) {
        SoftKeyboardHelper.getInstance().showSoftInput(view);
    }

    protected void hideSoftInput() {
        SoftKeyboardHelper.getInstance().hideSoftInput(this);
    }

    /**
     * 返回键传递给对应的fragment处理
     */
    protected void dispatchBackPressedToFragments() {
        // Every BaseFragment in the support manager is notified, not only the visible one. None of
        // them can stop the press, because BaseFragment.onBackPressed returns void and
        // super.onBackPressed always follows.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                baseFragment.onBackPressed();
            }
        }
    }

    public boolean isVisibleState() {
        Lifecycle.State state = getLifecycle().getCurrentState();
        // Returns true for every state except DESTROYED.
        return state == Lifecycle.State.INITIALIZED
                || state == Lifecycle.State.CREATED
                || state == Lifecycle.State.STARTED
                || state == Lifecycle.State.RESUMED;
    }

    @Override
    public void onBackPressed() {
        // When protection is on, a press outside the window only shows the exit hint and starts a
        // new window of 1000 ms. A second press inside the window falls through and exits. For
        // example, presses at t=0 and t=800 exit. Presses at t=0 and t=1500 both show the hint,
        // and the second one restarts the window.
        if (shouldProtectBackPress()) {
            long current = System.currentTimeMillis();
            if (current - mLastClickTime > 1000) {
                mLastClickTime = current;
                ToastUtils.showToastRes(R.string.tips_exit_app);
                return;
            }
        }
        dispatchBackPressedToFragments();
        super.onBackPressed();
    }

    /**
     * Returns false by default; a subclass overrides it to turn on the double-press exit guard.
     */
    protected boolean shouldProtectBackPress() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are also passed to ShareDispatcher as the request code and grant
        // results.
        ShareDispatcher.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this);
        // mVisible is true from onStart, or onRestart, until onPause, so a paused but still
        // started activity reports false.
        mVisible = false;
        Logger.info(TAG, getLocalClassName() + " onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        mVisible = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mVisible = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mVisible = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVisible = true;
        Logger.info(TAG, getLocalClassName() + " onResume");
        // onFirstVisible runs once per instance, on the first onResume. The flag is cleared only
        // after the call, so if the call throws, the flag is not cleared.
        if (mIsFirstVisible) {
            onFirstVisible();
            mIsFirstVisible = false;
        }

    }

    protected boolean isVisible() {
        return mVisible;
    }

    protected boolean isFirstVisibleCalled() {
        // Returns true once the first onResume has run onFirstVisible.
        return !mIsFirstVisible;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every helper here is reached through a static method or a singleton, so these calls act
        // on shared state rather than on fields of this activity.
        ThreadUtils.getInstance().disposeAll();
        DialogUtils.dismissForContext(this);
        KeyboardUtils.clearFocusedView();
        ToastUtils.cancelToast();
        Logger.info(TAG, getLocalClassName() + " onDestroy");
    }
}
