/*
 * Installs three hooks, once. A looper printer times each dispatched main-thread message, a posted
 * loop restarts the main Looper after an exception, and a default handler catches uncaught
 * exceptions in other threads. Both exception paths go through reportException, which sends the
 * class name and stack frames as a custom error. The single instance is created lazily by the
 * holder class.
 */
package com.dallevex.wolf.crash;

import android.os.Handler;
import android.os.Looper;
import android.util.Printer;

import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.utils.AppUtils;
import com.yy.sdk.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

/**
 * Main-thread guard: logs slow messages, keeps the main looper alive after exceptions and reports
 * background thread crashes.
 */
public class CrashHandler {

    /**
     * Makes init idempotent. It is not synchronised, so it is meant to be called from one thread.
     */
    private boolean initialized;
    /**
     * Start time of the message being dispatched; the printer writes and reads it on the main
     * thread only.
     */
    private long lastDispatchTime = 0L;

    private CrashHandler() {
    }

    private static class Holder {
        /**
         * Created when getInstance first loads Holder; class initialisation guarantees this
         * happens once.
         */
        private static final CrashHandler instance = new CrashHandler();
    }

    public static CrashHandler getInstance() {
        return Holder.instance;
    }

    public void init() {
        if (initialized) {
            Logger.debug("已经初始化过 CrashHandler");
            return;
        }

        // Replaces any message printer already set on the main looper.
        Looper.getMainLooper().setMessageLogging(new Printer() {
            @Override
            public void println(String x) {
                // The main Looper prints a line with this prefix before each message and one
                // starting with "<<<<< Finished to Handler" after it. The difference between the
                // two timestamps is the message's run time.
                if (x.startsWith(">>>>> Dispatching to Handler")) {
                    lastDispatchTime = System.currentTimeMillis();
                    return;
                }
                if (x.startsWith("<<<<< Finished to Handler")) {
                    //主线程执行耗时检测
                    long timeSpend = System.currentTimeMillis() - lastDispatchTime;
                    // Messages taking over 2000 ms are logged as warnings, for example one that
                    // starts at 1000 and ends at 3500 takes 2500 ms.
                    if (timeSpend > 2000) {
                        Logger.warn("主线程执行耗时过长，达到：" + timeSpend + "毫秒");
                    }
                }
            }
        });

        //UI Thread
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted so the nested Looper.loop runs inside the main loop; a thrown exception lands in
        // the catch, and the while loop starts the looper again.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each pass re-enters Looper.loop, so the main queue keeps being served after any
                // exception except a failed activity start.
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {

                        //启动 Activity 失败时重启
                        if (e.getMessage() != null && e.getMessage().startsWith("Unable to start activity")) {
                            // Restart and stop re-looping, since a failed activity launch leaves
                            // the UI unusable.
                            AppUtils.killApp();
                            return;
                        } else {
                            //全局捕获，上报错误堆栈信息
                            e.printStackTrace();
                            // Main-thread errors are reported as UI_THREAD_EXCEPTION and
                            // background ones as SUB_THREAD_EXCEPTION, so the two kinds can be
                            // told apart.
                            reportException(e, "UI_THREAD_EXCEPTION");
                            // Only the message is logged here; the full trace went to
                            // printStackTrace above.
                            Logger.error("Looper 上报异常堆栈信息", e.getMessage());
                        }
                    }
                }
            }
        });

        //Sub Thread
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            // Replaces the default handler, so a crash in a background thread is reported and that
            // thread dies without killing the process.
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                //全局捕获，上报错误堆栈信息
                e.printStackTrace();
                reportException(e, "SUB_THREAD_EXCEPTION");
                Logger.info("uncaughtException 子线程崩溃，上报异常堆栈信息");
            }
        });
        // Set last, so if any step above throws, a later init call runs all of them again.
        initialized = true;
    }

    /**
     * Turns each stack frame into its toString form. The exception message and the cause chain are
     * not included.
     */
    private void reportException(Throwable throwable, String excepitonType) {
        List<String> stacktrace = new ArrayList<>();

        for (StackTraceElement t : throwable.getStackTrace()) {
            stacktrace.add(t.toString());
        }
        String name = throwable.getClass().getSimpleName();
        // Sends a non-fatal report; the simple class name fills both the name and the message
        // fields.
        CrashReport.reportCustomError(excepitonType, name, name, stacktrace, true);
    }
}
