/*
 * Base for numeric values, where intValue narrows whatever numberValue returns, so a long
 * 4294967301 yields 5.
 */
package com.duowan.taf.jce.value;

public abstract class NumberValue extends Value {

	NumberValue(int tag) {
		super(tag);
	}
	
	public abstract Number numberValue();

	public int intValue() {
		return numberValue().intValue();
	}
	
	
}
