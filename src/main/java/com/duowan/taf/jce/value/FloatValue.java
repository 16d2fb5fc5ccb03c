/*
 * Holds one decoded float with its tag, and numberValue boxes it as a Float for generic access.
 */
package com.duowan.taf.jce.value;

public class FloatValue extends NumberValue {
	private float value;

	FloatValue(float f, int tag) {
		super(tag);
		this.value = f;
	}
	
	@Override
	public Number numberValue() {
		return value;
	}

	public float getValue() {
		return value;
	}
}
