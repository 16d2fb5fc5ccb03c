/*
 * Holds one decoded double with its tag, and numberValue boxes it as a Double for generic access.
 */
package com.duowan.taf.jce.value;

public class DoubleValue extends NumberValue {
	private double value;

	DoubleValue(double d, int tag) {
		super(tag);
		this.value = d;
	}
	
	@Override
	public Number numberValue() {
		return value;
	}

	public double getValue() {
		return value;
	}
}
