/*
 * Thread-pool settings that MultiThreadDownloader.init reads only the first time it runs, so
 * changes made afterwards do not reach the pool.
 */
package com.dallevex.mtp.multithreaddownload;

public class DownloadConfig {

    /**
     * Tasks that run at the same time.
     */
    private int poolSize = 3;
    /**
     * Tasks that may wait for a free thread.
     */
    private int executionQueueSize = 10;

    public int getPoolSize() {
        return poolSize;
    }

    /**
     * Used as both the core and the maximum thread count, so it must be at least 1 or the
     * ThreadPoolExecutor constructor throws IllegalArgumentException.
     */
    public void setPoolSize(int poolSize) {
        this.poolSize = poolSize;
    }

    public int getExecutionQueueSize() {
        return executionQueueSize;
    }

    /**
     * Becomes the capacity of a LinkedBlockingQueue, which rejects values below 1. Once the
     * threads are busy and this many tasks wait, download reports a failure.
     */
    public void setExecutionQueueSize(int executionQueueSize) {
        this.executionQueueSize = executionQueueSize;
    }
}
