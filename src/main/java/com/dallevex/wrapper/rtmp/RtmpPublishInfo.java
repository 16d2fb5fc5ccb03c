/*
 * Holds the publishing target: a queue of base RTMP addresses plus the stream name and URL
 * parameters used to build the full address. nextRtmpUrl takes addresses from the front of the
 * queue one at a time. firstRtmpUrl keeps the last address built, or is empty when none was
 * usable.
 */
package com.dallevex.wrapper.rtmp;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.Vector;

public class RtmpPublishInfo {

    public int publishMode; // 推流模式

    public String firstRtmpUrl; // 当前推流地址

    public Vector<String> rtmpUrls; // 推流地址列表

    public String streamName; // 流名称

    public String urlParams; // 推流参数

    /*
     * RtmpPublishInfo 推流的地址信息
     */
    public RtmpPublishInfo() {
        publishMode = -1;
        firstRtmpUrl = "";
        rtmpUrls = new Vector<String>();
        streamName = "";
        urlParams = "";
    }

    /**
     * Keeps the caller's Vector itself, so nextRtmpUrl later consumes that same object.
     */
    public void setRtmpUrls(Vector<String> rtmpUrls) {
        this.rtmpUrls = rtmpUrls;
    }

    public void clearRtmpUrls() {
        rtmpUrls.clear();
    }

    public void addRtmpUrl(String pushUrl) {
        // Strings of length 0 or 1 are dropped.
        if (pushUrl.length() > 1) {
            rtmpUrls.add(pushUrl);
        }
    }

    public String nextRtmpUrl() {
        // 返回下一个url，并移除队列头
        if (rtmpUrls.isEmpty()) {
            firstRtmpUrl = "";
            return "";
        }

        String rtmpUrl = rtmpUrls.firstElement();
        rtmpUrls.remove(0);
        // An entry shorter than 5 characters is still removed from the queue but yields empty; it
        // does not skip on to the next entry.
        if (rtmpUrl.length() < 5) {
            firstRtmpUrl = "";
            return "";
        }

        // Avoids a double slash: base "B/" or "B" with stream "s1" and params "k=v" both give
        // "B/s1?k=v". With empty params the result still ends in "?".
        if (rtmpUrl.endsWith("/")) {
            firstRtmpUrl = rtmpUrl + streamName + "?" + urlParams;
        } else {
            firstRtmpUrl = rtmpUrl + "/" + streamName + "?" + urlParams;
        }
        YCLog.info("RtmpPublishInfo", "setFirstRtmpUrl=" + firstRtmpUrl);

        return firstRtmpUrl;
    }

    public int getPublishMode() {
        return publishMode;
    }

    public void setPublishMode(int publishMode) {
        this.publishMode = publishMode;
    }

    public String getFirstRtmpUrl() {
        return firstRtmpUrl;
    }

    public void setFirstRtmpUrl(String firstRtmpUrl) {
        this.firstRtmpUrl = firstRtmpUrl;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public void setUrlParams(String urlParams) {
        this.urlParams = urlParams;
    }

}
