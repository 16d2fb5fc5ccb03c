/*
 * Handles a Tinker patch result: onHandleIntent unpacks the PatchResult and passes it to
 * onPatchResult, which ends the patch service process, reports code 2 or 3 with the rule id and
 * identity fields from HotFixConfig, and notifies the callback. On success it also deletes the raw
 * patch file, sets patchApplied, kills the ':loaddex' process and, if a restart is needed and auto
 * update is on, kills its own process at once in the background or on screen off.
 */
package com.dallevex.mtp.hyhotfix.tinker.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.hyhotfix.basic.HotFixConfig;
import com.dallevex.mtp.hyhotfix.basic.HotFixHelper;
import com.dallevex.mtp.hyhotfix.jce.UserId;
import com.dallevex.mtp.hyhotfix.tinker.app.ProcessRestartHelper;
import com.dallevex.mtp.hyhotfix.tinker.app.TinkerManager;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

import java.io.File;
import java.util.List;

/**
 * receives the patch result, reports it and restarts the process after a successful patch
 */
public class SampleResultService extends DefaultTinkerResultService {

    /**
     * Set to true after a successful patch and never reset here; it is visible only in the process
     * that ran onPatchResult.
     */
    public static boolean patchApplied = false;

    @Override
    public void onPatchResult(final PatchResult result) {

        if (result == null) {

            AppRuntime.logger.error("Tinker.SampleResultService", "SampleResultService received null result!!!!");
            return;
        }

        AppRuntime.logger.debug("Tinker.SampleResultService", "SampleResultService receive result: %s", result.toString());

        // Ends the separate patch service process once its result has arrived, before any
        // reporting or restart.
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        logPatchResult(result.isSuccess);
        // Report code is 2 for success and 3 for failure; the initial 0 is always overwritten.
        int resultCode = 0;
        if (result.isSuccess) {

            resultCode = 2;
        } else {

            resultCode = 3;
        }

        // Reporting failures are caught and only logged, so the callback, cleanup and restart
        // below still run.
        try {

            int ruleId = HotFixHelper.getRuleId(this);
            UserId userId = new UserId();
            // lUid carries the patch time from HotFixConfig, not a user id.
            userId.lUid = HotFixConfig.getInstance().getPatchTime();
            userId.sGuid = HotFixConfig.getInstance().getUserId();
            userId.sHuYaUA = HotFixConfig.getInstance().getUserAgent();
            AppRuntime.logger.debug("Tinker.SampleResultService", "report patch reslut, rule id=" + ruleId);
            HotFixHelper.reportUpdateResult(this, userId, ruleId, resultCode);
        } catch (Exception e) {

            AppRuntime.logger.info("Tinker.SampleResultService", "report patch fail");
        }

        AppRuntime.logger.error("Tinker.SampleResultService", result.rawPatchFilePath);
        if (result.isSuccess) {

            // The raw patch file is deleted only on success; after a failed patch it is kept.
            deleteRawPatchFile(new File(result.rawPatchFilePath));
            patchApplied = true;
            HotFixConfig.HotFixCallback c = HotFixConfig.getInstance().getCallback();
            if (c != null) {

                // State 0 tells the host callback about success; the failure branch below sends 1.
                c.onStateChanged(0);
            }

            killPatchProcess(TinkerManager.getApplicationLike().getApplication());

            // The restart branch runs only when the inherited checkIfNeedKill returns true for
            // this result; otherwise only a log line is written.
            if (checkIfNeedKill(result)) {

                // When auto update is off nothing is killed, and the log treats the process
                // lifecycle as the host's.
                if (!HotFixConfig.getInstance().isAutoUpdate()) {

                    AppRuntime.logger.info("Tinker.SampleResultService", "proc life cycle is not controled by sdk, do nothing");
                } else if (ProcessRestartHelper.isInBackground()) {

                    AppRuntime.logger.info("Tinker.SampleResultService", "it is in background, just restart process");
                    restartProcess();
                } else {

                    AppRuntime.logger.info("Tinker.SampleResultService", "tinker wait screen to restart process");
                    // In the foreground the kill is put off to a ScreenWaiter callback that fires
                    // on screen off, so it does not happen while the app is in use.
                    new ProcessRestartHelper.ScreenWaiter(getApplicationContext(), new ProcessRestartHelper.ScreenWaiter.Callback() {
                        @Override public void onScreenOff() {

                            restartProcess();
                        }
                    });
                }
            } else {

                AppRuntime.logger.info("Tinker.SampleResultService", "I have already install the newly patch version!");
            }
        } else {

            HotFixConfig.HotFixCallback c = HotFixConfig.getInstance().getCallback();
            if (c != null) {

                c.onStateChanged(1);
            }
        }
    }

    /**
     * Kills the current process and starts nothing itself.
     */
    private void restartProcess() {

        AppRuntime.logger.info("Tinker.SampleResultService", "app is background now, i can kill quietly");
        Process.killProcess(Process.myPid());
    }

    private void killPatchProcess(Context context) {

        // Scans this app's running processes and kills the one named '<package>:loaddex'; if the
        // ActivityManager or the process list is null, nothing is killed.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (am != null) {

            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();

            if (processes != null) {

                for (ActivityManager.RunningAppProcessInfo processInfo : processes) {

                    if (processInfo.processName.equals(context.getPackageName() + ":loaddex")) {

                        AppRuntime.logger.info("Tinker.SampleResultService", "kill pid " + processInfo.pid + "proc name " + processInfo.processName + " after patch success");
                        Process.killProcess(processInfo.pid);
                    }
                }
            }
        }
    }

    private void logPatchResult(boolean success) {

        // Logs only when HotFixConfig's enabled flag is set.
        if (HotFixConfig.getInstance().enabled) {

            AppRuntime.logger.info("Tinker.SampleResultService",
                "Patch Result is: " + success + ", " + (success ? "patch success, please restart process" : "patch fail, please check reason"));
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent == null) {

            com.tencent.tinker.lib.util.TinkerLog.e("Tinker.SampleResultService", "AbstractResultService received a null intent, ignoring.");
            return;
        }
        try {
            // Reads the PatchResult stored under "result_extra"; a wrong type is dropped silently
            // and onPatchResult is never called.
            PatchResult result = (PatchResult) ShareIntentUtil.getSerializableExtra(intent, "result_extra");
            onPatchResult(result);
        } catch (ClassCastException e) {
            //retrieve serializable data error
        }
    }
}
