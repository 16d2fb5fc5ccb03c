/*
 * Runs the push client inside an Android Service, doing its setup once per instance on whichever
 * comes first: an onBind carrying a true BackGroundStartService extra, or onStartCommand. Both
 * paths share the same sequence, guarded by hasStarted. They pick the token type ("Yypush" by
 * default, or a vendor type) from intent extras and PushDBHelper values, then arm wake-ups. They
 * stop early unless libraryLoaded, settle the test flag, reset the broadcast counter when that
 * flag changes, and start a PushKeepaliveMgr. onCreate must run first: it records the SDK version,
 * opens the database and stops the service after five starts with gaps of at most 60 seconds.
 * Tokens recovered from the database are rebroadcast to the app's own package, and onDestroy stops
 * the keepalive manager and unregisters the receivers.
 */
package com.dallevex.mtp.pushsvc;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;
import android.os.StatFs;
import android.text.format.Formatter;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.dallevex.mtp.pushsvc.impl.PushEventHandler;
import com.dallevex.mtp.pushsvc.receiver.PushScreenChangedReceiver;
import com.dallevex.mtp.pushsvc.receiver.PushServiceBroadcastReceiver;
import com.dallevex.mtp.pushsvc.util.AppKeyReader;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import com.dallevex.mtp.pushsvc.util.ServerTime;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps the chosen token type and token bytes in instance fields and mirrors the type in
 * PushConfig, so later code can read either.
 */
public class PushService extends Service {
    // service ref
    private static PushService sInstance = null;
    // keep alive manager
    private PushKeepaliveMgr keepaliveMgr = null;
    // event handler , share from service
    private PushEventHandler eventHandler = new PushEventHandler(this);
    private Map<Integer, byte[]> byteMap = new TreeMap<Integer, byte[]>();
    // my device id
    private byte[] deviceId = null;
    private byte[] extraBytes = null;

    /**
     * Registered in onCreate, unregistered and nulled in unregisterAllReceivers.
     */
    private PushServiceBroadcastReceiver svcBroadcastReceiver;

    /**
     * Set to true before the first setup in onBind or onStartCommand, so whichever runs first
     * performs the token, alarm and keepalive setup and later calls skip it. No code in this class
     * sets it back to false.
     */
    private boolean hasStarted = false;

    // 设备信息
    public String tokenId;

    /**
     * Created by initDbHelper in onCreate, before the restart check. onBind and onStartCommand
     * recreate it only when null, because the setup code after those checks dereferences it
     * without further tests.
     */
    public PushDBHelper dbHelper = null;

    //so加载是否成功
    private boolean libraryLoaded = false;

    // 重启次数过多时服务自行停止
    private boolean shouldExit = false;

    /**
     * Assigned in onCreate together with sInstance, and only after checkShouldExit lets the
     * service continue.
     */
    public PushService selfRef = null;

    /**
     * Holds the token type chosen during setup; each branch that changes the type calls
     * PushConfig.setTokenType first and copies PushConfig.getTokenType back here.
     * isThirdPartyPushSupported and the prefix switches read it, and a switch on a null String
     * throws NullPointerException.
     */
    public volatile String pushType = "Yypush"; // 第三方推送厂商
    /**
     * Vendor token bytes, taken from the ThirdPartyToken extra or, when that is absent, from the
     * stored DBKeyThirdPartyPushToken value; stays null when neither is available.
     */
    public volatile byte[] thirdPartyToken = null;
    /**
     * Second token, taken from the UmengToken extra or the stored DBKeyThirdPartyUmengToken value;
     * its recovery from the database does not depend on isThirdPartyPushSupported.
     */
    public volatile byte[] umengToken = null;

    /**
     * Created and registered on every onBind that carries a true BackGroundStartService extra, not
     * only the first. It is unregistered and nulled in unregisterAllReceivers.
     */
    PushScreenChangedReceiver screenChangedReceiver = null;

