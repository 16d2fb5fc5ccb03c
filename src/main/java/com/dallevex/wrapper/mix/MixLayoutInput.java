/*
 * Plain mutable holder for the mixed-stream output canvas size and the video bitrate and frame
 * rate. All values default to 0 until set, and toString renders them for logging.
 */
package com.dallevex.wrapper.mix;

public class MixLayoutInput {

    // 媒体数据布局层 输出布局信息

    public int width = 0; // 媒体数据布局层 输出布局画布宽度

    public int height = 0; // 媒体数据布局层 输出布局画布高度

    public int videoBitrate = 0; // 混流视频数据格式 码率设置

    public int videoFramerate = 0; // 混流视频数据格式 帧率设置

    @Override
    public String toString() {
        return "MixLayoutInput{" +
                "width=" + width +
                ", height=" + height +
                ", videoBitrate=" + videoBitrate +
                ", videoFramerate=" + videoFramerate +
                '}';
    }
}
