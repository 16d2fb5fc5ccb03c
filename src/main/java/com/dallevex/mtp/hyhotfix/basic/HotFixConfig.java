/*
 * Holds the process-wide hot-fix settings and starts the patch machinery in each kind of process.
 * A HotFixConfigBuilder fills a config that initWith publishes in a static field, and the rest of
 * the code reads it through getInstance, so initWith has to run first. initHotFix runs at
 * application start and branches on the process: patch processes only get Tinker, while the main
 * process also gets a native-library ABI. registerServices wires the network protocol, whose URL
 * choice reads the test-server flag on every request. startHotFixService launches the service, but
 * only from the main process.
 */
package com.dallevex.mtp.hyhotfix.basic;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.hyhotfix.core.HotFixInitializer;
import com.dallevex.mtp.hyhotfix.core.ProcessUtils;
import com.dallevex.mtp.hyhotfix.tinker.app.TinkerManager;
import com.dallevex.mtp.hyns.DefaultHandler;
import com.dallevex.mtp.hyns.NSConfig;
import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.tencent.tinker.entry.ApplicationLike;

import java.util.List;

public class HotFixConfig {

    /**
     * 热修复状态回调.
     */
    public interface HotFixCallback {
        /**
         * 通知状态变化.
         */
        void onStateChanged(int status);

        /**
         * 是否已就绪.
         */
        boolean isReady();
    }

    /**
     * 获取patch时，说明的时间。
     */
    long patchTime;

    /**
     * 获取patch时，说明的UA。
     */
    String userAgent;

    /**
     * UA的prefix，也作为platform上报。
     */
    String userAgentPrefix;

    /**
     * 获取patch时上送的userId，默认值"0"。
     */
    String userId = "0";

    /**
     * 设备id，默认值"0"。
     */
    String deviceId = "0";

    /**
     * 是否使用测试服务器.
     */
    boolean testServer;

    /**
     * 是否启用.
     */
    public boolean enabled;

    /**
     * patch channel.
     */
    String channel;

    String appName;

    /**
     * patch store dir.
     */
    String patchDir;

    /**
     * 是 armv7 还是 arm64.
     */
    String abiType = null;

    /**
     * 设备支持的 abi 类型
     */
    List<String> abiList = null;

    /**
     * 热修复状态回调.
     */
     HotFixCallback callback;

    /** 是否需要自动获取patch，默认为true。
     */
    boolean autoUpdate = true;

    public HotFixCallback getCallback() {
        return callback;
    }

    public final long getPatchTime() {
        return patchTime;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getUserAgent() {
        return userAgent;
    }

    public final boolean isAutoUpdate() {
        return autoUpdate;
    }

    /**
     * Written only by initWith and read through getInstance. It is volatile so a config published
     * on one thread is seen by others. It stays null until initWith runs.
     */
    private volatile static HotFixConfig instance = null;

    @Deprecated
    public static void initWith(HotFixConfigBuilder builder) {
        instance = builder.build();
    }

    public static HotFixConfig getInstance() {
        return instance;
    }

    public static void initHotFix(ApplicationLike app) {

        // Patch and cloud-patch processes need only Tinker; the main process also installs a
        // native-library ABI, and every other process is left untouched.
        if (ProcessUtils.isPatchProcess(app.getApplication()) || ProcessUtils.isCloudPatchProcess(app.getApplication())) {
            initTinker(app);
        } else {
            if (ProcessUtils.isMainProcess(app.getApplication())) {
                initTinker(app);
                setAbi(app.getApplication());
            }
        }
    }

    public static void registerServices(final NSConfig services) {
        // The anonymous subclass calls init with the given services in its initializer block, so
        // the registered instance is ready before the handler and URL provider are set on it.
        NetworkService.register(HotFixWupProtocol.class, new HotFixWupProtocol() {{
            init(services);
        }});
        NetworkService.getProtocol(HotFixWupProtocol.class).setHandler(
                new DefaultHandler());
        NetworkService.getProtocol(HotFixWupProtocol.class).setUrlProvider(
                new WupProtocol.UrlProvider() {
                    @Override
                    public String getUrl(String service, String func) {
                        // Read at each call rather than captured, so initWith must have run before
                        // the first request, and a later initWith decides the host for later
                        // requests.
                        if (HotFixConfig.getInstance().testServer) {
                            return "http://testwebsocket.example:8084";
                        } else {
                            return "https://wup.example";
                        }
                    }
                });
    }

    /**
     * 启动HotFix Service处理逻辑.
     */
    public static void startHotFixService() {
        Application application = TinkerManager.getApplicationLike().getApplication();
        if (!ProcessUtils.isMainProcess(application)) {
            return;
        }
        Intent intent = TinkerManager.getApplicationLike().getTinkerResultIntent();
        // The Tinker result intent may be null and is handed on as it is.
        HotFixService.launch(application, intent == null ? null : intent);
    }

    private static void initTinker(ApplicationLike app) {
        // HotFixInitializer runs before Tinker is installed; both branches of initHotFix go
        // through this same pair.
        HotFixInitializer.initialize(app);
        TinkerManager.install(app);
    }

    /**
     * 是否是armv8 cpu
     */
    static boolean isArm64(Context context) {
        String a64 = "64";
        String dexParentPath = context.getClassLoader().toString();
        // Drops the loader text's final character and keeps the 12 before it. For example, a
        // 40-character string yields characters 27 to 38, while a string of 13 characters or fewer
        // yields "" and so false.
        dexParentPath = dexParentPath.length() > 13 ? dexParentPath.substring(dexParentPath.length() - 13,
                dexParentPath.length() - 1) : "";

        return dexParentPath.contains(a64);
    }

    private static void setAbi(Application application) {

        boolean isSupportArm64 = false;
        // Any listed ABI containing 64 marks the device as 64-bit capable; with no config or no
        // list, the 32-bit ABI is installed.
        if (getInstance() != null && getInstance().abiList != null) {
            for (String abi : getInstance().abiList) {
                if (abi != null && abi.contains("64")) {
                    isSupportArm64 = true;
                }
            }
        }
        if (isSupportArm64) {
            // On a 64-bit capable device, the running class loader decides which of the two ABIs
            // is installed.
            com.tencent.tinker.lib.library.TinkerLoadLibrary.installNavitveLibraryABI(application, isArm64(application) ? "arm64-v8a" : "armeabi-v7a");
        } else {
            com.tencent.tinker.lib.library.TinkerLoadLibrary.installNavitveLibraryABI(application, "armeabi-v7a");
        }
    }

}
