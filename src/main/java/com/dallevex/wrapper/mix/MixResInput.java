package com.dallevex.wrapper.mix;

/**
 * url defaults to null, and toString then prints it as 'null'. The numeric fields default to 0.
 */
public class MixResInput {

    // 资源数据布局层 布局属性
    public String url; // 资源数据布局层 资源地址

    public int x = 0; // 资源数据布局层 资源坐标位置X

    public int y = 0; // 资源数据布局层 资源坐标位置Y

    public int width = 0; // 资源数据布局层 资源宽度

    public int height = 0; // 资源数据布局层 资源高度

    public int zOrder = 0; // 资源数据布局层 资源Z轴坐标位置

    @Override
    public String toString() {
        return "MixResInput{" +
                "url='" + url + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", zOrder=" + zOrder +
                '}';
    }
}
