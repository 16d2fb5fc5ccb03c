/*
 * Manages named instances that fetch remote configuration through ConfigCenter, persist it to
 * SharedPreferences and notify registered ConfigListeners. initialize must run first: on the main
 * thread it fills paramsMap with device parameters and registers a connectivity receiver and a
 * long-link push listener. clearListeners is the entry point used by those triggers and by
 * callers; it sends a GetConfigReq and starts the ConfigPoller, whose onPoll sends further
 * requests. Responses are written to prefs on the callback thread, then dispatched on the main
 * thread, which is also the only place the listener list is changed.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.dynamicconfig.listener.ConfigBundle;
import com.dallevex.mtp.dynamicconfig.listener.ConfigFilter;
import com.dallevex.mtp.dynamicconfig.listener.ConfigGroup;
import com.dallevex.mtp.dynamicconfig.listener.ConfigHolder;
import com.dallevex.mtp.dynamicconfig.listener.ConfigListener;
import com.dallevex.mtp.dynamicconfig.listener.ConfigNotifier;
import com.dallevex.mtp.dynamicconfig.listener.ConfigValue;
import com.dallevex.mtp.dynamicconfig.support.ConfigPoller;
import com.dallevex.mtp.dynamicconfig.support.DistinctList;
import com.dallevex.mtp.dynamicconfig.support.DynamicConfigHelper;
import com.dallevex.mtp.dynamicconfig.protocol.ConfigCenter;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigReq;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigRsp;
import com.dallevex.mtp.dynamicconfig.protocol.PullDynamicConfigNotify;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.Response2;
import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.ResponseCallback;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * 动态配置管理器，负责管理应用中的动态配置数据。
 * <p>
 * 动态配置主要分为两部分：一部分是参数配置，另一部分是实验配置。
 * 本管理器支持多实例模式，允许不同部分的应用或模块各自的配置进行分别管理。
 */
public class DynamicConfigManager implements ConfigNotifier, ConfigPoller.PollListener {
    /**
     * 用于存储不同实例的配置管理器
     * */
    private static Map<String, ConfigNotifier> managers = new ConcurrentHashMap<>();
    private static final HashSet<String> validParamKeys = new HashSet<>();
    private String name;
    /**
     * 600000 ms, used as both the first delay and the period of pollTimer.
     */
    private long pollIntervalMillis = 10 * 60 * 1000; // 10分钟
    /**
     * Changed only inside runOnMain runnables and iterated only by dispatch methods that also run
     * there, so no lock guards it.
     */
    private DistinctList<ConfigListener> listeners;
    /**
     * When null, listeners are called inline on the main thread; otherwise each callback is handed
     * to this executor.
     */
    private Executor callbackExecutor;
    private ConfigPoller pollTimer;
    private Handler handler;
    /**
     * When null, every poll sends a request and every received map is dispatched; otherwise
     * isActive, isAllowed and isValid decide those steps.
     */
    private volatile ConfigFilter currentPoll;
    private boolean pollEnabled;
    private volatile boolean initialized;
    private Object stateLock;
    private Object prefsLock;
    private Object requestLock;
    /**
     * Source of the device key and the user info read on every request. It is set immediately by
     * initialize, before initParams runs on the main thread.
     */
    private ConfigHolder paramsProvider;
    /**
     * Opened lazily by initParamsPrefs; the latest mpConfig JSON is written here.
     */
    private SharedPreferences paramsPrefs;
    /**
     * Opened lazily by initExpPrefs; the latest mpExperiment JSON is written here.
     */
    private SharedPreferences expPrefs;
    /**
     * Variables sent with every request: initParams fills the device fields once, and
     * requestConfig refreshes deviceId each time.
     */
    private Map<String, String> paramsMap;
    private NetworkChangeReceiver netReceiver;
    private String tag;
    /**
     * Snapshot of the last received mpConfig, replaced on each dispatch.
     */
    private volatile ConfigBundle fileConfig;
    /**
     * Snapshot of the last received mpExperiment, replaced on each dispatch.
     */
    private volatile ConfigGroup expConfig;
    private final Random random;
    /**
     * Fixed at construction from DynamicConfigHelper.hasParamsFile. When true, config-map and
     * error dispatch are skipped, but responses are still persisted and experiment maps are still
     * dispatched.
     */
    private boolean disabled;

