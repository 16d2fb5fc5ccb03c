/*
 * Reports the current heartbeat to the monitoring service, then reschedules itself on
 * ReportWorker, forming a self-sustaining loop. Each run reads HeartbeatHolder and converts the
 * snapshot into a MetricDetail with string dimensions and one constant field. It then sends the
 * metric with MonitorSDK.request. The loop ends when no heartbeat is stored, or after pause, in
 * which case that run still reports once but does not post itself again.
 */
package com.dallevex.wrapper;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MonitorReport;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;

/*
 * Wrapper定时上报心跳数据
 * @func pause: 暂停上报;
 * @func resume: 恢复上报;
 */
public class ReportTask implements Runnable {

    /**
     * 上一次调度的时间，用于记录连续两次上报之间的时间
     */
    private long createTime = 0;
    /**
     * 暂停时，仍然上报一次，但是不继续post该任务
     */
    private boolean paused = false;


    /**
     * now is used only in the log line in run, which prints the previous schedule time next to the
     * current time.
     */
    public ReportTask(long now) {
        this.createTime = now;
    }


    /**
     * 暂停任务执行
     */
    public synchronized void pause() {
        paused = true;
    }

    /**
     * 恢复任务执行
     */
    public synchronized void resume() {
        // Only clears the flag and does not post the task. A loop that has already stopped must be
        // posted again by the caller.
        paused = false;
    }

    @Override
    public void run() {
        // Returning here without posting ends the loop, not just this tick.
        if (HeartbeatHolder.getInstance().getHeartbeat() == null) {
            return;
        }

        MetricDetail metricDetail = buildMetricDetail(HeartbeatHolder.getInstance().getHeartbeat());
        MonitorSDK.request(metricDetail);

        long now = System.currentTimeMillis();

        YCLog.info("ReportTask", "Wrapper Report, MonitorSDK.request success, createts=" + createTime + ", now= " + now);

        if (paused) { // 暂停时，只上报一次
            return;
        }

        // The same instance is reposted after 20 * 1000 = 20000 ms, so createTime carries over to
        // the next run's log line.
        createTime = now;
        ReportWorker.getInstance().postDelayed(this, 20 * 1000);
    }

    private MetricDetail buildMetricDetail(HeartbeatHolder.Heartbeat data) {
        YCLog.info("ReportTask", "trans2MetricDetail, heartBeat=" + data.toString());
        MetricDetail tmp = new MetricDetail();
        tmp.sMetricName = "yspwl.bu.live.user.heart20";
        tmp.vDimension = new ArrayList<Dimension>();
        tmp.vFiled = new ArrayList<Field>();
        tmp.iTS = System.currentTimeMillis();

        Dimension d0 = new Dimension("roomid", data.getRoomId());
        tmp.vDimension.add(d0);
        d0 = new Dimension("livetype", String.valueOf(data.getLiveType()));
        tmp.vDimension.add(d0);
        d0 = new Dimension("peer_uid", data.joinPeerUids());
        tmp.vDimension.add(d0);
        d0 = new Dimension("peer_roomid", data.getPeerRoomId());
        tmp.vDimension.add(d0);
        d0 = new Dimension("stream_type", String.valueOf(data.getStreamType()));
        tmp.vDimension.add(d0);
        // networktype is read from MonitorReport when the metric is built, not from the heartbeat.
        d0 = new Dimension("networktype", MonitorReport.getNetWorkType());
        tmp.vDimension.add(d0);
        d0 = new Dimension("roletype", String.valueOf(data.getRoleType()));
        tmp.vDimension.add(d0);
        d0 = new Dimension("use_autoswitch_publish", String.valueOf(data.getUseAutoswitchPublish()));
        tmp.vDimension.add(d0);

        // appid
        d0 = new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId()));
        tmp.vDimension.add(d0);

        // Field
        Field f0 = new Field("temp", 1.0);
        tmp.vFiled.add(f0);

        return tmp;
    }
}
