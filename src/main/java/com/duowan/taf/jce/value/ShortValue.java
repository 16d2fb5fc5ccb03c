/*
 * Holds one decoded short with its tag, and numberValue boxes it as a Short for generic access.
 */
package com.duowan.taf.jce.value;

public final class ShortValue extends NumberValue {
	private short value;
	
	ShortValue(short value, int tag) {
		super(tag);
		this.value = value;
	}

	@Override
	public Number numberValue() {
		return value;
	}

	public short getValue() {
		return value;
	}
}