    /**
     * Random is seeded from nanoTime and used only for push delays. ConfigPoller.setHandler is
     * static, so each new instance sets the shared handler again, always to one on the main
     * looper.
     */
    private DynamicConfigManager(String name) {
        this.random = new Random(System.nanoTime());
        this.name = name;
        this.listeners = new DistinctList<>();
        this.pollTimer = new ConfigPoller(this.pollIntervalMillis, this);
        this.handler = new Handler(Looper.getMainLooper());
        ConfigPoller.setHandler(this.handler);
        this.pollEnabled = true;
        this.initialized = false;
        this.stateLock = new Object();
        this.prefsLock = new Object();
        this.requestLock = new Object();
        this.paramsMap = new HashMap<>();
        this.tag = "DynamicConfigManager";
        this.disabled = DynamicConfigHelper.hasParamsFile(name);
    }

    /**
     * 获取默认的配置通知器实例。
     *
     * @return 默认配置通知器实例。
     */
    public static ConfigNotifier getDefault() {
        return getInstance("default");
    }

    /**
     * 获取指定名称的配置通知器实例。
     *
     * @param name 配置通知器的名称。
     * @return 配置通知器实例。
     */
    public static ConfigNotifier getInstance(String name) {
        if (name == null) {
            name = "default";
        }

        // Any casing of "default" maps to the Holder instance, which is never stored in managers.
        if ("default".equalsIgnoreCase(name)) {
            return Holder.INSTANCE;
        }

        // Other names are matched exactly, so "Foo" and "foo" get separate instances. The lock
        // keeps the check-then-put atomic, so each name yields one manager.
        synchronized (managers) {
            if (!managers.containsKey(name)) {
                managers.put(name, new DynamicConfigManager(name));
            }
            return managers.get(name);
        }
    }

    /**
     * Used only by Holder. It passes a null name, so the default instance's prefs names and
     * hasParamsFile check are built from null.
     */
    private DynamicConfigManager() {
        this(null);
    }

    /**
     * Despite its name, this triggers a fetch. Calling it before initialize is reported through
     * the log and AppRuntime.ASSERT, and if fail returns, the request still goes out with whatever
     * params exist.
     */
    @Override
    public void clearListeners() {
        if (!this.initialized) {
            AppRuntime.LOG.error("DynamicConfigManager", "queryDynamicConfig fail no init");
            AppRuntime.ASSERT.fail("should call DynamicConfigManager init()");
        }

        this.requestConfig();

        AppRuntime.LOG.info("DynamicConfigManager", "queryDynamicConfig exec isPollEnable=" + this.pollEnabled);

        if (this.pollEnabled) {
            // Schedules the poller for the first time after one interval, then repeats at that
            // interval; this happens only while pollEnabled is true.
            this.pollTimer.schedule(this.pollIntervalMillis, this.pollIntervalMillis).start();
        }

    }

    /**
     * Adding through runOnMain keeps the list on the main thread; addIfAbsent means registering
     * the same listener twice has no effect.
     */
    @Override
    public void register(final ConfigListener listener) {
        this.runOnMain(new Runnable() {
            @Override
            public void run() {
                DynamicConfigManager.this.listeners.addIfAbsent(listener);
            }
        });
    }

    /**
     * paramsProvider is stored on the calling thread, while initParams runs on the main thread. If
     * called off the main thread, its exceptions are therefore thrown from the posted runnable,
     * not to the caller.
     */
    public void initialize(final ConfigHolder params) {
        this.paramsProvider = params;
        final DynamicConfigManager manager = this;
        this.runOnMain(new Runnable() {
            @Override
            public void run() {
                manager.initParams(params);
            }
        });
    }

