/*
 * Base of the decoded value tree: every node carries the field tag it was read with. Static
 * factories build each concrete kind, and the subclass constructors are package-private, so code
 * outside this package creates values only through these factories.
 */
package com.duowan.taf.jce.value;

import com.duowan.taf.jce.JceDecodeException;

/**
 * Value base class.
 */
public class Value {
	private int tag;
	
	Value(int tag) {
		this.tag = tag;
	}
	
	public int getTag() {
		return tag;
	}
	
	public static Value ofByte(byte value, int tag) {
		return new ByteValue(value, tag);
	}
	public static Value ofShort(short value, int tag) {
		return new ShortValue(value, tag);
	}
	public static Value ofInt(int value, int tag) {
		return new IntValue(value, tag);
	}
	public static Value ofLong(long value, int tag) {
		return new LongValue(value, tag);
	}
	public static Value ofFloat(float value, int tag) {
		return new FloatValue(value, tag);
	}
	public static Value ofDouble(double value, int tag) {
		return new DoubleValue(value, tag);
	}
	public static Value ofString(String value, int tag) {
		return new StringValue(value, tag);
	}
	public static Value ofBytes(byte[] bytes, int tag) {
		return new BytesValue(bytes, tag);
	}
	public static Value ofArray(Value[] elements, int tag) {
		return new ArrayValue(elements, tag);
	}
	public static Value ofMap(Value[] keys, Value[] values, int tag) {
		return new MapValue(keys, values, tag);
	}
	public static Value ofStruct(Value[] elements, int tag) {
		return new StructValue(elements, tag);
	}

	/**
	 * Filled once at class load with one ZeroValue per index, so zero fields share instances
	 * instead of allocating new ones.
	 */
	private static ZeroValue[] tagValues = new ZeroValue[256];
	static {
		for (int i = 0; i< tagValues.length; i++) {
			tagValues[i] = new ZeroValue(i);
		}
	}
	/**
	 * Accepts 0 to 254 and throws JceDecodeException otherwise; forTag(3) returns the same
	 * instance on every call.
	 */
	public static Value forTag(int i) {
		if (i < 0 || i >= 255) {
			throw new JceDecodeException("invalid tag: " + i);
		}
		return tagValues[i];
	}

	
	
}
