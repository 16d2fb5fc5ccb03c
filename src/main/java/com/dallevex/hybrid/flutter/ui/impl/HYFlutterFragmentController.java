/*
 * Controller that places a HYFlutterFragment into the host's fragment container and forwards
 * activity events to it. The fragment is looked up by a long key taken from the host intent.
 * onCreate finds an existing fragment by tag, or creates and adds a new one, then stores it and
 * wires the page-invoke delegate. Page calls coming from Flutter are offered first to the toolbar
 * host, then to the fragment host.
 */
package com.dallevex.hybrid.flutter.ui.impl;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.page.invoke.FlutterPageController;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeArgument;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeDelegate;
import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;
import com.dallevex.hybrid.flutter.utils.FlutterRouterHelper;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;

/**
 * Flutter Fragment容器控制层
 */
public class HYFlutterFragmentController extends CrossPlatformFragmentController {
    private static final String TAG = "HYFlutterFragmentController";
    private static final String FRAGMENT_TAG = "oak_flutter_fragment_tag";

    private HYFlutterFragment mFlutterFragment;

    /**
     * Returns true at the first host that handles the argument, so toolbar handlers win when both
     * could; returns false when the host is null or neither one handles it.
     */
    private final PageInvokeDelegate mPageInvokeDelegate = new PageInvokeDelegate() {

        @Override
        public boolean invoke(PageInvokeArgument argument) {
            CrossPlatformFragmentHost fragmentHost = requireHost().onGetHost();
            if (fragmentHost != null) {
                CrossPlatformToolbarHost toolbarHost = fragmentHost.onGetToolbarHost();
                if (toolbarHost != null && FlutterPageController.invokeMethod(toolbarHost, argument)) {
                    return true;
                }

                if (FlutterPageController.invokeMethod(fragmentHost, argument)) {
                    return true;
                }
            }

            HYFLog.debug(TAG, "host is null???or toolbar and activity has no action to process");
            return false;
        }
    };

    public HYFlutterFragmentController(@NonNull CrossPlatformFragmentHostCallback callback) {
        super(callback);
    }

    @Override
    public void onCreate() {
        ensureFlutterFragmentCreated();
    }

    /**
     * These forwarders do nothing when no fragment was found, so a failed load shows only the
     * toast from onCreate.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (mFlutterFragment != null) {
            mFlutterFragment.onNewIntent(intent);
        }
    }

    @Override
    public void onUserLeaveHint() {
        if (mFlutterFragment != null) {
            mFlutterFragment.onUserLeaveHint();
        }
    }

    @Override
    public void onBackPressed() {
        if (mFlutterFragment != null) {
            mFlutterFragment.onBackPressed();
        }
    }

    @Nullable
    private HYFlutterFragment createFlutterFragment() {
        // Returns null when there is no intent, no extras or no key, and
        // ensureFlutterFragmentCreated treats null as a load failure.
        Intent intent = getHostIntent();
        if (intent == null) {
            return null;
        }

        Bundle extras = intent.getExtras();
        HYFlutterFragment fragment = null;
        // Presence is checked first because Bundle.getLong returns 0 for a missing key, which
        // would look like a real key.
        if (extras != null && extras.get("key_flutter_fragment") != null) {
            long key = extras.getLong("key_flutter_fragment");
            fragment = (HYFlutterFragment) FlutterRouterHelper.getFragment(key);
        } else {
            HYFLog.error(TAG, "[createFlutterFragment]can not find KEY_EXTRA_FRAGMENT_KEY on Intent");
        }
        return fragment;
    }

    private void ensureFlutterFragmentCreated() {
        FragmentManager fragmentManager = getHostFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        // Looking up by tag first avoids adding a second fragment when the fragment manager
        // already holds one, for example after the activity is recreated.
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = createFlutterFragment();
            if (fragment != null) {
                ((HYFlutterFragment) fragment).setPageInvokeDelegate(mPageInvokeDelegate);
                // commit schedules the add rather than running it at once, so the fragment is not
                // yet attached when this method returns.
                fragmentManager.beginTransaction()
                        .add(requireHost().getFragmentContainer(),fragment,FRAGMENT_TAG)
                        .commit();
            } else {
                HYFLog.error(TAG, "[ensureFlutterFragmentCreated]can not find flutter fragment");
            }
        }
        mFlutterFragment = (HYFlutterFragment) fragment;
        if (mFlutterFragment == null) {
            Toast.makeText(requireHost().getContext(), "页面加载失败，请退出重试",
                    Toast.LENGTH_SHORT).show();
        } else {
            // Set again here so that a fragment found by tag, not just one created above, also
            // reports to this controller's delegate.
            mFlutterFragment.setPageInvokeDelegate(mPageInvokeDelegate);
        }
    }
}