    /**
     * Runs once: initialized is set only at the end, so an exception from the receiver or push
     * registration leaves the manager uninitialized and lets a later call retry.
     */
    private void initParams(ConfigHolder params) {
        if (!this.initialized) {
            if (params == null) {
                throw new RuntimeException("params cannot be null");
            } else if (AppRuntime.CONTEXT.getContext() == null) {
                throw new RuntimeException("context is null,should call MTPApi.setContextApi() firstly");
            } else {
                Context context = this.getContext();
                this.paramsMap.put("platform", "adr");
                this.paramsMap.put("android_version", "" + Build.VERSION.SDK_INT);
                this.paramsMap.put("android_product", Build.PRODUCT);
                this.paramsMap.put("android_brand", Build.BRAND);
                this.paramsMap.put("android_manu", Build.MANUFACTURER);
                this.paramsMap.put("android_model", Build.MODEL);
                this.paramsMap.put("android_release", Build.VERSION.RELEASE);
                // Read through getContext, which reports an assertion failure if the runtime
                // context is missing.
                this.paramsMap.put("android_app_version", "" + DynamicConfigHelper.getVersionCode(context));
                this.paramsMap.put("android_hotfix_ver", "1");
                this.registerNetReceiver(context);
                this.registerPushListener();
                AppRuntime.LOG.info("DynamicConfigManager", "initialize success");
                this.initialized = true;
            }
        }
    }

    /**
     * The listener stays registered with NSLongLinkApi for the life of the process; link state
     * changes are only logged.
     */
    private void registerPushListener() {
        NetworkService.get(NSLongLinkApi.class).addListener(new NSLongLinkApi.LinkListener() {
            @Override
            public void onLinkStateChange(int status) {
                AppRuntime.LOG.info("DynamicConfigManager", "onLinkStateChange status=" + status);
            }

            @Override
            public void onPush(NSLongLinkApi.PushMessage pushMessage) {
                // Only pushes with this uri are decoded, as PullDynamicConfigNotify from the JCE
                // payload; all others are ignored.
                if (pushMessage.getUri() == 1120000) {
                    PullDynamicConfigNotify notify = new PullDynamicConfigNotify();
                    notify.readFrom(new JceInputStream(pushMessage.getData()));
                    DynamicConfigManager.this.onPushNotify(notify);
                }

            }
        });
    }

