/*
 * Runs an in-app upgrade flow: it asks the update service whether a newer build exists, checks
 * that build against the installed version, downloads the package through HYDownLoader, verifies
 * its MD5 and starts installation. One shared instance holds the last update response, the set of
 * upgrades still downloading, and a Wi-Fi receiver. The receiver stays registered while that set
 * is non-empty and resumes stalled tasks when Wi-Fi reconnects. Values that must survive a restart
 * go into the "upgrade_sdk" preferences: the response MD5, and the version, build number and rule
 * id of the build being installed. reportInstallResult later compares these with the running app
 * and reports the outcome.
 */
package com.dallevex.mtp.upgrade;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.ResponseCallback;
import com.dallevex.mtp.hyns.Response2;
import com.dallevex.mtp.upgrade.download2.DownloadObserver;
import com.dallevex.mtp.upgrade.download2.DownloadListener;
import com.dallevex.mtp.upgrade.api.AppUpdate;
import com.dallevex.mtp.upgrade.download.DownloadUtils;
import com.dallevex.mtp.upgrade.download.FileMd5;
import com.dallevex.mtp.upgrade.config.AppUpgradeInfo;
import com.dallevex.mtp.upgrade.config.UpgradeDialogHost;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.data.ReportAppUpdateResultReq;
import com.dallevex.mtp.upgrade.dialog.NewUpgradeDialog;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;
import com.dallevex.mtp.utils.AppUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.VersionInfo;
import com.dallevex.mtp.utils.VersionParser;

import java.io.File;
import java.util.HashSet;

public class UpgradeManager {

    private UpgradeDialogHost upgradeConfig;
    /**
     * True while an install report is in flight, so repeated reportInstallResult calls are ignored
     * until one of the callbacks sets it back to false.
     */
    private boolean reporting = false;
    /**
     * True while wifiReceiver is not registered; startDownload sets it false when registering and
     * onFinished sets it true when unregistering, so the two calls stay paired.
     */
    private boolean receiverIdle = true;
    /**
     * Last response seen by requestUpdateInfo; fillMd5 prefers its MD5 over the one stored in
     * preferences.
     */
    private GetAppUpdateInfoRsp appUpdateRsp;
    /**
     * Upgrades whose download has started but not yet finished; duplicates collapse according to
     * AppUpgradeInfo's equals and hashCode.
     */
    private HashSet<AppUpgradeInfo> pendingUpgrades = new HashSet<>();
    private WifiStateReceiver wifiReceiver = new WifiStateReceiver();

    /**
     * Lazy holder idiom: the instance is created when InstanceHolder is first loaded, and JVM
     * class initialisation makes that creation happen once.
     */
    public static UpgradeManager getInstance() {
        return InstanceHolder.instance;
    }

    public void setUpgradeConfig(UpgradeDialogHost upgrade) {
        this.upgradeConfig = upgrade;
    }

    public UpgradeDialogHost getUpgradeConfig() {
        return upgradeConfig;
    }


    /**
     * Sends the report request and passes the caller's callback straight to enqueue without
     * wrapping it.
     */
    public void reportUpdateResult(ReportAppUpdateResultReq req, final ResponseCallback<Void> realCallback) {

        NetworkService.create(AppUpdate.class)
                .reportAppUpdateResult(req)
                .enqueue(realCallback);
    }

