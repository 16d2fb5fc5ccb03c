/*
 * Holds a tagged list of decoded values, kept in the order they were read.
 */
package com.duowan.taf.jce.value;

public final class ArrayValue extends Value {
	
	private Value[] elements;
	
	ArrayValue(Value[] elements, int tag) {
		super(tag);
		this.elements = elements;
	}

	public Value[] getElements() {
		return elements;
	}
}
