/*
 * A process-wide singleton that owns the metrics, statistics, monitor, long link, config and push
 * handlers and starts them in a fixed order. It also forwards login, logout, group membership and
 * reports to them. The handler fields stay null until init(WolfApplication) runs the component's
 * inject, so every other method depends on that call coming first. Reports go both to the log and,
 * through FeedbackReporter, to the feedback service.
 */
package com.dallevex.wolf.log;

import android.content.Context;

import com.brisaria.social.SocialSdk;
import com.dallevex.mtp.deviceid.DeviceIdManager;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.hyns.api.group.JoinCallback;
import com.dallevex.mtp.hyns.api.group.LeaveCallback;
import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.ui.webview.X5Initializer;

/**
 * The hub that starts the app's SDKs and connections. WolfApplication's component binds the
 * handlers (HandlerBinder); init then starts them, and login and logout are handed on to them.
 */
public class ConnectionManager {
    public LongLinkManager longLinkManager;
    /**
     * The long link knows the device's guid.
     */
    public LongLinkManager deviceInfo;
    public NetworkHandler socket;
    MonitorManager monitorManager;
    MetricReporter metricReporter;
    PushInitializer pushInitializer;
    PushHandler pushHandler;
    ConfigHandler configHandler;
    StatisticsInitializer statisticsInitializer;
    /**
     * Built together with the manager, so the feedback module's config is registered under its key
     * as soon as getInstance first runs, even before init.
     */
    private final FeedbackReporter feedbackReporter = new FeedbackReporter();

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final ConnectionManager INSTANCE = new ConnectionManager();
    }

    public static ConnectionManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Called once from WolfApplication.onCreate. The mtp runtime and metrics come first, since the
     * monitor, the long link and the dynamic config rely on them.
     */
    public void init(WolfApplication application) {
        // Must run first, because it fills the package-private handler fields used below, which
        // are null until then.
        WolfApplication.getComponent().inject(this);
        metricReporter.init();
        statisticsInitializer.initStatistics();
        monitorManager.initMonitor();
        // The long link starts before the dynamic config, whose handler reads the device id and
        // user credentials for each request.
        longLinkManager.init();
        ((DynamicConfigManager) DynamicConfigManager.getDefault()).initialize(configHandler);
        pushInitializer.initPush();
        pushHandler.register();
        HotfixInitializer.applyHotfix(application);
        X5Initializer.init(WolfApplication.getContext());
        AudioRoomManager.getInstance().initSdk();
        Context context = WolfApplication.getContext();
        // The social SDK gets an app id and secret for each platform, plus a redirect URL and
        // scope, all read from string resources.
        SocialSdk.initialize(context, context.getString(R.string.config_qq_appid), context.getString(R.string.config_qq_appsecret),
                context.getString(R.string.config_wechat_appid), context.getString(R.string.config_wechat_appsecret),
                context.getString(R.string.config_weibo_appkey), context.getString(R.string.config_weibo_appsecret),
                context.getString(R.string.config_weibo_redirect_url), context.getString(R.string.config_weibo_scope));
    }

    /**
     * Called by MainActivity once the phone-state and storage permissions are granted.
     */
    public void init() {
        // Kept apart from init(WolfApplication) so that device id setup can wait until the
        // permissions are granted.
        DeviceIdManager.getInstance().init(WolfApplication.getContext());
    }

    public void onLoginSuccess() {
        // On login the long link gets fresh credentials first, and then the monitor and statistics
        // learn the user.
        longLinkManager.syncCredentials();
        monitorManager.syncUserInfo();
        statisticsInitializer.reportUserId();
    }

    public void onLogout() {
        pushInitializer.unregisterPush();
        monitorManager.clearUserInfo();
    }

    public void joinGroup(String key, JoinCallback callback) {
        longLinkManager.subscribe(key, callback);
    }

    public void leaveGroup(String key, LeaveCallback callback) {
        longLinkManager.unsubscribe(key, callback);
    }

    /**
     * All four report methods behave the same way: they log the pair with the first argument as
     * tag, then queue it for the feedback service through FeedbackReporter.
     */
    public void report(String tag, String message) {
        Logger.report(tag, message);
        feedbackReporter.send(tag, message);
    }

    public void reportFeedback(String title, String message) {
        Logger.report(title, message);
        feedbackReporter.send(title, message);
    }

    public void reportIssue(String title, String url) {
        Logger.report(title, url);
        feedbackReporter.send(title, url);
    }

    public void sendFeedback(String title, String content) {
        Logger.report(title, content);
        feedbackReporter.send(title, content);
    }
}