    /**
     * Decides whether a push applies to this app version and, if so, schedules a randomized
     * refetch on the main handler.
     */
    public void onPushNotify(PullDynamicConfigNotify notify) {
        String versionStr = DynamicConfigHelper.getVersionName(this.getContext());
        AppRuntime.LOG.info("DynamicConfigManager", "receive push localVerStr=" + versionStr + ";maxVersion=" + notify.sMaxVersion + ";minVersion=" + notify.sMinVersion + ";" + "skipVersions = " + (notify.vVersionSkip == null ? "" : notify.vVersionSkip.toString()) + ";maxDelay=" + notify.iMaxDelay);
        // An exact match of the local version name in vVersionSkip drops the push.
        if (notify.vVersionSkip == null || !notify.vVersionSkip.contains(versionStr)) {
            ConfigVersion minVersion = null;
            ConfigVersion maxVersion = null;
            if (!TextUtils.isEmpty(notify.sMinVersion)) {
                minVersion = DynamicConfigHelper.parseVersion(notify.sMinVersion.trim());
            }

            if (!TextUtils.isEmpty(notify.sMaxVersion)) {
                maxVersion = DynamicConfigHelper.parseVersion(notify.sMaxVersion.trim());
            }

            ConfigVersion localVersion = null;
            // The local version is parsed only when a bound exists. If any parse yields null, the
            // range checks below are skipped and the push is accepted.
            if (minVersion != null || maxVersion != null) {
                localVersion = DynamicConfigHelper.parseVersion(versionStr);
            }

            // Inclusive range: with local 3.5.0, a min of 3.6.0 is newer and drops the push, while
            // a min of 3.5.0 passes. Likewise, a max older than the local version drops it.
            if (localVersion == null || minVersion == null || !minVersion.isNewerThan(localVersion)) {
                if (localVersion == null || maxVersion == null || !maxVersion.isOlderThan(localVersion)) {
                    long delay;
                    // Spreads refetches across clients. With iMaxDelay 5000 the delay is 0 to 4999
                    // ms; with 500, or any value up to 1000, it is 0 to 1999 ms.
                    if (notify.iMaxDelay > 1000) {
                        delay = this.random.nextInt(notify.iMaxDelay);
                    } else {
                        delay = this.random.nextInt(2000);
                    }

                    AppRuntime.LOG.info("DynamicConfigManager", "receive push queryDynamicConfig delay=" + delay);
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppRuntime.LOG.info("DynamicConfigManager", "receive push queryDynamicConfig");
                            DynamicConfigManager.this.clearListeners();
                        }
                    }, delay);
                }
            }
        }
    }


    /**
     * Opens the prefs named by joining "paramsprefs" with the manager name, in private mode, once.
     * It returns false when no context is available, so callers skip persisting.
     */
    private boolean initParamsPrefs() {
        Context context = this.getContext();
        if (context != null && this.paramsPrefs == null) {
            this.paramsPrefs = context.getSharedPreferences(DynamicConfigHelper.joinKey("paramsprefs", this.name), 0);
        }

        if (this.paramsPrefs == null) {
            AppRuntime.LOG.error("DynamicConfigManager", "mParamsPrefs init fail,mParamsPrefs is null");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same as initParamsPrefs, but for the "expprefs" file.
     */
    private boolean initExpPrefs() {
        Context context = this.getContext();
        if (context != null && this.expPrefs == null) {
            this.expPrefs = context.getSharedPreferences(DynamicConfigHelper.joinKey("expprefs", this.name), 0);
        }

        if (this.expPrefs == null) {
            AppRuntime.LOG.error("DynamicConfigManager", "mExpPrefs init fail,mExpPrefs is null");
            return false;
        } else {
            return true;
        }

    }

    /**
     * Listens for connectivity broadcasts; the receiver decides whether to refetch, and it is
     * never unregistered here.
     */
    private void registerNetReceiver(Context context) {
        this.netReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(this.netReceiver, intentFilter);
    }


    /**
     * Posts to the main looper from other threads but runs inline on the main thread, so code
     * already there executes synchronously.
     */
    private void runOnMain(Runnable r) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.handler.post(r);
        } else {
            r.run();
        }

    }


    /**
     * Called by pollTimer on each tick; the request is skipped when currentPoll exists but is not
     * active.
     */
    @Override
    public void onPoll(String key, int times) {
        if (this.currentPoll == null || this.currentPoll.isActive()) {
            AppRuntime.LOG.info("DynamicConfigManager", "do work success");
            this.requestConfig();
        } else {
            AppRuntime.LOG.info("DynamicConfigManager", "curernt poll do work is optimized");
        }

    }

    private Context getContext() {
        Context context = AppRuntime.CONTEXT.getContext();
        if (context == null) {
            AppRuntime.ASSERT.fail("should call MTPApi.setContextApi() firstly");
        }

        return context;
    }

    /**
     * Despite its name, this handles the experiment map from a response: it stores a
     * LocalConfigMap snapshot and calls onMapRemoved on listeners.
     */
    private void dispatchMapRemoved(final Map<String, String> map, final String key) {
        if (map != null) {
            this.initExpPrefs();
            this.expConfig = new LocalConfigMap(map, this.expPrefs);
            // The snapshot is replaced even when isValid rejects the map; only the listener
            // notification is skipped.
            if (this.currentPoll == null || this.currentPoll.isValid(map)) {
                this.listeners.forEachItem(new DistinctList.ItemVisitor<ConfigListener>() {
                    @Override
                    public void accept(final ConfigListener configListener) {
                        if (DynamicConfigManager.this.callbackExecutor != null) {
                            DynamicConfigManager.this.callbackExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Listeners get a read-only view of the response map itself,
                                    // not of the snapshot copy.
                                    configListener.onMapRemoved(Collections.unmodifiableMap(map), key);
                                }
                            });
                        } else {
                            configListener.onMapRemoved(Collections.unmodifiableMap(map), key);
                        }

                    }
                });
            }
        }
    }

    /**
     * Handles the config map from a response: it stores an ExpConfigMap snapshot in fileConfig and
     * calls onMapChanged on listeners when currentPoll is null or allows the map.
     */
    private void dispatchMapChanged(final Map<String, String> map, final String key) {
        if (map != null) {
            this.initParamsPrefs();
            this.fileConfig = new ExpConfigMap(map, this.paramsPrefs);
            if (this.currentPoll == null || this.currentPoll.isAllowed(map)) {
                this.listeners.forEachItem(new DistinctList.ItemVisitor<ConfigListener>() {
                    @Override
                    public void accept(final ConfigListener configListener) {
                        if (DynamicConfigManager.this.callbackExecutor != null) {
                            DynamicConfigManager.this.callbackExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    configListener.onMapChanged(Collections.unmodifiableMap(map), key);
                                }
                            });
                        } else {
                            configListener.onMapChanged(Collections.unmodifiableMap(map), key);
                        }

                    }
                });
            }
        }
    }

    /**
     * Used on request errors; onError passes the exception message as key and the callback's tag
     * as value.
     */
    private void dispatchConfigChanged(final String key, final String value) {
        this.listeners.forEachItem(new DistinctList.ItemVisitor<ConfigListener>() {
            @Override
            public void accept(final ConfigListener configListener) {
                if (DynamicConfigManager.this.callbackExecutor != null) {
                    DynamicConfigManager.this.callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            configListener.onConfigChanged(key, value);
                        }
                    });
                } else {
                    configListener.onConfigChanged(key, value);
                }

            }
        });
    }

    /**
     * Builds and sends one asynchronous GetConfigReq; the results arrive in the callback below.
     */
    private void requestConfig() {

        String deviceId = this.paramsProvider != null ? this.paramsProvider.getKey() : null;
        // An empty provider key leaves any earlier deviceId in place. If none exists, deviceId is
        // set to "" so the key is still sent, and a warning is logged.
        if (TextUtils.isEmpty(deviceId)) {
            if (TextUtils.isEmpty(this.paramsMap.get("deviceId"))) {
                this.paramsMap.put("deviceId", "");
                AppRuntime.LOG.warn("DynamicConfigManager", new StringBuilder().append("dynamicconfig request no params key=").append("deviceId").toString());
            }
        } else {
            this.paramsMap.put("deviceId", deviceId);
        }

        GetConfigReq request = new GetConfigReq();
        // Missing provider or user info leaves the identity fields of the request at their
        // defaults; the request is still sent.
        if (this.paramsProvider != null) {
            ConfigValue userInfo = this.paramsProvider.getConfig();
            if (userInfo != null) {
                request.sAppId = userInfo.getAppId();
                request.iTokenType = userInfo.getTokenType();
                request.lUid = userInfo.getUid();
                request.sGuid = userInfo.getGuid();
                request.sToken = userInfo.getToken();
                request.sUA = userInfo.getUserAgent();
            } else {
                AppRuntime.LOG.warn("DynamicConfigManager", "dynamicconfig request no params userinfo");
            }
        } else {
            AppRuntime.LOG.warn("DynamicConfigManager", "dynamicconfig request no params userinfo");
        }

        // The map is the manager's own, so later changes by initParams or requestConfig affect
        // what this request object refers to.
        request.setMpVariable(this.paramsMap);
        NetworkService.get(ConfigCenter.class).getConfig(request).enqueue(new ResponseCallback<GetConfigRsp>() {
            private String tag;

            {
                // Copies the manager's tag when the callback is created; it is passed to listeners
                // as the key or value argument of each dispatch.
                this.tag = DynamicConfigManager.this.tag;
            }

            @Override
            public void onResponse(final Response2<GetConfigRsp> response) {
                AppRuntime.LOG.info("DynamicConfigManager", "dynamicconfig request success");
                // Persisting happens on the callback thread before the dispatch is queued, so
                // prefs may hold the new JSON before listeners hear of it.
                if (response.getData().mpConfig != null) {
                    AppRuntime.LOG.verbose("DynamicConfigManager", "dynamicconfig request success, %s", response.getData().mpConfig.toString());
                    if (DynamicConfigManager.this.initParamsPrefs()) {
                        String JsonStr = DynamicConfigHelper.toJson(response.getData().mpConfig);
                        SharedPreferences.Editor editor = DynamicConfigManager.this.paramsPrefs.edit();
                        // Each response overwrites the previous JSON under this fixed key.
                        editor.putString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", JsonStr);
                        editor.apply();
                    }

                    DynamicConfigManager.this.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            // Checked on the main thread at run time; a disabled manager still
                            // keeps the persisted data.
                            if (DynamicConfigManager.this.disabled) {
                                return;
                            }
                            DynamicConfigManager.this.dispatchMapChanged(((GetConfigRsp) response.getData()).mpConfig, tag);
                        }
                    });
                }

                // Handled independently of mpConfig, so a response may carry either map, both or
                // neither.
                if (response.getData().mpExperiment != null) {
                    if (DynamicConfigManager.this.initExpPrefs()) {
                        SharedPreferences.Editor editor = DynamicConfigManager.this.expPrefs.edit();
                        editor.putString("6f8aafb4c3c622cfaf8eb1fc4b416af4", DynamicConfigHelper.toJson(response.getData().mpExperiment));
                        editor.apply();
                    }

                    DynamicConfigManager.this.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            DynamicConfigManager.this.dispatchMapRemoved(((GetConfigRsp) response.getData()).mpExperiment, tag);
                        }
                    });
                }

            }

            @Override
            public void onError(final NSException exception) {
                AppRuntime.LOG.error("DynamicConfigManager", "dynamicconfig request error " + exception.toString());
                // A failed request is reported to listeners through onConfigChanged unless the
                // manager is disabled; cancellation is only logged.
                DynamicConfigManager.this.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (DynamicConfigManager.this.disabled) {
                            return;
                        }
                        DynamicConfigManager.this.dispatchConfigChanged(exception.getMessage(), tag);
                    }
                });
            }

            @Override
            public void onCancelled() {
                AppRuntime.LOG.info("DynamicConfigManager", "dynamicconfig request cancel");
            }
        });
    }

    static {
        // Lists the same ten keys that initParams and requestConfig put into paramsMap.
        validParamKeys.add("platform");
        validParamKeys.add("android_version");
        validParamKeys.add("android_product");
        validParamKeys.add("android_brand");
        validParamKeys.add("android_manu");
        validParamKeys.add("android_model");
        validParamKeys.add("android_release");
        validParamKeys.add("android_app_version");
        validParamKeys.add("android_hotfix_ver");
        validParamKeys.add("deviceId");
    }

    /**
     * Holder class initialization creates the default instance once, on the first getDefault or
     * "default" lookup.
     */
    private static class Holder {
        private static final ConfigNotifier INSTANCE = new DynamicConfigManager();

        private Holder() {
        }
    }

}
