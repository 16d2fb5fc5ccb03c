/*
 * Opens native-side Flutter pages and manages Flutter fragments. A page name becomes a query-only
 * URI carrying hyaction=flutter, hideBar=1 and fl_pagename. openPageWithUri passes that URI to
 * HYFlutterRouter on the main thread under the "wolf.flutter" tag and marks the engine as created
 * in WolfFlutterManager. The name "StorePage" is diverted to the native store screen, and
 * gotoStorePage switches the store tab through the Dart module. pop finishes the current activity
 * on the UI thread, and each fragment helper wraps one FragmentTransaction committed with
 * commitAllowingStateLoss.
 */
package com.dallevex.wolf.flutter;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.IdRes;

import com.dallevex.hybrid.flutter.HYFlutterRouter;
import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;
import com.dallevex.hybrid.flutter.utils.ThreadCenter;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.flutter.module.WolfDartModule;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.ScreenUtils;
import com.dallevex.wolf.utils.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WolfFlutterRouter {

    /**
     * native 打开flutter的页面
     *
     * @param pageName 页面路由
     */
    public static void openPage(String pageName) {
        // Delegates with null params, so a "StorePage" request through this overload finishes a
        // non-main activity but opens no store page, because no type can be read.
        openPage(pageName, null);
    }

    /**
     * 特殊处理 打开商店页面
     */
    public static void openPage(String pageName, Map<String, Object> params) {
        // pageName must not be null, since equals is called on it. For "StorePage", a current
        // activity other than MainActivity is finished first, so the store opens from the main
        // screen.
        if (pageName.equals("StorePage")) {
            Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
            if (activity != null) {
                if (!(activity instanceof MainActivity)) {
                    activity.finish();
                }
            }
            // The "type" value is cast to String and parsed as an int. A non-String value throws
            // ClassCastException, and text such as "2a" throws NumberFormatException. Example:
            // {"type":"2"} calls Navigator.openStorePage(2) on the UI thread after 200 ms, while a
            // missing or empty type opens nothing.
            String type = params != null ? (String) params.get("type") : null;
            if (!TextUtils.isEmpty(type)) {
                int typeInt = Integer.parseInt(type);
                ThreadUtils.getInstance().runOnUiThreadDelayed(() -> {
                    Navigator.openStorePage(typeInt);
                }, 200L);
            }
        } else {
            openPageParams(pageName, params);
        }
    }

    /**
     * native 打开flutter的页面
     *
     * @param pageName 页面路由
     * @param key      扩展参数key
     * @param value    扩展参数value
     */
    public static void openPage(String pageName, String key, String value) {
        // Wraps one key/value pair into a one-entry map and goes straight to openPageParams, so
        // this overload skips the "StorePage" special case.
        Map<String, Object> params = new HashMap<>(1);
        params.put(key, value);
        openPageParams(pageName, params);
    }

    /**
     * native 打开flutter的页面
     *
     * @param pageName 页面路由
     * @param key      扩展参数key
     * @param value    扩展参数value
     */
    public static void openPage(String pageName, String key, long value) {
        // Same as the String overload, but the value is stored as a boxed Long.
        Map<String, Object> params = new HashMap<>(1);
        params.put(key, value);
        openPageParams(pageName, params);
    }

    /**
     * native 打开flutter的页面
     */
    private static void openPageParams(String pageName, Map<String, Object> params) {
        // Flutter is initialised before the URI is built. Example: pageName "Profile" yields
        // "?hyaction=flutter&hideBar=1&fl_pagename=Profile". The name is concatenated without
        // encoding, so an & inside it starts a new query parameter.
        WolfFlutterManager.initHuyaFlutter();
        Uri uri = Uri.parse("?hyaction=flutter&hideBar=1&fl_pagename=" + pageName);
        if (uri != null) {
            openPageWithUri(uri, params);
        }
    }

    /**
     * Opens an arbitrary URL string with no params. It calls HYFlutterRouter directly, without the
     * main-thread check and without setting engineIsCreated.
     */
    public static void openPageWithoutCovered(String urlStr) {
        WolfFlutterManager.initHuyaFlutter();
        Uri uri= Uri.parse(urlStr);
        HYFlutterRouter.openUri(WolfApplication.getMainApplication(), uri,null,"wolf.flutter");
    }


    public static void openPageWithUri(Uri uri, Map<String, Object> params) {
        // On the main thread HYFlutterRouter is called at once. From any other thread the call is
        // posted to the main handler and runs later.
        if (ScreenUtils.isMainThread()) {
            HYFlutterRouter.openUri(WolfApplication.getMainApplication(), uri, params, "wolf.flutter");
        } else {
            ThreadCenter.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    HYFlutterRouter.openUri(WolfApplication.getMainApplication(), uri, params, "wolf.flutter");
                }
            });
        }

        // Set right away, even when the open call was only posted and has not run yet.
        WolfFlutterManager.engineIsCreated = true;
    }

    /**
     * Finishes the current activity on the UI thread if there is one. The activity is finished in
     * both branches, whether or not it is the task root.
     */
    public static void pop() {
        ThreadUtils.getInstance().runOnUiThread(() -> {
            Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
            if (activity != null) {
                boolean isTaskRoot = activity.isTaskRoot();
                if (isTaskRoot && activity instanceof WolfFlutterActivity) {
                    activity.finish();
                    TextUtils.isEmpty(UserManager.getUdbToken());

                } else {
                    List<Activity> activities = ActivityLifecycle.getInstance().getAllActivities();
                    if (activities != null && activities.size() <= 2) {
                        for (Activity item : activities) {
                        }

                    }
                    activity.finish();
                }
            }
        });
    }

    /**
     * Builds the same page URI as openPageParams but returns a fragment instead of launching a
     * page. The false flag is passed through unchanged, and null comes back only if Uri.parse
     * returns null.
     */
    public static HYFlutterFragment createFlutterPage(String pageName, Map<String, Object> params) {
        WolfFlutterManager.initHuyaFlutter();
        Uri uri = Uri.parse("?hyaction=flutter&hideBar=1&fl_pagename=" + pageName);
        if (uri != null) {
            HYFlutterFragment fragment = HYFlutterRouter.createFragmentWithUri(uri,  params, "wolf.flutter", false);
            return fragment;
        }
        return null;
    }

    /**
     * Adds the fragment to container id without touching other fragments. commitAllowingStateLoss
     * lets the commit go through after the activity has saved its state, though the change can
     * then be lost on restore.
     */
    public static void addFragment(Activity activity, @IdRes int id, HYFlutterFragment fragment, String tag) {
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        ft.add(id, fragment, tag);
        ft.commitAllowingStateLoss();
    }

    public static void showFragment(Activity activity, @IdRes int id, HYFlutterFragment fragment, String tag) {
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        // Adds the fragment only if it is not already added, so repeated calls just show it and
        // never add a duplicate.
        if (!fragment.isAdded()) {
            ft.add(id, fragment, tag);
        }
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }

    public static void hideFragment(Activity activity, HYFlutterFragment fragment) {
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        ft.hide(fragment);
        ft.commitAllowingStateLoss();
    }

    public static void removeFragment(Activity activity, HYFlutterFragment fragment) {
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        ft.remove(fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * 商店tab选择
     */
    public static void gotoStorePage(int tabIndex) {
        // Negative indices clamp to 0, so -3 selects the first tab. The tab changes only when the
        // current activity is a visible MainActivity and the Dart module is not null; otherwise
        // the call does nothing.
        if (tabIndex < 0) {
            tabIndex = 0;
        }
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            if (mainActivity.isVisibleState()) {
                WolfDartModule module = WolfFlutterManager.getInstance().getDartModule();
                if(module != null){
                    module.changeStoreTab(tabIndex);
                }
            }
        }
    }
}
