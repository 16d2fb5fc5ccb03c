/*
 * Sets up push delivery for the app: reads vendor credentials from manifest meta-data, registers
 * Umeng and GeTui, picks the first usable manufacturer channel among Xiaomi, Huawei, OPPO, Meizu
 * and vivo, then starts or binds PushService with the push type and collected tokens as intent
 * extras. init hands off to initAllPush, whose worker thread registers GeTui, schedules a
 * JobScheduler job, watches connectivity and calls registerThirdPartyPush. Timers then check for
 * tokens and call initYYPush, which opens the service connection. State lives in one shared
 * instance, with many volatile fields written from timer, worker and SDK threads. A PushDBHelper
 * supplies channel switches and repeated-id checks.
 */
package com.dallevex.mtp.pushsvc;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.push.HuyaPushConstants;
import com.dallevex.mtp.push.HuyaPushHelper;
import com.dallevex.mtp.push.PushSdk;
import com.dallevex.mtp.pushsvc.model.PushData;
import com.dallevex.mtp.pushsvc.impl.KeepAliveActivity;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.services.GeTuiService;
import com.dallevex.mtp.pushsvc.services.PushGTIntentService;
import com.dallevex.mtp.pushsvc.thirdparty.OppoRegisterCallback;
import com.dallevex.mtp.pushsvc.thirdparty.UmengNotificationClickReceiver;
import com.dallevex.mtp.pushsvc.thirdparty.UmengPushReceiver;
import com.dallevex.mtp.pushsvc.thirdparty.UmengRegisterCallback;
import com.dallevex.mtp.pushsvc.token.PushTokenState;
import com.dallevex.mtp.pushsvc.token.RegisterTokenState;
import com.dallevex.mtp.pushsvc.util.AppKeyReader;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.NotificationUtil;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

// 管理推送服务进程的连接与保活
public class HuyaPushManager {

    /**
     * Prefix for most log lines written here, and the tag of the android Log calls; static, so
     * every instance shares it.
     */
    private static String logTag = "PushMgr";

    /**
     * Application id sent to PushService as the AppID extra; init sets it from getDefaultAppId,
     * and doStartService and doNewBindService leave the extra out while it is 0.
     */
    private int appId = 0;
    /**
     * Ticket bytes sent as the AppTicket extra whenever non-null; initYYPush fills it before the
     * service is started or bound.
     */
    private byte[] appTicket = null;
    private byte[] appData = null;

    /**
     * Name of the channel in use. It stays "Yypush" unless registerThirdPartyPush picks a vendor.
     * While it equals "Yypush" the start and bind intents omit both stored tokens, and it is
     * always sent as the PushType extra.
     */
    public volatile String pushType = "Yypush";
    /**
     * Delay in milliseconds before the token check timers fire. Each vendor branch in
     * registerThirdPartyPush raises it to 18000; the timers floor it at 5000, so a value of 3000
     * would still wait 5 s.
     */
    private long timeoutMillis = 5000L;

    /**
     * Public volatile switches read by shouldRegisterGetui and registerThirdPartyPush; the Xiaomi
     * and Huawei channels are on by default. Whether Umeng runs is decided by isUmengEnabled
     * instead.
     */
    public volatile boolean xiaomiEnabled = true;
    public volatile boolean huaweiEnabled = true;
    public volatile boolean umengEnabled = false;
    /**
     * Xiaomi app id and key from manifest meta-data after init drops their first seven characters;
     * both must be non-null for the Xiaomi branch of registerThirdPartyPush.
     */
    public volatile String xiaomiAppId = null;
    public volatile String xiaomiAppKey = null;
    /**
     * Static vendor credentials filled by init from manifest meta-data. Each stays null when its
     * key is absent or unreadable, and isOppoSupported, isMeizuSupported and isVivoSupported treat
     * a null as the channel being unusable.
     */
    private static volatile String oppoAppKey;
    private static volatile String oppoAppSecret;
    private static volatile String meizuAppId;
    private static volatile String meizuAppKey;
    private static volatile String vivoAppId;
    private static volatile String vivoAppKey;

    /**
     * Set by registerGetuiSdk once it decides to register GeTui; registerThirdPartyPush reads it
     * to add "GeTui" to the platforms whose tokens are awaited. Both run in that order on the
     * worker thread started by initAllPush.
     */
    private volatile boolean getuiRegistered = false;

    private String pushChannel = "";

    public volatile boolean huaweiInitFlag = false;

    /**
     * Huawei API client built in the Huawei branch of registerThirdPartyPush; requestHuaweiToken
     * uses it and calls connect on it when it is not connected.
     */
    private volatile HuaweiApiClient huaweiApiClient;

    /**
     * Message and switch store created by init. While it is null, checkValidMsgId accepts every
     * id, getPushConfig returns empty strings, and onMsgReceived and recordMsg only log.
     */
    private volatile PushDBHelper dbHelper = null;
    private volatile boolean huaweiTokenFlag = false;

    /**
     * Cleared by setSchedulerTime when given an out-of-range time, which makes scheduleJob skip
     * scheduling; nothing here sets it back to true.
     */
    private volatile boolean useJobScheduler = true;
    /**
     * Target time of day for the scheduled job. Static, so shared by all instances, and rewritten
     * by computeSchedulerDelay on each call, so a later call starts from the already shifted time.
     */
    private static int schedulerHour = 20;
    private static int schedulerMinute = 10;
    /**
     * Id for the next scheduled job, incremented after use; the first job gets id 0.
     */
    private int jobIdCounter = 0;

    /**
     * initialized is set by initYYPush and makes later service starts and the token check timers
     * return early; initFlag is set on initAllPush's worker thread before vendor selection. init
     * returns at once when either is true.
     */
    public volatile boolean initialized = false;
    public volatile boolean initFlag = false;

    /**
     * Single shared instance, created lazily by getInstance; package-private, so classes in this
     * package can read it directly.
     */
    static HuyaPushManager instance;

    /**
     * Selects the bind-only path in initYYPush. init sets it to false, so once init has run
     * initYYPush always takes the start-and-bind path.
     */
    private volatile boolean needBind = true;

    private volatile String pushLogDir = null;

    public volatile boolean appForeground = false;

    /**
     * appContext is the application context used for services, broadcasts and SDK calls; context
     * keeps the Context that init was given.
     */
    public volatile Context appContext = null;
    public volatile Context context = null;


    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static HuyaPushManager getInstance() {
        if (instance == null) {
            instance = new HuyaPushManager();
        }

        return instance;
    }

