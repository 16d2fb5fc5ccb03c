/*
 * Time source for request stamps, read through getClockTime.
 */
package com.dallevex.mtp.hyns.api;

/**
 * The clock the SDK stamps its requests with, in milliseconds.
 */
public interface NSClockApi {
    long getClockTime();
}
