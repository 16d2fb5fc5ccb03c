/*
 * Holds one decoded long with its tag, and numberValue boxes it as a Long so it can be read
 * through NumberValue.
 */
package com.duowan.taf.jce.value;

public class LongValue extends NumberValue {
    private long value;

    LongValue(long value, int tag) {
        super(tag);
        this.value = value;
    }

    @Override
    public Number numberValue() {
        return value;
    }

    public long getValue() {
        return value;
    }
}
