/*
 * Holds a tagged raw byte array, and getBytes returns that same array instance.
 */
package com.duowan.taf.jce.value;

public class BytesValue extends Value {
	private byte[] bytes;

	BytesValue(byte[] bytes, int tag) {
		super(tag);
		this.bytes = bytes;
	}
	
	public byte[] getBytes() {
		return bytes;
	}
}
