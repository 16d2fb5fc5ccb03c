/*
 * Measures round-trip and one-way latency of long links on a dedicated handler thread and keeps
 * the latest result for each link type. startMonitor adds a link to the active set and starts the
 * thread if no loop is running. Each loop pass measures every active link and reposts itself after
 * three seconds, or quits the looper once the set is empty. A measurement takes a LinkMonitor
 * snapshot, sends a time sync request over the link, takes a second snapshot and derives latencies
 * from both snapshot times and the server time.
 */
package com.dallevex.mtp.hyns.impl;

import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.hysignal.core.SignalCore;
import com.dallevex.hysignal.core.SignalResponse;
import com.dallevex.hysignal.jce.WSTimeSyncReq;
import com.dallevex.hysignal.jce.WSTimeSyncRsp;
import com.dallevex.hysignal.monitor.LinkMonitor;
import com.dallevex.hysignal.util.DeviceInfo;
import com.dallevex.hysignal.util.SignalLog;
import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSLatencyMonitorApi;
import com.dallevex.mtp.hyns.api.SignalRequest;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class LatencyMonitorImpl implements NSLatencyMonitorApi {
    /**
     * Links being monitored. The set is also the lock that guards looping and makes check-then-add
     * sequences atomic, which the concurrent set alone cannot do.
     */
    private final Set<LinkType> activeLinks = new CopyOnWriteArraySet<>();
    /**
     * Latest result per link, replaced by a new object after every measurement, failed ones
     * included.
     */
    private final Map<LinkType, LatencyResult> latencyResults = new ConcurrentHashMap<>();
    private final MonitorThread monitorThread = new MonitorThread("nsLatencyMon");
    // Guarded by activeLinks. True while the loop is scheduled on the thread's looper.
    private boolean looping;
    private final Runnable monitorTask = new Runnable() {
        @Override
        public void run() {
            // The set is copied under the lock so that the blocking network measurements run
            // without holding it.
            Set<LinkType> copy = null;

            synchronized (activeLinks) {
                copy = new HashSet<>(activeLinks);
            }

            for (LinkType linkType : copy) {
                measureLatency(linkType);
            }

            // Rescheduling or quitting happens under the lock. A concurrent startMonitor therefore
            // either sees looping still true and relies on this loop, or sees it false after the
            // quit and starts a new thread.
            synchronized (activeLinks) {
                if (activeLinks.size() > 0) {
                    monitorThread.getHandler().postDelayed(monitorTask, 3 * 1000);
                } else {
                    looping = false;
                    monitorThread.getHandler().getLooper().quit();
                }
            }
        }
    };

    @Override
    public boolean startMonitor(LinkType linkType) {
        synchronized (activeLinks) {
            // A duplicate start returns false and leaves the running loop untouched.
            if (activeLinks.contains(linkType)) {
                // 重复开启
                AppRuntime.LOG.warn("NSLatencyMon", "link: %s has start monitor latency already, skip", linkType.getName());
                return false;
            }

            activeLinks.add(linkType);

            // 之前一条都没有加，这次加了，起线程
            if (!looping) {
                looping = true;
                startMonitorThread();
            }
        }
        return true;
    }

    @Override
    public boolean stopMonitor(LinkType linkType) {
        // Removing a link does not stop the loop directly. The next pass skips the link, the loop
        // quits after a pass that finds the set empty, and the link's last result stays in
        // latencyResults.
        return activeLinks.remove(linkType);
    }

    @Override
    public LatencyResult getLatestResult(LinkType linkType) {
        LatencyResult result = latencyResults.get(linkType);
        // A link that was never measured yields a fresh default LatencyResult instead of null.
        if (result == null) {
            result = new LatencyResult();
        }
        return result;
    }

    private void measureLatency(LinkType linkType) {
        synchronized (activeLinks) {
            // Rechecked under the lock because the link may have been stopped after this pass
            // copied the set.
            if (!activeLinks.contains(linkType)) {
                AppRuntime.LOG.info("NSLatencyMon", "link: %s has remove, skip", linkType.getName());
                return;
            }
        }

        LatencyResult ret = new LatencyResult();
        ret.linkType = linkType;

        if (!SignalCore.getInstance().isLinkConnected(linkType)) {
            // 连接已断开
            ret.errorMsg = "link: " + linkType.getName() + "not connect";
            // 记录结果
            latencyResults.put(linkType, ret);
            return;
        }

        LinkMonitor.Snapshot rttInfo = LinkMonitor.getInstance().snapshot();
        // The first snapshot's status is ORed in and the second's ANDed in. linkOk therefore ends
        // false whenever the second snapshot is not ok.
        ret.linkOk |= rttInfo.isOk();
        // ping
        ServerTimeResult timeResult = requestServerTime(linkType);

        LinkMonitor.Snapshot rttInfo2 = LinkMonitor.getInstance().snapshot();
        ret.linkOk &= rttInfo2.isOk();

        // A failed time request records only the error message; rtt and the latencies keep their
        // defaults.
        if (timeResult.errorType != 0) {
            ret.errorMsg = "get server time error, type: " + timeResult.errorType + ", code: " + timeResult.errorCode;
            // 记录结果
            latencyResults.put(linkType, ret);
            return;
        }

        // Worked example: a first snapshot at 1000, server time 1040 and a second snapshot at 1100
        // give rtt 100, up 40 and down 60.
        ret.rtt = rttInfo2.getTime() - rttInfo.getTime();

        long upLatency = timeResult.serverTime - rttInfo.getTime();

        long downLatency = rttInfo2.getTime() - timeResult.serverTime;

        // Up and down values are stored only when linkOk holds and both are positive; otherwise
        // they keep their defaults while rtt is still recorded.
        if (ret.linkOk && upLatency > 0 && downLatency > 0) {
            ret.upLatency = upLatency;
            ret.downLatency = downLatency;
        }

        // An empty message marks a successful measurement.
        ret.errorMsg = "";

        AppRuntime.LOG.debug("NSLatencyMon", "result, link:%s, rtt:%d, up:%d, down:%d", linkType, ret.rtt, ret.upLatency, ret.downLatency);

        // 记录结果
        latencyResults.put(linkType, ret);
    }

    /**
     * Outcome of one time sync: errorType 0 means serverTime is valid, and any other value is a
     * failure with errorCode as detail.
     */
    static class ServerTimeResult {
        long serverTime;
        int errorType;
        int errorCode;
    }

    private ServerTimeResult requestServerTime(final LinkType linkType) {
        final ServerTimeResult result = new ServerTimeResult();
        result.errorType = -9;
        result.errorCode = -1;

        final WSTimeSyncReq req = new WSTimeSyncReq();
        req.setSGuid(DeviceInfo.getInstance().getGuid());

        UniPacket wup = new UniPacket();
        wup.setServantName("launch");
        wup.setFuncName("wsTimeSync");
        wup.put("tReq", req);

        // The request travels on the monitored link's type id and waits for a response, because
        // the server time is read from it.
        SignalRequest request = new SignalRequest.Builder()
                .sendType(3).cgi("/launch/wsTimeSync").needResponse(true)
                .body(wup.encode())
                .linkType(linkType.getTypeId())
                .build();
        try {
            // execute blocks the monitor thread until a response arrives. Any exception ends in
            // the catch below as errorType 3 and errorCode 2.
            SignalResponse response = SignalCore.getInstance().newCall(request).execute();

            // A transport error with a nonzero type passes its own type and code through.
            if (response.error != null && response.error.getType() != 0) {
                result.errorType = response.error.getType();
                result.errorCode = response.error.getCode();
                return result;
            }

            UniPacket decoder = new UniPacket();
            decoder.decode(response.data);
            // A nonzero result code in the decoded packet becomes errorType 2 with that code.
            if (decoder.getResultCode() != 0) {
                int code = decoder.getResultCode();
                String errMsg = decoder.getResultDesc();
                SignalLog.warn("NSLatencyMon", "rsp status: %d, desc: %s", code, errMsg);
                result.errorType = 2;
                result.errorCode = decoder.getResultCode();
                return result;
            }

            WSTimeSyncRsp rsp = decoder.get("tRsp", new WSTimeSyncRsp());
            // A missing tRsp payload is reported as errorType 1 with errorCode 3.
            if (rsp == null) {
                result.errorCode = 3;
                result.errorType = 1;
                return result;
            }

            result.errorType = 0;
            result.errorCode = 0;
            result.serverTime = rsp.lServerTime;

            return result;
        } catch (Exception e) {
            result.errorType = 3;
            result.errorCode = 2;
            SignalLog.error("NSLatencyMon", "get rsp failed " + e.getMessage());
            return result;
        }
    }

    /**
     * Called under the lock right after looping is set to true. It starts or recreates the thread,
     * then posts the first pass at once.
     */
    private void startMonitorThread() {
        monitorThread.startThread();
        monitorThread.getHandler().post(monitorTask);
    }

    /**
     * Wraps a HandlerThread that can be restarted. A HandlerThread starts only once, so after its
     * looper has quit, a new thread with the same name and priority replaces it.
     */
    private static class MonitorThread {
        private HandlerThread thread;
        private Handler handler;

        MonitorThread(String name) {
            HandlerThread thread = new HandlerThread(name);
            thread.setPriority(Thread.MAX_PRIORITY);
            this.thread = thread;
        }

        private void startThread() {
            // Any state other than NEW means the thread was already started, and calling start
            // again would throw IllegalThreadStateException.
            if (thread.getState() != Thread.State.NEW) {
                HandlerThread next = new HandlerThread(thread.getName());
                next.setPriority(Thread.MAX_PRIORITY);
                thread = next;
            }
            thread.start();
            // getLooper waits until the started thread has created its looper, so the handler is
            // bound to that looper.
            this.handler = new Handler(thread.getLooper(), null);
        }

        Handler getHandler() {
            return handler;
        }
    }
}
