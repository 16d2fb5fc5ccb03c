/*
 * Reads little-endian fields in sequence from a byte range and wraps each one in a small value
 * class. Every read advances one shared position, while peekBytes and toString look at the unread
 * bytes without moving it.
 */
package com.dallevex.mtp.utils.pack;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PackBuffer {

    private ByteBuffer buffer;

    public PackBuffer(final byte[] data) {
        this(data, 0, data.length);
    }

    public PackBuffer(final byte[] data, int offset, int length) {
        reset(data, offset, length);
    }

    public void reset(byte[] data, int offset, int length) {
        // The view starts at offset and stops at offset + length, so a read past that end throws
        // BufferUnderflowException and bytes outside the range are never read.
        this.buffer = ByteBuffer.wrap(data, offset, length);
        // With little-endian order the bytes 01 00 00 00 read back as the int 1.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        
    }

    public UnsignedInt readUnsignedInt() {
        return new UnsignedInt(buffer.getInt());
    }

    public int readInt() {
        return buffer.getInt();
    }

    public UnsignedByte readUnsignedByte() {
        return new UnsignedByte(buffer.get());
    }

    public UnsignedShort readUnsignedShort() {
        return new UnsignedShort(buffer.getShort());
    }

    public PlayStatsTimer readLong() {
        return new PlayStatsTimer(buffer.getLong());
    }

    public String toString() {
        return "Pack [buffer=" + hexDump() + "]";
    }

    private String hexDump() {
        byte[] data = peekBytes();
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // No zero padding is added, so the byte 0x0A prints as "A" and each byte shows as one
            // or two hex digits.
            b.append(Integer.toHexString(data[i] & 0x000000FF).toUpperCase());
            b.append(" ");
        }

        return b.toString();
    }

    public byte[] peekBytes() {
        final byte[] remaining = new byte[this.buffer.remaining()];
        // The position is saved before the bulk get and restored after it, so the caller gets a
        // copy of the unread bytes and the next read still starts where it did.
        int pos = this.buffer.position();
        this.buffer.get(remaining); // consume the bytes
        ((Buffer) this.buffer).position(pos);
        return remaining;
    }
}
