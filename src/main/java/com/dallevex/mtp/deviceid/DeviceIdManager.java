/*
 * Keeps one process-wide DeviceIdManager that obtains the device's OAID. getInstance creates it
 * through DeviceIdBuilder with a listener that only logs. init must then be called once with a
 * Context: it loads any OAID stored in SharedPreferences, starts the MDID SDK with
 * identifierListener, and initializes QimeiManager. The SDK reports back through OnSupport, which
 * caches a new OAID, persists it and passes it to the listener. getDeviceId reads the preset or
 * stored value first and the callback value second.
 */
package com.dallevex.mtp.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.dallevex.mtp.runtime.AppRuntime;

import java.util.Map;

/**
 * 设备ID管理器，负责管理和获取设备的唯一标识
 */
public class DeviceIdManager {
    // SharedPreferences的文件名
    protected static String PREFS_NAME = "huyadid";
    // 存储OAID的SharedPreferences键
    private static String KEY_OAID = "oaid";
    // 单例实例
    static DeviceIdManager instance;
    // 当前设备的OAID
    String oaid;
    // Oaid监听器
    OaidListener listener;
    // 应用上下文
    private Context context;
    // 初始化结果标识
    private int initResult = 0;
    // ID提供者
    IdSupplier idSupplier = null;
    // 缓存的OAID
    private volatile String cachedOaid = null;
    // 标识是否已初始化
    private boolean initialized = false;
    // 初始化锁，确保线程安全
    private Object initLock = new Object();
    // 额外参数Map
    private Map<String, String> extraParams = null;

    /**
     * 获取DeviceIdManager的单例实例
     *
     * @return DeviceIdManager的单例实例
     */
    public static DeviceIdManager getInstance() {
        // Creates the instance with no preset OAID. An earlier DeviceIdBuilder.build call takes
        // precedence, because build never replaces an existing instance.
        if (instance == null) {
            DeviceIdBuilder deviceIdBuilder = new DeviceIdBuilder();
            deviceIdBuilder.listener = new OaidListener() {
                @Override
                public void onOaidReceived(String oaid) {
                    AppRuntime.LOG.debug("HuyaDidSdk", "onOaidReceived: " + oaid);
                }
            };
            deviceIdBuilder.build();
        }
        return instance;
    }

    /**
     * 初始化DeviceIdManager实例
     *
     * @param context 应用上下文
     */
    public void init(Context context) {
        initSdk(context, null);
    }

    /**
     * 内部初始化方法
     *
     * @param context   应用上下文
     * @param extraParams 额外的参数
     */
    private void initSdk(Context context, Map<String, String> extraParams) {
        // initLock makes concurrent init calls run setup only once. initialized is set first, so a
        // later call returns at once even if the SDK setup below fails.
        synchronized (initLock) {
            if (initialized) {
                return;
            }
            initialized = true;
            this.context = context;
            // A preset OAID from the builder wins. Otherwise the value persisted by an earlier
            // OnSupport is loaded, which is null on a first run.
            if (oaid == null) {
                SharedPreferences settings = this.context.getSharedPreferences(PREFS_NAME,
                                                                               Context.MODE_MULTI_PROCESS);
                oaid = settings.getString(KEY_OAID, null);
            }
            // Any Throwable from the SDK is caught and ignored, which leaves initResult at its
            // initial 0. QimeiManager is still initialized afterwards.
            try {
                JLibrary.InitEntry(context);
                initResult = MdidSdkHelper.InitSdk(context, true, this.identifierListener);
            } catch (Throwable e) {

            }
            AppRuntime.LOG.debug("HuyaDidSdk", "init mdid sdk result: " + initResult);
            QimeiManager.INSTANCE.init(this.context, extraParams);
        }
    }

    /**
     * ID监听器，用于接收设备ID的回调
     */
    private IIdentifierListener identifierListener = new IIdentifierListener() {
        @Override
        public void OnSupport(boolean isSupport, IdSupplier _supplier) {
            idSupplier = _supplier;
            if (idSupplier != null) {
                String OAID = idSupplier.getOAID();
                AppRuntime.LOG.debug("HuyaDidSdk", "IIdentifierListener.OnSupport: " + idSupplier.isSupported()
                        + ", OAID: " + OAID);
                // context is assigned in initSdk before the SDK is started, so it is set here.
                // Only a non-null OAID that differs from the cached one is stored and written with
                // apply; a repeated value skips the write.
                if (OAID != null && !OAID.equals(cachedOaid)) {
                    cachedOaid = OAID;
                    SharedPreferences settings = context.getSharedPreferences(
                            PREFS_NAME, Context.MODE_MULTI_PROCESS);
                    settings.edit().putString(KEY_OAID, cachedOaid).apply();
                }
                // The listener gets cachedOaid, which stays null if the SDK has never returned a
                // non-null OAID.
                if (listener != null) {
                    listener.onOaidReceived(cachedOaid);
                } else {
                    AppRuntime.LOG.debug("HuyaDidSdk", "initUodis -- HuyaDidClient is null");
                }
            } else {
                AppRuntime.LOG.debug("HuyaDidSdk", "IIdentifierListener.OnSupport: mIdSupplier is null");
            }
        }
    };

    /**
     * 获取设备ID
     *
     * @return 设备ID字符串
     */
    public String getDeviceId() {
        // Before init, this returns an empty string rather than null and logs an error.
        if (!initialized) {
            AppRuntime.LOG.error("HuyaDidSdk", "HuyaDidSdk is not inited");
            return "";
        }
        // The preset or prefs-loaded oaid takes priority and is never replaced by the callback. A
        // newer OAID therefore reaches callers only when oaid is null, and the result is null when
        // neither source has a value.
        if (oaid != null) {
            return oaid;
        }
        return cachedOaid;
    }
}
