/*
 * Builds its layout in code in onCreate, decides where toolbar calls go, then creates the
 * controller. It hands the controller onCreate, onNewIntent, onUserLeaveHint and back presses. The
 * activity serves as its own fragment host, host callback and toolbar callback, so the controller
 * reaches everything through it.
 */
package com.dallevex.hybrid.framework.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.ui.impl.AbsCrossPlatformToolbarHost;

/**
 * An activity that shows one cross-platform page: a fragment container under a toolbar styled by
 * onGetToolbarStyle, and the controller that fills the container.
 */
public abstract class CrossPlatformHostActivity extends Activity implements CrossPlatformFragmentHost,
        CrossPlatformFragmentHostCallback, CrossPlatformToolbar.ToolbarCallback {

    private CrossPlatformFragmentController mController;
    private CrossPlatformToolbar mToolbar;
    private CrossPlatformToolbarHost mToolbarHost;
    private int mFragmentContainerId;

    /**
     * Called once from onCreate, after the container and the toolbar exist.
     */
    @NonNull
    public abstract CrossPlatformFragmentController createController(@NonNull CrossPlatformFragmentHostCallback host);

    /**
     * The object page calls to the toolbar go to; null lets them reach the toolbar itself.
     */
    @Nullable
    public CrossPlatformToolbarHost createToolbarHost() {
        return null;
    }

    @Nullable
    @Override
    public CrossPlatformToolbarStyle onGetToolbarStyle() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        FrameLayout container = new FrameLayout(this);
        // A generated id avoids clashing with ids in the page's own views; the fragment manager
        // finds the container by this id.
        mFragmentContainerId = View.generateViewId();
        container.setId(mFragmentContainerId);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mToolbar = new CrossPlatformToolbar(this);
        // Added after the container so the FrameLayout draws the toolbar on top of it.
        root.addView(mToolbar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Runs after setContentView so both views are attached; the style may be null.
        mToolbar.setup(container, onGetToolbarStyle());
        mToolbar.setToolbarCallback(this);

        mToolbarHost = createToolbarHost();
        // Three cases: a subclass of AbsCrossPlatformToolbarHost gets the toolbar attached; null
        // falls back to the toolbar itself; any other host is used as is and never sees the
        // toolbar.
        if (mToolbarHost instanceof AbsCrossPlatformToolbarHost) {
            ((AbsCrossPlatformToolbarHost) mToolbarHost).attachToolbar(mToolbar);
        } else if (mToolbarHost == null) {
            mToolbarHost = mToolbar;
        }
        // Created last, so getFragmentContainer and onGetToolbarHost already answer when the
        // controller's onCreate runs.
        mController = createController(this);
        mController.onCreate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent and the controller's getHostIntent return the
        // new intent.
        setIntent(intent);
        mController.onNewIntent(intent);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        mController.onUserLeaveHint();
    }

    @Override
    public void onBackPressed() {
        // The controller sees the press before Activity's default handling, which may pop the
        // fragment back stack or finish the activity.
        mController.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public CrossPlatformFragmentHost onGetHost() {
        return this;
    }

    @Override
    public CrossPlatformToolbarHost onGetToolbarHost() {
        return mToolbarHost;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getFragmentContainer() {
        return mFragmentContainerId;
    }

    @Override
    public void onBackButtonClick(View btn) {
        // Goes through onBackPressed so the controller is told, unlike the close button, which
        // finishes the activity directly.
        onBackPressed();
    }

    @Override
    public void onCloseButtonClick(View btn) {
        finish();
    }

    @Override
    public void onRefreshButtonClick(View btn) {
    }

    @Override
    public void onShareButtonClick(View btn) {
    }

    @Override
    public void onMoreButtonClick(View btn) {
    }
}
