/*
 * Decides when restarting the process is unobtrusive. isInBackground checks the importance of the
 * app's main process, and ScreenWaiter defers work until the next screen-off broadcast.
 */
package com.dallevex.mtp.hyhotfix.tinker.app;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

/**
 * When the process may be restarted to load a new patch: while the user does not see the app.
 */
public class ProcessRestartHelper {

    /**
     * The main process of the app counts, so the answer is right from the patch process as well.
     */
    public static boolean isInBackground() {
        Context context = AppContext.context;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // The main process is the one whose name equals the package name; the app's other
                // processes are ignored.
                if (process.processName.equals(context.getPackageName())) {
                    // Only IMPORTANCE_FOREGROUND counts as visible, so any lower importance, such
                    // as a visible or service process, is reported as background.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // Also true when the list is null or the main process is not running.
        return true;
    }

    /**
     * Calls back once, at the next time the screen goes off.
     */
    public static class ScreenWaiter {

        public ScreenWaiter(final Context context, final Callback callback) {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    // Unregistering inside onReceive makes the receiver fire only once. It uses
                    // the context it was registered on, because that same context must unregister
                    // it.
                    context.unregisterReceiver(this);
                    callback.onScreenOff();
                }
            }, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }

        public abstract static class Callback {
            public abstract void onScreenOff();
        }
    }
}
