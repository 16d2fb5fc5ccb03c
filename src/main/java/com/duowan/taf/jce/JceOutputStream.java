/*
 * Encodes values into a growing buffer as tagged fields: a head holding the type and tag, then the
 * payload. Integers shrink to the smallest type that holds them. Containers nest the same
 * encoding, with tag 0 for elements and keys and tag 1 for map values. The overloads choose the
 * encoding by static type, while write(Object) dispatches by runtime type for values inside
 * containers. toByteArray copies out what has been written so far, and writing can continue
 * afterward.
 */
package com.duowan.taf.jce;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

/**
 * Writes fields in the tagged format that JceInputStream and value.JceReader read.
 */
public class JceOutputStream {
    private static final Charset CHARSET = Charset.forName("GBK");

    private ByteBuffer buffer = ByteBuffer.allocate(128);

    private void reserve(int len) {
        if (buffer.remaining() < len) {
            // Grows to twice the old capacity plus the request; for example, 128 bytes needing 300
            // more becomes 856. flip then lets put copy exactly the bytes written so far.
            ByteBuffer bigger = ByteBuffer.allocate((buffer.capacity() + len) * 2);
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
    }

    private void writeHead(byte type, int tag) {
        // Two bytes are reserved even for a one-byte head, since tags from 15 up need a second
        // byte.
        reserve(2);
        if (tag < 15) {
            buffer.put((byte) (tag << 4 | type));
        } else if (tag < 256) {
            // For tags 15 to 255, all four high bits of the first byte are set and the tag goes in
            // the next byte, which is how HeadReader reads it back.
            buffer.put((byte) (0xF0 | type));
            buffer.put((byte) tag);
        } else {
            throw new JceEncodeException("tag is too large: " + tag);
        }
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, bytes, 0, bytes.length);
        return bytes;
    }

    public void write(boolean b, int tag) {
        write((byte) (b ? 1 : 0), tag);
    }

    public void write(byte b, int tag) {
        // A zero costs only a ZERO_TAG head, with no payload.
        if (b == 0) {
            writeHead(JceStruct.ZERO_TAG, tag);
        } else {
            writeHead(JceStruct.BYTE, tag);
            reserve(1);
            buffer.put(b);
        }
    }

    public void write(short n, int tag) {
        // Example: write(300, 4) passes from int to short, does not fit a byte, and emits head
        // 0x41 followed by 0x01 0x2C, big-endian.
        if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
            write((byte) n, tag);
        } else {
            writeHead(JceStruct.SHORT, tag);
            reserve(2);
            buffer.putShort(n);
        }
    }

    public void write(int n, int tag) {
        if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
            write((short) n, tag);
        } else {
            writeHead(JceStruct.INT, tag);
            reserve(4);
            buffer.putInt(n);
        }
    }

    public void write(long n, int tag) {
        if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
            write((int) n, tag);
        } else {
            writeHead(JceStruct.LONG, tag);
            reserve(8);
            buffer.putLong(n);
        }
    }

    public void write(float n, int tag) {
        // Floats and doubles are never narrowed, so 0.0 still takes its full width.
        writeHead(JceStruct.FLOAT, tag);
        reserve(4);
        buffer.putFloat(n);
    }

    public void write(double n, int tag) {
        writeHead(JceStruct.DOUBLE, tag);
        reserve(8);
        buffer.putDouble(n);
    }

    public void write(String s, int tag) {
        byte[] bytes = s.getBytes(CHARSET);
        // The length counts GBK bytes, not chars. Up to 255 bytes uses STRING1 with a one-byte
        // length; longer strings use STRING4 with a four-byte length.
        if (bytes.length > 255) {
            writeHead(JceStruct.STRING4, tag);
            reserve(4 + bytes.length);
            buffer.putInt(bytes.length);
        } else {
            writeHead(JceStruct.STRING1, tag);
            reserve(1 + bytes.length);
            buffer.put((byte) bytes.length);
        }
        buffer.put(bytes);
    }

    public void write(byte[] bytes, int tag) {
        writeHead(JceStruct.SIMPLE_LIST, tag);
        // A BYTE head at tag 0 marks the element type, followed by the length as a tagged int and
        // then the raw bytes; JceInputStream reads them back in that order.
        writeHead(JceStruct.BYTE, 0);
        write(bytes.length, 0);
        reserve(bytes.length);
        buffer.put(bytes);
    }

    public void write(Collection<?> list, int tag) {
        writeHead(JceStruct.LIST, tag);
        write(list.size(), 0);
        for (Object element : list) {
            write(element, 0);
        }
    }

    public void write(Map<?, ?> map, int tag) {
        writeHead(JceStruct.MAP, tag);
        write(map.size(), 0);
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            write(entry.getKey(), 0);
            write(entry.getValue(), 1);
        }
    }

    public void write(JceStruct struct, int tag) {
        writeHead(JceStruct.STRUCT_BEGIN, tag);
        struct.writeTo(this);
        // The closing head marks where the struct ends, which lets a reader skip fields it does
        // not read.
        writeHead(JceStruct.STRUCT_END, 0);
    }

    public void write(Object o, int tag) {
        if (o instanceof Boolean) {
            write(((Boolean) o).booleanValue(), tag);
        } else if (o instanceof Byte) {
            write(((Byte) o).byteValue(), tag);
        } else if (o instanceof Short) {
            write(((Short) o).shortValue(), tag);
        } else if (o instanceof Integer) {
            write(((Integer) o).intValue(), tag);
        } else if (o instanceof Long) {
            write(((Long) o).longValue(), tag);
        } else if (o instanceof Float) {
            write(((Float) o).floatValue(), tag);
        } else if (o instanceof Double) {
            write(((Double) o).doubleValue(), tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o instanceof Collection) {
            write((Collection<?>) o, tag);
        } else if (o instanceof Map) {
            write((Map<?, ?>) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else {
            // A null value, or a type none of the branches above covers, ends up here.
            throw new JceEncodeException("unsupported type: " + (o == null ? "null" : o.getClass().getName()));
        }
    }
}
