/*
 * Represents a field encoded as zero with no payload, and both numeric accessors report 0.
 */
package com.duowan.taf.jce.value;

public final class ZeroValue extends NumberValue {

	ZeroValue(int tag) {
		super(tag);
	}
	
	@Override
	public Number numberValue() {
		return 0;
	}
	
	@Override 
	public int intValue() {
		return 0;
	}
}
