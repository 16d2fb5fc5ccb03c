/*
 * Bridges the hot-fix flow to Tinker and keeps its persistent state. That state covers patch
 * install and presence checks, the patch directory, a rollback flag, the applied rule id with its
 * reported flag, and per-rule report results. All of it sits in a SharedPreferences file named
 * prefix plus the configured channel, so HotFixConfig must be initialized first. The rollback
 * reader and the writers of the rollback and rule keys hold a file lock on cloudpatch.lock in the
 * app data dir while they touch the preferences. Most readers and writers swallow exceptions and
 * fall back to defaults such as -1 or false.
 */
package com.dallevex.mtp.hyhotfix.basic;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.hyhotfix.jce.UserId;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.ResponseCallback;
import com.dallevex.mtp.hyns.Response2;
import com.tencent.tinker.loader.shareutil.ShareFileLockHelper;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;
import java.io.IOException;

/**
 * 与业务耦合的工具类，做热修复效果之用.
 */
public class HotFixHelper {

    private static final String TAG = "NewHotFix";

    //SharedPreferences 名称前缀
    public static String prefix = "hotfix_";

    private static HotFixHelper instance;

    /**
     *  安装一个patch.
     */
    public static void installPatch(Context context, String patchFile) {
        com.tencent.tinker.lib.tinker.TinkerInstaller.onReceiveUpgradePatch(context, patchFile);
    }

    /**
     * 是否已经安装过一次patch
     */
    public static boolean hasPatch(Context context, String patchFile) {
        // A patch path with no version directory cannot have been installed, so the answer is
        // false. Otherwise the version file is looked for under patch dir, then version dir.
        String fileName = SharePatchFileUtil.getPatchVersionDirectory(patchFile);
        if (fileName == null)  {
            return false;
        }
        File patchDirectory = new File(SharePatchFileUtil.getPatchDirectory(context).getAbsolutePath() + "/" + fileName);
        File patchInfoFile = new File(patchDirectory, SharePatchFileUtil.getPatchVersionFile(patchFile));
        if (patchInfoFile.exists()) {
            return true;
        }
        return false;
    }

    /**
     * patch目录使用相同的目录路径.
     */
    public static String getPatchDir(Context context) {
        String dataDir = HotFixConfig.getInstance().patchDir;
        File patchFile;
        // A configured directory is returned as it is; only a null or empty one leads to the
        // default hotfix folder under the app's files dir.
        if (dataDir == null || "".equals(dataDir)) {
            // getExternalFilesDir can return null when external storage is unavailable; the
            // internal files dir is used then.
            File baseDir = context.getExternalFilesDir("");
            if (baseDir == null) {
                baseDir = context.getFilesDir();
            }
            patchFile = new File(baseDir.getAbsolutePath() + File.separator + "hotfix");
            return patchFile.getAbsolutePath();
        }
        return dataDir;
    }

    /**
     * 执行关于回滚的指令.
     */
    public static boolean rollbackPatch(Context context) {
        // Clearing the flag before Tinker rolls back means each mark triggers one rollback; a
        // repeated call finds false and returns false.
        if (isRollbackMarked(context)) {
            AppRuntime.logger.info(TAG,"real rollback patch");
            //将rollback flag restore回去
            context.getSharedPreferences(prefix + HotFixConfig.getInstance().channel, Context.MODE_PRIVATE)
                    .edit().putBoolean("ROLLBACK",false).commit();
            com.tencent.tinker.lib.tinker.Tinker.with(context).rollbackPatch();
            return true;
        }
        return false;
    }