    /**
     * Returns true when the running-process list holds an entry whose pid is this process and
     * whose name equals the package name, which Android uses as the main process name by default.
     * A null list or any other exception is logged and gives false.
     */
    private boolean isMainProcess(Context context) {
        try {
            ActivityManager am = ((ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
            String mainProcess = context.getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfo) {
                if (info.pid == myPid && mainProcess.equals(info.processName)) {
                    return true;
                } else if (info.pid != myPid) {
                    mainProcess.equals(info.processName);
                }
            }
        } catch (Exception e) {
            PushLogger.getInstance().log(logTag + ".shouldInit error: " + StringUtil.exceptionToString(e));
            return false;
        }
        return false;
    }

    /**
     * Reads manifest settings, creates the database helper and starts channel registration. A call
     * is ignored once initFlag or initialized is set. In the ':channel' process only Umeng is
     * registered, and appContext, dbHelper and the vendor keys stay unset.
     */
    public void init(Context context, String pushUse) {
        if (initFlag) {
            PushLogger.getInstance().log(logTag + ".init already Init");
            return;
        }
        if (initialized) {
            PushLogger.getInstance().log(logTag + ".init mInit=" + initialized);
            return;
        }
        this.context = context;

        if (isChannelProcess(context)) {
            Log.e(logTag, "init: channel process register umengsdk.");
            registerUmengSdk(context);
            return;
        }
        // Copies the pushsdkversion meta-data into PushConfig before any channel is registered.
        readPushSdkVersion(context);
        PushLogger.getInstance().log(logTag + ".init, begin register push.");

        // substring(7) keeps everything after the first seven characters, so a 12-character value
        // leaves 5; the value must be at least seven characters long or substring throws.
        xiaomiAppId = getMetaString(context, "HY_XIAOMI_PUSH_APPID", null);
        if (xiaomiAppId != null) {
            xiaomiAppId = xiaomiAppId.substring(7);
        }
        xiaomiAppKey = getMetaString(context, "HY_XIAOMI_PUSH_APPKEY", null);
        if (xiaomiAppKey != null) {
            xiaomiAppKey = xiaomiAppKey.substring(7);
        }

        // The OPPO, Meizu and vivo support checks later return false for any of these that stay
        // null.
        oppoAppKey = getOpushAppKey(context);
        oppoAppSecret = getOpushAppSecret(context);

        meizuAppId = getMeizuAppId(context);
        meizuAppKey = getMeizuAppKey(context);
        vivoAppId = getVivoAppId(context);
        vivoAppKey = getVivoAppKey(context);

        pushChannel = pushUse;

        // appContext and dbHelper must be set before initAllPush runs, because registerUmengSdk
        // reads switches through dbHelper and the worker thread uses appContext throughout.
        appContext = context.getApplicationContext();
        dbHelper = new PushDBHelper(context);

        needBind = false;

        appId = getDefaultAppId();

        // Registration continues asynchronously; init returns while the worker thread may still be
        // running.
        initAllPush(context);

        // Reports whether notifications are currently enabled for the app.
        HuyaPushHelper.reportPushPrivilege(NotificationUtil.isNotificationEnabled(appContext));
    }

    /**
     * In the ':pushservice' process only Umeng is registered. Elsewhere Umeng setup runs on the
     * calling thread and the rest on a new thread in a fixed order: GeTui first, since it sets
     * getuiRegistered, then the retry schedule, the job, initFlag, the network receiver, and last
     * vendor selection. If registerThirdPartyPush returns false, initYYPush starts the service
     * without waiting for any token.
     */
    private void initAllPush(Context context) {
        PushLogger.getInstance().log(logTag + ".initAllPush, android version = " + Build.VERSION.SDK_INT);
        if (isPushServiceProcess(context)) {//push_service服务进程，register sdk
            registerUmengSdk(context);
            return;
        } else {//业务进程
            registerUmengSdk(context);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    registerGetuiSdk(context);

                    if (Build.MANUFACTURER != null &&
                        Build.MANUFACTURER.equals("HUAWEI")) {
                        onHuaweiInit(context);
                    }

                    PushTokenState.getInstance().scheduleRetry();
                    scheduleJob(context);
                    // initFlag is set before registerThirdPartyPush runs, so a second init call
                    // returns early while vendor selection is still in progress.
                    initFlag = true;
                    registerNetworkReceiver(context);

                    PushLogger.getInstance().log(logTag + ".initAllPush manufacturer=" + Build.MANUFACTURER);
                    if (!registerThirdPartyPush()) {
                        initYYPush();
                    }
                }
            }).start();
        }
    }

    /**
     * Starts the connection to PushService on a new thread. The initialized check and set happen
     * inside that thread, and once initialized is true later calls, such as those from the token
     * check timers, only log and return.
     */
    synchronized
    public void initYYPush() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (initialized) {
                    PushLogger.getInstance().log(logTag + ".initYYPush already init");
                    return;
                }
                PushLogger.getInstance().log(logTag + ".initYYPush");

                appTicket = "".getBytes();
                appData = "".getBytes();
                initialized = true;

                if (isMainProcess(appContext) && needBind) {
                    PushLogger.getInstance().log(logTag + ".init bind service");
                    doBindService();
                } else {
                    PushLogger.getInstance().log(logTag + ".init start and bindservice");
                    // Below API 26 the service is started with the full extras and then bound with
                    // a plain intent. From API 26, where background service starts are restricted,
                    // it is only bound, and the bind intent carries the extras instead.
                    if (Build.VERSION.SDK_INT < 26) {
                        doStartService(appId);
                        doBindService();
                    } else {
                        doNewBindService();
                    }
                }
            }
        }).start();
    }

    /**
     * Binds PushService with BIND_AUTO_CREATE using the action from the PushServiceAction
     * meta-data, or the built-in action when that is missing. Only the log directory is added as
     * an extra. Failures are logged, and the return value is 0 in every case.
     */
    private int doBindService() {
        try {
            PushLogger.getInstance().log(logTag + ".doBindService");
            String pushAction = getPushAction();
            if (pushAction == null) {
                pushAction = "com.dallevex.mtp.pushsvc.IPushSvc";
            }
            Intent intent = new Intent(appContext, PushService.class);
            intent.setAction(pushAction);
            if (pushLogDir != null) {
                intent.putExtra("PushLogDir", pushLogDir);
            }
            appContext.bindService(intent, mConnection, appContext.BIND_AUTO_CREATE);
        } catch (Exception e) {
            PushLogger.getInstance().log(logTag + ".doBindService error: " + StringUtil.exceptionToString(e));
        }
        return 0;
    }

    /**
     * Binds PushService with an intent that carries the same start-up extras as doStartService,
     * but with BackGroundStartService true instead of false. Tokens are included only when a
     * vendor channel has moved pushType away from "Yypush".
     */
    private void doNewBindService() {
        try {
            PushLogger.getInstance().log(logTag + ".doNewBindService");
            String pushAction = getPushAction();
            if (pushAction == null) {
                pushAction = "com.dallevex.mtp.pushsvc.IPushSvc";
            }
            Intent intent = new Intent(appContext, PushService.class);
            intent.setAction(pushAction);
            if (appId != 0) {
                intent.putExtra("AppID", appId);
            }
            if (appTicket != null) {
                intent.putExtra("AppTicket", appTicket);
            }
            if (pushLogDir != null) {
                intent.putExtra("PushLogDir", pushLogDir);
            }
            if (appReceivers != null && appReceivers.size() > 0) {
                intent.putExtra("AppReceiverList", appReceivers);
            }
            intent.putExtra("TestFlag", PushConfig.getPushEnabled());
            if (thirdPartyToken != null && !pushType.equals("Yypush")) {
                intent.putExtra("ThirdPartyToken", thirdPartyToken);
            }
            if (umengToken != null && !pushType.equals("Yypush")) {
                intent.putExtra("UmengToken", umengToken);
            }
            intent.putExtra("PushType", pushType);
            if (pushLogDir != null) {
                intent.putExtra("PushLogDir", pushLogDir);
            }
            intent.putExtra("BackGroundStartService", true);
            appContext.bindService(intent, mConnection, appContext.BIND_AUTO_CREATE);
        } catch (Exception e) {
            PushLogger.getInstance().log(logTag + ".doNewBindService error: " + StringUtil.exceptionToString(e));
        }
    }

    /**
     * Starts PushService with the start-up extras and BackGroundStartService false. When
     * startService returns a component, a one-shot Timer checks after 5 s whether the service is
     * running and logs the result; a null return, which startService gives when the service cannot
     * be found, is only logged. Exceptions are logged and 0 is returned in every case.
     */
    private int doStartService(int appId) {
        try {
            PushLogger.getInstance().log(logTag + ".doStartService");
            Intent intent = new Intent(appContext, PushService.class);
            if (appId != 0) {
                intent.putExtra("AppID", appId);
            }
            if (appTicket != null) {
                intent.putExtra("AppTicket", appTicket);
            }
            if (pushLogDir != null) {
                intent.putExtra("PushLogDir", pushLogDir);
            }
            if (appReceivers != null && appReceivers.size() > 0) {
                intent.putExtra("AppReceiverList", appReceivers);
            }
            intent.putExtra("TestFlag", PushConfig.getPushEnabled());
            if (thirdPartyToken != null && !pushType.equals("Yypush")) {
                intent.putExtra("ThirdPartyToken", thirdPartyToken);
            }
            if (umengToken != null && !pushType.equals("Yypush")) {
                intent.putExtra("UmengToken", umengToken);
            }
            intent.putExtra("PushType", pushType);
            intent.putExtra("BackGroundStartService", false);
            ComponentName componentName = appContext.startService(intent);
            if (componentName == null) {
                PushLogger.getInstance().log(logTag + ".doStartService return null");
            } else {
                PushLogger.getInstance().log(logTag + ".doStartService return not null, start timer to check service running");
                final Context context = appContext;
                TimerTask checkServiceTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            Thread.currentThread().setName("YY_Push_StartSvc");
                            if (context == null) {
                                PushLogger.getInstance().log(logTag + ".doStartService start service, context is null");
                                return;
                            }
                            String packageName = context.getPackageName();
                            // A result of 0 from checkServiceRunning is logged as a failed start;
                            // any other value is logged as success.
                            if (context != null && packageName != null && AppKeyReader.checkServiceRunning(context, packageName, PushService.class.getName()) == 0) {
                                PushLogger.getInstance().log(logTag + ".doStartService start service failed");
                            } else {
                                PushLogger.getInstance().log(logTag + ".doStartService start service success");
                            }
                        } catch (Exception e) {
                            PushLogger.getInstance().log(logTag + ".doStartService start service failed: " + StringUtil.exceptionToString(e));
                        }
                    }
                };
                Timer checkServiceTimer = new Timer();
                checkServiceTimer.schedule(checkServiceTask, 5000);
            }
        } catch (Exception e) {
            PushLogger.getInstance().log(logTag + ".doStartService start service error: " + StringUtil.exceptionToString(e));
        }
        return 0;
    }

    /**
     * Stores state 2 for the given message id through the database helper; before init it only
     * logs. Exceptions are logged and swallowed.
     */
    public void onMsgReceived(long msgid) {
        if (dbHelper != null) {
            try {
                PushLogger.getInstance().log(logTag + ".onMsgReceived, msgid=" + msgid);
                dbHelper.addMsgState(msgid, 2L);
            } catch (Exception e) {
                PushLogger.getInstance().log(logTag + ".onMsgReceived: " + StringUtil.exceptionToString(e));
            }
        } else {
            PushLogger.getInstance().log(logTag + ".onMsgReceived mDBHelper == null");
        }
    }

    /**
     * Returns the PushServiceAction string from the manifest meta-data, or null when the key is
     * missing; a missing meta-data bundle also yields null because the resulting exception is
     * caught.
     */
    private String getPushAction() {
        try {
            ApplicationInfo appInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("PushServiceAction");
        } catch (Exception e) {
            PushLogger.getInstance().log(logTag + ".getPushAction error: " + StringUtil.exceptionToString(e));
            return null;
        }
    }

    /**
     * Returns false only when the database reports the id as already seen. With no database, or on
     * any exception, it returns true, so errors favour accepting the message. Synchronized, so two
     * checks cannot interleave.
     */
    public synchronized boolean checkValidMsgId(long msgId) {
        if (dbHelper != null) {
            try {
                if (!dbHelper.isNotReduplicateMsg(msgId)) {
                    PushLogger.getInstance().log(logTag + ".checkValidMsgId " + msgId + " is not valid");
                    return false;
                }
                PushLogger.getInstance().log(logTag + ".checkValidMsgId " + msgId + " is valid");
                return true;
            } catch (Exception e) {
                PushLogger.getInstance().log(logTag + ".checkValidMsgId " + StringUtil.exceptionToString(e));
                return true;
            }
        } else {
            PushLogger.getInstance().log(logTag + ".checkValidMsgId mDBHelper == null");
            return true;
        }
    }

    /**
     * Stores the raw message body with its id placed in the PushData timestamp field, passing the
     * valid flag through; without a database it only logs.
     */
    public void recordMsg(byte[] sMsg, long msgId, boolean valid) {
        if (dbHelper != null) {
            try {
                PushData push = new PushData();
                push.timestamp = msgId;
                push.body = sMsg;
                dbHelper.recordMsg(push, valid);
            } catch (Exception e) {
                PushLogger.getInstance().log(logTag + ".recordMsg " + StringUtil.exceptionToString(e));
            }
        } else {
            PushLogger.getInstance().log(logTag + ".recordMsg recordMsg == null");
        }
    }

    /**
     * True when this process's name is the package name plus ':channel', e.g.
     * 'com.example.app:channel'.
     */
    public static boolean isChannelProcess(Context context) {
        String chanName = context.getPackageName() + ":channel";
        String cur = AppKeyReader.getProcessName(context);
        return chanName.equals(cur);
    }

    /**
     * Reads this process's name from /proc/<pid>/cmdline. That file is NUL-separated, and trim
     * strips trailing NUL characters because they sort below space, so 'pkg:pushservice' followed
     * by a NUL compares equal. An empty file makes readLine return null; the resulting exception
     * is caught and gives false, as do read errors.
     */
    public static boolean isPushServiceProcess(Context context) {
        BufferedReader bufferedReader = null;
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            bufferedReader = new BufferedReader(new FileReader(file));
            String processName = bufferedReader.readLine();
            processName = processName.trim();
            bufferedReader.close();

            return processName.equals(context.getPackageName() + ":pushservice");
        } catch (Exception e) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Receiver components sent to the service as the AppReceiverList extra when the list is
     * non-empty. addAppReceiver ignores null and keeps duplicates; entries only reach the service
     * if added before it is started or bound.
     */
    private ArrayList<ComponentName> appReceivers = new ArrayList<>();
    public void addAppReceiver(ComponentName receiver) {
        PushLogger.getInstance().log("PushService.addAppReceiver enter");
        if (appReceivers == null) {
            return;
        } else if (receiver == null) {
            return;
        } else {
            PushLogger.getInstance().log("PushService.addAppReceiver add " + receiver.toString());
            appReceivers.add(receiver);
        }
    }
    /**
     * Token from the selected vendor channel, as bytes. It is written by setThirdPartyToken, by
     * requestHuaweiToken and by the vivo branch, and the checkThirdPartyPushLater timer uses its
     * presence to decide whether to start the service.
     */
    private volatile byte[] thirdPartyToken = null;
    public void setThirdPartyToken(byte[] token) {
        thirdPartyToken = token;
    }

    /**
     * Umeng token bytes, set through setUmengToken; while it is null the check timers register
     * Umeng again.
     */
    private volatile byte[] umengToken = null;
    public void setUmengToken(byte[] token) {
        umengToken = token;
    }

    /**
     * Sets the static hour and minute used by scheduleJob. Any value outside 0-23 or 0-59, e.g.
     * (24, 0), instead disables job scheduling and keeps the old time. Valid values only matter if
     * set before initAllPush schedules the job, since scheduleJob runs only there.
     */
    public void setSchedulerTime(int hour, int minute) {
        if (hour > 23 || hour < 0 || minute > 59 || minute < 0) {
            useJobScheduler = false;
            return;
        }

        schedulerHour = hour;
        schedulerMinute = minute;
    }

    /**
     * Detects MIUI by loading build.prop from the system root directory and looking for any of
     * three MIUI properties. If reading fails, it falls back to whether the manufacturer is
     * exactly "Xiaomi". Only closing the stream can throw the declared IOException.
     */
    public static boolean isMiui() throws IOException {
        InputStream bis = null;
        try {
            boolean res = false;
            Properties prop = new Properties();
            bis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            prop.load(bis);
            if (prop.getProperty("ro.miui.ui.version.code", null) == null) {
                if (prop.getProperty("ro.miui.ui.version.name", null) == null) {
                    if (prop.getProperty("ro.miui.internal.storage", null) == null) {
                        res = false;
                    } else {
                        res = true;
                    }
                } else {
                    res = true;
                }
            } else {
                res = true;
            }
            return res;
        } catch (Exception e) {
            try {
                if (Build.MANUFACTURER != null && Build.MANUFACTURER.equals("Xiaomi")) {
                    PushLogger.getInstance().log(logTag + ".isMiUi xiaomiphone exception:" + e);
                    return true;
                } else {
                    PushLogger.getInstance().log(logTag + ".isMiUi not xiaomiphone exception:" + e);
                    return false;
                }
            } finally {
                if (bis != null) {
                    bis.close();
                }
            }
        } finally {
            if (bis != null) {
                bis.close();
            }
        }
    }

    /**
     * If the client is not connected this only calls connect, and the onConnected callback set up
     * in registerThirdPartyPush calls this method again. When connected, a new thread blocks on
     * the synchronous getToken call and stores a non-empty token in thirdPartyToken for the check
     * timer to find.
     */
    private void requestHuaweiToken() {
        if (!HuyaPushManager.getInstance().huaweiApiClient.isConnected()) {
            PushLogger.getInstance().log(logTag + " 获取token失败，原因：HuaweiApiClient未连接");
            huaweiApiClient.connect();
        } else {
            new Thread() {
                @Override
                public void run() {
                    try {
                        TokenResult result = HuaweiPush.HuaweiPushApi.getToken(huaweiApiClient).await();
                        if (result.getTokenRes() != null) {
                            PushLogger.getInstance().log(logTag + " 同步接口获取push token retCode:" + result.getTokenRes().getRetCode() + ", huaweitoken:" + result.getTokenRes().getToken());
                            if (result.getTokenRes().getToken() != null && !result.getTokenRes().getToken().equals("")) {
                                thirdPartyToken = result.getTokenRes().getToken().getBytes();
                            }
                        }
                    } catch (Exception e) {
                        PushLogger.getInstance().log(logTag + " 同步接口获取push token exception " + e);
                    }
                }
            }.start();
        }
    }

    /**
     * True only for Build.BRAND exactly "OPPO" or "OnePlus", when either of the two vendor message
     * permissions is granted and init read both the OPPO key and secret. Exceptions, such as from
     * a null brand, give false.
     */
    public boolean isOppoSupported(Context context) {
        try {
            if (Build.BRAND.equals("OPPO") || Build.BRAND.equals("OnePlus")) {
                int checkPermissResult = context.checkCallingOrSelfPermission("com.coloros.mcs.permission.RECIEVE_MCS_MESSAGE");
                int checkPermissResult2 = context.checkCallingOrSelfPermission("com.heytap.mcs.permission.RECIEVE_MCS_MESSAGE");
                if (checkPermissResult == PackageManager.PERMISSION_GRANTED ||
                    checkPermissResult2 == PackageManager.PERMISSION_GRANTED) {
                    if (oppoAppKey != null && oppoAppSecret != null) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            PushLogger.getInstance().log(logTag + ".isSupportOpush exception:" + e);
            return false;
        }
    }

    /**
     * True when the Meizu SDK recognises the device and init read both the Meizu id and key.
     */
    public boolean isMeizuSupported(Context context) {
        if (MzSystemUtils.isMeizu(context) && meizuAppId != null && meizuAppKey != null){
            return true;
        }else {
            return false;
        }
    }

    /**
     * hasUmengToken and hasThirdPartyToken only test for null, so a stored empty array still
     * counts as a token.
     */
    public synchronized boolean hasUmengToken() {
        if (umengToken == null) {
            return false;
        } else {
            return true;
        }
    }

    public synchronized boolean hasThirdPartyToken() {
        if (thirdPartyToken == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns minutes from now until the target time, after moving the target minute forward by a
     * random amount of up to 30. With schedulerMinute 10, nextInt(40) gives 0-39, modulo 31 folds
     * that to 0-30, and adding 10 yields 10-40. A sum of 60 or more advances the hour, wrapping 23
     * to 0, and keeps the minute modulo 60. Both values are written back to the static fields.
     */
    private long computeSchedulerDelay() {
        Time now = new Time();
        now.setToNow();
        int currentHour = now.hour;
        int currentMinute = now.minute;

        Random random = new Random();
        int randomMinute = random.nextInt(schedulerMinute + 30) % (schedulerMinute + 30 - schedulerMinute + 1) + schedulerMinute;
        if (randomMinute >= 60) {
            schedulerHour = ((schedulerHour + 1) % 24);
        }
        schedulerMinute = (randomMinute % 60);
        PushLogger.getInstance().log("currentHour = " + currentHour + ", currentMinute = " + currentMinute + ", schedulerHour = " + schedulerHour + ", schedulerMinute = " + schedulerMinute);
        int timeSpan = 0;

        // The target hour has passed, or it is the target hour at or after its minute, so the wait
        // runs into tomorrow: now 21:05 and target 20:25 give (24-21)*60-5+20*60+25 = 1400
        // minutes. Same hour with an earlier minute, 20:05 against 20:25, gives 20.
        if (currentHour < 0 || currentHour >= schedulerHour) {
            if (currentHour == schedulerHour && currentMinute < schedulerMinute) {
                timeSpan = schedulerMinute - currentMinute;
            } else {
                timeSpan = ((24 - currentHour) * 60) - currentMinute + schedulerHour * 60 + schedulerMinute;
            }
        } else {
            // Target later today: now 18:30 and target 20:25 give (20-18)*60-30+25 = 115 minutes.
            timeSpan = (schedulerHour - currentHour) * 60 - currentMinute + schedulerMinute;
        }

        return timeSpan;
    }

    /**
     * Connection only logs; a null binder is logged as a failure. When the service disconnects,
     * e.g. because its process died, it is started or bound again by the same API-level rule as
     * initYYPush.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service == null) {
                PushLogger.getInstance().log(logTag + " ServiceConnection.onServiceConnected " + "unable to conn to svc");
                return;
            } else {
                PushLogger.getInstance().log(logTag + " ServiceConnection.onServiceConnected");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (Build.VERSION.SDK_INT < 26) {
                doStartService(appId);
                doBindService();
            } else {
                doNewBindService();
            }
            PushLogger.getInstance().log(logTag + " ServiceConnection.onServiceDisconnected");
        }
    };

    /**
     * Returns the helper created by init, or null before init.
     */
    public PushDBHelper getDbHelper() {
        return dbHelper;
    }

    /**
     * Returns the stored string for a switch name, or an empty string when there is no helper or
     * no such key. Callers compare the result with "off", so a missing switch counts as on.
     */
    public String getPushConfig(String name, PushDBHelper dbHelper) {
        if (dbHelper != null && dbHelper.hasStrKey(name)) {
            return dbHelper.getStrVal(name);
        } else {
            return "";
        }
    }

    /**
     * Copies the pushsdkversion meta-data string into PushConfig; a missing key or missing
     * meta-data is logged and the setter is not called.
     */
    private void readPushSdkVersion(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData.containsKey("pushsdkversion")) {
                PushConfig.setPushSdkVersion(appInfo.metaData.getString("pushsdkversion"));
            } else {
                PushLogger.getInstance().log("AppPackageUtil.getPushSdkVersion metaData has no pushsdkversion");
            }
        } catch (Exception e) {
            PushLogger.getInstance().log("AppPackageUtil.getPushSdkVersion error: " + StringUtil.exceptionToString(e));
        }
    }

    /**
     * Reads an integer meta-data value and returns it as a decimal string, so 12345 becomes
     * "12345"; returns defaultValue when the key is missing or the lookup fails. Bundle.getInt
     * returns 0 for a non-int value, so such a key reads as "0".
     */
    private String getMetaInt(Context context, String key, String defaultValue) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData.containsKey(key)) {
                String value = String.valueOf(appInfo.metaData.getInt(key));
                PushLogger.getInstance().log("AppPackageUtil.getMetaString -- key:" + key + ", value:" + value);
                return value;
            } else {
                PushLogger.getInstance().log("AppPackageUtil.getMetaString has no key:" + key);
            }
        } catch (Exception e) {
            PushLogger.getInstance().log("AppPackageUtil.getMetaString error: " + StringUtil.exceptionToString(e));
        }
        return defaultValue;
    }

    /**
     * Reads a string meta-data value, returning defaultValue when the key is missing or the lookup
     * fails; a key holding a non-string value returns null rather than the default.
     */
    private String getMetaString(Context context, String key, String defaultValue) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData.containsKey(key)) {
                String value = appInfo.metaData.getString(key);
                // 值可能是密钥，不写入日志
                PushLogger.getInstance().log("AppPackageUtil.getMetaString -- key:" + key + ", value:" + (value == null ? null : "***"));
                return value;
            } else {
                PushLogger.getInstance().log("AppPackageUtil.getMetaString has no key:" + key);
            }
        } catch (Exception e) {
            PushLogger.getInstance().log("AppPackageUtil.getMetaString error: " + StringUtil.exceptionToString(e));
        }
        return defaultValue;
    }

    private String getOpushAppKey(Context context) {
        return getMetaString(context, "OPUSH_APPKEY", null);
    }

    private String getOpushAppSecret(Context context) {
        return getMetaString(context, "OPUSH_APPSECRET", null);
    }

    /**
     * Registers GeTui only when shouldRegisterGetui finds no vendor channel and a PUSH_APPID
     * meta-data value exists. getuiRegistered is set before the SDK calls, so it stays true even
     * if they fail.
     */
    private void registerGetuiSdk(Context context) {
        if (shouldRegisterGetui(context) && getGetuiAppId(context) != null) {
            PushLogger.getInstance().log(logTag + ".registerGetuiSdk: register getui push sdk");
            getuiRegistered = true;
            try {
                // 通过反射注册保活 Activity
                Method registerMethod = com.igexin.sdk.PushManager.class.getDeclaredMethod("registerPushActivity", Context.class, Class.class);
                // setAccessible allows invoking the declared method even when it is not public;
                // any failure, including a missing method, is printed and registration continues.
                registerMethod.setAccessible(true);
                registerMethod.invoke(com.igexin.sdk.PushManager.getInstance(), context.getApplicationContext(), KeepAliveActivity.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Both calls receive the application context and run whether or not the reflective
            // call succeeded.
            com.igexin.sdk.PushManager.getInstance().initialize(context.getApplicationContext(), GeTuiService.class);
            com.igexin.sdk.PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), PushGTIntentService.class);
        } else {
            PushLogger.getInstance().log(logTag + ".registerGetuiSdk: dont register getui push sdk");
        }
    }

    // 没有可用的厂商通道时才使用个推
    private boolean shouldRegisterGetui(Context context) {
        boolean vivoSupported;
        try {
            // The checks follow registerThirdPartyPush's order, but this Xiaomi test needs no app
            // id or key, so a MIUI Xiaomi device with Xiaomi enabled skips GeTui even without
            // Xiaomi credentials. An IOException from isMiui also skips GeTui.
            if (isMiui() && Build.MANUFACTURER.equals("Xiaomi") && xiaomiEnabled) {
                return false;
            }
            if (Build.MANUFACTURER.equals("HUAWEI") && huaweiEnabled && isHuaweiAvailable(context)) {
                return false;
            }
            if (isOppoSupported(context) && !getPushConfig("oppo", dbHelper).equals("off")) {
                return false;
            }
            if (isMeizuSupported(context)) {
                return false;
            }
            vivoSupported = isVivoSupported(context);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return !vivoSupported;
    }

    /**
     * The Meizu and vivo ids are read as integer meta-data through getMetaInt and their keys as
     * strings through getMetaString; each getter returns null when its value is absent.
     */
    private String getMeizuAppId(Context context) {
        return getMetaInt(context, "MEIZU_APPID", null);
    }

    private String getMeizuAppKey(Context context) {
        return getMetaString(context, "MEIZU_APPKEY", null);
    }

    private String getVivoAppKey(Context context) {
        return getMetaString(context, "com.vivo.push.api_key", null);
    }

    private String getVivoAppId(Context context) {
        return getMetaInt(context, "com.vivo.push.app_id", null);
    }

    private String getGetuiAppId(Context context) {
        return getMetaString(context, "PUSH_APPID", null);
    }

    /**
     * ONLY_ON_SAMSUNG allows Umeng when the manufacturer contains 'samsung' in any case; otherwise
     * only OPEN allows it, so every other switch value turns Umeng off.
     */
    private static boolean isUmengEnabled() {
        HuyaPushConstants.UmSwitch umSwitch = PushSdk.getInstance().getUmSwitch();
        if (umSwitch == HuyaPushConstants.UmSwitch.ONLY_ON_SAMSUNG) {
            return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("samsung");
        } else {
            return umSwitch == HuyaPushConstants.UmSwitch.OPEN;
        }
    }


    /**
     * Initialises the Umeng SDK and sets its message and click handlers on the calling thread,
     * then registers on a new thread. Registration is skipped when the switch is off, or when OPPO
     * push is usable and not switched off, this is not the ':channel' process and the 'umeng'
     * switch is 'off'.
     */
    public void registerUmengSdk(Context context) {
        if (!isUmengEnabled()) {
            PushLogger.getInstance().log(logTag + " umeng switch is off");
            return;
        }
        if (isOppoSupported(context) && !getPushConfig("oppo", dbHelper).equals("off")
            && !isChannelProcess(context)
            && getPushConfig("umeng", dbHelper).equals("off")) {
            PushLogger.getInstance().log(logTag + "::registerUmengSdk, channelSwitch is off, dont register umeng push!");
            return;
        } else {
            PushLogger.getInstance().log(logTag + "::registerUmengSdk, begin to register umeng push!");
        }

        String umengAppKey = PushSdk.getInstance().getUmengAppKey();
        // An empty or null app key selects the init overload that takes no explicit key.
        if (!"".equals(umengAppKey) && umengAppKey != null) {
            com.umeng.commonsdk.UMConfigure.init(context, null, umengAppKey, 1, null);
        } else {
            com.umeng.commonsdk.UMConfigure.init(context, 1, null);
        }
        com.umeng.message.PushAgent mPushAgent = com.umeng.message.PushAgent.getInstance(context);
        mPushAgent.setDisplayNotificationNumber(0);

        mPushAgent.setMessageHandler(new UmengPushReceiver());
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickReceiver());

        new Thread(new Runnable() {
            @Override
            public void run() {
               anet.channel.n.b.b();
               com.umeng.message.PushAgent mPushAgent = com.umeng.message.PushAgent.getInstance(context);
               mPushAgent.register(new UmengRegisterCallback());
                if (!isChannelProcess(context)) {
                    isPushServiceProcess(context);
                }
            }
        }).start();
    }

    /**
     * Initialises the Heytap SDK and registers with the key and secret read by init; the result
     * arrives in OppoRegisterCallback. Exceptions are logged.
     */
    private void registerOppoPush(Context context) {
        try {
            HeytapPushManager.init(context, true);
            HeytapPushManager.register(context, oppoAppKey, oppoAppSecret, new OppoRegisterCallback());
        } catch (Exception e) {
            PushLogger.getInstance().log(logTag + ".registerOPushSdk, exception:" + e.toString());
        }
    }

    /**
     * Registers Umeng again without re-initialising the SDK. With isMainThread true the call moves
     * to a new thread; with false it runs on the caller's thread, which is how the timer threads
     * call it.
     */
    static void registerUmengPush(Context context, boolean isMainThread) {
        if (!isUmengEnabled()) {
            PushLogger.getInstance().log("PushMgr umeng switch is off");
            return;
        }
        if (isMainThread) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    com.umeng.message.PushAgent mPushAgent = com.umeng.message.PushAgent.getInstance(context);
                    mPushAgent.register(new UmengRegisterCallback());
                }
            }).start();
        } else {
            com.umeng.message.PushAgent mPushAgent = com.umeng.message.PushAgent.getInstance(context);
            mPushAgent.register(new UmengRegisterCallback());
        }
    }

    /**
     * True only when the HMS availability check returns 0.
     */
    public boolean isHuaweiAvailable(Context context) {
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0;
    }

    /**
     * True when the manufacturer is vivo in any case, the vivo SDK reports support and init read
     * both the vivo id and key. Otherwise it logs the id, key and support flag and returns false;
     * exceptions also give false.
     */
    public boolean isVivoSupported(Context context) {
        try {
            if (Build.MANUFACTURER.equalsIgnoreCase("Vivo") && PushClient.getInstance(context).isSupport()
                && vivoAppId != null && vivoAppKey != null) {
                PushLogger.getInstance().log(logTag + ".isSupportVivoPush is support vivo push");
                return true;
            }
            PushLogger.getInstance().log(logTag + ".isSupportVivoPush is not support vivo push, appId:" + vivoAppId + ", appkey:" + vivoAppKey + ", isSupport:" + PushClient.getInstance(context).isSupport());
            return false;
        } catch (Exception e) {
            PushLogger.getInstance().log(logTag + ".isSupportVivoPush exception:" + e);
            return false;
        }
    }

    /**
     * Registers a new NetworkChangeReceiver for connectivity changes on the given context; each
     * call adds another receiver.
     */
    private void registerNetworkReceiver(Context context) {
        // 注册 网络变化的广播监听器
        PushLogger.getInstance().log(logTag + ".registerNetWorkChangeReceiver");
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(new NetworkChangeReceiver(), filter);
    }

    /**
     * Schedules one JobSchedulerService job on API 21 and later unless setSchedulerTime disabled
     * scheduling. The delay from computeSchedulerDelay is in minutes: 115 minutes becomes a
     * minimum latency of 6,900,000 ms and a deadline 150 s later, at 7,050,000 ms. Any network
     * type is required; idle and charging are not.
     */
    private void scheduleJob(Context context) {
        try {
            PushLogger.getInstance().log(logTag + ".schedulerJob mIsUseJobSchedulerFlag = " + useJobScheduler + ", schedulerHour = " + schedulerHour + ", schedulerMinute = " + schedulerMinute);
            if (useJobScheduler && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                JobScheduler mJobScheduler;
                JobInfo.Builder builder;
                JobInfo jobInfo;
                ComponentName serviceName = new ComponentName(context, JobSchedulerService.class);
                // Post-increment: the job uses the current counter value, starting from 0.
                builder = new JobInfo.Builder(jobIdCounter++, serviceName);
                long delayMinutes = computeSchedulerDelay();
                long delayInSeconds = 60 * delayMinutes;
                builder.setMinimumLatency(delayInSeconds * 1000L);
                long overtimeInSeconds = delayInSeconds + (150);
                builder.setOverrideDeadline(overtimeInSeconds * 1000L);
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                builder.setRequiresDeviceIdle(false);
                builder.setRequiresCharging(false);

                mJobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobInfo = builder.build();
                mJobScheduler.schedule(jobInfo);
            }

        } catch (Exception e) {
            PushLogger.getInstance().log(logTag + ".schedulerJob exception:" + e);
        }
    }

    /**
     * After max(timeoutMillis, 5000) ms, e.g. 18 s after a vendor registration, checks whether the
     * vendor token has arrived. With no network it re-arms itself with the same delay. Without a
     * vendor token it may re-register Umeng and broadcasts the token receiver action, but does not
     * start the service; with a token it may re-register Umeng and then calls initYYPush. Nothing
     * happens once initialized is set, both when arming and when the timer fires.
     */
    private void checkThirdPartyPushLater() {
        if (initialized) {
            PushLogger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater already init");
            return;
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Thread.currentThread().setName("YY_Push_ChkPush");
                if (initialized) {
                    if (umengToken == null) {
                        PushLogger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater in run, get umeng token timeout!");
                    }
                    PushLogger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater in run already init");
                    return;
                }

                try {
                    if (NetUtil.isNetworkConnected(appContext)) {
                        PushLogger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater in run, get thirdparty token timeout!");
                        if (thirdPartyToken == null) {
                            PushLogger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater in run, get thirdparty token timeout!");
                            if (umengToken == null) {
                                // Umeng is re-registered unless OPPO push is usable and the
                                // 'umeng' switch is 'off'.
                                if (!isOppoSupported(appContext) || !getPushConfig("umeng",dbHelper).equals("off") ){
                                    PushLogger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater in run, get umeng token timeout, call the registerUmengSdk again!");
                                    registerUmengPush(appContext, false);
                                }else {
                                    PushLogger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater in run, channelSwitch is off, dont register umeng!");
                                }
                            }
                            // setPackage limits the broadcast to receivers inside this app.
                            Intent tokenIntent = new Intent(PushConfig.getTokenReceiverAction());
                            tokenIntent.setPackage(appContext.getPackageName());
                            appContext.sendBroadcast(tokenIntent);
                        } else {
                            if (umengToken == null) {
                                if (!isOppoSupported(appContext) || !getPushConfig("umeng",dbHelper).equals("off") ){
                                    PushLogger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater in run, get umeng token timeout, call the registerUmengSdk again!");
                                    registerUmengPush(appContext, false);
                                }else{
                                    PushLogger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater in run, channelSwitch is off, dont register umeng!");
                                }
                            }
                            PushLogger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater in run, get thirdparty and umeng token success, begin initYYPush!");
                            initYYPush();
                        }
                    } else {
                        PushLogger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater in run, net is disable, check later");
                        checkThirdPartyPushLater();
                    }
                } catch (Exception e) {
                    PushLogger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater in run, error: " + StringUtil.exceptionToString(e));
                }
            }
        };
        // Each call creates its own Timer and thread.
        Timer timer = new Timer();
        long mtimeout = timeoutMillis <= 5000 ? 5000 : timeoutMillis;
        PushLogger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater register timeout=" + mtimeout);
        timer.schedule(task, mtimeout);
    }

    /**
     * Fallback-path timer: after the same floored delay, if the network is up it re-registers
     * Umeng when no Umeng token has arrived and arms checkUmengToken, then calls initYYPush
     * whether or not a Umeng token exists. With no network it re-arms itself.
     */
    private void checkUmengPushLater() {
        if (initialized) {
            PushLogger.getInstance().log(logTag + ".checkUmengPushInitFinishedLater already init");
            return;
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Thread.currentThread().setName("YY_Push_ChkuPush");
                if (initialized) {
                    PushLogger.getInstance().log(logTag + ".checkUmengPushInitFinishedLater in run already init");
                    return;
                }

                try {
                    if (NetUtil.isNetworkConnected(appContext)) {
                        PushLogger.getInstance().log(logTag + ".checkUmengPushInitFinishedLater in run, mThirdTokenForNonSys = " + new String(umengToken == null ? "null".getBytes() : umengToken));
                        if (umengToken == null) {
                            PushLogger.getInstance().log(logTag + ".checkUmengPushInitFinishedLater in run, get umeng token timeout, begin to registerUmengSdk again!");
                            registerUmengPush(appContext, false);
                            checkUmengToken();
                        }
                        initYYPush();
                    } else {
                        PushLogger.getInstance().log(logTag + ".checkUmengPushInitFinishedLater in run, net is disable, check later");
                        checkUmengPushLater();
                    }
                } catch (Exception e) {
                    PushLogger.getInstance().log(logTag + ".checkUmengPushInitFinishedLater in run, error: " + StringUtil.exceptionToString(e));
                }
            }
        };
        Timer timer = new Timer();
        long mtimeout = timeoutMillis <= 5000 ? 5000 : timeoutMillis;
        PushLogger.getInstance().log(logTag + ".checkUmengPushInitFinishedLater register timeout=" + mtimeout);
        timer.schedule(task, mtimeout);
    }

    /**
     * Waits the same floored delay, then does nothing while the Umeng token is still null; if one
     * has arrived it calls registerUmengPush once more on the timer thread.
     */
    private void checkUmengToken() {
        long mtimeout = timeoutMillis <= 5000 ? 5000 : timeoutMillis;

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Thread.currentThread().setName("YY_Push_UToken");
                if (umengToken == null) {
                    return;
                }
                registerUmengPush(appContext, false);
                PushLogger.getInstance().log(logTag + ".checkUmengToken, umengtoken is not null");
            }
        };

        Timer timer = new Timer();
        timer.schedule(task, mtimeout);
    }

    /**
     * Picks the first usable vendor channel in the order Xiaomi, Huawei, OPPO, Meizu, vivo. The
     * chosen branch starts registration, records pushType and the token type, raises the check
     * delay to 18 s, arms checkThirdPartyPushLater and names the platforms whose tokens
     * RegisterTokenState should await. With no vendor match the Umeng timer is armed instead. It
     * returns false only when appContext or the manufacturer is null, which makes initAllPush
     * start the service at once.
     */
    private boolean registerThirdPartyPush() {
        if (appContext == null) {
            PushLogger.getInstance().log(logTag + ".registerThirdPartyPush context is null");
            return false;
        }
        if (Build.MANUFACTURER == null) {
            PushLogger.getInstance().log(logTag + ".registerThirdPartyPush not use third party push, manufacturer=" + Build.MANUFACTURER);
            return false;
        }
        Set<String> platForms = new HashSet<>();
        boolean bXiaomi = false;
        try {
            // An IOException from isMiui leaves bXiaomi false, so the Xiaomi branch is skipped.
            bXiaomi = isMiui();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Xiaomi needs the exact manufacturer 'Xiaomi', both ids, a MIUI build and the Xiaomi
        // switch.
        if (Build.MANUFACTURER.equals("Xiaomi") && xiaomiAppId != null && xiaomiAppKey != null && bXiaomi && xiaomiEnabled) {
            PushLogger.getInstance().log(logTag + ".registerThirdPartyPush, register xiaomi push, manufacturer=" + Build.MANUFACTURER);
            pushType = "Xiaomi";
            PushConfig.setTokenType("Xiaomi");
            MiPushClient.registerPush(appContext, xiaomiAppId, xiaomiAppKey);
            timeoutMillis = 18000;
            checkThirdPartyPushLater();
            platForms.add("Xiaomi");
            platForms.add("Umeng");
        } else if (Build.MANUFACTURER.equals("HUAWEI") && huaweiEnabled && isHuaweiAvailable(appContext)) {
            PushLogger.getInstance().log(logTag + ".registerThirdPartyPush register huawei push, manufacturer=" + Build.MANUFACTURER);
            pushType = "HUAWEI";
            PushConfig.setTokenType("HUAWEI");

            HuaweiApiClient.ConnectionCallbacks connectCallback = new HuaweiApiClient.ConnectionCallbacks() {

                @Override
                public void onConnected() {
                    PushLogger.getInstance().log(logTag + ".registerThirdPartyPush HuaweiApiClient 连接成功");
                    try {
                        requestHuaweiToken();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConnectionSuspended(int cause) {
                    PushLogger.getInstance().log(logTag + ".registerThirdPartyPush HuaweiApiClient 连接断开");
                }
            };
            HuaweiApiClient.OnConnectionFailedListener connectionFailedListener = new HuaweiApiClient.OnConnectionFailedListener() {
                @Override
                public void onConnectionFailed(ConnectionResult result) {
                    PushLogger.getInstance().log(logTag + ".registerThirdPartyPush " + "HuaweiApiClient连接失败，错误码：" + result.getErrorCode());
                }
            };
            // The client is built and connect is requested here; the token is fetched later from
            // onConnected through requestHuaweiToken, and connection failures are only logged.
            huaweiApiClient = new HuaweiApiClient.Builder(appContext)
                                                 .addApi(HuaweiPush.PUSH_API)
                                                 .addConnectionCallbacks(connectCallback)
                                                 .addOnConnectionFailedListener(connectionFailedListener).build();
            try {
                huaweiApiClient.connect();
            } catch (Exception e) {
                Log.e(logTag, "registerThirdPartyPush exception:" + e);
            }
            timeoutMillis = 18000;
            checkThirdPartyPushLater();
            platForms.add("HUAWEI");
            platForms.add("Umeng");

        } else if (isOppoSupported(appContext) && !getPushConfig("oppo", dbHelper).equals("off")) {
            PushLogger.getInstance().log(logTag + ".registerThirdPartyPush register oppo push, manufacturer=" + Build.MANUFACTURER);
            registerOppoPush(appContext);
            pushType = "OPPO";
            PushConfig.setTokenType("OPPO");
            timeoutMillis = 18000;
            checkThirdPartyPushLater();
            // In the OPPO branch Umeng is awaited only when its switch is not 'off'.
            if (!getPushConfig("umeng", dbHelper).equals("off")){
                platForms.add("Umeng");
            }
            platForms.add("OPPO");
        } else if (isMeizuSupported(appContext)) {
            PushLogger.getInstance().log(logTag + ".registerThirdPartyPush register meizu push, manufacture=" + Build.MANUFACTURER);
            // Meizu registration with cached requests disabled; the token arrives through the
            // Meizu SDK's own callbacks.
            PushManager.enableCacheRequest(appContext, false);
            PushManager.register(appContext,meizuAppId,meizuAppKey);
            pushType = "Meizu";
            PushConfig.setTokenType("Meizu");
            timeoutMillis = 18000;
            checkThirdPartyPushLater();
            platForms.add("Meizu");
            platForms.add("Umeng");
        } else if (isVivoSupported(appContext)) {
            try {
                PushLogger.getInstance().log(logTag + ".registerThirdPartyPush register vivo push, manufacture=" + Build.MANUFACTURER);
                PushClient.getInstance(appContext).initialize();
                // turnOnPush reports through the listener, and status values above 10000 are also
                // logged as errors.
                PushClient.getInstance(appContext).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int status) {
                        PushLogger.getInstance().log(logTag + ".registerThirdPartyPush register vivo push, onStateChanged:" + status);
                        if (status > 10000) {
                            AppRuntime.logger.error("vivo push init error, errcode=" + status);
                        }
                    }
                });
                pushType = "Vivo";
                PushConfig.setTokenType("Vivo");
                timeoutMillis = 18000;
                checkThirdPartyPushLater();
                platForms.add("Vivo");
                platForms.add("Umeng");
                // If vivo already holds a registration id, it is recorded, dispatched and stored
                // as the vendor token right away, so the check timer finds it and starts the
                // service.
                String token = PushClient.getInstance(appContext).getRegId();
                if (!TextUtils.isEmpty(token)) {
                    RegisterTokenState.getInstance().addRegisterTokenState("Vivo", true, null, null, "700");
                    NotificationDispatcher.getInstance().dispatchToken(appContext, "Vivo", token);
                    thirdPartyToken = token.getBytes();
                }
            } catch (Exception e) {
                PushLogger.getInstance().log(logTag + ".registerThirdPartyPush register vivo push exception:" + e);
            }
        } else {
            // No vendor channel: only Umeng, plus GeTui when registerGetuiSdk registered it, is
            // awaited, and checkUmengPushLater starts the service after the delay.
            PushLogger.getInstance().log(logTag + ".registerThirdPartyPush not use third party push, manufacturer=" + Build.MANUFACTURER + ", before checkUmengPushInitFinishedLater, mThirdTokenForNonSys = " + new String(umengToken == null ? "null".getBytes() : umengToken));
            checkUmengPushLater();
            if (getuiRegistered){
                platForms.add("GeTui");
            }
            platForms.add("Umeng");
        }
        // Starts timeout tracking for exactly the platforms collected by the chosen branch; the
        // set can be empty if the vivo branch throws before adding any.
        RegisterTokenState.getInstance().startTimeoutCheck(platForms);
        return true;
    }

    /**
     * Constant application id used by init; because it is non-zero it is always sent as the AppID
     * extra.
     */
    private int getDefaultAppId() {
        return 18;
    }

    private void onHuaweiInit(Context context) {
    }

}
