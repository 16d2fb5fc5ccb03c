/*
 * Keeps report info and report counts per key in two 300-entry LRU caches, hands out pooled
 * NSStatData objects, and tracks when the app goes to the background so it can measure idle gaps.
 * getInstance lazily creates a single instance. That instance owns a background HandlerThread and
 * registers activity lifecycle callbacks that count started activities. When the count drops to
 * zero, a Runnable is scheduled through DelayedRunner, and a return to the foreground cancels it.
 * getIdleDuration reads the lastTickTime and idleStartTime fields that this Runnable writes.
 */
package com.dallevex.mtp.hyns.stat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.LruCache;

import com.dallevex.report.ReportInfo2;
import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.hyns.util.DelayedRunner;
import com.dallevex.mtp.hyns.util.pool.StatDataPool;

public class ReportChecker {
    private static ReportChecker instance;
    /**
     * Shared by every instance; obtainStatData creates a new object whenever acquire yields null.
     */
    private static StatDataPool<NSStatData> statDataPool = new StatDataPool<NSStatData>(200);
    private static volatile Object lock = new Object();
    private HandlerThread checkerThread;
    private Handler checkerHandler;
    /**
     * Counts activities between onStart and onStop; moving to or from zero marks the switch
     * between background and foreground.
     */
    private int startedActivityCount = 0;

    private LruCache<String, ReportInfo2> infoCache = new LruCache<String, ReportInfo2>(300);
    private LruCache<String, Integer> countCache = new LruCache<String, Integer>(300);

    private long lastTickTime;
    private long idleStartTime;
    private int stopTicks;
    private final DelayedRunner delayer = new DelayedRunner();

    public ReportChecker() {
        // 初始化数据
        checkerThread = new HandlerThread("hyns-report-checker");
        checkerThread.start();
        // The Handler is bound to the checker thread's Looper, so runnables posted through
        // getHandler run on that thread rather than the caller's.
        this.checkerHandler = new Handler(checkerThread.getLooper());

        AppRuntime.context.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Only the step from zero to one reports the foreground, so moving between
                // activities of the app does not.
                if (startedActivityCount == 0) {
                    onForegroundChanged(true);
                }

                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    onForegroundChanged(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public static ReportChecker getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ReportChecker();
                }
            }
        }

        return instance;
    }

    public Handler getHandler() {
        return this.checkerHandler;
    }

    /**
     * 放到缓存
     */
    public void putInfo(String md5, ReportInfo2 info) {
        infoCache.put(md5, info);
    }

    /**
     * 从缓存获取指定上报信息
     */
    public ReportInfo2 getInfo(String md5) {
        return infoCache.get(md5);
    }

    public void removeInfo(String md5) {
        infoCache.remove(md5);
        countCache.remove(md5);
    }

    /**
     * 检查次数是否在限制内
     */
    public boolean isUnderLimit(String md5) {
        // Each call counts as one attempt: the first call stores 1 and later calls increment, so
        // calls 1 to 10 return true and the 11th returns false. removeInfo, or eviction from the
        // LRU, restarts the count.
        Integer count = countCache.get(md5);
        if (count == null) {
            count = 1;
            countCache.put(md5, count);
        } else {
            countCache.put(md5, ++count);
        }

        return count <= 10;
    }

    private void onForegroundChanged(boolean isForeground) {
        if (isForeground) {
            // Returning to the foreground only cancels the scheduled work; lastTickTime and
            // idleStartTime keep their values for getIdleDuration.
            delayer.cancel();
            return;
        }

        // 后台时定时打点，两次打点间隔超过10秒时记录空闲区间
        stopTicks = 0;
        int interval = 5000;
        delayer.schedule(interval, new Runnable() {
            @Override
            public void run() {
                stopTicks++;
                // The first tick only increments the counter; the second tick stores its time as
                // the baseline.
                if(stopTicks == 1) {
                    return;
                }

                long currentTick = System.currentTimeMillis();
                if (stopTicks == 2) {
                    lastTickTime = currentTick;
                }

                // A gap over 10000 ms, for example ticks at 20000 and 35000, stores the later time
                // as idleStartTime and resets stopTicks so a new baseline is taken. A shorter gap
                // just advances lastTickTime.
                if (currentTick - lastTickTime > 10000) {
                    idleStartTime = currentTick;
                    stopTicks = 0;
                } else {
                    lastTickTime = currentTick;
                }
            }
        });
    }

    public long getIdleDuration(long minIdleDuration, long maxIdleDuration) {
        long idleDuration = 0L;

        // The bounds are compared with the timestamps themselves. For example, lastTickTime 1000,
        // idleStartTime 16000 and bounds 0 and 20000 give 15000; any failed check gives 0.
        if (lastTickTime < idleStartTime && lastTickTime > minIdleDuration && idleStartTime < maxIdleDuration) {
            idleDuration = idleStartTime - lastTickTime;
        }

        return idleDuration;
    }

    /**
     * 获取空的数据统计对象
     */
    public NSStatData obtainStatData() {
        NSStatData statData = statDataPool.acquire();

        if (statData == null) {
            statData = new NSStatData();
        } 

        return statData;
    }

    /**
     * 归还数据统计对象
     */
    public void releaseStatData(NSStatData data) {
        if (data != null) {
            // Resetting before release hands the next obtainStatData caller an emptied object; a
            // null argument is ignored.
            data.reset();
            statDataPool.release(data);
        } 
    }
}