    /**
     * fillMd5 runs first so the request carries the MD5 from the previous response. The callback
     * may be null, since every forwarding branch checks it.
     */
    public void requestUpdateInfo(GetAppUpdateInfoReq req, final ResponseCallback<GetAppUpdateInfoRsp> callback) {
        fillMd5(req);
        NetworkService.create(AppUpdate.class)
                .getAppUpdateInfo(req)
                .enqueue(new ResponseCallback<GetAppUpdateInfoRsp>() {
                    @Override
                    public void onResponse(Response2<GetAppUpdateInfoRsp> rsp) {
                        // Assigned even when the data is null, so the next fillMd5 falls back to
                        // the value stored in preferences.
                        appUpdateRsp = rsp.getData();

                        if (appUpdateRsp != null) {
                            if (appUpdateRsp.sMd5 != null) {
                                SharedPreferences upgradeSdk = AppRuntime.CONTEXT.getContext().getSharedPreferences("upgrade_sdk", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = upgradeSdk.edit();
                                editor.putString("upgrade_md5", appUpdateRsp.sMd5);
                                // commit writes synchronously, so the MD5 is stored before the
                                // caller's onResponse runs.
                                editor.commit();
                            }

                        }
                        if (callback != null)
                            callback.onResponse(rsp);
                    }

                    @Override
                    public void onError(NSException e) {
                        if (callback != null)
                            callback.onError(e);
                    }

                    @Override
                    public void onCancelled() {
                        if (callback != null)
                            callback.onCancelled();
                    }
                });
    }

    /**
     * Always passes isCheckAutoInstall as true, so nothing is downloaded or installed unless
     * isUpgradeNeeded accepts the info.
     */
    public void upgradeApp(AppUpgradeInfo info, DownloadObserver observer) {
        startDownload(info, observer, true);
    }


    public void showUpgradeDialog(AppUpgradeInfo info, Activity activity) {
        if (!isUpgradeNeeded(info)) {
            return;
        }
        // Reached only when isUpgradeNeeded returns true.
        NewUpgradeDialog.show(activity, info);
    }

    /**
     * When isCheckAutoInstall is false, the isUpgradeNeeded check is skipped and only the
     * duplicate-download guard and the file checks apply.
     */
    public void startDownload(AppUpgradeInfo info, DownloadObserver observer, final boolean isCheckAutoInstall) {
        DownloadObserver realObserver = observer;


        if (isCheckAutoInstall && !isUpgradeNeeded(info)) {
            return;
        }

        // A download already running for the same URL only gets a toast, so repeated taps never
        // start a second task.
        if (HYDownLoader.getInstance().getDownloader().isDownloading(info.getDownloadUrl())) {
            Toast.makeText(AppRuntime.CONTEXT.getContext(), R.string.upgrade_start_download, Toast.LENGTH_SHORT).show();
            return;
        }

        final AppDownloadInfo downloadInfo = DownloadUtils.buildDownloadInfo(info);
        final boolean showNotification = info.isNotificationShow();

        if (downloadInfo == null) {
            AppRuntime.LOGGER.error("HYUpgrade", "upgradeApp but downloadInfo info null");
            return;
        }

        // An already downloaded file is installed or deleted straight away, with no download
        // report. After a deletion, the next call finds no file and downloads again.
        if (DownloadUtils.isApkDownloaded(AppRuntime.CONTEXT.getContext(), downloadInfo)) {
            if (verifyFileMd5(info.getUpdateRsp(), downloadInfo)) {
                AppRuntime.LOGGER.info("HYUpgrade", "filemd5 safe, ready to intall");
                installApk(info, downloadInfo);
            } else {
                AppRuntime.LOGGER.info("HYUpgrade", "filemd5 error, delete apk now");
                deleteApk(downloadInfo);
            }

        } else {
            // The upgrade is tracked before the download starts, so a Wi-Fi reconnect during the
            // download can resume it.
            pendingUpgrades.add(info);
            if (receiverIdle) {
                receiverIdle = false;
                registerWifiReceiver(wifiReceiver);
            }
            // Wraps the observer unless it is already the listener registered for this URL. The
            // receiver resumes tasks by passing back that registered listener, which has already
            // been wrapped, so skipping it stops a second wrap, report and install on one
            // download. A null observer is always wrapped.
            if (null == observer || !observer.equals(HYDownLoader.getInstance().getTaskListener(downloadInfo != null ? downloadInfo.getUrl() : ""))) {
                // 包装观察者，下载完成后校验md5并上报结果
                realObserver = new DownloadListener(observer) {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        pendingUpgrades.remove(info);
                        if (pendingUpgrades.isEmpty()) {
                            receiverIdle = true;
                            unregisterWifiReceiver(wifiReceiver);
                        }

                        if (verifyFileMd5(info.getUpdateRsp(), downloadInfo)) {
                            AppRuntime.LOGGER.info("HYUpgrade", "filemd5 safe, ready to intall");
                            // 上报下载成功
                            reportDownloadResult(info, true);
                            if (info.isAutoInstall()) {
                                installApk(info, downloadInfo);
                            }

                        } else {
                            // 上报下载失败
                            reportDownloadResult(info, false);
                            AppRuntime.LOGGER.info("HYUpgrade", "filemd5 error, delete apk now");
                            deleteApk(downloadInfo);
                        }
                    }
                };
            }
            HYDownLoader.getInstance().download(downloadInfo, showNotification, false, realObserver);
        }
    }

