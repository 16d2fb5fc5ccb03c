/*
 * The switch is in exactly one of these three states; Stop comes first and has ordinal 0.
 */
package com.dallevex.wrapper.constant;

/**
 * State of the automatic publish-stream switch.
 */
public enum SwitchPublishStreamStatus {
    Stop,
    Checking,
    Switching
}
