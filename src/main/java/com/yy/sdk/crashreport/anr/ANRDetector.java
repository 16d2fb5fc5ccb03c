/*
 * Polls the system every 2 seconds on a Timer thread for an error-state entry that belongs to this
 * process and is NOT_RESPONDING. The constructor also starts the shared main-thread sampler whose
 * stacks later feed the report. When a new ANR is found, the listener is told, and polling
 * restarts with a one-minute first delay. An ANR whose longMsg equals the last reported one is
 * logged and skipped. The timer and task fields are changed only inside the synchronized start and
 * stop methods.
 */
package com.yy.sdk.crashreport.anr;

import android.app.ActivityManager;
import android.content.Context;

import com.yy.sdk.crashreport.CrashLogger;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ANRDetector {
    private Context context;
    private AnrListener listener;
    private Timer timer;
    private TimerTask checkTask;
    private ActivityManager activityManager;
    /**
     * The last reported entry, kept across detector restarts so the same ANR is not reported
     * twice.
     */
    private ActivityManager.ProcessErrorStateInfo lastErrorState;

    public interface AnrListener {
        void onAnr(Context context, ActivityManager.ProcessErrorStateInfo errorStateInfo);
    }

    public ANRDetector(Context context, AnrListener listener, long samplingIntervalMs) {
        this.context = context;
        this.listener = listener;
        // AnrMonitor ignores repeat calls, so only the first interval passed in any detector takes
        // effect.
        AnrMonitor.getInstance().startSampling(samplingIntervalMs);
    }

    public void start() {
        // The first check runs 5 s after start and then every 2 s.
        startDetect(5000);
    }

    private synchronized void startDetect(int firstDelay) {
        if (null == timer) {
            timer = new Timer("Anr-detect");
        }
        // A TimerTask cannot be scheduled twice, so each restart needs a new task object.
        createTask();
        CrashLogger.info("ANRDetector", "+start detectANR, firstDelay:" + firstDelay);
        timer.schedule(checkTask, firstDelay, 2000);
    }

    private synchronized void stopDetect() {
        CrashLogger.info("ANRDetector", "-stop detectANR");
        if (null != timer) {
            timer.cancel();
            // A cancelled Timer accepts no new tasks, so nulling it makes the next startDetect
            // build a fresh one.
            timer = null;
        }
    }

    private void createTask() {
        checkTask = new TimerTask() {
            @Override
            public void run() {
                detect();
            }
        };
    }

    private void detect() {
        ActivityManager.ProcessErrorStateInfo targetProcess = null;
        try {
            if (null == activityManager) {
                this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            }

            if (null == activityManager) {
                CrashLogger.error("ANRDetector", "WTF! can not get AMS!");
                stopDetect();
                return;
            }

            List<ActivityManager.ProcessErrorStateInfo> errorApps = activityManager.getProcessesInErrorState();

            if (null == errorApps) {
                return;
            }
            int myPid = android.os.Process.myPid();
            for (ActivityManager.ProcessErrorStateInfo aeStateInfo : errorApps) {
                if (null != aeStateInfo
                        && aeStateInfo.pid == myPid
                        && aeStateInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    targetProcess = aeStateInfo;
                    break;
                }
            }

            if (null == targetProcess) {
                return;
            }

            String reason = targetProcess.shortMsg;
            String failedApp = targetProcess.processName;
            // Turning a null message into "" keeps the equals call below from throwing, and two
            // empty messages then count as a duplicate.
            if (null == targetProcess.longMsg) {
                targetProcess.longMsg = "";
            }

            if (lastErrorState != null
                    && targetProcess.longMsg.equals(lastErrorState.longMsg)) {
                CrashLogger.info("ANRDetector",
                        String.format("duplicate ANR in: %s, reason:%s", failedApp, reason));
                return;
            }

            lastErrorState = targetProcess;

            CrashLogger.error("ANRDetector",
                    String.format("Detected ANR! ANR in %s, reason:%s", failedApp, reason));
            if (null != listener) {
                listener.onAnr(context, targetProcess);
            }
            // This stops and restarts from inside the timer's own task. Example: an ANR seen at
            // time t leads to the next check at t+60 s and then one every 2 s.
            stopDetect();
            startDetect(60000);
        } catch (Throwable e) {
            CrashLogger.info("ANRDetector", "detect ANR Exception!");
        }
    }
}