    //安装后上报
    public void reportInstallResult(final ReportAppUpdateResultReq req) {
        // Nothing happens for a null request or while an earlier report is still pending.
        if (reporting || req == null) {
            return;
        }
        final SharedPreferences upgradeSdk = AppRuntime.CONTEXT.getContext().getSharedPreferences("upgrade_sdk", Context.MODE_PRIVATE);
        String version = upgradeSdk.getString("upgrade_version", "");
        final int buildNumber = upgradeSdk.getInt("upgrade_build_number", 0);
        final int ruleId = upgradeSdk.getInt("upgrade_rule_id", 0);

        AppRuntime.LOGGER.debug("HYUpgrade", "checkToReportInstall VERSION: %s", version + "." + buildNumber);
        // A rule id of 0 or an empty version means markVersionToReport never stored an install, so
        // there is nothing to report.
        if (version == null || TextUtils.isEmpty(version) || ruleId == 0) {
            return;
        }
        req.iRuleId = ruleId;

        ResponseCallback<Void> callback = new ResponseCallback<Void>() {
            @Override
            public void onResponse(Response2<Void> rsp) {
                // clear() removes every "upgrade_sdk" key, upgrade_md5 included, so the same
                // install is not reported twice.
                upgradeSdk.edit().clear().commit();
                AppRuntime.LOGGER.info("HYUpgrade", "Install Result: 上报成功 - " + req.iType);
                reporting = false;
            }

            @Override
            public void onError(NSException e) {
                AppRuntime.LOGGER.error("HYUpgrade", "Install Result: 上报失败 - " + req.iType);
                reporting = false;
            }

            @Override
            public void onCancelled() {
                reporting = false;
            }
        };
        // Set before the request is sent, and cleared only by the callbacks.
        reporting = true;
        try {
            VersionInfo installVersion = VersionParser.fromContext(AppRuntime.CONTEXT.getContext());
            VersionInfo buildinVersion = VersionParser.parse(version);
            // Both version and build number must match. With "2.3.0" and build 45 stored, a
            // running 2.3.0 whose version code is 45 reports INSTALL_SUCCESS, while version code
            // 44 or a running 2.2.9 reports INSTALL_FAIL.
            if (buildinVersion != null && buildinVersion.equals(installVersion)
                    && AppUtils.getVersionCode(AppRuntime.CONTEXT.getApplication()) == buildNumber) {
                req.iType = HYDownLoader.ReportType.INSTALL_SUCCESS.ordinal();
                reportUpdateResult(req, callback);
            } else {
                req.iType = HYDownLoader.ReportType.INSTALL_FAIL.ordinal();
                reportUpdateResult(req, callback);
            }
        } catch (Throwable e) {
            AppRuntime.LOGGER.exception("HYUpgrade", e);
        }

        AppRuntime.LOGGER.info("HYUpgrade", " Install Request: 请求上报 - " + req.iType);
    }

    /**
     * 上报下载结果
     */
    private void reportDownloadResult(AppUpgradeInfo info, boolean result) {

        // The identity and token fields come from the original update request, and the rule id
        // comes from the update response, so the report is tied to the same rule.
        ReportAppUpdateResultReq req = new ReportAppUpdateResultReq();
        req.sToken = info.getUpdateReq().sToken;
        req.sGuid = info.getUpdateReq().sGuid;
        req.sSystemInfo = info.getUpdateReq().sSystemInfo;
        req.sAppId = info.getUpdateReq().sAppId;
        req.sUA = info.getUpdateReq().sUA;
        req.lUid = info.getUpdateReq().lUid;
        req.iTokenType = info.getUpdateReq().iTokenType;
        req.iRuleId = info.getUpdateRsp().iRuleId;

        if (result) {
            req.iType = HYDownLoader.ReportType.DOWNLOAD_SUCCESS.ordinal();
        } else {
            req.iType = HYDownLoader.ReportType.DOWNLOAD_FAIL.ordinal();
        }

        AppRuntime.LOGGER.info("HYUpgrade", "Download Request: 请求上报 - " + req.iType);
        reportUpdateResult(req, new ResponseCallback<Void>() {
            @Override
            public void onResponse(Response2<Void> rsp) {
                AppRuntime.LOGGER.info("HYUpgrade", "Download Result: 上报成功 - " + req.iType);
            }

            @Override
            public void onError(NSException e) {
                AppRuntime.LOGGER.error("HYUpgrade", "Download Result: 上报失败 - " + req.iType);
            }

            @Override
            public void onCancelled() {

            }
        });
    }

