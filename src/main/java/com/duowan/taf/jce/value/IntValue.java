/*
 * Holds one decoded int with its tag, and numberValue boxes it as an Integer so it can be read
 * through NumberValue.
 */
package com.duowan.taf.jce.value;

public class IntValue extends NumberValue {
    private int value;

    IntValue(int value, int tag) {
        super(tag);
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public Number numberValue() {
        return value;
    }
}
