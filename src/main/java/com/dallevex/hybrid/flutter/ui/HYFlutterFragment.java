/*
 * Hosts a Flutter page inside a platform Fragment. It obtains an engine by name from the engine
 * manager, wraps it in a view, and forwards host lifecycle, permission, activity-result, intent
 * and memory events to that engine and its per-engine method channel. The config is the state most
 * methods read: it supplies the page name, engine name and params, collects timing profile marks,
 * and is saved to and restored from the instance state bundle. onCreateView does no engine work
 * unless the Flutter environment is prepared and a config is present. Dart-side view lifecycle
 * observation starts only once runApp has marked the engine running.
 */
package com.dallevex.hybrid.flutter.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.HYFlutterConfig;
import com.dallevex.hybrid.flutter.channel.HYFlutterChannelManager;
import com.dallevex.hybrid.flutter.channel.HYFlutterMethodChannel;
import com.dallevex.hybrid.flutter.core.BaseLifecycleFragment;
import com.dallevex.hybrid.flutter.core.IFlutterViewController;
import com.dallevex.hybrid.flutter.dev.DebugOverlayController;
import com.dallevex.hybrid.flutter.dev.FlutterDevInfoFloatingView;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngineManager;
import com.dallevex.hybrid.flutter.event.HYFlutterEventCenter;
import com.dallevex.hybrid.flutter.lifecycle.AppLifecycleStateObserver;
import com.dallevex.hybrid.flutter.lifecycle.DartLifecycleObserver;
import com.dallevex.hybrid.flutter.page.invoke.FlutterPageController;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeArgument;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeDelegate;
import com.dallevex.hybrid.flutter.utils.FlutterColorHelper;
import com.dallevex.hybrid.flutter.utils.ObservatoryHelper;
import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.utils.Reflect;

import io.flutter.FlutterInjector;
import io.flutter.Log;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 承载Flutter的Fragment
 */
public class HYFlutterFragment extends BaseLifecycleFragment implements IFlutterViewController {
    private static final String TAG = "HYFlutterFragment";
    /**
     * Bundle key under which onSaveInstanceState stores the serialized config and restoreState
     * reads it back.
     */
    private static final String KEY_SAVED_CONFIG = "key_saved_config";

    /**
     * Set by create or by restoreState; while it is null, onCreateView returns no view and the
     * getters report null.
     */
    @Nullable
    private HYFlutterConfig mConfig = null;
    /**
     * Looked up by engine name in onCreateView and cleared in onDestroyView when unregister
     * returns true, so a later onCreateView fetches it again from the manager.
     */
    @Nullable
    private HYFlutterEngine mEngine = null;
    @Nullable
    private HYFlutterView mFlutterView = null;
    /**
     * Channel looked up per engine; it is cleared together with the engine so it never outlives
     * the engine it belongs to.
     */
    @Nullable
    private HYFlutterMethodChannel mFlutterMethodChannel = null;
    /**
     * Optional handler that invoke tries before falling back to the page controller.
     */
    @Nullable
    private PageInvokeDelegate mPageInvokeDelegate = null;
    @Nullable
    private AppLifecycleStateObserver mAppLifecycleStateObserver = null;
    @Nullable
    private DartLifecycleObserver mDartLifecycleObserver = null;

    /**
     * The hasReport flag lives in this one listener instance, so the view-appear mark and
     * white-screen report happen once per fragment, even if the view is destroyed and created
     * again.
     */
    @NonNull
    private final FlutterUiDisplayListener mFlutterUiDisplayListener = new FlutterUiDisplayListener() {
        // report only once, on the first displayed frame
        boolean hasReport = false;

        @Override
        public void onFlutterUiDisplayed() {
            if (hasReport) return;

            if (null != mConfig) {
                // The view-appear time is recorded before reportWhiteScreen so that the reported
                // profile already contains it.
                mConfig.setProfile("kHFLProfileKeyViewAppear", SystemClock.elapsedRealtime());
            }

            reportWhiteScreen();

            hasReport = true;
        }

        @Override
        public void onFlutterUiNoLongerDisplayed() {
        }
    };

