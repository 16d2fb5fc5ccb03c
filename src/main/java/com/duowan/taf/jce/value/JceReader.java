/*
 * Decodes a byte array in a tagged binary format into a tree of Value objects. Each parse call
 * reads one header, then the payload that its type code selects. Maps, lists and structs recurse
 * into parse for their counts and members, so every nested call shares and advances one buffer
 * position. A struct ends when a call returns null on an end marker, and running out of input also
 * yields null.
 */
package com.duowan.taf.jce.value;

import com.duowan.taf.jce.HeadReader;
import com.duowan.taf.jce.JceDecodeException;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class JceReader {
    private ByteBuffer buffer;
    /**
     * Strings are decoded as GBK, and if the runtime lacks that charset the platform default is
     * used.
     */
    private String charset = "GBK";
    
    public JceReader(byte[] bytes) {
        this.buffer = ByteBuffer.wrap(bytes);
    }
    
    public Value parse() {
        Value value = null;
        // Each call, recursive ones included, takes its own pooled Head and gives it back in the
        // finally block, so head must not be kept past return.
        Head head = Head.obtain();
        try {
            HeadReader.readHead(head, buffer);
            switch(head.type) {
            // Simple types
            case 0: // byte
                value = Value.ofByte(buffer.get(), head.tag);
                break;
            case 1: // short
                value = Value.ofShort(buffer.getShort(), head.tag);
                break;
            case 2: // int
                value = Value.ofInt(buffer.getInt(), head.tag);
                break;
            case 3: // long
                value = Value.ofLong(buffer.getLong(), head.tag);
                break;
            case 4: // float
                value = Value.ofFloat(buffer.getFloat(), head.tag);
                break;
            case 5: // double
                value = Value.ofDouble(buffer.getDouble(), head.tag);
                break;
            case 6: // string with an unsigned one-byte length
                // get returns a signed byte, so lengths 128 to 255 arrive negative; for example
                // -56 becomes -56 + 256 = 200.
                int stringLength = buffer.get();
                value = readString(head, stringLength < 0 ? stringLength + 256 : stringLength);
                break;
            case 7: // string with a four-byte length
                stringLength = buffer.getInt();
                value = readString(head, stringLength);
                break;
            // Complex types
            case 8: { // map
                // The count is itself a full encoded field, parsed recursively and narrowed to
                // int; checkSize rejects a negative count or one larger than the remaining bytes
                // before any array is allocated.
                int size = checkSize(((NumberValue)parse()).intValue());
                Value[] keys = new Value[size];
                Value[] values = new Value[size];
                for (int i = 0; i< size; ++i) {
                    // Entries are stored as a key field followed by its value field, so keys[i]
                    // pairs with values[i].
                    keys[i] = parse();
                    values[i] = parse();
                }
                value = Value.ofMap(keys, values, head.tag);
                break;
            }
            case 9: { // list
                int size = checkSize(((NumberValue)parse()).intValue());
                Value[] elements = new Value[size];
                for (int i = 0; i < size; ++i) {
                    elements[i] = parse();
                }
                value = Value.ofArray(elements, head.tag);
                break;
            }
            case 10: { // struct begin
                List<Value> values = new ArrayList<Value>();
                Value tmpValue;
                while (true) {
                    // Members are read until parse returns null, which happens at the end marker
                    // or when the buffer runs out.
                    tmpValue = parse();
                    if (tmpValue != null) {
                        values.add(tmpValue);
                    } else {
                        break;
                    }
                }
                value = Value.ofStruct(values.toArray(new Value[0]), head.tag);
                break;
            }
            case 11: // struct end
                value = null;
                break;
            case 12: // zero value
                // A zero value carries no payload bytes, so the shared ZeroValue for this tag is
                // returned.
                value = Value.forTag(head.tag);
                break;
                
            case 13: // simple list of bytes
                // The tag is saved because the next readHead overwrites this same Head with the
                // inner element header.
                int beginTag  = head.tag;
                HeadReader.readHead(head, buffer);
                if (head.type != 0) {
                    throw new JceDecodeException("type mismatch, simple_list only support byte, tag: " + beginTag + ", type: " + head.type);
                }
                // The length is parsed as a numeric field, then checkLength throws underflow if
                // fewer bytes remain, which the catch below turns into null.
                int size = ((NumberValue)parse()).intValue();
                byte[] bytes = new byte[checkLength(size)];
                buffer.get(bytes);
                value = Value.ofBytes(bytes, beginTag);
                break;
                
            // Unknown type codes leave value null without consuming any payload.
            default:
            }
        } catch (BufferUnderflowException bue) {
            // A truncated buffer ends this parse quietly with null instead of throwing.
            return null;
        } finally {
            Head.release(head);
        }
        
        return value;
    }
    
    /**
     * Guards element counts: a negative or oversized count is treated as corrupt data and throws
     * JceDecodeException.
     */
    private int checkSize(int size) {
        if (size < 0 || size > buffer.remaining()) {
            throw new JceDecodeException("invalid size: " + size);
        }
        return size;
    }

    /**
     * A negative length counts as corrupt data, while a length beyond the remaining bytes is
     * reported as underflow so parse returns null.
     */
    private int checkLength(int len) {
        if (len < 0) {
            throw new JceDecodeException("invalid length: " + len);
        }
        if (len > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
        return len;
    }

    /**
     * Reads exactly len bytes at the current position and tags the resulting string with the
     * header's tag.
     */
    private Value readString(Head head, int len) {
        byte[] bytes = new byte[checkLength(len)];
        buffer.get(bytes);
        String value;
        try {
            value = new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            value = new String(bytes);
        }
        return Value.ofString(value, head.tag);
    }
}
