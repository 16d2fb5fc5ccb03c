/*
 * Single on/off control for the long link's connection.
 */
package com.dallevex.mtp.hyns.api;

/**
 * Turns the long link on (it connects and reconnects) or off.
 */
public interface NSSignalSwitchApi {
    void setSwitch(boolean on);
}