    /**
     * bind this Service
     */
    @Override
    public IBinder onBind(Intent intent) {
        PushLogger.getInstance().log("PushService.onBind onBinder");

        // All setup is gated on this extra being present and true; any other bind intent only logs
        // and receives a null binder.
        if (intent != null && intent.hasExtra("BackGroundStartService")
                && intent.getBooleanExtra("BackGroundStartService", false)) {

            // Guards the database reads below, which assume a non-null dbHelper.
            if (dbHelper == null) {
                initDbHelper();
            }
            // First-time setup; onStartCommand checks and sets the same flag, so only one of the
            // two paths runs this block per instance.
            if (hasStarted == false) {

                hasStarted = true;

                // Starts from the default type. Each branch below either keeps it or replaces it
                // with a type from the intent or the database.
                PushConfig.setTokenType("Yypush");

                // 从数据库中获取配置里面是否使用第三方推送
                String useThirdPartyPush = dbHelper.getStrVal("DBKeyUseThirdPartyPushFromSrvConfig");
                // A stored server-config value of "false" overrides the intent entirely: no extras
                // are read and the default type stays. Any other value, including null, runs the
                // try block that follows the else.
                if (useThirdPartyPush != null && useThirdPartyPush.equals("false")) {
                    PushLogger.getInstance().log("PushService.onBind get in db, not use third party push=" +
                            useThirdPartyPush);

                    // 不使用第三方推送，用默认推送
                    PushConfig.setTokenType("Yypush");
                    pushType = PushConfig.getTokenType();
                }
                else
                try {
                    // First case: the app passed a type plus at least one token. The intent's type
                    // and tokens are used, and the database fills in whichever token the intent
                    // lacks.
                    if (intent.hasExtra("PushType") && (intent.hasExtra("ThirdPartyToken") ||
                            intent.hasExtra("UmengToken"))) {
                        // 使用第三方推送
                        PushConfig.setTokenType(intent.getStringExtra("PushType"));
                        pushType = PushConfig.getTokenType();

                        // getByteArrayExtra can still return null when the extra exists with
                        // another type, which is why the log below tests for null.
                        if (intent.hasExtra("ThirdPartyToken")) {
                            thirdPartyToken = intent.getByteArrayExtra("ThirdPartyToken");

                            PushLogger.getInstance().log("PushService.onBind use third party push" +
                                            ", manufacturer=" + pushType +
                                            ", token=" + (thirdPartyToken == null ? "null" :
                                    (new String(thirdPartyToken)))
                            );
                        }

                        if (intent.hasExtra("UmengToken")) {
                            umengToken = intent.getByteArrayExtra("UmengToken");

                            PushLogger.getInstance().log("PushService.onBind use umeng push" +
                                            ", mTokenNonSYs=" + (umengToken == null ? "null" : (new String(umengToken))) +
                                            ", mPushType=" + pushType
                            );
                        }

                        // 保存第三方推送配置到数据库
                        dbHelper.saveStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                        // The type is stored with the "true" flag so that the database-only branch
                        // can restore it on a later start whose intent carries no PushType.
                        dbHelper.saveStrKey2StrVal("DBKeyThirdPartyPushType", intent.getStringExtra("PushType"));
                        // The stored vendor token is used only for a supported label.
                        // isThirdPartyPushSupported reads the pushType set just above, so this
                        // check must come after that assignment.
                        if (thirdPartyToken == null) {
                            String pushToken = dbHelper.getStrVal("DBKeyThirdPartyPushToken");
                            if (pushToken == null) {
                                PushLogger.getInstance().log("PushService.onBind, mThirdPartyPushToken from db is null");
                            }
                            else {
                                if (isThirdPartyPushSupported()) {
                                    thirdPartyToken = pushToken.getBytes();

                                    PushLogger.getInstance().log("PushService.onBind app register third party push failed, " +
                                            "third party token from db = " + pushToken);

                                    // Only the device manufacturer's presence is checked; the
                                    // prefix itself comes from pushType. Example: pushType
                                    // "HUAWEI" and stored token "abc" are broadcast as
                                    // "huawei:abc". A supported label with no case of its own
                                    // falls through to the default prefix.
                                    if (Build.MANUFACTURER != null) {
                                        switch (pushType) {
                                            case "Xiaomi":
                                                pushToken = "xiaomi:" + pushToken;
                                                break;
                                            case "HUAWEI":
                                                pushToken = "huawei:" + pushToken;
                                                break;
                                            case "Meizu":
                                                pushToken = "meizu:" + pushToken;
                                                break;
                                            case "Vivo":
                                                pushToken = "vivo:" + pushToken;
                                                break;
                                            default:
                                                pushToken = "oppo:" + pushToken;
                                                break;
                                        }
                                    }

                                    // The broadcast is restricted to this app's package, so only
                                    // that package's receiver for the token action gets the
                                    // recovered value.
                                    Intent it = new Intent(PushConfig.getTokenReceiverAction());
                                    it.setPackage(getApplicationContext().getPackageName());
                                    it.putExtra("ThirdPartyTokenFromDb", pushToken);

                                    sendBroadcast(it);
                                }
                            }
                        }
                        // The same fallback applies to the second token, without the vendor check.
                        // The value is broadcast with an "upush:" prefix, so a stored "xyz" is
                        // sent as "upush:xyz".
                        if (umengToken == null) {
                            String token = dbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                            if (token == null) {
                                PushLogger.getInstance().log("PushService.onBind, mTokenNonSys is null");

                            } else {
                                umengToken = token.getBytes();
                                PushLogger.getInstance().log("PushService.onBind app register umeng push failed, " +
                                        "umeng token from db = " + token);
                                String result = "upush:" + token;

                                Intent it = new Intent(PushConfig.getTokenReceiverAction());
                                it.setPackage(getApplicationContext().getPackageName());
                                it.putExtra("UmengTokenFromDb", result);
                                sendBroadcast(it);
                            }
                        }
                    }
                    else if(intent.hasExtra("PushType")){// 第三方推送注册失败
                        // Second case: a type arrived without any token. This local variable
                        // shadows the field, so the field is written and switched on as
                        // this.pushType in this branch.
                        String pushType = intent.getStringExtra("PushType");

                        PushConfig.setTokenType(pushType);
                        this.pushType = PushConfig.getTokenType();

                        // Recovery from the database runs only for a non-null type; otherwise the
                        // branch only logs.
                        if (pushType != null) {
                            String token = dbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                            String pushToken = dbHelper.getStrVal("DBKeyThirdPartyPushToken");
                            PushLogger.getInstance().log("PushService.onBind app register umeng push failed, " +
                                    "umeng token from db=" + token);
                            PushLogger.getInstance().log("PushService.onBind app register third party push failed, " +
                                    "third party token from db=" + pushToken);

                            // The vendor token is recovered only for a supported label, while the
                            // second token below is recovered whenever it is stored.
                            if (pushToken != null && isThirdPartyPushSupported()) {
                                thirdPartyToken = pushToken.getBytes();

                                if (Build.MANUFACTURER != null) {
                                    // Same label-to-prefix mapping as in the first case, applied
                                    // to the field value copied back from PushConfig.
                                    switch (this.pushType) {
                                        case "Xiaomi":
                                            pushToken = "xiaomi:" + pushToken;
                                            break;
                                        case "HUAWEI":
                                            pushToken = "huawei:" + pushToken;
                                            break;
                                        case "Meizu":
                                            pushToken = "meizu:" + pushToken;
                                            break;
                                        case "Vivo":
                                            pushToken = "vivo:" + pushToken;
                                            break;
                                        default:
                                            pushToken = "oppo:" + pushToken;
                                            break;
                                    }
                                }

                                Intent it = new Intent(PushConfig.getTokenReceiverAction());
                                it.setPackage(getApplicationContext().getPackageName());
                                it.putExtra("ThirdPartyTokenFromDb", pushToken);

                                sendBroadcast(it);
                            }
                            if (token != null) {
                                umengToken = token.getBytes();
                                token = "upush:" + token;
                                Intent it = new Intent(PushConfig.getTokenReceiverAction());
                                it.setPackage(getApplicationContext().getPackageName());
                                it.putExtra("UmengTokenFromDb", token);
                                sendBroadcast(it);
                            }

                            // Persists the outcome. With neither token available, the app-config
                            // flag becomes "false" and the stored type becomes "Yypush", so the
                            // database-only branch on a later start stays on the default channel.
                            // Otherwise the flag "true" and the received type are stored.
                            if (thirdPartyToken == null && umengToken == null) {
                                PushLogger.getInstance().log("PushService.onBind can't get third party token and umeng token from db, " +
                                        "use yy push" +
                                        ", manufacturer=" + intent.getStringExtra("PushType"));

                                // 保存使用默认推送到数据库
                                dbHelper.saveStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "false");
                                dbHelper.saveStrKey2StrVal("DBKeyThirdPartyPushType", "Yypush");
                            }
                            else {
                                PushLogger.getInstance().log("PushService.onBind use third party push=" + pushType);

                                // 保存第三方推送配置到数据库
                                dbHelper.saveStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                                dbHelper.saveStrKey2StrVal("DBKeyThirdPartyPushType", pushType);
                            }
                        }
                        else {
                            // 不使用第三方推送，用默认推送
                            PushLogger.getInstance().log("PushService.onBind use yy push" + ", manufacturer=" + intent.getStringExtra("PushType"));
                        }
                    } else {
                        // 从数据库中读取第三方推送配置
                        String pushToken = dbHelper.getStrVal("DBKeyThirdPartyPushToken");
                        // Third case: no PushType in the intent, so the stored app config decides.
                        // It applies only when the flag equals "true", a type is stored, and at
                        // least one of the two tokens is stored.
                        String token = dbHelper.getStrVal("DBKeyThirdPartyUmengToken");

                        useThirdPartyPush = dbHelper.getStrVal("DBKeyUseThirdPartyPushFromAPPConfig");
                        String thirdPartyPushType = dbHelper.getStrVal("DBKeyThirdPartyPushType");

                        if (useThirdPartyPush != null && useThirdPartyPush.equals("true") &&
                                thirdPartyPushType != null &&
                                (pushToken != null || token != null)) {
                            PushLogger.getInstance().log("PushService.onBind use third party push" +
                                    ", config from db: third push config=" + useThirdPartyPush + ", third push type=" + thirdPartyPushType +
                                    ", third push token=" + pushToken + ", umeng token=" + token);

                            // 使用第三方推送
                            if (Build.MANUFACTURER != null && Build.MANUFACTURER.equals("HUAWEI")) {
                                // On a device whose manufacturer string is exactly "HUAWEI", the
                                // vendor token is restored only when the HMS availability check
                                // returns 0. For any other result, only the second token is
                                // restored, while the stored type is still applied in both cases.
                                int code = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this);
                                if (code == 0) {
                                    if (pushToken != null) {
                                        thirdPartyToken = pushToken.getBytes();
                                    }
                                    if (token != null) {
                                        umengToken = token.getBytes();
                                    }
                                    PushConfig.setTokenType(thirdPartyPushType);
                                    pushType = PushConfig.getTokenType();
                                } else {
                                    if (token != null) {
                                        umengToken = token.getBytes();
                                    }
                                    PushConfig.setTokenType(thirdPartyPushType);
                                    pushType = PushConfig.getTokenType();
                                }
                            } else {
                                // Other devices restore whichever tokens were stored, without any
                                // availability check.
                                if (pushToken != null) {
                                    thirdPartyToken = pushToken.getBytes();
                                }
                                if (token != null) {
                                    umengToken = token.getBytes();
                                }
                                PushConfig.setTokenType(thirdPartyPushType);
                                pushType = PushConfig.getTokenType();
                            }
                        }
                        else {
                            // When the stored config fails the test, the default type set before
                            // the try remains in effect.
                            PushLogger.getInstance().log("PushService.onBind not use third party push" +
                                    ", config from db: third push config=" + useThirdPartyPush + ", third push type=" + thirdPartyPushType);

                            // 不使用第三方推送，用默认推送
                        }
                    }
                } catch (Exception e) {
                    // Any exception during token selection, such as a switch on a null type, is
                    // logged, and setup continues with whatever type and tokens were set before it
                    // was thrown.
                    PushLogger.getInstance().log("PushService.onBind in third party push config error: " +
                            StringUtil.exceptionToString(e));
                }

                // The wake-up request and the repeating alarm are armed before the library check,
                // so they exist even when setup returns early below.
                WakeUpHelper.getInstance().requestWakeUp();
                setWakeUpBroadcastReceiver();

                // Without the library, the first bind returns here, before the keepalive manager
                // starts and before the screen receiver is registered. Because hasStarted is
                // already true, later binds skip the setup block and go straight to registering
                // the screen receiver.
                if(!libraryLoaded){
                    PushLogger.getInstance().log("PushService.onBind load library failed");
                    return  null;
                }

                boolean bHasConfigIP = false;
                // A valid IPv4 address from ConfigFileReader.loadConfigFromSdCard enables
                // PushConfig's flag in the same way as a true TestFlag extra.
                String configIp = ConfigFileReader.loadConfigFromSdCard();
                if (configIp != null && StringUtil.isValidIpv4(configIp)) {
                    bHasConfigIP = true;
                }

                if ((intent.hasExtra("TestFlag") && intent.getBooleanExtra("TestFlag",
                        false)) || bHasConfigIP) {
                    PushLogger.getInstance().log("PushService.onBind bHasConfigIP=" + bHasConfigIP
                            + ", test");
                    // This only ever switches the flag on. A start without the test extra or a
                    // config IP leaves whatever value PushConfig already holds.
                    PushConfig.setPushEnabled(true);
                }

                // Reads the flag saved by the previous start; saveTestFlag below then overwrites
                // it with the current value.
                boolean lastLoginIsTest = dbHelper.getTestFlag();

                //上次登录的和这次登录不一致
                if (lastLoginIsTest != PushConfig.getPushEnabled()) {
                    PushLogger.getInstance().log("PushService.onBind lastLoginIsTest=" +
                            lastLoginIsTest + ", thisLoginIsTest=" + PushConfig.getPushEnabled() +
                            ", should reset max broad id");
                    // A change in the flag between starts resets the max broadcast id kept in
                    // PushPrefs. Example: saved false and current true leads to resetMaxBroad
                    // before the value is logged below.
                    PushPrefs.getInstance().resetMaxBroad();
                }

                // The keepalive manager is created and started only after the library check and
                // the test-flag decision; destroyKeepaliveMgr stops it in onDestroy.
                setKeepaliveMgr(new PushKeepaliveMgr(this));
                getKeepaliveMgr().start();

                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("PushService.onBind my deviceid is ");
                // A null deviceId is logged as "0".
                logBuilder.append(new String(deviceId == null ? "0".getBytes() : deviceId));
                PushLogger.getInstance().log(logBuilder.toString());
                PushLogger.getInstance().log("PushService.onBind my maxbroad is "
                        + PushPrefs.getInstance().getMaxBroad());
                PushLogger.getInstance().log("PushService.onBind my token is " + tokenId);
                PushLogger.getInstance().log("PushService.onBind push service class name=" + getClass().getName() + ", process name=" + AppKeyReader.getProcessName(this));

                // A config IP sets the flag again. With no config IP, the test-flag branch only
                // logs.
                if (bHasConfigIP) {
                    PushLogger.getInstance().log("PushService.onBind use config ip");
                    PushConfig.setPushEnabled(true);
                } else if (PushConfig.getPushEnabled()) {
                    PushLogger.getInstance().log("PushService.onBind use test flag");
                }

                // save the test flag
                dbHelper.saveTestFlag(PushConfig.getPushEnabled());

                // 缓存的token是否可用
                // 1. 上次和这次登陆环境不一致，清除缓存
                if (getTokenId() == null || PushConfig.getPushEnabled() != dbHelper.getTestFlag()) {
                    // getTokenId may load the token from the stored device info. When it still
                    // yields null, or the stored flag differs from PushConfig's, both the device
                    // info and the token id are removed.
                    dbHelper.removePushDeviceInfo();
                    dbHelper.removeTokenId();
                }
            }

