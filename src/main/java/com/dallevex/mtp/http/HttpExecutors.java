/*
 * Supplies one shared executor whose tasks run one after another on a single background looper
 * thread. The thread is created lazily, the first time a task is posted or the handler is asked
 * for.
 */
package com.dallevex.mtp.http;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * The thread network answers are delivered on.
 */
public final class HttpExecutors {
    public static final HandlerExecutor networkExecutor = new HandlerExecutor("hyns-network");

    private HttpExecutors() {
    }

    /**
     * Runs tasks in order on one handler thread, started on first use.
     */
    public static final class HandlerExecutor implements Executor {
        private final String name;
        private Handler handler;

        HandlerExecutor(String name) {
            this.name = name;
        }

        /**
         * Synchronized so that two first callers cannot each start a thread. Later calls return
         * the same handler, and the thread is never quit.
         */
        public synchronized Handler getHandler() {
            if (handler == null) {
                HandlerThread thread = new HandlerThread(name);
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }

        @Override
        public void execute(Runnable task) {
            getHandler().post(task);
        }
    }
}
