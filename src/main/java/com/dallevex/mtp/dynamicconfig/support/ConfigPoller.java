/*
 * Timer that reports polls to a listener through an Android Handler. By default the Handler runs
 * on the main looper. start records a base time and posts initialTask. Once initialDelay has
 * passed, initialTask fires the callback and hands off to periodicTask, which then repeats every
 * period. Each task compares the wall-clock time elapsed since lastRunTime with its target and
 * reposts itself for the remainder if it ran early. stop cancels both tasks. The listener is held
 * weakly, so polling continues silently if it is collected.
 */
package com.dallevex.mtp.dynamicconfig.support;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Calls a listener periodically on a handler after an initial delay.
 */
public class ConfigPoller {

    /**
     * Static, so every poller shares one handler. setHandler swaps it for all instances at once.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private long initialDelay, period;
    private boolean running;
    /**
     * Only ever set here, so every callback receives the key "DEFAULT".
     */
    private String key = "DEFAULT";
    private long lastRunTime = 0;
    private WeakReference<PollListener> callbackRef;
    private int count = 0;

    private Runnable initialTask = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long curTime = System.currentTimeMillis();
            long sub = curTime - lastRunTime;
            // Guards against early delivery. For example, with initialDelay 500 and the task
            // running 450 ms after start, sub is 450 and the task is reposted after 50 ms.
            if (sub - initialDelay >= 0) {
                lastRunTime = curTime;
                if (hasCallback()) {
                    callbackRef.get().onPoll(key, count);
                }
                count++;
                // After the first poll, the chain moves to periodicTask and initialTask is not
                // posted again.
                mainHandler.postDelayed(periodicTask, period);
            } else {
                mainHandler.postDelayed(initialTask, initialDelay - sub);
            }
        }
    };

    private Runnable periodicTask = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long curTime = System.currentTimeMillis();
            long sub = curTime - lastRunTime;
            if (sub - period >= 0) {
                lastRunTime = curTime;

                if (hasCallback()) {
                    callbackRef.get().onPoll(key, count);
                }

                mainHandler.postDelayed(periodicTask, period);
                count++;
            } else {
                // Example: with period 1000 and sub 900, the next check comes after 100 ms, so
                // polls stay at least one period apart.
                mainHandler.postDelayed(periodicTask, period - sub);
            }
        }
    };

    /**
     * initialDelay stays 0 until schedule is called, so start on a poller built only through this
     * constructor fires its first poll on the next handler turn.
     */
    public ConfigPoller(long period, PollListener callback) {
        this.period = period;
        this.callbackRef = new WeakReference<>(callback);
    }

    public static void setHandler(Handler handler) {
        if (handler != null)
            ConfigPoller.mainHandler = handler;
    }

    /**
     * Stops polling and sets the initial delay and interval used by {@link #start()}.
     */
    public ConfigPoller schedule(long initialDelay, long period) {
        // Cancels pending tasks first, so the new timings never mix with posts from the old
        // schedule. start must be called again to resume polling.
        stop();
        this.initialDelay = initialDelay;
        this.period = period;
        return this;
    }

    public ConfigPoller stop() {
        mainHandler.removeCallbacks(initialTask);
        mainHandler.removeCallbacks(periodicTask);
        running = false;
        count = 0;
        return this;
    }

    public ConfigPoller start() {
        // Resets the base time and the count, so the first callback always gets count 0.
        lastRunTime = System.currentTimeMillis();
        running = true;
        count = 0;
        mainHandler.postDelayed(initialTask, initialDelay);
        return this;
    }

    private boolean hasCallback() {
        return callbackRef != null && callbackRef.get() != null;
    }

    public interface PollListener {
        void onPoll(String key, int count);
    }
}
