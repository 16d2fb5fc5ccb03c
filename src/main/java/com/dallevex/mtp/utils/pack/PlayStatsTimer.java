/*
 * Wraps one long: for example, -1 prints as 18446744073709551615, while getValue still returns -1.
 */
package com.dallevex.mtp.utils.pack;

/**
 * Holds a 64-bit field read from a pack; toString shows it unsigned.
 */
public class PlayStatsTimer {

    private final long value;

    public PlayStatsTimer(final long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public String toString() {
        return Long.toUnsignedString(value);
    }
}
