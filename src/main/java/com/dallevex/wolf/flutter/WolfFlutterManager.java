/*
 * Sets up the Flutter SDK once, decides whether a link opens a Flutter page or goes to Navigator,
 * and reaches the Dart module on the engine named wolf.flutter. initHuyaFlutter must run before
 * any page opens; openUrl calls it itself for Flutter links. Dart calls such as logout are
 * silently skipped until engineIsCreated has been set elsewhere.
 */
package com.dallevex.wolf.flutter;

import android.app.Application;
import android.net.Uri;

import com.dallevex.hybrid.flutter.channel.HYFlutterChannelManager;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngineManager;
import com.dallevex.hybrid.flutter.oak.OAKFlutterConfig;
import com.dallevex.hybrid.flutter.oak.OAKFlutterSDK;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.flutter.module.HFLConfigModule;
import com.dallevex.wolf.flutter.module.HFLFriendRelationModule;
import com.dallevex.wolf.flutter.module.HFLMediaModule;
import com.dallevex.wolf.flutter.module.HFLRouterModule;
import com.dallevex.wolf.flutter.module.HFLShareModule;
import com.dallevex.wolf.flutter.module.HFLStatisticsModule;
import com.dallevex.wolf.flutter.module.HFLStoreModule;
import com.dallevex.wolf.flutter.module.HFLUserModule;
import com.dallevex.wolf.flutter.module.WolfCommonModule;
import com.dallevex.wolf.flutter.module.WolfDartModule;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.navigation.UriRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the Flutter SDK for the app's pages (the "wolf.flutter" engine), opens Flutter links and
 * reaches the Dart side of the app.
 */
public class WolfFlutterManager {

    private static final String ENGINE_NAME = "wolf.flutter";

    /**
     * Set once a page of the app's engine was opened; until then there is no Dart to call.
     */
    public static boolean engineIsCreated = false;

    /**
     * Guarded by the synchronized initHuyaFlutter, so two threads starting setup at once still run
     * it once.
     */
    private static boolean sInitialized = false;

    /**
     * The holder class creates the instance on the first getInstance, and class initialisation
     * makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final WolfFlutterManager INSTANCE = new WolfFlutterManager();
    }

    public static WolfFlutterManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Runs the SDK setup once, with the app's native modules, its Jce and error handlers and
     * WolfFlutterActivity as the page activity.
     */
    public static synchronized void initHuyaFlutter() {
        if (sInitialized) {
            return;
        }
        // Set before setup runs, so setup is attempted at most once even if it throws.
        sInitialized = true;
        Application application = WolfApplication.getMainApplication();
        OAKFlutterConfig config = OAKFlutterConfig.newBuilder(application)
                .setExceptionHandler(new WolfHFLExceptionHandler())
                .setJceRequestHandler(new WolfHFLNSHandler())
                .setFlutterModuleRegistry(WolfFlutterManager::modules)
                .setFlutterActivity(WolfFlutterActivity.class)
                .build();
        OAKFlutterSDK.setup(application, config);
    }

    /**
     * Every native module Dart may call must be listed here; WolfDartModule is absent because it
     * lives on the Dart side and is reached through getDartModule.
     */
    private static List<Class<? extends BaseFlutterNativeModule>> modules() {
        List<Class<? extends BaseFlutterNativeModule>> modules = new ArrayList<>();
        modules.add(HFLConfigModule.class);
        modules.add(HFLFriendRelationModule.class);
        modules.add(HFLMediaModule.class);
        modules.add(HFLRouterModule.class);
        modules.add(HFLShareModule.class);
        modules.add(HFLStatisticsModule.class);
        modules.add(HFLStoreModule.class);
        modules.add(HFLUserModule.class);
        modules.add(WolfCommonModule.class);
        return modules;
    }

    /**
     * A link of the app's scheme whose host starts with "flutter" (wolf://flutter?fl_pagename=...)
     * or one with hyaction=flutter opens that Flutter page; any other goes to Navigator.
     */
    public static void openUrl(String url) {
        Uri uri = Uri.parse(url);
        boolean flutterLink = (UriRouter.isOwnScheme(uri) && uri.getHost() != null && uri.getHost().startsWith("flutter"))
                || (!uri.isOpaque() && "flutter".equals(uri.getQueryParameter("hyaction")));
        if (flutterLink) {
            // Setup is guaranteed before routing, so a link can open a Flutter page even before
            // anything else has started the SDK.
            initHuyaFlutter();
            WolfFlutterRouter.openPageWithUri(uri, null);
        } else {
            Navigator.openUrl(url);
        }
    }

    /**
     * The app's Dart module on the engine's channel; null while no page has started the engine.
     */
    public WolfDartModule getDartModule() {
        if (!engineIsCreated) {
            return null;
        }
        // The engine is looked up by name on every call rather than cached, so each call uses
        // whatever engine the manager currently holds for that name.
        return HYFlutterChannelManager.singleton()
                .getMethodChannel(HYFlutterEngineManager.singleton().getFlutterEngine(WolfApplication.getMainApplication(), ENGINE_NAME))
                .getDartModule(WolfDartModule.class);
    }

    /**
     * Tells Dart that the user logged out.
     */
    public void logout() {
        WolfDartModule dartModule = getDartModule();
        if (dartModule != null) {
            dartModule.logout();
        }
    }
}
