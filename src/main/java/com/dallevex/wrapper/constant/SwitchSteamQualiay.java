/*
 * Success reports 0, failure 1 and SwitchStreamStoped 2, by declaration order.
 */
package com.dallevex.wrapper.constant;

/**
 * Outcome of a publish-stream switch; the ordinal is the code reported.
 */
public enum SwitchSteamQualiay {
    SwichStreamSuccess,
    SwichStreamFailed,
    SwitchStreamStoped
}