    /**
     * 是否需要升级
     */
    public boolean isUpgradeNeeded(AppUpgradeInfo info) {
        // Returns true only when info, its response and its request are all present, iIsUpdate
        // equals 1, and the installed version is below sNewVersion. Any parsing exception counts
        // as no upgrade.
        if (info == null) {
            return false;
        }

        /******************* 输出升级信息用于调试 ************************/
        AppRuntime.LOGGER.info("HYUpgrade", "升级设置：" + info.toString());
        /******************* 输出升级信息用于调试 ************************/

        // 请求返回数据为null
        if (info.getUpdateRsp() == null) {
            AppRuntime.LOGGER.error("HYUpgrade", "参数错误，GetAppUpdateInfoRsp为null。");
            return false;
        }

        if (info.getUpdateReq() == null) {
            AppRuntime.LOGGER.error("HYUpgrade", "参数错误，GetAppUpdateInfoReq为null。");
            return false;
        }


        // 无需升级
        if (info.getUpdateRsp().iIsUpdate != 1) {
            AppRuntime.LOGGER.verbose("HYUpgrade", "iIsUpdate != AppUpgradeInfo.NEED_UPDATE。");
            return false;
        }

        if (null != info.getUpdateRsp()) {
            try {
                VersionInfo localVer = VersionParser.fromContext(AppRuntime.CONTEXT.getContext());
                VersionInfo newVer = VersionParser.parse(info.getUpdateRsp().sNewVersion);
                // For example, with 2.1.0 installed and sNewVersion "2.0.5", isAtLeast is true and
                // no upgrade is offered. With 2.0.0 installed the method goes on to return true.
                boolean isLatest = localVer.isAtLeast(newVer);
                // 当前版本无需升级
                if (isLatest) {
                    return false;
                }
            } catch (Throwable e) {
                AppRuntime.LOGGER.exception("HYUpgrade", e);
                return false;
            }
        }
        return true;
    }

    private void fillMd5(GetAppUpdateInfoReq req) {

        // The in-memory response wins. Otherwise the stored MD5 is used, and an empty stored value
        // leaves req.sMd5 untouched.
        if (appUpdateRsp != null) {
            req.sMd5 = appUpdateRsp.sMd5;
        } else {
            SharedPreferences upgradeSdk = AppRuntime.CONTEXT.getContext().getSharedPreferences("upgrade_sdk", Context.MODE_PRIVATE);
            String md5 = upgradeSdk.getString("upgrade_md5", "");
            if (!TextUtils.isEmpty(md5)) {
                req.sMd5 = md5;
            }
        }

    }

    private void installApk(AppUpgradeInfo info, AppDownloadInfo downloadInfo) {
        // The version is recorded before the installer is launched, so reportInstallResult can
        // compare it with the running app after the update restarts it.
        markVersionToReport(info);
        DownloadUtils.installApk(AppRuntime.CONTEXT.getContext(), new File(downloadInfo.getDownloadFolderDir(), downloadInfo.getName() + downloadInfo.getFileSuffix()));
    }

