/*
 * Decodes tagged fields from a byte array in one forward pass. Each typed read searches ahead for
 * its tag, skipping unknown fields by their type, and then reads the value its head announces. The
 * search stops at the first higher tag or at a struct end and puts that head back. Callers must
 * therefore read fields in ascending tag order; a lower tag asked for after a higher one reads as
 * absent. The one shared head object carries the type found by the search to the read that
 * follows, so a stream serves one reader at a time.
 */
package com.duowan.taf.jce;

import com.duowan.taf.jce.value.Head;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads fields by tag from the format that JceOutputStream writes. Unknown tags are skipped; a
 * missing optional tag gives back the default (null for strings, lists, maps and structs), a
 * missing required tag throws JceDecodeException.
 */
public class JceInputStream {
    /**
     * Must match the charset JceOutputStream encodes with, or non-ASCII strings come back garbled.
     */
    private static final Charset CHARSET = Charset.forName("GBK");

    private ByteBuffer buffer;
    private final Head head = new Head();

    /**
     * Leaves the buffer unset; wrap must be called before any read.
     */
    public JceInputStream() {
    }

    public JceInputStream(byte[] bytes) {
        wrap(bytes);
    }

    /**
     * Reading starts at the array's first byte, and the stream can be reused by wrapping another
     * array.
     */
    public void wrap(byte[] bytes) {
        buffer = ByteBuffer.wrap(bytes);
    }

    private void readHead() {
        HeadReader.readHead(head, buffer);
    }

    /**
     * Moves to the field of this tag and reads its head. Stops without reading at a struct end or
     * a higher tag, since fields come in tag order.
     */
    private boolean skipToTag(int tag) {
        try {
            while (true) {
                // The position before the head is kept so that a head belonging to a later read
                // can be put back.
                int start = buffer.position();
                readHead();
                if (head.type == JceStruct.STRUCT_END || head.tag > tag) {
                    buffer.position(start);
                    return false;
                }
                if (head.tag == tag) {
                    return true;
                }
                skipField(head.type);
            }
        } catch (BufferUnderflowException e) {
            return false;
        }
    }

    /**
     * On success, head is left set to the found field, and the caller's switch on head.type relies
     * on it.
     */
    private boolean found(int tag, boolean required) {
        if (skipToTag(tag)) {
            return true;
        }
        if (required) {
            throw new JceDecodeException("required field missing, tag: " + tag);
        }
        return false;
    }

    /**
     * Consumes fields, nested structs included, up to and including the STRUCT_END head.
     */
    private void skipToStructEnd() {
        byte type;
        do {
            readHead();
            type = head.type;
            skipField(type);
        } while (type != JceStruct.STRUCT_END);
    }

    private void skipField(byte type) {
        switch (type) {
        case JceStruct.BYTE:
            skip(1);
            break;
        case JceStruct.SHORT:
            skip(2);
            break;
        case JceStruct.INT:
        case JceStruct.FLOAT:
            skip(4);
            break;
        case JceStruct.LONG:
        case JceStruct.DOUBLE:
            skip(8);
            break;
        case JceStruct.STRING1:
            skip(buffer.get() & 0xFF);
            break;
        case JceStruct.STRING4:
            skip(buffer.getInt());
            break;
        case JceStruct.MAP: {
            // The count is itself a tagged int at tag 0. Each entry is a key and a value, hence
            // size * 2 fields.
            int size = read(0, 0, true);
            for (int i = 0; i < size * 2; ++i) {
                readHead();
                skipField(head.type);
            }
            break;
        }
        case JceStruct.LIST: {
            int size = read(0, 0, true);
            for (int i = 0; i < size; ++i) {
                readHead();
                skipField(head.type);
            }
            break;
        }
        case JceStruct.STRUCT_BEGIN:
            skipToStructEnd();
            break;
        case JceStruct.STRUCT_END:
        // Neither STRUCT_END nor ZERO_TAG carries any bytes after its head.
        case JceStruct.ZERO_TAG:
            break;
        case JceStruct.SIMPLE_LIST:
            // A simple list has an element-type head before its count; that head is read and
            // dropped, and the count is then the number of raw bytes.
            readHead();
            skip(read(0, 0, true));
            break;
        default:
            throw new JceDecodeException("invalid type: " + type);
        }
    }

