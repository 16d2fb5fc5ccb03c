/*
 * Activity that hosts a Flutter page. It supplies HYFlutterFragmentController as its controller, a
 * toolbar style built from its intent, and a toolbar host whose annotated methods answer the
 * NavigationBar module's setupTitle, setupBar, setupShareButton and setupBackButton calls. Each of
 * those methods reads string values from the call data, with fallbacks, and applies one colour to
 * both day and night.
 */
package com.dallevex.hybrid.flutter.ui.impl;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeMethod;
import com.dallevex.hybrid.flutter.utils.FlutterHelper;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformHostActivity;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarStyle;
import com.dallevex.hybrid.framework.ui.DayNightColor;

import java.util.Map;

/**
 * Flutter页面的承载
 */
public class HYFlutterHostActivity extends CrossPlatformHostActivity {

    @NonNull
    @Override
    public CrossPlatformFragmentController createController(@NonNull CrossPlatformFragmentHostCallback host) {
        // The controller reads the fragment key from this activity's intent, so the intent must
        // carry key_flutter_fragment or the page fails to load.
        return new HYFlutterFragmentController(host);
    }

    @Nullable
    @Override
    public CrossPlatformToolbarHost createToolbarHost() {
        // The PageInvokeMethod annotations name the module and func each method answers to.
        return new AbsCrossPlatformToolbarHost() {
            @PageInvokeMethod(module = "NavigationBar", func = "setupTitle")
            public void setupTitle(Map<String, Object> data,FlutterResult result) {
                // Passes null as the fallback for the title text, unlike the black fallback used
                // for the colour.
                String titleText = FlutterHelper.safelyParseString(data, "text", null);
                // Colours must be strings Color.parseColor accepts, such as #FF000000; a malformed
                // value makes parseColor throw IllegalArgumentException.
                String titleColor = FlutterHelper.safelyParseString(data, "color", "#FF000000");
                setTitleStyle(titleText, new DayNightColor(Color.parseColor(titleColor), Color.parseColor(titleColor)));
            }

            @PageInvokeMethod(module = "NavigationBar", func = "setupBar")
            public void setupBar(Map<String, Object> data,FlutterResult result) {
                String actionBarColor = FlutterHelper.safelyParseString(data, "color", "#FFFFFFFF");
                setActionBarStyle(new DayNightColor(Color.parseColor(actionBarColor), Color.parseColor(actionBarColor)));
            }

            @PageInvokeMethod(module = "NavigationBar", func = "setupShareButton")
            public void setupShareButton(Map<String, Object> data,FlutterResult result) {
                String shareHiddenStr = FlutterHelper.safelyParseString(data, "hidden", "0");
                // Only the exact string 1 hides the button; the fallback 0 and any other value
                // leave it visible.
                boolean shareVisible = !TextUtils.equals("1", shareHiddenStr);
                String shareIconColor = FlutterHelper.safelyParseString(data, "color", "#FF000000");
                setShareButtonStyle(shareVisible, new DayNightColor(Color.parseColor(shareIconColor), Color.parseColor(shareIconColor)));
            }

            @PageInvokeMethod(module = "NavigationBar", func = "setupBackButton")
            public void setupBackButton(Map<String, Object> data,FlutterResult result) {
                String backHiddenStr = FlutterHelper.safelyParseString(data, "hidden", "0");
                // Follows the same rule as the share button: 1 hides it, and anything else shows
                // it.
                boolean backVisible = !TextUtils.equals("1", backHiddenStr);
                String backIconColor = FlutterHelper.safelyParseString(data, "color", "#FF000000");
                setBackButtonStyle(backVisible, new DayNightColor(Color.parseColor(backIconColor), Color.parseColor(backIconColor)));
            }
        };
    }

    @Nullable
    @Override
    public CrossPlatformToolbarStyle onGetToolbarStyle() {
        // The toolbar style comes from the launching intent, so each launch can set its own.
        return OAKFlutterToolbarStyle.create(getIntent());
    }
}
