/*
 * Runs report tasks on one background HandlerThread named ReportWorker, shared through a lazily
 * created singleton. The constructor starts the thread and attaches a BaseHandler to its looper.
 * post and postDelayed queue work and notify the ReportCallback, and a rejected post tears the
 * worker down. After release the singleton is cleared, so the next getInstance builds a fresh
 * thread.
 */
package com.dallevex.wrapper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dallevex.sdk.live.utils.YCLog;

/*
 * Wrapper心跳上报的工作线程
 * @func post: 投递任务;
 * @func release: 停止线程并释放资源;
 */
public class ReportWorker {

    private ReportWorker() {
        init();
    }

    private static ReportWorker instance = null;

    public static ReportWorker getInstance() {
        if (instance == null) {
            synchronized (ReportWorker.class) {
                if (instance == null) {
                    instance = new ReportWorker();
                }
            }
        }

        return instance;
    }

    private HandlerThread thread = null;
    private Looper looper = null;
    private Handler handler = null;
    private ReportCallback worker = new ReportCallback("ReportWorker");

    /**
     * If the handler is null, the task is dropped without logging. handler.post returns false once
     * the looper has quit, and the worker then releases itself.
     */
    public synchronized void post(Runnable task) {
        worker.onPost();
        if (null != handler && false == handler.post(task)) {
            YCLog.error("ReportWorker", "ReportWorker.post, failed!!!.");
            release();
        }
    }

    public synchronized void postDelayed(Runnable task, int delayMillis) {
        worker.onPost();
        if (null != handler && false == handler.postDelayed(task, delayMillis)) {
            YCLog.error("ReportWorker", "ReportWorker.post, failed!!!, delay=" + delayMillis);
            release();
        }
    }

    public synchronized void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
        worker.onRemove();
    }

    public synchronized void release() {
        YCLog.info("ReportWorker", "ReportWorker.release.");

        worker.reset();

        if (null == looper || null == thread || null == handler) {
            return;
        }

        looper.quit();
        // Waits up to 100 polls of 20 ms, about 2 seconds, for the thread to end, and continues
        // either way.
        for (int i = 0; i < 100; ++i) {
            if (false == thread.isAlive()) {
                YCLog.info("ReportWorker", "ReportWorker.release, stopped at i=" + i);
                break;
            }
            sleepQuietly(20);
        }

        // Clearing instance lets getInstance create a new worker. Code that still holds the old
        // reference finds handler null, and its posts do nothing.
        instance = null;
        thread = null;
        looper = null;
        handler = null;
        YCLog.info("ReportWorker", "ReportWorker.release, done.");
    }

    private void init() {
        worker.reset();

        // getLooper blocks until the started thread has prepared its looper, so the handler is
        // bound to a live looper.
        thread = new HandlerThread("ReportWorker");
        thread.start();
        looper = thread.getLooper();
        handler = new BaseHandler(worker, looper);
    }

    private void sleepQuietly(int millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception e) {
            // Do not care
        }
    }
}
