/*
 * Contract for a page that hosts Flutter content. It exposes its android.app.Fragment, launch
 * properties, page name and optional config, and runApp starts the Dart main function.
 */
package com.dallevex.hybrid.flutter.core;

import android.app.Fragment;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.HYFlutterConfig;
import com.dallevex.hybrid.flutter.page.invoke.IFlutterPageController;

import java.util.HashMap;

public interface IFlutterViewController extends IFlutterPageController {
    /**
     * fragment 实现类
     *
     * @return Fragment
     */
    Fragment getCurrentFragment();

    HashMap<String, Object> getLaunchProperties();

    /**
     * .dart 文件main 函数
     */
    void runApp();

    String getPageName();

    @Nullable
    HYFlutterConfig getConfig();
}