    private void markVersionToReport(AppUpgradeInfo info) {
        if (info.getUpdateRsp() != null &&
                !TextUtils.isEmpty(info.getUpdateRsp().sNewVersion)) {
            SharedPreferences upgradeSdk = AppRuntime.CONTEXT.getContext().getSharedPreferences("upgrade_sdk", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = upgradeSdk.edit();
            editor.putString("upgrade_version", info.getUpdateRsp().sNewVersion);
            editor.putInt("upgrade_build_number", info.getUpdateRsp().iBuildNo);
            editor.putInt("upgrade_rule_id", info.getUpdateRsp().iRuleId);
            editor.commit();
            AppRuntime.LOGGER.debug("HYUpgrade", "markToReport VERSION: %s", info.getUpdateRsp().sNewVersion + "." + info.getUpdateRsp().iBuildNo);
        }
    }

    private boolean verifyFileMd5(GetAppUpdateInfoRsp rsp, AppDownloadInfo downloadInfo) {
        // An empty expected MD5 passes verification without hashing the file, and the comparison
        // ignores letter case.
        if (!StringUtils.isEmpty(rsp.getSFileMd5())) {
            String md5 = FileMd5.getFileMd5ByPath(downloadInfo.getDownloadFolderDir() + "/" + downloadInfo.getName() + downloadInfo.getFileSuffix());
            return rsp.getSFileMd5().equalsIgnoreCase(md5);
        }
        return true;
    }

    private void deleteApk(AppDownloadInfo appDownloadInfo) {
        File file = new File(appDownloadInfo.getDownloadFolderDir(),
                appDownloadInfo.getName() + appDownloadInfo.getFileSuffix());
        // Logs an error when the file was already missing or could not be deleted, so a missing
        // file is also reported as a failed clean-up.
        if (!file.exists() || !file.delete()) {
            AppRuntime.LOGGER.error("HYUpgrade", "download failed and clean failed");
        }
    }

    /**
     * On a CONNECTED Wi-Fi state, it resumes each pending upgrade whose task is active but not
     * downloading, passing back the task's registered listener so startDownload does not wrap it
     * again. Every other network state is only logged.
     */
    private class WifiStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppRuntime.LOGGER.debug("HYUpgrade", "wifi change onReceive,action:" + intent.getAction());
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (parcelableExtra instanceof NetworkInfo) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    AppRuntime.LOGGER.debug("HYUpgrade", "wifi change onReceive,state:" + networkInfo.getState());
                    switch (networkInfo.getState()) {
                        case CONNECTING:
                        case DISCONNECTING:
                        case DISCONNECTED:
                        case SUSPENDED:
                        case UNKNOWN:
                            AppRuntime.LOGGER.debug("HYUpgrade", "wifi change onReceive pause all");
                            break;
                        case CONNECTED:
                            try {
                                if (pendingUpgrades.isEmpty()) {
                                    break;
                                }
                                for (AppUpgradeInfo info : pendingUpgrades) {
                                    if (HYDownLoader.getInstance().getDownloader().isActive(info.getDownloadUrl())) {
                                        if (!HYDownLoader.getInstance().getDownloader().isDownloading(info.getDownloadUrl())) {
                                            DownloadObserver observer = HYDownLoader.getInstance().getTaskListener(info.getDownloadUrl());
                                            // The call goes through upgradeApp, so isUpgradeNeeded
                                            // is checked again before the download is restarted.
                                            UpgradeManager.getInstance().upgradeApp(info, observer);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Exceptions thrown while resuming are logged and do not escape
                                // onReceive.
                                AppRuntime.LOGGER.exception("HYUpgrade", e);
                            }
                            break;
                    }
                }
            }
        }
    }

    protected void registerWifiReceiver(BroadcastReceiver receiver) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            // Both Wi-Fi actions are registered, but onReceive only acts on
            // NETWORK_STATE_CHANGED_ACTION.
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            Context context = AppRuntime.CONTEXT.getContext();
            context.registerReceiver(receiver, intentFilter);
        } catch (Throwable e) {
            // Registration errors are logged and not rethrown, so startDownload goes on to the
            // download either way.
            AppRuntime.LOGGER.exception("HYUpgrade", e);
        }
    }

    protected void unregisterWifiReceiver(BroadcastReceiver receiver) {
        try {
            Context context = AppRuntime.CONTEXT.getContext();
            // Unregistering a receiver that was never registered throws; the exception is caught
            // and logged here.
            context.unregisterReceiver(receiver);
        } catch (Throwable e) {
            AppRuntime.LOGGER.exception("HYUpgrade", e);
        }
    }

    private static class InstanceHolder {
        private static final UpgradeManager instance = new UpgradeManager();
    }
}
