/*
 * Describes one Flutter page to open: its parameter map, the page name and title read from that
 * map, the engine name, and an optional profile map of timing marks and the request URL. create
 * builds the config, and callers then record marks with setProfile. printProfile and getProfile
 * turn those marks into elapsed times for logging and for white-screen reports.
 */
package com.dallevex.hybrid.flutter;

import android.text.TextUtils;

import com.dallevex.hybrid.flutter.core.IFlutterStatisticsReport;
import com.dallevex.hybrid.flutter.utils.FlutterHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HYFlutterConfig implements Serializable {

    private String engineName;
    private String pageName;
    private String title;
    private Map<String, Object> params;
    private Map<String, Object> profile;

    /**
     * The params map is stored by reference, so later changes by the caller show through
     * getParams; page name and title come from the "fl_pagename" and "fl_title" keys and default
     * to null.
     */
    public static HYFlutterConfig create(Map<String, Object> params, String engineName, boolean unique) {
        HYFlutterConfig config = new HYFlutterConfig();
        config.params = params;
        config.pageName = FlutterHelper.safelyParseString(params, "fl_pagename", null);
        config.title = FlutterHelper.safelyParseString(params, "fl_title", null);

        // A null or empty engineName is replaced. With unique set, the config's hash code is
        // appended, so hash 12345 gives "io.flutter.12345" and each page gets its own name;
        // otherwise every page shares "io.flutter".
        if (TextUtils.isEmpty(engineName)) {
            if (unique) {
                engineName = String.format(Locale.US, "%s.%d", "io.flutter", config.hashCode());
            } else {
                engineName = "io.flutter";
            }
        }

        config.engineName = engineName;
        return config;
    }

    public String getEngineName() {
        return engineName;
    }

    public String getPageName() {
        return pageName;
    }

    public String getTitle() {
        return title;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * Clears only the three timing marks, so the request URL stays in the profile.
     */
    public void resetProfile() {
        if (profile != null) {
            profile.remove(PROFILE_DART_RUN);
            profile.remove(PROFILE_VC_CREATE);
            profile.remove(PROFILE_VIEW_APPEAR);
        }
    }

    public static final String PROFILE_VC_CREATE = "kHFLProfileKeyVCCreate";
    public static final String PROFILE_DART_RUN = "kHFLProfileKeyDartRun";
    public static final String PROFILE_VIEW_APPEAR = "kHFLProfileKeyViewAppear";
    public static final String PROFILE_REQUEST_URL = "kHFLProfileKeyRequestURL";

    /**
     * The profile map is created on the first mark, which is why every reader checks it for null
     * first.
     */
    public void setProfile(String key, Object value) {
        if (profile == null) {
            profile = new HashMap<>();
        }
        profile.put(key, value);
    }

    public String printProfile() {
        if (profile == null) {
            return "null";
        }
        return "{dartRun:" + getDartRunTime()
                + ",viewAppear:" + getViewAppearTime()
                + ",url:" + getRequestUrl() + "}";
    }

    public IFlutterStatisticsReport.FlutterWhiteScreenEntry getProfile() {
        IFlutterStatisticsReport.FlutterWhiteScreenEntry entry = new IFlutterStatisticsReport.FlutterWhiteScreenEntry();
        entry.whiteScreenTime = getViewAppearTime();
        entry.pageName = getPageName();
        entry.engineName = getEngineName();
        entry.url = getRequestUrl();
        return entry;
    }

    /**
     * Returns the gap between the create mark and the Dart-run mark, or 0.0 if either is absent;
     * for example, create 1000 and dartRun 1250 give 250.0. Both marks must be stored as Long, or
     * the cast throws ClassCastException.
     */
    private double getDartRunTime() {
        if (profile == null) {
            return 0.0;
        }

        if (!profile.containsKey(PROFILE_VC_CREATE) || !profile.containsKey(PROFILE_DART_RUN)) {
            return 0.0;
        }

        long createTime = (Long) profile.get(PROFILE_VC_CREATE);
        long dartRunTime = (Long) profile.get(PROFILE_DART_RUN);
        return dartRunTime - createTime;
    }

    /**
     * Same rule with the view-appear mark; getProfile reports this value as the white-screen time.
     */
    private double getViewAppearTime() {
        if (profile == null) {
            return 0.0;
        }

        if (!profile.containsKey(PROFILE_VC_CREATE) || !profile.containsKey(PROFILE_VIEW_APPEAR)) {
            return 0.0;
        }

        long createTime = (Long) profile.get(PROFILE_VC_CREATE);
        long viewAppearTime = (Long) profile.get(PROFILE_VIEW_APPEAR);
        return viewAppearTime - createTime;
    }

    private String getRequestUrl() {
        if (profile == null || !profile.containsKey(PROFILE_REQUEST_URL)) {
            return null;
        }
        return (String) profile.get(PROFILE_REQUEST_URL);
    }
}
