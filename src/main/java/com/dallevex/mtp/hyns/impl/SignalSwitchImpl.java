/*
 * Passes the switch flag straight to setReconnecting on the long link controller from Hal; this
 * class keeps no state of its own.
 */
package com.dallevex.mtp.hyns.impl;

import com.dallevex.hal.Hal;
import com.dallevex.mtp.hyns.api.NSSignalSwitchApi;

/**
 * 控制信令开启/关闭
 */
public class SignalSwitchImpl implements NSSignalSwitchApi {

    private com.dallevex.hysignal.api.ConnectionFactory linkApi = Hal.getConnectionFactory();
    private com.dallevex.hysignal.api.LongLinkController switcher = Hal.getLongLinkController();

    @Override
    public void setSwitch(boolean on) {
        switcher.setReconnecting(on);
    }
}