    public static boolean isRollbackMarked(Context context) {
        boolean result = false;
        ShareFileLockHelper fileLockHelper = null;
        try {
            // The read happens while the shared lock file is held, the same lock that markRollback
            // and saveRuleState take; any exception leaves the result false.
            fileLockHelper = ShareFileLockHelper.getFileLock(getLockFile(context));
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefix + HotFixConfig.getInstance().channel,Context.MODE_PRIVATE);
            result = sharedPreferences.getBoolean("ROLLBACK",false);
        } catch (Exception e) {
        } finally {
            if (fileLockHelper != null) {
                try {
                    fileLockHelper.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    public static void markRollback(Context context) {
        AppRuntime.logger.info(TAG,"patch rollback mark");
        ShareFileLockHelper fileLockHelper = null;
        try {
            // Takes the same lock file as the readers. A failure is dropped silently, and the flag
            // may then stay unset.
            fileLockHelper = ShareFileLockHelper.getFileLock(getLockFile(context));
            //设置flag
            context.getSharedPreferences(prefix + HotFixConfig.getInstance().channel,Context.MODE_PRIVATE)
                    .edit().putBoolean("ROLLBACK",true).commit();
        } catch (Exception e) {
        } finally {
            if (fileLockHelper != null) {
                try {
                    fileLockHelper.close();
                } catch (IOException e) {
                }
            }
        }
    }


    /**
     * 记录规则，标记为未上报.
     */
    public static void markRuleApplied(Context context, int ruleId) {
        saveRuleState(context, ruleId, false);
    }

    /**
     * 保存规则状态.
     */
    public static void saveRuleState(Context context, int ruleId, boolean reported) {
        ShareFileLockHelper fileLockHelper = null;
        try {
            fileLockHelper = ShareFileLockHelper.getFileLock(getLockFile(context));
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefix + HotFixConfig.getInstance().channel,Context.MODE_PRIVATE);
            // ROLLBACK survives only when reported is true, so passing false, as markRuleApplied
            // does, also clears a pending rollback. For example, ROLLBACK true with reported false
            // stores RULE_ID, ROLLBACK false and REPORTED false.
            sharedPreferences.edit().putInt("RULE_ID", ruleId)
                    .putBoolean("ROLLBACK", reported && sharedPreferences.getBoolean("ROLLBACK", false))
                    .putBoolean("REPORTED", reported).commit();
        } catch (Exception e) {
            // ignore
        } finally {
            if (fileLockHelper != null) {
                try {
                    fileLockHelper.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 获取rule id
     */
    public static int getRuleId(Context context) {
        // -1 means no rule was stored or the read failed.
        int ruleId = -1;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefix + HotFixConfig.getInstance().channel,Context.MODE_PRIVATE);
            ruleId = sharedPreferences.getInt("RULE_ID", -1);
        } catch (Exception e) {
            // ignore
        }
        return ruleId;
    }

    public static boolean isReported(Context context) {
        boolean reported = false;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefix + HotFixConfig.getInstance().channel,Context.MODE_PRIVATE);
            reported = sharedPreferences.getBoolean("REPORTED", false);
        } catch (Exception e) {
        }
        return reported;
    }

    public static void saveReportResult(Context context, int ruleId, int event) {
        AppRuntime.logger.log(TAG,"save report ev:%d,rule:%d",event, ruleId);
        try {
            // Keyed per rule as RESULT_ plus the id, e.g. RESULT_7. reportUpdateResult stores -1
            // here after a successful report and the event type after a failed one.
            context.getSharedPreferences(prefix + HotFixConfig.getInstance().channel,Context.MODE_PRIVATE)
                    .edit().putInt("RESULT_" + ruleId, event).commit();
        } catch (Exception e) {
            // ignore
        }
    }

    public static int getReportResult(Context context, int ruleId) {
        int ev = -1;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefix + HotFixConfig.getInstance().channel,Context.MODE_PRIVATE);
            ev = sharedPreferences.getInt("RESULT_" + ruleId, -1);
        } catch (Exception e) {
            // ignore
        }

        return ev;
    }

    public static void reportUpdateResult(final Context context, UserId uid, final int ruleId, final int type) {

        AppRuntime.logger.log(TAG,"report:%d,rule:%d",type, ruleId);

        // enqueue returns at once, and the callbacks run later with the captured context, rule id
        // and type.
        NetworkService.create(HotFixWupApi.class)
                .reportMobileUpdateResult(HotFixRequestFactory.makeReportRequest(context.getApplicationContext(), uid,
                        ruleId, type))
                .enqueue(new ResponseCallback<Object>() {
                    @Override
                    public void onResponse(Response2<Object> response) {
                        AppRuntime.logger.debug("HotFixReportService","reportMobileUpdateResult.onResponse");
                        // Success marks the rule as reported, which keeps any rollback flag, and
                        // resets the rule's stored result to -1.
                        saveRuleState(context, ruleId, true);
                        saveReportResult(context, ruleId, -1);
                    }

                    @Override
                    public void onError(NSException e) {
                        AppRuntime.logger.log("HotFixReportService","reportMobileUpdateResult.onError", e);
                        // Failure leaves the rule unreported and records the attempted type for
                        // this rule.
                        saveReportResult(context, ruleId, type);
                    }

                    @Override
                    public void onCancelled() {
                        // Cancellation writes nothing, so the stored rule state stays as it was.
                        AppRuntime.logger.debug("HotFixReportService","reportMobileUpdateResult.onCancelled");
                    }
                });
    }

    public static File getLockFile(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // Callers pass this result straight to ShareFileLockHelper.getFileLock inside their try
        // blocks.
        if (info == null) {
            return null;
        }
        return new File(info.dataDir, "cloudpatch.lock");
    }

    /**
     * 判断Xposed是否存在.
     */
    public static boolean isXposedPresent() {
        // Throwing and catching a Throwable captures the current call stack. Each frame's class
        // name is then compared with the XposedBridge class, and any match sets found.
        try {
            //noinspection ConstantConditions
            throw new Throwable();
        } catch (Throwable t) {
            StackTraceElement[] loadedClassName = t.getStackTrace();
            int sLength = loadedClassName.length;
            boolean found = false;
            for (int i=0; i<sLength; i++) {
                StackTraceElement stackTraceElement = loadedClassName[i];
                if (stackTraceElement.getClassName() != null && "de.robv.android.xposed.XposedBridge"
                        .equals(stackTraceElement.getClassName())) {
                    AppRuntime.logger.info(TAG,"found xp");
                    found = true;
                }
            }
            return found;
        }
    }

    public static String getVersionCode(Context context) {
        // 默认为 unknown
        String versionCode = "unknown";
        // Any failure, such as the package lookup throwing, leaves "unknown"; getVersionName below
        // behaves the same way.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = String.valueOf(packageInfo.versionCode);
        } catch (Throwable e) {
            // ignore
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        // 默认为 unknown
        String versionName = "unknown";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Throwable e) {
            // ignore
        }
        return versionName;
    }

}