    /**
     * Creates a HYFlutterFragment for the given config and records its creation time.
     *
     * @param config page config
     */
    public static HYFlutterFragment create(@NonNull HYFlutterConfig config) {
        HYFlutterFragment hYHFLFragment = new HYFlutterFragment();
        config.setProfile("kHFLProfileKeyVCCreate", SystemClock.elapsedRealtime());
        // The config is kept only in the field, not in fragment arguments, so after the fragment
        // is recreated it comes back only through the saved bundle in restoreState.
        hYHFLFragment.mConfig = config;
        return hYHFLFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HYFLog.debug(TAG, "onCreate:" + getIdentifier());
    }

    /**
     * Fills mConfig only when it is absent, so a config given to create takes precedence over one
     * found in the bundle.
     */
    private void restoreState(Bundle savedInstanceState) {
        // restore config from saved state if needed
        if(null == mConfig && null != savedInstanceState && savedInstanceState.containsKey(KEY_SAVED_CONFIG)) {
            mConfig = (HYFlutterConfig) savedInstanceState.getSerializable(KEY_SAVED_CONFIG);
            if (null != mConfig) {
                // Timings carried over in the serialized profile belong to the earlier instance,
                // so they are cleared and the creation time is taken anew.
                mConfig.resetProfile();
                mConfig.setProfile("kHFLProfileKeyVCCreate", SystemClock.elapsedRealtime());
            }
        }
    }

