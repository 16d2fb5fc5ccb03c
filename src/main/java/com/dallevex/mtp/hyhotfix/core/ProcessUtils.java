/*
 * Finds which app process the code runs in by locating the current pid among the running app
 * processes and testing its name. A name ending in :cloudpatch or :patch marks a patch process,
 * and a name equal to the package name marks the main process.
 */
package com.dallevex.mtp.hyhotfix.core;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;

public class ProcessUtils {
    public static boolean isCloudPatchProcess(Context context) {
        String processName = getProcessName(context);
        return processName != null && processName.endsWith(":cloudpatch");
    }
    public static boolean isPatchProcess(Context context) {
        String processName = getProcessName(context);
        return processName != null && processName.endsWith(":patch");
    }
    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        String packageName = context.getPackageName();
        if (packageName.equals(processName)) {
            return true;
        } else {
            return false;
        }
    }
    @TargetApi(3)
    private static String getProcessName(Context cxt) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager == null) {
                return "null_name";
            }
            if (manager.getRunningAppProcesses() == null) {
                return "null_name";
            }
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    if (process.processName != null && !process.processName.isEmpty()) {
                        return process.processName;
                    }
                    // An empty name for the matching pid stops the search, because no other entry
                    // can share the pid.
                    break;
                }
            }
            return "null_name";
        } catch (Throwable e) {
            return "null_name";
        }
    }
}
