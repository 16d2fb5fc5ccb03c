/*
 * Holds the process-wide push configuration and starts the push service. build copies a
 * PushBuilder's settings once. init, also guarded to run once, registers YYPushReceiver and starts
 * HuyaPushManager with the app id text from build. In the main process only, it also starts signal
 * listening and hands the current callback to PushWatcher. So build must run before init, and
 * setCallback must run before init for long-link pushes to reach the callback.
 */
package com.dallevex.mtp.push;

import android.content.ComponentName;
import android.content.Context;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.push.listener.SignalListener;
import com.dallevex.mtp.pushsvc.HuyaPushManager;
import com.dallevex.mtp.pushsvc.util.AppKeyReader;

public class PushSdk {

    private String appKey;
    private boolean enabled;
    private PushCallback callback;

    public volatile boolean built = false;
    public volatile boolean sdkInitialized = false;

    private String umengAppKey = null;
    //开启用友盟
    private HuyaPushConstants.UmSwitch umSwitch = HuyaPushConstants.UmSwitch.OPEN;
    private String appIdText;

    /**
     * Created lazily on the first getInstance call, with no locking.
     */
    private static PushSdk instance=null;

    public static PushSdk getInstance(){
        if(instance==null){
             instance = new PushSdk();
        }
        return instance;
    }

    private PushSdk(){

    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // The flag is set before any work, so a second call returns at once even if the first one
        // threw partway.
        if(sdkInitialized){
            return;
        }
        AppRuntime.logger.debug("HuyaPushSdk","initPushSdk");
        long start = System.currentTimeMillis();
        sdkInitialized = true;
        //1 回调设置
        HuyaPushManager.getInstance().addAppReceiver(new ComponentName(context.getPackageName(), YYPushReceiver.class.getName()));
        HuyaPushManager.getInstance().setSchedulerTime(-1, -1);

        //2 初始化
        HuyaPushManager.getInstance().init(context, appIdText);

        //3 仅在主进程中执行
        String processName = AppKeyReader.getProcessName(context);
        // A process name equal to the package name marks the main process; other processes skip
        // signal and watcher setup.
        if(context.getPackageName().equals(processName)) {
            //4 信号监听初始化
            SignalListener.getInstance().init();
            //5 注册信号监听
            PushWatcher.getInstance().register(callback);
        }
        long end = System.currentTimeMillis();
        AppRuntime.logger.info("HuyaPushSdk","initPushSdk end,takes time:%s",end - start);
    }

    public void build(PushBuilder builder) {
        // Later builders are ignored once one has been applied.
        if(built){
            return;
        }
        AppRuntime.logger.debug("HuyaPushSdk","begin build");
        long start = System.currentTimeMillis();
        built = true;
        this.appKey = builder.appKey;
        this.enabled = builder.enabled;
        this.umengAppKey = builder.umengAppKey;
        this.umSwitch = builder.umSwitch;
        // Stored as text because init passes it to HuyaPushManager as a string; an unset appId
        // gives "0".
        appIdText = String.valueOf(builder.appId);
        long end = System.currentTimeMillis();
        AppRuntime.logger.info("HuyaPushSdk","build end,takes time:%s",end - start);
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUmengAppKey() {
        return umengAppKey;
    }

    public HuyaPushConstants.UmSwitch getUmSwitch() {
        return umSwitch;
    }

    PushCallback getCallback() {
        return callback;
    }

    public void setCallback(PushCallback callback) {
        this.callback = callback;
    }

}