    /**
     * Writes nothing when there is no config, and restoreState then finds no key and leaves
     * mConfig null.
     */
    private void saveState(Bundle savedInstanceState) {
        if(null != mConfig) {
            savedInstanceState.putSerializable(KEY_SAVED_CONFIG, mConfig);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        HYFLog.debug(TAG, "onCreateView:" + getIdentifier());
        // Restoring comes before the readiness check because that check also needs mConfig.
        restoreState(savedInstanceState);

        // When this returns null, the null checks in the later callbacks skip the work that needs
        // the engine, channel or view.
        if (!isFlutterEnvironmentPrepared() || null == mConfig) {
            Log.w(TAG, "Tried to run HYFlutterFragment#onCreateView but the Flutter Environment was not prepared.");
            return null;
        }

        if (null == mEngine) {
            // Engines are shared by name through the manager, so several fragments with the same
            // engine name can get the same engine.
            mEngine = HYFlutterEngineManager.singleton().getFlutterEngine(getActivity(), mConfig.getEngineName());
        }
        // A true result is logged as the first view registering with this engine; onDestroyView
        // makes the matching unregister call.
        if (mEngine.register()) {
            HYFLog.debug(TAG, "register to the first view");
        }
        if (null == mFlutterMethodChannel) {
            mFlutterMethodChannel = HYFlutterChannelManager.singleton().getMethodChannel(mEngine);
        }
        // The root holds the Flutter view and, when enabled, the dev info layer; both fill the
        // parent, and the later child is drawn on top.
        FrameLayout root = new FrameLayout(inflater.getContext());
        // A new view is created on each onCreateView, even when the engine and channel are reused
        // from an earlier view.
        mFlutterView = createFlutterView(mEngine);
        root.addView(mFlutterView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mFlutterView.addOnFirstFrameRenderedListener(mFlutterUiDisplayListener);

        createDevInfo(root);
        return root;
    }

    /**
     * Reads the "backgroundColor" entry, which must be a String or the cast fails, and passes 0 as
     * the fallback color to the parser.
     */
    private void setReactBackgroundColor(Map<String, Object> params) {
        View rootView = getView();
        if (rootView != null && params != null) {
            int color = FlutterColorHelper.safelyParseColor((String) params.get("backgroundColor"), 0);
            rootView.setBackgroundColor(color);
        }
    }

    private void createDevInfo(FrameLayout root) {
        // The floating dev info is added only when the runtime enables it, and it reads its text
        // lazily through the getter.
        if (!AppRuntime.env.isDevInfoEnabled()) {
            return;
        }
        FrameLayout infoRoot = new FrameLayout(root.getContext());
        FlutterDevInfoFloatingView.create(infoRoot, new FlutterDevInfoFloatingView.Getter() {
            @Override
            public String getInfo() {
                return generateDevInfo();
            }
        });
        root.addView(infoRoot, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private String generateDevInfo() {
        return generatedProfileInfo();
    }

    /**
     * Produces one "key=value" line per field, with params and profile on their own line under the
     * label; each value prints as "null" when there is no config.
     */
    private String generatedProfileInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append("pageName=").append(null == mConfig ? "null" : mConfig.getPageName()).append("\n");
        builder.append("engineName=").append(null == mConfig ? "null" : mConfig.getEngineName()).append("\n");
        builder.append("title=").append(null == mConfig ? "null" : mConfig.getTitle()).append("\n");
        builder.append("params=").append("\n").append(null == mConfig ? "null" : mConfig.getParams()).append("\n");
        builder.append("profile=").append("\n").append(null == mConfig ? "null" : mConfig.printProfile()).append("\n");

        return builder.toString();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HYFLog.debug(TAG, "onViewCreated:" + getIdentifier());
        // Registers app lifecycle observers first; the Dart observer is added here only when the
        // engine is already running, otherwise runApp adds it later.
        addLifecycleAware();
        addEngineLifecycleAware();
        addFpsOverlay();

        // Runs here because getView, which the color setter needs, returns non-null only after
        // onCreateView has returned the root.
        setReactBackgroundColor(mConfig == null ? null : mConfig.getParams());
    }

    @Override
    public void onStart() {
        super.onStart();
        HYFLog.debug(TAG, "onStart:" + getIdentifier());
    }

    @Override
    public void onResume() {
        super.onResume();
        HYFLog.debug(TAG, "onResume:" + getIdentifier());
        // Attaches the view, then the platform views controller to the activity, then tells the
        // channel; onPause undoes these steps in the reverse order.
        if (null != mFlutterView) {
            mFlutterView.onAttach();
        }
        if (null != mEngine) {
            mEngine.getPlatformViewsController().attach(getActivity(), mEngine.getRenderer(), mEngine.getDartExecutor());
        }
        if (null != mFlutterMethodChannel) {
            mFlutterMethodChannel.onHostResume(this);
        }
    }

    @Override
    public void onPause() {
        HYFLog.debug(TAG, "onPause:" + getIdentifier());
        // Notifies the channel before detaching the platform views and the view, the reverse of
        // the order in onResume.
        super.onPause();
        if (null != mFlutterMethodChannel) {
            mFlutterMethodChannel.onHostPause(this);
        }
        if (null != mEngine) {
            mEngine.getPlatformViewsController().detach();
        }
        if (null != mFlutterView) {
            mFlutterView.onDetach();
        }
    }

    @Override
    public void onStop() {
        HYFLog.debug(TAG, "onStop:" + getIdentifier());
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        HYFLog.debug(TAG, "onDestroyView:" + getIdentifier());
        if (null != mFlutterView) {
            // The first-frame listener is removed before the view is destroyed.
            mFlutterView.removeOnFirstFrameRenderedListener(mFlutterUiDisplayListener);
            mFlutterView.destroy();
        }
        super.onDestroyView();
        removeFpsOverlay();
        removeEngineLifecycleAware();
        removeLifecycleAware();
        // Only the unregister that returns true, logged as the last view, removes the channel and
        // engine from their managers; with other registrations left, the engine stays registered
        // and the fields are kept.
        if (mEngine != null && mEngine.unregister()) {
            HYFLog.debug(TAG, "unregister from the last view");
            HYFlutterChannelManager.singleton().removeMethodChannel(mEngine);
            HYFlutterEngineManager.singleton().removeFlutterEngine(mEngine.getEngineName());
            // With these cleared, a view later created by this same fragment looks up its engine
            // and channel again through the managers.
            mEngine = null;
            mFlutterMethodChannel = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HYFLog.debug(TAG, "onDestroy:" + getIdentifier());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        HYFLog.debug(TAG, "onSaveInstanceState");
        // save config to bundle
        saveState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int req, @NonNull String[] permissions, @NonNull int[] res) {
        HYFLog.debug(TAG, "onRequestPermissionsResult req=%d", req);
        // Results arrive only while a channel exists; before onCreateView or after the teardown in
        // onDestroyView they are logged and dropped.
        if (null != mFlutterMethodChannel) {
            mFlutterMethodChannel.getPluginRegistry().onRequestPermissionsResult(req, permissions, res);
        }
    }

    @Override
    public void onActivityResult(int req, int res, Intent data) {
        HYFLog.debug(TAG, "onActivityResult,req=%d,res=%d", req, res);
        if (null != mFlutterMethodChannel) {
            mFlutterMethodChannel.getPluginRegistry().onActivityResult(req, res, data);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        HYFLog.debug(TAG, "onTrimMemory level=%d", level);
        // 手机系统内存不足，要进行内存释放的时候回调上层。
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            if (null != mEngine) {
                mEngine.getSystemChannel().sendMemoryPressureWarning();
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        HYFLog.debug(TAG, "onLowMemory");
        if (null != mEngine) {
            mEngine.getSystemChannel().sendMemoryPressureWarning();
        }
    }

    /**
     * 将新的intent转发给插件。
     *
     * @param intent 系统intent
     */
    public void onNewIntent(@Nullable Intent intent) {
        HYFLog.debug(TAG, "onNewIntent");
        if (null != mFlutterMethodChannel) {
            mFlutterMethodChannel.getPluginRegistry().onNewIntent(intent);
        }
    }

    public void onUserLeaveHint() {
        HYFLog.debug(TAG, "onUserLeaveHint");
        if (null != mFlutterMethodChannel) {
            mFlutterMethodChannel.getPluginRegistry().onUserLeaveHint();
        }
    }

    /**
     * Only logs; it does not forward the event to the channel or the engine.
     */
    public void onBackPressed() {
        HYFLog.debug(TAG, "onBackPressed");
    }

    /**
     * 创建承载引擎的Flutter视图。
     *
     * @param engine Flutter引擎
     */
    @NonNull
    protected HYFlutterView createFlutterView(@NonNull HYFlutterEngine engine) {
        HYFLog.info(TAG, "createFlutterView with engine [%s]", engine.getEngineName());
        // The view is built with the rendering progress cover creator from HYFlutter; subclasses
        // can override this method to supply another view.
        return new HYFlutterView(getActivity(), engine, HYFlutter.getRenderingProgressCoverCreator());
    }

    /**
     * 接口实现
     */
    @Override
    public String getPageName() {
        return null == mConfig ? null : mConfig.getPageName();
    }

    @Override
    public String getIdentifier() {
        // The fragment's toString serves as its identifier; it appears in every lifecycle log line
        // and is passed to Dart in the launch properties.
        return toString();
    }

    @Override
    public HashMap<String, Object> getLaunchProperties() {
        // routerParams is null when there is no config, and theme is "dark" or "light" as worked
        // out from the activity's current configuration.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("isTestEnv", AppRuntime.env.isTestEnv());
        properties.put("identifier", getIdentifier());
        properties.put("routerParams", null == mConfig ? null : mConfig.getParams());
        properties.put("theme", getCurrentThemeString());
        return properties;
    }

    @Override
    @Nullable
    public HYFlutterConfig getConfig() {
        return mConfig;
    }

    /**
     * 方法调用
     */
    @Override
    public void runApp() {
        // The engine must be marked running first, because addEngineLifecycleAware returns early
        // while isRunning is false.
        if (null != mEngine) {
            mEngine.markRunning(true);
        }
        addEngineLifecycleAware();

        // 通知Dart侧当前主题
        postThemeChangedEvent();
    }

    /**
     * Starts the observatory, registers this page with the page controller and
     * listens for app lifecycle changes, notifying the {@code HYFlutterEngine}.
     */
    private void addLifecycleAware() {
        // Must run after onCreateView has set mEngine, since the app lifecycle observer is
        // constructed with the engine as it is at this moment.
        ObservatoryHelper.start();
        FlutterPageController.addController(this);
        mAppLifecycleStateObserver = new AppLifecycleStateObserver(mEngine);
        getLifecycle().addObserver(mAppLifecycleStateObserver);
    }

    /**
     * Listens for view lifecycle changes and reports them to Dart, once the engine is running.
     */
    private void addEngineLifecycleAware() {
        // Guards against a missing view lifecycle, an engine that is not running, and an observer
        // that is already added, since this can be called from both onViewCreated and runApp.
        if (null == mEngine || !mEngine.isRunning() || null == getViewLifecycle()
                || null != mDartLifecycleObserver) {
            return;
        }
        mDartLifecycleObserver = new DartLifecycleObserver(mFlutterMethodChannel, this);
        getViewLifecycle().addObserver(mDartLifecycleObserver);
    }

    private void removeEngineLifecycleAware() {
        // The field is cleared on both paths, so a later addEngineLifecycleAware can register a
        // fresh observer.
        if (null == getViewLifecycle() || null == mDartLifecycleObserver) {
            mDartLifecycleObserver = null;
            return;
        }
        getViewLifecycle().removeObserver(mDartLifecycleObserver);
        mDartLifecycleObserver = null;
    }

    /**
     * Undoes what {@code addLifecycleAware()} registered.
     */
    private void removeLifecycleAware() {
        // Undoes each registration made in addLifecycleAware, but the observer field itself is
        // kept and is replaced on the next add.
        ObservatoryHelper.stop();
        FlutterPageController.removeController(this);
        if (null != mAppLifecycleStateObserver) {
            getLifecycle().removeObserver(mAppLifecycleStateObserver);
        }
    }

    /**
     * Shows the debug FPS overlay on the host activity.
     */
    private void addFpsOverlay() {
        DebugOverlayController.addFpsOverlay(getActivity());
    }

    private void removeFpsOverlay() {
        DebugOverlayController.removeFpsOverlay();
    }

    private void reportWhiteScreen() {
        if (null != mConfig) {
            HYFlutter.getFlutterStatisticsReport().reportWhiteScreen(mConfig.getProfile());
        }
    }

    public void setPageInvokeDelegate(@NonNull PageInvokeDelegate delegate) {
        mPageInvokeDelegate = delegate;
    }

    @Override
    public void invoke(PageInvokeArgument argument) {
        // The delegate goes first; the page controller is tried only when there is no delegate or
        // the delegate returns false, and if both decline nothing happens and nothing is logged.
        if (null != mPageInvokeDelegate && mPageInvokeDelegate.invoke(argument)) {
            HYFLog.debug(TAG, "invoke by mPageInvokeDelegate %s", argument.toString());
        } else if (FlutterPageController.invokeMethod(this, argument)) {
            HYFLog.debug(TAG, "invoke by fragment %s", argument.toString());
        }
    }

    /**
     * 事件回调
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The theme is taken from newConfig rather than from the activity, and the event is sent
        // on every configuration change, not only on a night mode change.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("currentTheme", getCurrentThemeString(newConfig));
        HYFlutterEventCenter.dispatchEventToDart(mFlutterMethodChannel, "kHFLThemeChangeNoti", params);
    }

    private void postThemeChangedEvent() {
        // Sends the same event name and payload as onConfigurationChanged, so Dart receives the
        // current theme as soon as the app runs.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("currentTheme", getCurrentThemeString());
        HYFlutterEventCenter.dispatchEventToDart(mFlutterMethodChannel, "kHFLThemeChangeNoti", params);
    }

    private String getCurrentThemeString() {
        return getCurrentThemeString(getActivity());
    }

    private String getCurrentThemeString(@Nullable Activity activity) {
        Resources resources = null == activity ? null : activity.getResources();
        return getCurrentThemeString(null == resources ? null : resources.getConfiguration());
    }

    private String getCurrentThemeString(@Nullable Configuration configuration) {
        if (null == configuration) return "light";
        // For example, UI_MODE_NIGHT_YES gives "dark", and so does UI_MODE_NIGHT_UNDEFINED, since
        // any value other than UI_MODE_NIGHT_NO counts as dark; a null configuration gives
        // "light".
        int currentNightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return currentNightMode != Configuration.UI_MODE_NIGHT_NO ? "dark" : "light";
    }

    public boolean isFlutterEnvironmentPrepared() {
        // An existing engine means the environment was already found ready, so the reflective
        // check is skipped.
        if (mEngine != null) {
            return true;
        }
        // Any exception during the reflective field read, for example when the field is absent, is
        // printed and treated as not prepared.
        try {
            FlutterLoader flutterLoader = FlutterInjector.instance().flutterLoader();
            // the loader's settings are only set once it has been initialized
            return Reflect.on(flutterLoader).field("settings") != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public Fragment getCurrentFragment() {
        return this;
    }
}
