/*
 * keyAt(i) and valueAt(i) together read entry i in decoded order, and an index outside the arrays
 * throws ArrayIndexOutOfBoundsException.
 */
package com.duowan.taf.jce.value;

/**
 * Map value holding its keys and values in two parallel arrays.
**/
public final class MapValue extends Value {
	
	private Value[] keys;
	private Value[] values;

	MapValue(Value[] keys, Value[] values, int tag) {
		super(tag);
		this.keys = keys;
		this.values = values;
	}
	
	
	public Value[] getKeys() {
		return keys;
	}

	public Value keyAt(int index) {
		return keys[index];
	}
	
	public Value valueAt(int index) {
		return values[index];
	}
}
