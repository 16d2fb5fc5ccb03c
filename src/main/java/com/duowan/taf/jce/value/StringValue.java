/*
 * Holds one decoded string with its tag, as produced from the reader's charset.
 */
package com.duowan.taf.jce.value;

public class StringValue extends Value {
	private String value;

	StringValue(java.lang.String value, int tag) {
		super(tag);
		this.value = value;
	}
	
	public String getValue() {
		return value;
	}
}
