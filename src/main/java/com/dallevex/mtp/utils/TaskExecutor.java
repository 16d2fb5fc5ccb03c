/*
 * Sends background work to one process-wide cached thread pool, which starts a new thread when
 * none is idle and reuses idle ones.
 */
package com.dallevex.mtp.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the SDK modules' background work on a small shared pool. */
public final class TaskExecutor {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