            // Reached on every qualifying bind after the first, and on the first one when the
            // library is loaded.
            if(!libraryLoaded){
                PushLogger.getInstance().log("PushService.onBind load library failed 2");
            }

            // A new screen receiver is built, given this service, and registered with the filter
            // PushScreenChangedReceiver supplies, on each qualifying bind.
            screenChangedReceiver = new PushScreenChangedReceiver();
            screenChangedReceiver.setService(this);
            registerReceiver(screenChangedReceiver, PushScreenChangedReceiver.getIntentFilter());
        }

        return null;
    }

    /**
     * unbind this service
     */
    @Override
    public boolean onUnbind(Intent intent) {
        PushLogger.getInstance().log("PushService.onUnbind");
        // Returning true makes the system call onRebind, rather than onBind, when a client binds
        // again after all clients had unbound.
        return   true;
    }

    @Override
    public void onLowMemory() {
        PushLogger.getInstance().log("PushService.onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        PushLogger.getInstance().log("PushService.onTrimMemory level=" + level);
        super.onTrimMemory(level);
    }

    @Override
    public void onRebind(Intent intent) {
        PushLogger.getInstance().log("PushService.onRebind");
        super.onRebind(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Only logs removal of the app's task; the service is not stopped here.
        PushLogger.getInstance().log("PushService.onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public final void onCreate() {
        // Must run before the version log below, which prints PushConfig.getPushSdkVersion().
        setPushsdkVersion();
        // PushPrefs receives the application context before any later use, including resetMaxBroad
        // and getMaxBroad during setup.
        PushPrefs.getInstance().setContext(getApplicationContext());
        PushLogger.getInstance().log("PushService.onCreate enter");
        // Reads the YYPushRestart meta-data flag into PushConfig; a metadata bundle without that
        // key yields true.
        PushConfig.setAutoStartEnabled(isRestartEnabled());

        // The diagnostics log is wrapped so that a formatting or lookup failure cannot abort
        // onCreate. Both size helpers already return -1 on their own errors.
        try {
            PushLogger.getInstance().log("PushService.onCreate ver=" + PushConfig.getPushSdkVersion() +
                    ", manufacturer=" + Build.MANUFACTURER + ", sys ver=" + Build.VERSION.RELEASE +
                    ", available internal sotrage size=" +
                    Formatter.formatFileSize(getBaseContext(),
                            getAvailableInternalStorageSize()) + ", available memory=" +
                    Formatter.formatFileSize(getBaseContext(), getAvailMemory()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only logs the manifest-declared receivers for the app-key action, before the database is
        // opened.
        logStaticReceivers();

        // Opens the database before checkShouldExit, which returns false whenever dbHelper is
        // null.
        initDbHelper();

        // 杀正在重启的进程
        boolean shouldExit = checkShouldExit();
        // After too many rapid restarts, the service stops itself before sInstance is set or the
        // service receiver is registered. onStartCommand then sees shouldExit and returns at once.
        if (shouldExit) {
            this.shouldExit = true;
            stopSelf();
            return;
        }
        sInstance = this;
        selfRef = this;
        // Takes the reports the app addresses to this service (AppMsgReceived, sent by
        // YYPushMsgBroadcastReceiver).
        svcBroadcastReceiver = new PushServiceBroadcastReceiver();
        svcBroadcastReceiver.setService(this);
        // The receiver listens only for the action PushConfig.getServiceAction derives from the
        // app key read through AppKeyReader.
        IntentFilter svcFilter = new IntentFilter(PushConfig.getServiceAction(AppKeyReader.getAppKey(getApplicationContext())));
        // From API level 33, a receiver registered at runtime must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts sent from this app's own UID.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(svcBroadcastReceiver, svcFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(svcBroadcastReceiver, svcFilter);
        }
    }

    @Override
    public final void onDestroy() {
        PushLogger.getInstance().log("PushService.onDestroy service on destroy");
        // The keepalive manager is stopped before the receivers are unregistered and before
        // super.onDestroy. Both destroyKeepaliveMgr and stopPushService act only when
        // libraryLoaded.
        destroyKeepaliveMgr();// 停止发心跳
        stopPushService();
        // Unregisters only the receivers still held, so a service that exited in onCreate with
        // none registered passes through harmlessly.
        unregisterAllReceivers();
        super.onDestroy();
        PushLogger.getInstance().log("PushService.onDestroy service destroy ok");

        if (shouldExit) {
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Logs only whether the intent is null, because the system may deliver a null intent to
        // onStartCommand.
        PushLogger.getInstance().log("PushService.onStartCommand package name " +
                getApplicationContext().getPackageName() +  ", intent=" + (intent == null ? "null" : "not null"));

        if (intent != null && intent.hasExtra("StarterIdenfication")) {
            PushLogger.getInstance().log("PushService.onStartCommand start id=" + intent.getStringExtra("StarterIdenfication"));
        }

        // A service that chose to exit in onCreate returns START_NOT_STICKY, so the system does
        // not recreate it for this command.
        if (shouldExit) {
            PushLogger.getInstance().log("PushService.onStartCommand should exit");
            return Service.START_NOT_STICKY;
        }

        // Same guard as in onBind: the setup code below uses dbHelper without further null checks.
        if (dbHelper == null) {
            initDbHelper();
        }

        // Same first-time setup as onBind. Here the intent may be null, so every extra read in the
        // branch tests is guarded by intent != null, and a null intent leads to the database-only
        // branch.
        if (hasStarted == false) {// 后台第一次启动
            hasStarted = true;

            PushConfig.setTokenType("Yypush");

            // 从数据库中获取配置里面是否使用第三方推送
            String useThirdPartyPush = dbHelper.getStrVal("DBKeyUseThirdPartyPushFromSrvConfig");
            // A stored server-config value of "false" again skips the intent and keeps the default
            // type.
            if (useThirdPartyPush != null && useThirdPartyPush.equals("false")) {
                PushLogger.getInstance().log("PushService.onStartCommand get in db, not use third party push=" +
                        useThirdPartyPush);

                // 不使用第三方推送，用默认推送
                PushConfig.setTokenType("Yypush");
                pushType = PushConfig.getTokenType();
            }
            else
                try {
                    // First case: a type plus at least one token in the intent. The intent's
                    // values are used, and the database fills in a missing token.
                    if (intent != null && intent.hasExtra("PushType") && (intent.hasExtra("ThirdPartyToken") ||
                            intent.hasExtra("UmengToken"))) {
                        // 使用第三方推送
                        PushConfig.setTokenType(intent.getStringExtra("PushType"));
                        pushType = PushConfig.getTokenType();

                        if (intent.hasExtra("ThirdPartyToken")) {
                            thirdPartyToken = intent.getByteArrayExtra("ThirdPartyToken");
                            PushLogger.getInstance().log("PushService.onStartCommand use third party push" +
                                            ", manufacturer=" + pushType +
                                            ", token=" + (thirdPartyToken == null ? "null" :
                                    (new String(thirdPartyToken)))
                            );
                        }

                        if (intent.hasExtra("UmengToken")) {
                            umengToken = intent.getByteArrayExtra("UmengToken");
                            PushLogger.getInstance().log("PushService.onStartCommand use umeng push" +
                                            ", mTokenNonSYs=" + (umengToken != null ? new String(umengToken) : "null") +
                                            ", mPushType=" + pushType
                            );
                        }

                        // 保存第三方推送配置到数据库
                        dbHelper.saveStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                        dbHelper.saveStrKey2StrVal("DBKeyThirdPartyPushType", intent.getStringExtra("PushType"));
                        // Falls back to the stored vendor token only for a supported label,
                        // reading the pushType that was just copied from PushConfig.
                        if (thirdPartyToken == null) {
                            String pushToken = dbHelper.getStrVal("DBKeyThirdPartyPushToken");
                            if (pushToken == null) {
                                PushLogger.getInstance().log("PushService.onStartCommand, mThirdPartyPushToken from db is null");
                            }
                            else {
                                if (isThirdPartyPushSupported()) {
                                    thirdPartyToken = pushToken.getBytes();

                                    PushLogger.getInstance().log("PushService.onStartCommand app register third party push failed, " +
                                            "third party token from db = " + pushToken);

                                    // Same label-to-prefix mapping as the switch in onBind,
                                    // written as an if chain. For example, pushType "HUAWEI" turns
                                    // stored "abc" into "huawei:abc", and any other supported
                                    // label gets the last prefix.
                                    if (Build.MANUFACTURER != null) {
                                        if (pushType.equals("Xiaomi")) {
                                            pushToken = "xiaomi:" + pushToken;
                                        } else if (pushType.equals("HUAWEI")) {
                                            pushToken = "huawei:" + pushToken;
                                        } else if (pushType.equals("Meizu")) {
                                            pushToken = "meizu:" + pushToken;
                                        }else if (pushType.equals("Vivo")) {
                                            pushToken = "vivo:" + pushToken;
                                        } else {
                                            pushToken = "oppo:" + pushToken;
                                        }
                                    }

                                    Intent it = new Intent(PushConfig.getTokenReceiverAction());
                                    it.setPackage(getApplicationContext().getPackageName());
                                    it.putExtra("ThirdPartyTokenFromDb", pushToken);

                                    sendBroadcast(it);
                                }
                            }
                        }
                        // Falls back to the stored second token without a vendor check and
                        // broadcasts it with the "upush:" prefix.
                        if (umengToken == null) {
                            String token = dbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                            if (token == null) {
                                PushLogger.getInstance().log("PushService.onStartCommand, mTokenNonSys is null");

                            } else {
                                umengToken = token.getBytes();
                                PushLogger.getInstance().log("PushService.onStartCommand app register umeng push" +
                                        "failed, umeng token from db = " + token);
                                String result = "upush:" + token;

                                Intent it = new Intent(PushConfig.getTokenReceiverAction());
                                it.setPackage(getApplicationContext().getPackageName());
                                it.putExtra("UmengTokenFromDb", result);
                                sendBroadcast(it);
                            }
                        }
                    } else if (intent != null && intent.hasExtra("PushType")){// 第三方推送注册失败
                        // Second case: a type without tokens. The local variable shadows the
                        // field, so the field is updated through this.pushType.
                        String pushType = intent.getStringExtra("PushType");

                        PushConfig.setTokenType(pushType);
                        this.pushType = PushConfig.getTokenType();

                        if (pushType != null) {

                            String token = dbHelper.getStrVal("DBKeyThirdPartyUmengToken");
                            String pushToken = dbHelper.getStrVal("DBKeyThirdPartyPushToken");
                            PushLogger.getInstance().log("PushService.onStartCommand app register umeng push failed, " +
                                    "umeng token from db=" + token);
                            PushLogger.getInstance().log("PushService.onStartCommand app register third party push failed, " +
                                    "third party token from db=" + pushToken);

                            // The vendor token is recovered only for a supported label; the second
                            // token below is recovered whenever it is stored.
                            if (pushToken != null && isThirdPartyPushSupported()) {
                                thirdPartyToken = pushToken.getBytes();

                                if (Build.MANUFACTURER != null) {
                                    switch (this.pushType) {
                                        case "Xiaomi":
                                            pushToken = "xiaomi:" + pushToken;
                                            break;
                                        case "HUAWEI":
                                            pushToken = "huawei:" + pushToken;
                                            break;
                                        case "Meizu":
                                            pushToken = "meizu:" + pushToken;
                                            break;
                                        case "Vivo":
                                            pushToken = "vivo:" + pushToken;
                                            break;
                                        default:
                                            pushToken = "oppo:" + pushToken;
                                            break;
                                    }
                                }

                                Intent it = new Intent(PushConfig.getTokenReceiverAction());
                                it.setPackage(getApplicationContext().getPackageName());
                                it.putExtra("ThirdPartyTokenFromDb", pushToken);

                                sendBroadcast(it);
                            }
                            if (token != null) {
                                umengToken = token.getBytes();
                                token = "upush:" + token;
                                Intent it = new Intent(PushConfig.getTokenReceiverAction());
                                it.setPackage(getApplicationContext().getPackageName());
                                it.putExtra("UmengTokenFromDb", token);
                                sendBroadcast(it);
                            }

                            // With neither token available, "false" and "Yypush" are stored so
                            // later database-only starts keep the default channel. Otherwise the
                            // flag "true" and the received type are stored.
                            if (thirdPartyToken == null && umengToken == null) {
                                PushLogger.getInstance().log("PushService.onStartCommand can't get third party token and umeng token from db, " +
                                        "use yy push" +
                                        ", manufacturer=" + intent.getStringExtra("PushType"));

                                // 保存使用默认推送到数据库
                                dbHelper.saveStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "false");
                                dbHelper.saveStrKey2StrVal("DBKeyThirdPartyPushType", "Yypush");
                            }
                            else {
                                PushLogger.getInstance().log("PushService.onStartCommand use third party push=" + pushType);

                                // 保存第三方推送配置到数据库
                                dbHelper.saveStrKey2StrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                                dbHelper.saveStrKey2StrVal("DBKeyThirdPartyPushType", pushType);
                            }
                        }
                        else {
                            // 不使用第三方推送，用默认推送
                            PushLogger.getInstance().log("PushService.onStartCommand use yy push" +
                                    ", manufacturer=" + intent.getStringExtra("PushType"));
                        }
                    } else {
                        // 从数据库中读取第三方推送配置
                        String pushToken = dbHelper.getStrVal("DBKeyThirdPartyPushToken");
                        // Third case: no type in the intent, or no intent at all. The stored app
                        // config, type and tokens decide, under the same conditions as in onBind.
                        String token = dbHelper.getStrVal("DBKeyThirdPartyUmengToken");

                        useThirdPartyPush = dbHelper.getStrVal("DBKeyUseThirdPartyPushFromAPPConfig");
                        String thirdPartyPushType = dbHelper.getStrVal("DBKeyThirdPartyPushType");

                        if (useThirdPartyPush != null && useThirdPartyPush.equals("true") &&
                                thirdPartyPushType != null &&
                                (pushToken != null || token != null)) {
                            PushLogger.getInstance().log("PushService.onStartCommand use third party push" +
                                    ", config from db: third push config=" + useThirdPartyPush + ", third push type=" + thirdPartyPushType +
                                    ", third push token=" + pushToken + ", umeng token=" + token);

                            // 使用第三方推送
                            if (Build.MANUFACTURER != null && Build.MANUFACTURER.equals("HUAWEI")) {
                                // On a device whose manufacturer string is exactly "HUAWEI", the
                                // vendor token is restored only when the availability check
                                // returns 0. Either way, the stored type is applied and the second
                                // token is restored if present.
                                int code = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this);
                                if (code == 0) {
                                    if (pushToken != null) {
                                        thirdPartyToken = pushToken.getBytes();
                                    }
                                    if (token != null) {
                                        umengToken = token.getBytes();
                                    }
                                    PushConfig.setTokenType(thirdPartyPushType);
                                    pushType = PushConfig.getTokenType();
                                } else {
                                    if (token != null) {
                                        umengToken = token.getBytes();
                                    }
                                    PushConfig.setTokenType(thirdPartyPushType);
                                    pushType = PushConfig.getTokenType();
                                }
                            } else {
                                // Other devices restore both stored tokens without any
                                // availability check.
                                if (pushToken != null) {
                                    thirdPartyToken = pushToken.getBytes();
                                }
                                if (token != null) {
                                    umengToken = token.getBytes();
                                }
                                PushConfig.setTokenType(thirdPartyPushType);
                                pushType = PushConfig.getTokenType();
                            }
                        }
                        else {
                            PushLogger.getInstance().log("PushService.onStartCommand not use third party push" +
                                    ", config from db: third push config=" + useThirdPartyPush + ", third push type=" + thirdPartyPushType);

                            // 不使用第三方推送，用默认推送
                        }
                    }
                } catch (Exception e) {
                    // Errors in token selection are logged, and setup continues with whatever was
                    // already set.
                    PushLogger.getInstance().log("PushService.onStartCommand in third party push config error: " +
                            StringUtil.exceptionToString(e));
                }

            // The wake-up request and the five-minute alarm are armed even if the library check
            // below ends the setup.
            WakeUpHelper.getInstance().requestWakeUp();
            setWakeUpBroadcastReceiver();

            // Without the library, setup stops here with the keepalive manager not started.
            // Because hasStarted stays true, later commands skip setup and return immediately.
            if(!libraryLoaded){
                PushLogger.getInstance().log("PushService.onStartCommand load library failed");
                return Service.START_NOT_STICKY;
            }

            boolean bHasConfigIP = false;
            String configIp = ConfigFileReader.loadConfigFromSdCard();
            if (configIp != null && StringUtil.isValidIpv4(configIp)) {
                bHasConfigIP = true;
            }

            // The intent is null-checked before the test extra is read; a config IP alone also
            // enables the flag.
            if ((intent != null && intent.hasExtra("TestFlag") && intent.getBooleanExtra("TestFlag",
                    false)) || bHasConfigIP) {
                PushLogger.getInstance().log("PushService.onStartCommand bHasConfigIP=" + bHasConfigIP
                        + ", test");
                PushConfig.setPushEnabled(true);
            }

            // Reads the previous start's flag before saveTestFlag replaces it.
            boolean lastLoginIsTest = dbHelper.getTestFlag();

            //上次登录的和这次登录不一致
            if (lastLoginIsTest != PushConfig.getPushEnabled()) {
                PushLogger.getInstance().log("PushService.onStartCommand lastLoginIsTest=" +
                        lastLoginIsTest + ", thisLoginIsTest=" + PushConfig.getPushEnabled() +
                        ", should reset max broad id");
                // Resets the PushPrefs max broadcast id when the flag differs from the previous
                // start.
                PushPrefs.getInstance().resetMaxBroad();
            }

            // A new keepalive manager is created and started. It is the instance
            // destroyKeepaliveMgr stops in onDestroy.
            setKeepaliveMgr(new PushKeepaliveMgr(this));
            getKeepaliveMgr().start();

            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("PushService.onStartCommand my deviceid is ");
            logBuilder.append(new String(deviceId == null ? "0".getBytes() : deviceId));
            PushLogger.getInstance().log(logBuilder.toString());
            PushLogger.getInstance().log("PushService.onStartCommand my maxbroad is "
                    + PushPrefs.getInstance().getMaxBroad());
            PushLogger.getInstance().log("PushService.onStartCommand my token is " + tokenId);
            PushLogger.getInstance().log("PushService.onStartCommand push service class name=" + getClass().getName() + ", process name=" + AppKeyReader.getProcessName(this));

            // A config IP sets the flag again; otherwise this branch only logs.
            if (bHasConfigIP) {
                PushLogger.getInstance().log("PushService.onStartCommand onStartCommand use config ip");
                PushConfig.setPushEnabled(true);
            } else if (PushConfig.getPushEnabled()) {
                PushLogger.getInstance().log("PushService.onStartCommand onStartCommand use test flag");
            }

            // save the test flag
            dbHelper.saveTestFlag(PushConfig.getPushEnabled());

            // 缓存的token是否可用
            // 1. 上次和这次登陆环境不一致，清除缓存
            if (getTokenId() == null || PushConfig.getPushEnabled() != dbHelper.getTestFlag()) {
                // Removes the stored device info and token id when getTokenId finds no token or
                // the saved flag differs from PushConfig's.
                dbHelper.removePushDeviceInfo();
                dbHelper.removeTokenId();
            }
        }

        // Every return path uses START_NOT_STICKY, so the system does not restart the service with
        // a null intent after killing it.
        return Service.START_NOT_STICKY;
    }

    public PushKeepaliveMgr getKeepaliveMgr() {
        return keepaliveMgr;
    }

    public void setKeepaliveMgr(PushKeepaliveMgr keepaliveMgr) {
        this.keepaliveMgr = keepaliveMgr;
    }

    /**
     * 获取token，未缓存时从数据库读取
     */
    public String getTokenId() {
        // Caches the token from the stored device info on first success. A null result is looked
        // up again on the next call, since only a non-null token is kept. Returns null without a
        // database read while dbHelper is unset.
        if(tokenId == null) {
            if (dbHelper != null) {
                PushDBHelper.DeviceInfo info = dbHelper.getPushDeviceInfo();
                if(info != null) {
                    tokenId = info.token;
                }else
                {
                    PushLogger.getInstance().log("PushService.getTokenID, get token failed");
                }
            }
        }
        return tokenId;
    }

    /**
     * send message into the event handler
     */
    public void sendEventMessage(int what, Object obj) {
        // eventHandler is created at field initialization with this service, so this guard only
        // matters if it is ever cleared.
        if (eventHandler == null) {
            return;
        }

        // obtainMessage takes a Message from the pool already targeted at eventHandler; what and
        // obj are then set before the message is queued for the handler's looper.
        Message msg = eventHandler.obtainMessage();
        msg.what = what;
        msg.obj = obj;
        eventHandler.sendMessage(msg);
    }

    private void setWakeUpBroadcastReceiver() {
        PushLogger.getInstance().log("PushService.setWakeUpBroadcastReceiver enter");
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // each setRepeating replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(getApplicationContext(), WakeUpReceiver.class),PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        try {
            // RTC_WAKEUP wakes the device. The first trigger is the current time plus 300000 ms,
            // so a call at t=0 fires near 5, 10 and 15 minutes, though repeating alarms are
            // inexact on newer platforms. Any Throwable is swallowed.
            if (null != alarmManager) {
                // 每5分钟唤醒一次
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 300000L, 300000L, pendingIntent);
            }
        } catch (Throwable t) {}
    }

    // 记录通知被点击
    public void onNotificationClicked(long msgId) {
        // Records state 4L for the message id through addMsgState; dbHelper must already exist
        // when this is called.
        PushLogger.getInstance().log("PushService.onClickNotification msgID=" + msgId);
        dbHelper.addMsgState(msgId, 4L);
    }

    // 记录通知被收到
    public void onNotificationReceived(long msgID){
        // Records state 2L for the message id through the same addMsgState call used for clicks.
        dbHelper.addMsgState(msgID, 2L);
    }

    //获取restart
    private boolean isRestartEnabled() {
        // Returns false only when the package lookup throws NameNotFoundException; a metadata
        // bundle without the key yields the default true.
        boolean enabled = false;
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA);
            enabled = ai.metaData.getBoolean("YYPushRestart", true);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return enabled;
    }

    private boolean checkShouldExit() {
        if (dbHelper == null) {
            return false;
        }

        // Negative stored values mean no start has been recorded yet.
        long lastStartTime = dbHelper.getLastStartTime();
        int restartTimes = dbHelper.getStartCount();
        // Times are in seconds, matching the 60-second threshold below.
        long currentTime = ServerTime.getTimeSeconds();
        PushLogger.getInstance().log("PushService.checkShouldExit enter" +
                " lastStartTime=" + lastStartTime + ", restartTimes=" + restartTimes +
                ", currentTime=" + currentTime);
        // First recorded start: saves the current time with count 1 and lets the service continue.
        if (lastStartTime < 0 || restartTimes < 0) {
            PushLogger.getInstance().log("PushService.checkShouldExit first time");
            dbHelper.setStartTimeInfo(currentTime, 1);
            return false;
        } else if (currentTime - lastStartTime > 60) {
            PushLogger.getInstance().log("PushService.checkShouldExit time lag is long enough");
            dbHelper.setStartTimeInfo(currentTime, 1);
        } else {
            // Each start within 60 seconds of the previous one raises the count. Starts at 0, 10,
            // 20, 30 and 40 seconds give counts 1, 2, 3, 4 and then 5, and the fifth clears the
            // record and returns true.
            restartTimes++;
            if (restartTimes >= 5) {
                PushLogger.getInstance().log("PushService.checkShouldExit restartTimes=" +
                        restartTimes + ", should exist");
                dbHelper.clearStartTimeInfo();
                return true;
            } else {
                PushLogger.getInstance().log("PushService.checkShouldExit restartTimes=" +
                        restartTimes + ", no need to exist");
                dbHelper.setStartTimeInfo(currentTime, restartTimes);
            }
        }

        return false;
    }

    /**
     * 获取可用的机身存储空间
     */
    private long getAvailableInternalStorageSize() {
        // Returns -1 when the StatFs lookup throws, which onCreate then passes to the formatter.
        long availableSize = -1;
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());

            // The int block size and count are widened to long before multiplying. For example,
            // 4096-byte blocks times 1,000,000 available blocks give 4,096,000,000 without int
            // overflow.
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            availableSize = availableBlocks * blockSize;
        } catch (Exception e) {
            PushLogger.getInstance().log("PushService.getAvailableInternalStorageSize error: " + StringUtil.exceptionToString(e));
        }
        return availableSize;
    }

    /**
     * 获得系统可用内存
     */
    private long getAvailMemory() {
        long availMem = -1;
        try {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            // getMemoryInfo fills mi in place; availMem is in bytes, which is the unit
            // Formatter.formatFileSize expects. Returns -1 if the lookup throws.
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            am.getMemoryInfo(mi);

            availMem = mi.availMem;
        } catch (Exception e) {
            PushLogger.getInstance().log("PushService.getAvailMemory error: " + StringUtil.exceptionToString(e));
        }
        return availMem;
    }


    public void logStaticReceivers() {
        try {
            // Diagnostic only: lists receivers that match the action PushConfig.getActionName
            // derives from the app key, showing whether any was declared.
            int appKey = AppKeyReader.getAppKey(getApplicationContext());
            String actionName = PushConfig.getActionName(appKey);
            PackageManager pm = getPackageManager();

            Intent intent = new Intent(actionName);
            // queryBroadcastReceivers reports manifest-declared receivers only, not those
            // registered at runtime, and what it can see in other packages depends on package
            // visibility.
            List<ResolveInfo> list = pm.queryBroadcastReceivers(intent, 0);

            if (list != null && list.size() > 0) {
                for (ResolveInfo resolveInfo : list) {
                    ComponentName componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                    PushLogger.getInstance().log("PushService.getStaticReceiver get static receiver: " + componentName.toString());
                }
            } else {
                PushLogger.getInstance().log("PushService.getStaticReceiver get no static receiver");
            }
        } catch (Exception e) {
            PushLogger.getInstance().log("PushService.getStaticReceiver get static receiver has error");
        }
    }

    public void initDbHelper() {
        // Builds a new helper from the application context. onCreate calls this every time, while
        // onBind and onStartCommand call it only when dbHelper is null.
        dbHelper = new PushDBHelper(getApplicationContext());
    }

    public void unregisterAllReceivers() {
        PushLogger.getInstance().log("PushService.unRegisterAllReceiver end unregister receiver");

        // Each reference is nulled after unregistering, so a later call does not try to unregister
        // the same receiver again; exceptions are logged.
        try {
            if (null != svcBroadcastReceiver) {
                unregisterReceiver(svcBroadcastReceiver);
                svcBroadcastReceiver = null;
            }
            if (screenChangedReceiver != null) {
                unregisterReceiver(screenChangedReceiver);
                screenChangedReceiver = null;
            }
        } catch (Exception e) {
            PushLogger.getInstance().log("PushService.onDestroy unregisterReceiver mSvcBroadcastReceiver error: " + StringUtil.exceptionToString(e));
        }
    }

    public void stopPushService() {
        // Acts only when libraryLoaded; its body logs the start and end of the stop.
        if(libraryLoaded) {
            try {
                PushLogger.getInstance().log("PushService.stopPushService begin stop service");
                PushLogger.getInstance().log("PushService.stopPushService end stop service");
            } catch (Exception e) {
                PushLogger.getInstance().log("PushService.stopPushService NativeHelper lib error at destory");
            }
        }
    }

    public void destroyKeepaliveMgr() {
        if(libraryLoaded) {
            // The manager exists only after a first setup got past the library check, hence the
            // null check before stop.
            if (getKeepaliveMgr() != null) {
                PushLogger.getInstance().log("PushService.destroyKeepaliveMgr begin destroy keepalive manager");
                getKeepaliveMgr().stop();
                PushLogger.getInstance().log("PushService.destroyKeepaliveMgr end destroy keepalive manager");
            }
        }
    }



    /**
     * The pushsdkversion meta-data is stored through PushConfig.setPushSdkVersion. Any failure,
     * including missing meta-data, is only logged.
     */
    private void setPushsdkVersion() {
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA);
            // getString returns null when the key is absent, and that null is passed to
            // PushConfig.setPushSdkVersion unchanged.
            String strPushsdkVersion = ai.metaData.getString("pushsdkversion");
            PushConfig.setPushSdkVersion(strPushsdkVersion);
        } catch (Exception e) {
            PushLogger.getInstance().log("PushService.setPushsdkVer AppPackageUtil.getPushSdkVersion error: " + StringUtil.exceptionToString(e));
        }
    }

    private boolean isThirdPartyPushSupported() {
        // Matches exact, case-sensitive labels. One supported label has no prefix case of its own,
        // and the prefix mappings handle it through their default branch. A null pushType makes
        // this switch throw NullPointerException, which the setup code's catch logs.
        switch (pushType) {
            case "Xiaomi":
            case "HUAWEI":
            case "OPPO":
            case "Meizu":
            case "Vivo":
                return true;
            default:
                return false;
        }
    }

}
