/*
 * Keeps an estimate of server time as an offset from the monotonic nanosecond clock, so later
 * readings advance with elapsed time and are unaffected by wall-clock changes on the device.
 */
package com.dallevex.mtp.pushsvc.util;

public class ServerTime {
    // 服务器时间与单调时钟之间的差值 (毫秒)
    private Long offsetMillis = 0L;

    private static ServerTime instance;

    private ServerTime() {
        setServerTime(System.currentTimeMillis());
    }

    public static ServerTime getInstance() {
        if (instance == null)
            instance = new ServerTime();
        return instance;
    }

    public void setServerTime(long timeMillis) {
        synchronized (offsetMillis) {
            // Example: setting 1,000,000 ms when the monotonic clock reads 400 ms stores 999,600;
            // at 700 ms, getSyncedMillis returns 1,000,300.
            offsetMillis = timeMillis - System.nanoTime() / 1000000;
        }
    }

    private long getSyncedMillis() {
        synchronized (offsetMillis) {
            return System.nanoTime() / 1000000 + offsetMillis;
        }
    }

    /**
     * 获取服务器当前时间 (毫秒)
     */
    public static long getTimeMillis() {
        return getInstance().getSyncedMillis();
    }

    /**
     * 获取服务器当前时间 (秒)
     */
    public static long getTimeSeconds() {
        return getTimeMillis() / 1000;
    }
}
