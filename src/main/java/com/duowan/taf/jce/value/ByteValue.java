/*
 * Holds one decoded byte with its tag, and numberValue boxes it as a Byte for generic numeric
 * access.
 */
package com.duowan.taf.jce.value;

public final class ByteValue extends NumberValue {
	private byte value;
	
	ByteValue(byte value, int tag) {
		super(tag);
		this.value = value;
	}

	@Override
	public Number numberValue() {
		return value;
	}
	
	public byte getValue() {
		return value;
	}
}
