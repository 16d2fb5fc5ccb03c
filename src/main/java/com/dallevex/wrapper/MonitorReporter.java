/*
 * Turns the current act event into monitoring metrics and sends them. Each public report method
 * reads the event from the ActEventHolder singleton and returns without sending when it is null.
 * Otherwise it builds a MetricDetail with the matching private builder and passes it to
 * MonitorSDK.request. Every builder stamps the current time in milliseconds, adds string
 * dimensions taken from the event and the given arguments, and adds one field named temp with
 * value 1.0. The play metric goes under a different metric name from the other five.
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

public class MonitorReporter {

    /**
     * Builds the play_type metric. Beyond room, live type, network type and app id, it adds the
     * anchor uid and five further event values (sre_streammanage through first_not_match), each
     * turned into text with String.valueOf; for example, an anchor uid of 12345 becomes the
     * dimension value "12345".
     */
    private MetricDetail buildPlayMetric(ActEventHolder.ActEvent actEvent) {
        YCLog.info("ReportAct", "trans2MetricDetail, actEvent=" + actEvent.toString());
        MetricDetail metricDetail = new MetricDetail();
        // The only builder that uses this metric name; every other builder reports under
        // yspwl.bu.live.user.act.
        metricDetail.sMetricName = "yspwl.bu.live.client.user.act";
        metricDetail.vDimension = new ArrayList<>();
        metricDetail.vFiled = new ArrayList<>();
        // Wall-clock milliseconds taken when the metric is built.
        metricDetail.iTS = System.currentTimeMillis();

        // 构建 Dimension
        // 行为类型
        Dimension dimActType = new Dimension("act_type", "play_type");
        // The act_type value is what tells the reports apart, since five builders share one metric
        // name.
        metricDetail.vDimension.add(dimActType);

        // 房间号
        Dimension dimRoomId = new Dimension("roomid", actEvent.getRoomId());
        // Room id is used as the event returns it, without the String.valueOf conversion applied
        // to the numeric values.
        metricDetail.vDimension.add(dimRoomId);

        // 主播uid
        Dimension dimAnchorUid = new Dimension("anchoruid", String.valueOf(actEvent.getAnchorUid()));
        metricDetail.vDimension.add(dimAnchorUid);

        // 直播类型
        Dimension dimLiveType = new Dimension("livetype", String.valueOf(actEvent.getLiveType()));
        metricDetail.vDimension.add(dimLiveType);

        // 网络类型
        Dimension dimNetworkType = new Dimension("networktype", MonitorReport.getNetWorkType());
        // Network type is read at build time from MonitorReport rather than taken from the event.
        metricDetail.vDimension.add(dimNetworkType);

        Dimension dimSreStreamManage = new Dimension("sre_streammanage", String.valueOf(actEvent.getSreStreamManage()));
        metricDetail.vDimension.add(dimSreStreamManage);

        Dimension dimSreStreamHls = new Dimension("sre_streamhls", String.valueOf(actEvent.getSreStreamHls()));
        metricDetail.vDimension.add(dimSreStreamHls);

        Dimension dimUseStreamManage = new Dimension("use_streammanage", String.valueOf(actEvent.getUseStreamManage()));
        metricDetail.vDimension.add(dimUseStreamManage);

        Dimension dimChangeStreamManage = new Dimension("change_streammanage", String.valueOf(actEvent.getChangeStreamManage()));
        metricDetail.vDimension.add(dimChangeStreamManage);

        Dimension dimFirstNotMatch = new Dimension("first_not_match", String.valueOf(actEvent.getFirstNotMatch()));
        metricDetail.vDimension.add(dimFirstNotMatch);

        //appId
        Dimension dimAppId = new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId()));
        // App id comes from the HYMedia singleton, not from the event, so every report carries the
        // id that is current when it is built.
        metricDetail.vDimension.add(dimAppId);

        // 构建 Field
        Field fieldTemp = new Field("temp", 1.0);
        // Every builder adds this same single field; the details of each report travel in the
        // dimensions.
        metricDetail.vFiled.add(fieldTemp);

        return metricDetail;
    }

    /**
     * Builds the switch_publish metric: the common room, live type and network dimensions, plus
     * the URLs before and after the switch and the switch info string.
     */
    private MetricDetail buildSwitchPublishMetric(ActEventHolder.ActEvent actEvent) {
        YCLog.info("ReportAct", "trans2MetricDetail, actEvent=" + actEvent.toString());
        MetricDetail metricDetail = new MetricDetail();
        metricDetail.sMetricName = "yspwl.bu.live.user.act";
        metricDetail.vDimension = new ArrayList<>();
        // Dimension and field lists start empty for each metric, so no dimension carries over from
        // an earlier report.
        metricDetail.vFiled = new ArrayList<>();
        metricDetail.iTS = System.currentTimeMillis();

        // 构建 Dimension
        // 行为类型
        Dimension dimActType = new Dimension("act_type", "switch_publish");
        metricDetail.vDimension.add(dimActType);

        // 房间号
        Dimension dimRoomId = new Dimension("roomid", actEvent.getRoomId());
        metricDetail.vDimension.add(dimRoomId);

        // 直播类型
        Dimension dimLiveType = new Dimension("livetype", String.valueOf(actEvent.getLiveType()));
        metricDetail.vDimension.add(dimLiveType);

        // 网络类型
        Dimension dimNetworkType = new Dimension("networktype", MonitorReport.getNetWorkType());
        metricDetail.vDimension.add(dimNetworkType);

        // 切换前推流地址
        Dimension dimSwitchFromUrl = new Dimension("switch_from_url", actEvent.getSwitchFromUrl());
        // Switch URLs and info are added as the event returns them, so whatever the event holds at
        // report time is what gets sent.
        metricDetail.vDimension.add(dimSwitchFromUrl);

        // 切换后推流地址
        Dimension dimSwitchToUrl = new Dimension("switch_to_url", actEvent.getSwitchToUrl());
        metricDetail.vDimension.add(dimSwitchToUrl);

        // 切换信息
        Dimension dimSwitchInfo = new Dimension("switch_info", actEvent.getSwitchInfo());
        metricDetail.vDimension.add(dimSwitchInfo);

        //appId
        Dimension dimAppId = new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId()));
        metricDetail.vDimension.add(dimAppId);

        // 构建 Field
        Field fieldTemp = new Field("temp", 1.0);
        metricDetail.vFiled.add(fieldTemp);

        return metricDetail;
    }

    /**
     * Builds the publish_failed metric from the event and the caller's arguments. For example,
     * isSwitching true, streamType 1, error 5 and extra info "x" give is_switching "true",
     * stream_type "1", publish_error_code "5" and publish_info "x".
     */
    private MetricDetail buildPublishFailedMetric(ActEventHolder.ActEvent actEvent, boolean isSwitching, int streamType, int error, String publishExtraInfo) {
        YCLog.info("ReportAct", "publishFailedMetricDetail, actEvent=" + actEvent.toString());
        MetricDetail metricDetail = new MetricDetail();
        metricDetail.sMetricName = "yspwl.bu.live.user.act";
        metricDetail.vDimension = new ArrayList<>();
        metricDetail.vFiled = new ArrayList<>();
        metricDetail.iTS = System.currentTimeMillis();

        // 构建 Dimension
        // 行为类型
        Dimension dimActType = new Dimension("act_type", "publish_failed");
        metricDetail.vDimension.add(dimActType);

        // 房间号
        Dimension dimRoomId = new Dimension("roomid", actEvent.getRoomId());
        metricDetail.vDimension.add(dimRoomId);

        // 直播类型
        Dimension dimLiveType = new Dimension("livetype", String.valueOf(actEvent.getLiveType()));
        metricDetail.vDimension.add(dimLiveType);

        // 网络类型
        Dimension dimNetworkType = new Dimension("networktype", MonitorReport.getNetWorkType());
        metricDetail.vDimension.add(dimNetworkType);

        // 推流错误码
        Dimension dimStreamWarningError = new Dimension("publish_error_code", String.valueOf(error));
        metricDetail.vDimension.add(dimStreamWarningError);

        // 是否在切换过程中上报
        Dimension dimIsSwitchStatus = new Dimension("is_switching", String.valueOf(isSwitching));
        // String.valueOf on a boolean gives "true" or "false", so this dimension has only those
        // two values.
        metricDetail.vDimension.add(dimIsSwitchStatus);

        // 流类型
        Dimension dimStreamType = new Dimension("stream_type", String.valueOf(streamType));
        metricDetail.vDimension.add(dimStreamType);

        // 推流附加信息
        Dimension dimStreamInfo = new Dimension("publish_info", publishExtraInfo);
        // The extra info string is passed through unchanged, without the String.valueOf conversion
        // used for the numbers.
        metricDetail.vDimension.add(dimStreamInfo);

        //appId
        Dimension dimAppId = new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId()));
        metricDetail.vDimension.add(dimAppId);

        // 构建 Field
        Field fieldTemp = new Field("temp", 1.0);
        metricDetail.vFiled.add(fieldTemp);

        return metricDetail;
    }


    /**
     * Builds the stream_disconnected metric; it reuses the publish_error_code and publish_info
     * dimension names of the publish-failed report but has no is_switching dimension.
     */
    private MetricDetail buildStreamDisconnectedMetric(ActEventHolder.ActEvent actEvent, int streamType, int error, String publishExtraInfo) {
        YCLog.info("ReportAct", "streamDisconnectedMetricDetail, actEvent=" + actEvent.toString());
        MetricDetail metricDetail = new MetricDetail();
        metricDetail.sMetricName = "yspwl.bu.live.user.act";
        metricDetail.vDimension = new ArrayList<>();
        metricDetail.vFiled = new ArrayList<>();
        metricDetail.iTS = System.currentTimeMillis();

        // 构建 Dimension
        // 行为类型
        Dimension dimActType = new Dimension("act_type", "stream_disconnected");
        metricDetail.vDimension.add(dimActType);

        // 房间号
        Dimension dimRoomId = new Dimension("roomid", actEvent.getRoomId());
        metricDetail.vDimension.add(dimRoomId);

        // 直播类型
        Dimension dimLiveType = new Dimension("livetype", String.valueOf(actEvent.getLiveType()));
        metricDetail.vDimension.add(dimLiveType);

        // 网络类型
        Dimension dimNetworkType = new Dimension("networktype", MonitorReport.getNetWorkType());
        metricDetail.vDimension.add(dimNetworkType);

        // 断流时的流类型
        Dimension dimStreamType = new Dimension("stream_type", String.valueOf(streamType));
        // The stream type passed by the caller, written as decimal text.
        metricDetail.vDimension.add(dimStreamType);

        // 断流错误码
        Dimension dimError = new Dimension("publish_error_code", String.valueOf(error));
        metricDetail.vDimension.add(dimError);

        // 推流附加信息
        Dimension dimStreamInfo = new Dimension("publish_info", publishExtraInfo);
        metricDetail.vDimension.add(dimStreamInfo);

        //appId
        Dimension dimAppId = new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId()));
        metricDetail.vDimension.add(dimAppId);

        // 构建 Field
        Field fieldTemp = new Field("temp", 1.0);
        metricDetail.vFiled.add(fieldTemp);

        return metricDetail;
    }

    /**
     * Builds the switch_stream_quality metric: the result code and stream type as text, the extra
     * info as given, and both switch URLs from the event, which are added after the arguments
     * rather than beside the other event values.
     */
    private MetricDetail buildSwitchStreamQualityMetric(ActEventHolder.ActEvent actEvent, int res, int streamType, String publishExtraInfo) {
        YCLog.info("ReportAct", "switchStreamQualityMetricDetail, actEvent=" + actEvent.toString());
        MetricDetail metricDetail = new MetricDetail();
        metricDetail.sMetricName = "yspwl.bu.live.user.act";
        metricDetail.vDimension = new ArrayList<>();
        metricDetail.vFiled = new ArrayList<>();
        metricDetail.iTS = System.currentTimeMillis();

        // 构建 Dimension
        // 行为类型
        Dimension dimActType = new Dimension("act_type", "switch_stream_quality");
        metricDetail.vDimension.add(dimActType);

        // 房间号
        Dimension dimRoomId = new Dimension("roomid", actEvent.getRoomId());
        metricDetail.vDimension.add(dimRoomId);

        // 直播类型
        Dimension dimLiveType = new Dimension("livetype", String.valueOf(actEvent.getLiveType()));
        metricDetail.vDimension.add(dimLiveType);

        // 网络类型
        Dimension dimNetworkType = new Dimension("networktype", MonitorReport.getNetWorkType());
        metricDetail.vDimension.add(dimNetworkType);

        // 切换结果
        Dimension dimResCode = new Dimension("switch_res", String.valueOf(res));
        // Result code written as decimal text; for example, -1 becomes "-1".
        metricDetail.vDimension.add(dimResCode);

        // 流类型
        Dimension dimType = new Dimension("stream_type", String.valueOf(streamType));
        metricDetail.vDimension.add(dimType);

        // 推流附加信息
        Dimension dimStreamInfo = new Dimension("publish_info", publishExtraInfo);
        metricDetail.vDimension.add(dimStreamInfo);

        Dimension dimSwitchFromUrl = new Dimension("switch_from_url", actEvent.getSwitchFromUrl());
        metricDetail.vDimension.add(dimSwitchFromUrl);
        Dimension dimSwitchToUrl = new Dimension("switch_to_url", actEvent.getSwitchToUrl());
        metricDetail.vDimension.add(dimSwitchToUrl);

        //appId
        Dimension dimAppId = new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId()));
        metricDetail.vDimension.add(dimAppId);

        // 构建 Field
        Field fieldTemp = new Field("temp", 1.0);
        metricDetail.vFiled.add(fieldTemp);

        return metricDetail;
    }

    /**
     * Builds the get_publish_config_fail metric from the event alone; it adds appid second instead
     * of last, so its dimension order differs from the other builders.
     */
    private MetricDetail buildGetPublishConfigFailMetric(ActEventHolder.ActEvent actEvent) {
        YCLog.info("ReportAct", "getPublishConfFailMetricDetail, actEvent=" + actEvent.toString());
        MetricDetail metricDetail = new MetricDetail();
        metricDetail.sMetricName = "yspwl.bu.live.user.act";
        metricDetail.vDimension = new ArrayList<>();
        metricDetail.vFiled = new ArrayList<>();
        metricDetail.iTS = System.currentTimeMillis();

        // 构建 Dimension
        // 行为类型
        Dimension dimActType = new Dimension("act_type", "get_publish_config_fail");
        metricDetail.vDimension.add(dimActType);

        Dimension dimAppId = new Dimension("appid", String.valueOf(HYMedia.getInstance().getAppId()));
        metricDetail.vDimension.add(dimAppId);

        // 房间号
        Dimension dimRoomId = new Dimension("roomid", actEvent.getRoomId());
        metricDetail.vDimension.add(dimRoomId);

        // 直播类型
        Dimension dimLiveType = new Dimension("livetype", String.valueOf(actEvent.getLiveType()));
        metricDetail.vDimension.add(dimLiveType);

        // 网络类型
        Dimension dimNetworkType = new Dimension("networktype", MonitorReport.getNetWorkType());
        metricDetail.vDimension.add(dimNetworkType);
        // 构建 Field
        Field fieldTemp = new Field("temp", 1.0);
        metricDetail.vFiled.add(fieldTemp);

        return metricDetail;
    }

    /**
     * Sends the play metric; with no current event it returns without logging anything.
     */
    public void reportPlay() {

        if (ActEventHolder.getInstance().getEvent() == null) {
            return;
        }
        MetricDetail metricDetail = buildPlayMetric(ActEventHolder.getInstance().getEvent());
        // Hands the built metric to MonitorSDK; this class keeps no copy or queue of its own.
        MonitorSDK.request(metricDetail);
        // Logged once the request call returns, with the current time in milliseconds.
        YCLog.info("ReportAct", "Wrapper Report, MonitorSDK.request success,now= " + System.currentTimeMillis());
    }

    /**
     * Sends the switch_publish metric under the same null-event rule as reportPlay.
     */
    public void reportSwitchPublish() {

        if (ActEventHolder.getInstance().getEvent() == null) {
            return;
        }
        MetricDetail metricDetail = buildSwitchPublishMetric(ActEventHolder.getInstance().getEvent());
        MonitorSDK.request(metricDetail);
        YCLog.info("ReportAct", "Wrapper Report, MonitorSDK.request success,now= " + System.currentTimeMillis());
    }

    public void reportPublishFailed(boolean isSwitching, int streamType, int error, String publishExtraInfo) {
        // Arguments are logged before the event check, so they appear in the log even when nothing
        // is sent.
        YCLog.info("ReportAct", "reportPublishFailed isSwitching:" + isSwitching +
                " streamType:" + streamType + " error:" + error + " publishExtraInfo:" + publishExtraInfo);
        if (ActEventHolder.getInstance().getEvent() == null) {
            return;
        }
        MetricDetail metricDetail = buildPublishFailedMetric(ActEventHolder.getInstance().getEvent(), isSwitching, streamType, error, publishExtraInfo);
        MonitorSDK.request(metricDetail);
        YCLog.info("ReportAct", "Wrapper Report, MonitorSDK.request success,now= " + System.currentTimeMillis());
    }

    public void reportStreamDisconnected(int streamType, int error, String publishExtraInfo) {
        // As in reportPublishFailed, the arguments are logged whether or not an event exists.
        YCLog.info("ReportAct", "reportStreamDisconnected streamType:" + streamType
                + " errorCode:" + error + " publishExtraInfo:" + publishExtraInfo);
        if (ActEventHolder.getInstance().getEvent() == null) {
            return;
        }
        // Builds and sends the disconnection report with the caller's stream type, error code and
        // extra info.
        MetricDetail metricDetail = buildStreamDisconnectedMetric(ActEventHolder.getInstance().getEvent(), streamType, error, publishExtraInfo);
        MonitorSDK.request(metricDetail);
        YCLog.info("ReportAct", "Wrapper Report, MonitorSDK.request success,now= " + System.currentTimeMillis());
    }

    public void reportSwitchStreamQuality(int res, int streamType, String publishExtraInfo) {
        // Sends the switch_stream_quality metric; res is reported as given, without any mapping.
        YCLog.info("ReportAct", "reportSwitchStreamQuality res:" + res
                + " streamType:" + streamType + " publishExtraInfo:" + publishExtraInfo);
        if (ActEventHolder.getInstance().getEvent() == null) {
            return;
        }
        MetricDetail metricDetail = buildSwitchStreamQualityMetric(ActEventHolder.getInstance().getEvent(), res, streamType, publishExtraInfo);
        MonitorSDK.request(metricDetail);
        YCLog.info("ReportAct", "Wrapper Report, MonitorSDK.request success,now= " + System.currentTimeMillis());
    }

    public void reportGetPublishConfigFail() {
        // Logs the call before checking for an event, then sends the metric only when one exists.
        YCLog.info("ReportAct", "reportGetPublishConfigFail");
        if (ActEventHolder.getInstance().getEvent() == null) {
            return;
        }
        MetricDetail metricDetail = buildGetPublishConfigFailMetric(ActEventHolder.getInstance().getEvent());
        // Sends the config-failure metric, which needs nothing from the caller beyond the stored
        // event.
        MonitorSDK.request(metricDetail);
        YCLog.info("ReportAct", "Wrapper Report, MonitorSDK.request success,now= " + System.currentTimeMillis());
    }

}
