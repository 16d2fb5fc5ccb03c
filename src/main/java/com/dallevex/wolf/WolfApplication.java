/*
 * Tinker delegate that runs app startup and exposes the application, its context and two
 * dependency components through static accessors backed by one stored instance. onCreate stores
 * that instance first. It then sets up logging, storage, crash reporting, the startup component,
 * connection handling, activity tracking and navigation, and finally schedules a settings fetch.
 * Every static accessor reads the stored instance, so calling one before onCreate runs throws a
 * NullPointerException.
 */
package com.dallevex.wolf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dallevex.wolf.crash.CrashHandler;
import com.yy.sdk.crashreport.CrashReport;
import com.dallevex.wolf.data.db.cache.PaperStore;
import com.dallevex.wolf.di.component.DaggerStartupComponent;
import com.dallevex.wolf.di.component.DaggerWolfComponent;
import com.dallevex.wolf.di.component.StartupComponent;
import com.dallevex.wolf.di.component.WolfComponent;
import com.dallevex.wolf.di.module.AppModule;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.FeatureConfig;
import com.dallevex.wolf.manager.UpgradeManager;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.tencent.tinker.entry.ApplicationLike;

public class WolfApplication extends ApplicationLike {
    private static WolfApplication sWolfApplication;
    private WolfComponent mWolfComponent;
    private StartupComponent mStartupComponent;

    public WolfApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before every other step because PaperStore.init below reaches the context
        // through the static getContext.
        sWolfApplication = this;

        // Runs first so the Logger.info call just after it, and the logging in later steps, use an
        // initialized logger.
        initLogger();
        Logger.info("App start!");

        PaperStore.init(getContext());

        initCatchCrash();

        setupStartupComponent();

        ConnectionManager.getInstance().init(this);

        ActivityLifecycle.getInstance().register(getContext());

        Navigator.init();

        fetchConfigs();
    }

    private void initLogger() {
        Logger.init();
    }

    private void initCatchCrash() {
        CrashReport.init(getContext(), AppUtils.getCrashAppId());
        boolean crashCatchEnabled = FeatureConfig.getInstance().isAntiCrashEnabled();
        Logger.info("是否开启 crash 保护:" + crashCatchEnabled);

        // The crash handler is installed only when the feature flag is on and AppUtils reports a
        // production build; otherwise only CrashReport.init above has run.
        if (crashCatchEnabled && AppUtils.isProduction()) {
            CrashHandler.getInstance().init();
        }
    }

    /**
     * Builds the component on the first call and returns that same instance on later calls.
     */
    public static WolfComponent getComponent() {
        if (sWolfApplication.mWolfComponent == null) {
            sWolfApplication.mWolfComponent = DaggerWolfComponent.builder().appModule(new AppModule()).build();
        }

        return sWolfApplication.mWolfComponent;
    }

    /**
     * Returns null until setupStartupComponent has run inside onCreate.
     */
    public static StartupComponent getStartupComponent() {
        return sWolfApplication.mStartupComponent;
    }

    private void setupStartupComponent() {
        sWolfApplication.mStartupComponent = DaggerStartupComponent.builder().appModule(new AppModule()).build();
        sWolfApplication.mStartupComponent.inject(this);
    }

    private void fetchConfigs() {
        // Runs the global settings fetch on the UI thread after a 300 ms delay instead of inline.
        ThreadUtils.getInstance().runOnUiThreadDelayed(() -> UpgradeManager.getInstance().fetchGlobalSettings(), 300L);
    }

    public static Context getContext() {
        return sWolfApplication.getApplication().getApplicationContext();
    }

    public static Application getMainApplication() {
        return sWolfApplication.getApplication();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