    private void skip(int len) {
        if (len < 0) {
            throw new JceDecodeException("invalid length: " + len);
        }
        if (len > buffer.remaining()) {
            // Thrown as underflow rather than JceDecodeException, so skipToTag treats a truncated
            // skip as the end of input.
            throw new BufferUnderflowException();
        }
        buffer.position(buffer.position() + len);
    }

    private JceDecodeException typeMismatch(int tag) {
        return new JceDecodeException("type mismatch, tag: " + tag + ", type: " + head.type);
    }

    public boolean read(boolean b, int tag, boolean required) {
        // Any nonzero byte decodes as true; an absent optional field returns the default passed
        // in.
        return read((byte) (b ? 1 : 0), tag, required) != 0;
    }

    public byte read(byte b, int tag, boolean required) {
        if (!found(tag, required)) {
            return b;
        }
        switch (head.type) {
        // ZERO_TAG means a zero value stored with no payload bytes.
        case JceStruct.ZERO_TAG:
            return 0;
        case JceStruct.BYTE:
            return buffer.get();
        default:
            throw typeMismatch(tag);
        }
    }

    public short read(short n, int tag, boolean required) {
        if (!found(tag, required)) {
            return n;
        }
        switch (head.type) {
        case JceStruct.ZERO_TAG:
            return 0;
        case JceStruct.BYTE:
            return buffer.get();
        case JceStruct.SHORT:
            return buffer.getShort();
        default:
            throw typeMismatch(tag);
        }
    }

    public int read(int n, int tag, boolean required) {
        if (!found(tag, required)) {
            return n;
        }
        // Narrower encodings widen, because JceOutputStream always picks the smallest type that
        // fits: a field written as BYTE or SHORT is read here, while a LONG field throws.
        switch (head.type) {
        case JceStruct.ZERO_TAG:
            return 0;
        case JceStruct.BYTE:
            return buffer.get();
        case JceStruct.SHORT:
            return buffer.getShort();
        case JceStruct.INT:
            return buffer.getInt();
        default:
            throw typeMismatch(tag);
        }
    }

    public long read(long n, int tag, boolean required) {
        if (!found(tag, required)) {
            return n;
        }
        switch (head.type) {
        case JceStruct.ZERO_TAG:
            return 0;
        case JceStruct.BYTE:
            return buffer.get();
        case JceStruct.SHORT:
            return buffer.getShort();
        case JceStruct.INT:
            return buffer.getInt();
        case JceStruct.LONG:
            return buffer.getLong();
        default:
            throw typeMismatch(tag);
        }
    }

    public float read(float n, int tag, boolean required) {
        if (!found(tag, required)) {
            return n;
        }
        // Only FLOAT is accepted; the writer never shrinks floats, so no narrower type occurs.
        switch (head.type) {
        case JceStruct.ZERO_TAG:
            return 0;
        case JceStruct.FLOAT:
            return buffer.getFloat();
        default:
            throw typeMismatch(tag);
        }
    }

    public double read(double n, int tag, boolean required) {
        if (!found(tag, required)) {
            return n;
        }
        switch (head.type) {
        case JceStruct.ZERO_TAG:
            return 0;
        case JceStruct.FLOAT:
            // A FLOAT field widens into the double result.
            return buffer.getFloat();
        case JceStruct.DOUBLE:
            return buffer.getDouble();
        default:
            throw typeMismatch(tag);
        }
    }

    public String readString(int tag, boolean required) {
        if (!found(tag, required)) {
            // An absent optional string gives null, not an empty string.
            return null;
        }
        int len;
        switch (head.type) {
        case JceStruct.STRING1:
            len = buffer.get() & 0xFF;
            break;
        case JceStruct.STRING4:
            len = buffer.getInt();
            break;
        default:
            throw typeMismatch(tag);
        }
        // The length is checked against the remaining bytes before allocating. STRING1 lengths run
        // from 0 to 255 as unsigned bytes; a STRING4 length can arrive negative and is refused.
        if (len < 0 || len > buffer.remaining()) {
            throw new JceDecodeException("invalid string length: " + len);
        }
        byte[] bytes = new byte[len];
        buffer.get(bytes);
        return new String(bytes, CHARSET);
    }

