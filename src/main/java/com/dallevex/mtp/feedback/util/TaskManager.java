/*
 * Keeps one TaskManager per appId, plus a shared default for an empty id. Each instance holds that
 * app's FeedbackConfig, and all instances run work on one static thread pool. setConfig must be
 * called on an instance before getConfig, which throws otherwise.
 */
package com.dallevex.mtp.feedback.util;

import android.text.TextUtils;

import com.dallevex.mtp.feedback.api.FeedbackConfig;
import com.dallevex.mtp.feedback.api.LogFileSet;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>描述：任务管理器<br>
 */
public class TaskManager {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is the CPU count minus one, clamped to 2..4. With 8 CPUs, min(7, 4) = 4. With 2
     * CPUs, min(1, 4) = 1, which is raised to 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 CPUs this is 17. Even 1 CPU gives 3, above the core minimum of 2.
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + threadNumber.getAndIncrement());
        }
    };

    /**
     * The 128-slot queue fills before threads beyond the core size are added. Once it is full and
     * all threads are busy, the default policy rejects new tasks with RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<Runnable>(128);
    private static final Executor THREAD_POOL_EXECUTOR;

    static {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 30,
                TimeUnit.SECONDS, WORK_QUEUE, THREAD_FACTORY);
        // Lets even core threads end after 30 seconds idle, so the pool can shrink to zero
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        THREAD_POOL_EXECUTOR = threadPoolExecutor;
    }

    private static TaskManager INSTANCE = new TaskManager();
    private static Map<String, TaskManager> instances = new HashMap<>();

    private FeedbackConfig config;
    private Executor executor = THREAD_POOL_EXECUTOR;
    private LogFileSet reporter;

    private TaskManager() {
    }

    public static TaskManager getInstance(String appId) {
        // A null or empty appId shares the default instance. Any other id gets its own instance,
        // created lazily and never removed. Creation is synchronized, so concurrent callers get
        // the same object.
        if (TextUtils.isEmpty(appId)) {
            return INSTANCE;
        }
        synchronized (instances) {
            if (instances.containsKey(appId)) {
                return instances.get(appId);
            } else {
                TaskManager taskManager = new TaskManager();
                instances.put(appId, taskManager);
                return taskManager;
            }
        }
    }

    public void setConfig(FeedbackConfig config) {
        this.config = config;
    }

    public FeedbackConfig getConfig() {
        if (config == null) {
            throw new RuntimeException("should call FeedbackManager init method");
        }
        return config;
    }

    public void execute(Runnable command) {
        // Tasks from every instance go to the same static pool.
        executor.execute(command);
    }

    public LogFileSet getReporter() {
        return reporter;
    }
}
