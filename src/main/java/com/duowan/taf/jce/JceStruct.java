/*
 * Defines the 4-bit type codes every field head carries and the three methods each struct
 * implements. writeTo and readFrom must use the same tags, and readFrom must ask for them in
 * ascending order because JceInputStream only searches forward.
 */
package com.duowan.taf.jce;

/**
 * A tagged struct: writeTo and readFrom carry its fields by tag, display dumps them for reading.
 */
public abstract class JceStruct {
    public static final byte BYTE = 0;
    public static final byte SHORT = 1;
    public static final byte INT = 2;
    public static final byte LONG = 3;
    public static final byte FLOAT = 4;
    public static final byte DOUBLE = 5;
    public static final byte STRING1 = 6;
    public static final byte STRING4 = 7;
    public static final byte MAP = 8;
    public static final byte LIST = 9;
    public static final byte STRUCT_BEGIN = 10;
    public static final byte STRUCT_END = 11;
    public static final byte ZERO_TAG = 12;
    public static final byte SIMPLE_LIST = 13;

    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    public abstract void display(StringBuilder sb, int level);
}