    public byte[] read(byte[] proto, int tag, boolean required) {
        if (!found(tag, required)) {
            return null;
        }
        if (head.type != JceStruct.SIMPLE_LIST) {
            throw typeMismatch(tag);
        }
        // Reads and drops the element-type head that JceOutputStream writes before the count.
        readHead();
        byte[] bytes = new byte[readSize()];
        buffer.get(bytes);
        return bytes;
    }

    public JceStruct read(JceStruct proto, int tag, boolean required) {
        if (!found(tag, required)) {
            return null;
        }
        if (head.type != JceStruct.STRUCT_BEGIN) {
            throw typeMismatch(tag);
        }
        JceStruct struct;
        try {
            // Only the prototype's class is used. A new instance comes from its no-argument
            // constructor, so a struct type whose constructor reflection cannot call fails with
            // JceDecodeException.
            struct = proto.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JceDecodeException("cannot create " + proto.getClass().getName() + ": " + e);
        }
        struct.readFrom(this);
        // Consumes any fields readFrom left unread plus the STRUCT_END head, leaving the stream at
        // the field after the struct.
        skipToStructEnd();
        return struct;
    }

    /**
     * Reads a value of the prototype's type: a list or map prototype holds one sample element or
     * entry that gives the type of the elements.
     */
    public Object read(Object proto, int tag, boolean required) {
        // Primitive prototypes come back boxed, and the value inside the prototype serves only as
        // the default for an absent optional field. A null prototype or an unlisted type throws
        // JceDecodeException.
        if (proto instanceof Boolean) {
            return read(((Boolean) proto).booleanValue(), tag, required);
        } else if (proto instanceof Byte) {
            return read(((Byte) proto).byteValue(), tag, required);
        } else if (proto instanceof Short) {
            return read(((Short) proto).shortValue(), tag, required);
        } else if (proto instanceof Integer) {
            return read(((Integer) proto).intValue(), tag, required);
        } else if (proto instanceof Long) {
            return read(((Long) proto).longValue(), tag, required);
        } else if (proto instanceof Float) {
            return read(((Float) proto).floatValue(), tag, required);
        } else if (proto instanceof Double) {
            return read(((Double) proto).doubleValue(), tag, required);
        } else if (proto instanceof String) {
            return readString(tag, required);
        } else if (proto instanceof byte[]) {
            return read((byte[]) proto, tag, required);
        } else if (proto instanceof JceStruct) {
            return read((JceStruct) proto, tag, required);
        } else if (proto instanceof List) {
            return readList((List<?>) proto, tag, required);
        } else if (proto instanceof Map) {
            return readMap((Map<?, ?>) proto, tag, required);
        }
        throw new JceDecodeException("unsupported type: " + (proto == null ? "null" : proto.getClass().getName()));
    }

    private ArrayList<Object> readList(List<?> proto, int tag, boolean required) {
        if (!found(tag, required)) {
            return null;
        }
        if (head.type != JceStruct.LIST) {
            throw typeMismatch(tag);
        }
        // Elements are read at tag 0 with the prototype's first element as their type, so a
        // non-empty list needs a prototype with at least one element.
        int size = readSize();
        ArrayList<Object> list = new ArrayList<Object>(size);
        for (int i = 0; i < size; ++i) {
            list.add(read(proto.get(0), 0, true));
        }
        return list;
    }

    private HashMap<Object, Object> readMap(Map<?, ?> proto, int tag, boolean required) {
        if (!found(tag, required)) {
            return null;
        }
        if (head.type != JceStruct.MAP) {
            throw typeMismatch(tag);
        }
        int size = readSize();
        HashMap<Object, Object> map = new HashMap<Object, Object>();
        // The sample entry is taken only when the count is above 0, so an empty map decodes even
        // with an empty prototype. Keys are read at tag 0 and values at tag 1, and a repeated key
        // keeps its last value.
        if (size > 0) {
            Map.Entry<?, ?> sample = proto.entrySet().iterator().next();
            for (int i = 0; i < size; ++i) {
                Object key = read(sample.getKey(), 0, true);
                Object value = read(sample.getValue(), 1, true);
                map.put(key, value);
            }
        }
        return map;
    }

    private int readSize() {
        // Every element takes at least one byte, so a count above the bytes left cannot be valid
        // and is refused before anything is sized from it.
        int size = read(0, 0, true);
        if (size < 0 || size > buffer.remaining()) {
            throw new JceDecodeException("invalid size: " + size);
        }
        return size;
    }
}
