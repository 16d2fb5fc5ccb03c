/*
 * Reports the current clock time in milliseconds by asking the time provider that Hal supplies
 * when the object is built.
 */
package com.dallevex.mtp.hyns.impl;

import com.dallevex.hal.Hal;
import com.dallevex.hysignal.api.TimeProvider;
import com.dallevex.mtp.hyns.api.NSClockApi;

public class ClockApiImpl implements NSClockApi {

    private TimeProvider clock = Hal.getTimeProvider();

    @Override
    public long getClockTime() {
        return clock.getTimeMillis();
    }
}
