/*
 * Asks the server whether a hot-fix patch is due, then downloads, verifies and installs it and
 * reports what happened. launch or launchWithParams packs the identity and settings into intent
 * extras. onStartCommand rebuilds HotFixConfig from those extras, installs any local patch file,
 * sends the update query, reports the Tinker load result and replays a saved event. The server's
 * reply is applied on a TaskExecutor thread, which either rolls back a patch or downloads,
 * MD5-checks and installs one. Each download outcome goes out through HotFixReportService.
 * versionCode and hotfixVersionCode are set on every start and read later by the request and the
 * logs.
 */
package com.dallevex.mtp.hyhotfix.basic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.hyhotfix.HUYA.GetDynamicConfigHotFixUpdateInfoRsp;
import com.dallevex.mtp.hyhotfix.download.PatchDownloader;
import com.dallevex.mtp.hyhotfix.jce.UserId;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.Response2;
import com.dallevex.mtp.hyns.ResponseCallback;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.TaskExecutor;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

public class HotFixService extends Service {
    /**
     * Never null after onStartCommand runs; it is only used in log lines.
     */
    private String versionCode;
    /**
     * Sent in the update request. launchWithParams never sets the hotfix_versionCode extra, so
     * services started through it send "0".
     */
    private String hotfixVersionCode;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A START_STICKY restart can deliver a null intent, and in that case all work is skipped.
        if (intent != null) {
            UserId userId = null;
            try {
                // A missing or unreadable extra leaves userId null, and the whole start is then
                // ignored.
                userId = (UserId) intent.getSerializableExtra("userid");
            } catch (Exception e) {
            }

            if (userId != null) {
                final boolean isTestEnv = intent.getBooleanExtra("testenv", false);
                boolean xposedPresent = HotFixHelper.isXposedPresent();
                boolean isDebuggable = intent.getBooleanExtra("debuggable", false);

                AppRuntime.log.debug("HotFixService", "HotFixService started, testenv=" + isTestEnv + " debuggable=" + isDebuggable);
                String platform = intent.getStringExtra("platform");
                versionCode = intent.getStringExtra("versionCode");
                if (versionCode == null) {
                    versionCode = "";
                }
                hotfixVersionCode = Integer.toString(intent.getIntExtra("hotfix_versionCode", 0));
                String imei = intent.getStringExtra("imei");
                String downloadPath = intent.getStringExtra("download_path");
                final String eabiType = intent.getStringExtra("extra_report_eabi_type");

                // The extras are passed on in this mapping: platform to setBaseUserAgent, imei to
                // setPlatform, versionCode to setChannel and debuggable to setEnabled. launch
                // fills them from userAgentPrefix, deviceId, channel and enabled.
                final HotFixConfigBuilder hotFixConfigBuilder = new HotFixConfigBuilder()
                        .setBaseUserAgent(platform)
                        .setPlatform(imei)
                        .setChannel(versionCode)
                        .setEnabled(isDebuggable)
                        .setTestServer(isTestEnv)
                        .setPatchDir(downloadPath)
                        .setAbiType(eabiType)
                        .setCallback(new HotFixConfig.HotFixCallback() {
                            // The callback always reports not ready and ignores state changes.
                            @Override
                            public boolean isReady() {
                                return false;
                            }

                            @Override
                            public void onStateChanged(int state) {

                            }
                        });
                // Must run before requestUpdateInfo, which reads deviceId from
                // HotFixConfig.getInstance() for the request.
                HotFixConfig.initWith(hotFixConfigBuilder);

                AppRuntime.log.info("HotFixService", "HotFixService started"
                        + ", isTestEnv=" + isTestEnv + " platform=" + platform
                        + " ua=" + userId.sHuYaUA + " uid=" + userId.lUid + " guid=" + userId.sGuid
                        + " mVersionCode=" + versionCode + " mHotfixVersionCode=" + hotfixVersionCode
                        + " imei=" + imei + " downloadPath=" + downloadPath);

                // The query only enqueues a network call, so both reports below start their
                // HotFixReportService work without waiting for the reply.
                requestUpdateInfo(userId, isTestEnv, xposedPresent);
                reportTinkerLoadResult(this, intent);
                reportSavedEvent();
            }
        }
        return START_STICKY;
    }

    private void requestUpdateInfo(UserId tId, final boolean isTestEnv, boolean xposedPresent) {
        Log.v("HotFixService", "check new patch");

        // A patch file placed in the app's files directory is installed unless a patch with its
        // MD5 is already installed. Repeated starts therefore do not reinstall it.
        File file = new File(getFilesDir(), "tinker-patch.apk");
        if (file.exists()) {
            AppRuntime.log.debug("HotFixService", "local patch exists");

            String fileMd5 = SharePatchFileUtil.getMD5(file);
            if (HotFixHelper.hasPatch(getApplicationContext(), fileMd5)) {
                AppRuntime.log.debug("HotFixService", "local path has been installed");
            } else {
                AppRuntime.log.debug("HotFixService", "install hotfix from local");
                HotFixHelper.installPatch(getApplicationContext(), file.getAbsolutePath());
            }
        }

        AppRuntime.log.debug("HotFixService", "getDynamicConfigHotFixUpdateInfo begin, uid=" + tId.lUid);
        // The request carries the identity, device id, Xposed flag, app version name and code, and
        // hotfixVersionCode. The reply arrives later through the callback.
        NetworkService.create(HotFixWupApi.class)
                .getDynamicConfigHotFixUpdateInfo(HotFixRequestFactory.makeUpdateInfoRequest(
                        tId, HotFixConfig.getInstance().deviceId,
                        xposedPresent, HotFixHelper.getVersionName(this),
                        HotFixHelper.getVersionCode(this), hotfixVersionCode))
                .enqueue(new ResponseCallback<GetDynamicConfigHotFixUpdateInfoRsp>() {
                    @Override
                    public void onResponse(final Response2<GetDynamicConfigHotFixUpdateInfoRsp> response) {
                        AppRuntime.log.debug("HotFixService", "GetDynamicConfigHotFixUpdateInfo response");

                        // Applying the reply can hash files and start a download, so it runs on
                        // TaskExecutor rather than on the callback thread.
                        TaskExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                applyUpdateInfo(response.getData());
                            }
                        });
                    }

                    @Override
                    public void onError(NSException e) {
                        AppRuntime.log.debug("HotFixService", "onError");
                        if (e != null) {
                            AppRuntime.log.debug("HotFixService", "GetDynamicConfigHotFixUpdateInfo error" + e);
                        } else {
                            AppRuntime.log.error("HotFixService", "GetDynamicConfigHotFixUpdateInfo error");
                        }
                        if (e != null) {
                            for (StackTraceElement stack : e.getStackTrace()) {
                                AppRuntime.log.debug("HotFixService", "onError: " + stack.getClassName() + " "
                                        + stack.getMethodName() + " " + stack.getLineNumber());
                            }
                            e.printStackTrace();

                        }
                        if (e != null) {
                            AppRuntime.log.debug("HotFixService", "GetDynamicConfigHotFixUpdateInfo error", e);
                        }
                    }

                    @Override
                    public void onCancelled() {
                        AppRuntime.log.debug("HotFixService", "GetDynamicConfigHotFixUpdateInfo cancel");
                    }
                });
    }

    /**
     * The checks run in this order: an empty MD5 ends the method, rollback is checked before
     * update, and the URL is checked before any state changes. Example: iRollBack 0 and iIsUpdate
     * 1 with an empty URL returns before the rule is marked.
     */
    private void applyUpdateInfo(GetDynamicConfigHotFixUpdateInfoRsp infoRsp) {
        if (!StringUtils.isNullOrEmpty(infoRsp.getSFileMd5())) {
            if(infoRsp.getIRollBack() == 1) {
                AppRuntime.log.debug("HotFixService", "cloud cfg request to rollback patch");
                // The rollback happens only when the MD5 names a patch that is installed here;
                // otherwise the request is ignored.
                if (HotFixHelper.hasPatch(getApplicationContext(), infoRsp.getSFileMd5())) {
                    AppRuntime.log.debug("HotFixService", "md5 matches:" + infoRsp.getSFileMd5() + ", ready to rollback!");
                    HotFixHelper.markRollback(getApplicationContext());
                }
            } else if (infoRsp.getIIsUpdate() == 1) {
                final String url = infoRsp.getSAppUrl();
                final String md5 = infoRsp.getSFileMd5();
                int ruleId = infoRsp.getIRuleId();
                AppRuntime.log.debug("HotFixService", "newest patch rule id=" + ruleId);

                if (StringUtils.isNullOrEmpty(url) || StringUtils.isNullOrEmpty(md5)) {
                    AppRuntime.log.debug("HotFixService", "patch url is not available");
                    return;
                }

                // The rule is marked before the download starts, so it stays marked even if the
                // download or the MD5 check later fails.
                HotFixHelper.markRuleApplied(getApplicationContext(), ruleId);

                downloadPatch(getApplicationContext(), url, md5, ruleId);
            } else {
                AppRuntime.log.debug("HotFixService", "no new patch available");
            }
        } else {
            AppRuntime.log.debug("HotFixService", "no patch file md5 matches");
        }
    }

    /**
     * Returns false when the file is missing or either MD5 is empty. Otherwise it compares the two
     * hex strings without regard to case.
     */
    private boolean isFileMatchingMd5(String md5, File file) {
        if (!file.exists()) {
            return false;
        }

        String currentMd5 = SharePatchFileUtil.getMD5(file);
        if (StringUtils.isNullOrEmpty(md5) || StringUtils.isNullOrEmpty(currentMd5)) {
            return false;
        }

        return md5.equalsIgnoreCase(currentMd5);
    }

    /**
     * Downloads the patch for the given rule into the patch directory, then installs it and
     * reports the result when its MD5 checks out.
     */
    private void downloadPatch(final Context context, final String url, final String md5,
                               final int ruleId) {
        AppRuntime.log.debug("HotFixService", "try to download hotfix");
        // Malformed MD5 strings are rejected before any disk work, because the MD5 also becomes
        // the file name.
        if (!SharePatchFileUtil.checkIfMd5Valid(md5)) {
            AppRuntime.log.debug("HotFixService", "md5 is invalid:" + md5);
            return;
        }
        AppRuntime.log.debug("HotFixService", "newest patch, md5=" + md5);

        // A patch with the same MD5 that is already installed ends here, with no download and no
        // report.
        if (HotFixHelper.hasPatch(context, md5)) {
            AppRuntime.log.debug("HotFixService", "patch has already installed md5=" + md5);
            if (HotFixConfig.getInstance().enabled) {
                AppRuntime.log.debug("HotFixService", "hotfix installed, version=" + versionCode);
            }
            return;
        }

        // Files are named by MD5 inside the patch directory, so an earlier complete download is
        // found again by name.
        String patchPath = HotFixHelper.getPatchDir(this) + File.separator + md5;
        AppRuntime.log.debug("HotFixService", "download patch file=" + patchPath);

        final File targetFile = new File(patchPath);
        final File targetFileParent = targetFile.getParentFile();
        if (!targetFileParent.exists()) {
            targetFileParent.mkdirs();
        }

        // A leftover file whose content already matches is installed directly, and this path sends
        // no report event.
        if (isFileMatchingMd5(md5, targetFile)) {
            AppRuntime.log.debug("HotFixService", "temp file already exists");
            HotFixHelper.installPatch(context, targetFile.getAbsolutePath());
            return;
        }

        PatchDownloader.download(url, targetFile, new PatchDownloader.DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                // Sends event 0 after a verified install and event 1 on an MD5 mismatch. onFailure
                // also sends 1.
                if (isFileMatchingMd5(md5, targetFile)) {
                    HotFixHelper.installPatch(context, file.getAbsolutePath());
                    reportRuleEvent(HotFixService.this, ruleId, 0);
                } else {
                    AppRuntime.log.debug("HotFixService", "md5 mismatch expected=" + md5);
                    reportRuleEvent(HotFixService.this, ruleId, 1);
                }
            }

            @Override
            public void onProgress(int current, int total) {

            }

            @Override
            public void onFailure(int errorCode, File file) {
                AppRuntime.log.debug("HotFixService", "Download file failed! url =" + url + "md5 = " + md5);
                reportRuleEvent(HotFixService.this, ruleId, 1);
            }
        });
    }

    /**
     * Replays a result that HotFixHelper stored for the current rule; a negative value means
     * nothing was saved.
     */
    private void reportSavedEvent() {
        int ruleId = HotFixHelper.getRuleId(this);
        int savedResult = HotFixHelper.getReportResult(this, ruleId);
        if(savedResult >= 0 ) {
            AppRuntime.log.debug("HotFixService", "report saved event:" + savedResult);
            reportRuleEvent(this, ruleId, savedResult);
        }
    }

    /**
     * Takes every value from HotFixConfig.getInstance(), so HotFixConfig must be initialized in
     * the calling process first.
     */
    public static void launch(Context context, Intent intent) {
        UserId userId = new UserId();
        userId.lUid = HotFixConfig.getInstance().patchTime;
        userId.sGuid = HotFixConfig.getInstance().userId;
        userId.sHuYaUA = HotFixConfig.getInstance().userAgent;
        launchWithParams(context, intent, userId, HotFixConfig.getInstance().userAgentPrefix,
                HotFixConfig.getInstance().deviceId,
                HotFixConfig.getInstance().testServer, HotFixConfig.getInstance().enabled,
                HotFixConfig.getInstance().patchDir,
                HotFixConfig.getInstance().channel);
    }

    /**
     * Packs the values into extras under the keys that onStartCommand reads back.
     */
    public static void launchWithParams(Context context, Intent intent, UserId userId, String platform,
                                        String imei, boolean isTestEnv, boolean isDebuggable,
                                        String downloadPath, String versionCode) {
        Intent startIntent = new Intent(context, HotFixService.class);
        startIntent.putExtra("userid", userId);
        startIntent.putExtra("imei", imei);
        startIntent.putExtra("testenv", isTestEnv);
        startIntent.putExtra("debuggable", isDebuggable);
        startIntent.putExtra("platform", platform);
        startIntent.putExtra("download_path", downloadPath);
        startIntent.putExtra("versionCode", versionCode);
        // The ABI extra is optional; when it is absent, onStartCommand passes null to setAbiType.
        if (HotFixConfig.getInstance().abiType != null) {
            startIntent.putExtra("extra_report_eabi_type", HotFixConfig.getInstance().abiType);
        }

        // Copies the Tinker return code from the caller's intent, or -1 when there is none, so
        // reportTinkerLoadResult can read it from the service's own start intent.
        if(intent != null) {
            int returnCode = intent.getIntExtra("intent_return_code", -1);
            startIntent.putExtra("intent_return_code", returnCode);
        }
        // Start failures are swallowed so the caller is unaffected, but then no check runs.
        try {
            context.startService(startIntent);
        } catch (Throwable th) {

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Event codes in use are 0 for verified and installed, 1 for a download or MD5 failure, and 2
     * for a loaded patch. A failure to start the report service is swallowed.
     */
    private static void reportRuleEvent(Context context, int ruleId, int event) {
        try {
            Intent intent = new Intent(context, HotFixReportService.class);
            intent.putExtra("extra_ruleid", ruleId);
            intent.putExtra("extra_event", event);
            context.startService(intent);
        } catch (Throwable th) {
        }
    }

    /**
     * Acts only when Tinker reports a loaded patch. The return code comes from this service's
     * start intent, into which launchWithParams copied intent_return_code.
     */
    private static void reportTinkerLoadResult(Context context, Intent intent) {
        if (com.tencent.tinker.lib.tinker.Tinker.with(context).isTinkerLoaded()) {
            AppRuntime.log.debug("HotFixService", "tinker load code " + ShareIntentUtil.getIntentReturnCode(intent));

            int returnCode = ShareIntentUtil.getIntentReturnCode(intent);
            if (returnCode == 0 &&
                    !HotFixHelper.isReported(context)) {
                // 补丁已成功加载但结果尚未上报时, 补报一次
                AppRuntime.log.debug("HotFixService", "report patch result last time rule=" + HotFixHelper.getRuleId(context));
                reportRuleEvent(context, HotFixHelper.getRuleId(context), 2);
            }
        }
    }
}
