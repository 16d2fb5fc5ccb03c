/*
 * Holds a decoded struct's members in the order they were read, and each member keeps its own
 * field tag.
 */
package com.duowan.taf.jce.value;

import java.util.Comparator;

public class StructValue extends Value {
	private Value[] elements;

	StructValue(Value[] elements, int tag) {
		super(tag);
		this.elements = elements;
	}

	/**
	 * Orders values by ascending tag, computed as the difference of the two tags.
	 */
	private static final Comparator<Value> comparator = new Comparator<Value>() {
		@Override
		public int compare(Value lhs, Value rhs) {
			return compareByTag(lhs, rhs);
		}
		public int compareByTag(Value lhs, Value rhs) {
			return lhs.getTag() - rhs.getTag();
		}
	};
	
	public Value[] getElements() {
		return elements;
	}
	
	
}
