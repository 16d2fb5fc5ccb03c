package com.dallevex.mtp.deviceid;

/**
 * 用于接收 OAID 的回调接口。
 * 此接口定义了一种方法，当设备的 OAID（开放匿名设备标识符）可用时，该方法将被调用。
 */
public interface OaidListener {
    /**
     * 当设备的 OAID 已被检索后，回调此方法。
     *
     * @param oaid 设备的 OAID 字符串。
     */
    void onOaidReceived(String oaid);
}
