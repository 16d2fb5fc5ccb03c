package com.dallevex.wrapper.mix;

/**
 * Describes the position of one user's video in the mix. Callers are expected to set every field,
 * because all fields default to 0.
 */
public class MixMediaInput {

    // 媒体数据布局层 视频布局属性
    public long userId = 0; // 媒体数据布局层 视频数据流的UID

    public int x = 0; // 媒体数据布局层 视频数据坐标位置X

    public int y = 0; // 媒体数据布局层 视频数据坐标位置Y

    public int width = 0; // 媒体数据布局层 视频数据宽度

    public int height = 0; // 媒体数据布局层 视频数据高度

    public int zOrder = 0; // 媒体数据布局层 视频数据Z轴坐标

    @Override
    public String toString() {
        return "MixMediaInput{" +
                "UserId=" + userId +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", zOrder=" + zOrder +
                '}';
    }
}
