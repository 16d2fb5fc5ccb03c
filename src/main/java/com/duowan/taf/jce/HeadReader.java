/*
 * Decodes one field head and moves the buffer past one or two bytes. For example, 0x52 gives type
 * 2 and tag 5, while 0xF6 followed by 0x14 gives type 6 and tag 20; the second byte is read
 * unsigned, so tags reach 255.
 */
package com.duowan.taf.jce;

import com.duowan.taf.jce.value.Head;

import java.nio.ByteBuffer;

public final class HeadReader {
    private HeadReader() {
    }

    /**
     * Reads a field head: the type in the low 4 bits, the tag in the high 4 bits, or in the next
     * byte when those bits are all set. Returns the number of bytes read.
     */
    public static int readHead(Head head, ByteBuffer buffer) {
        byte b = buffer.get();
        head.type = (byte) (b & 0x0F);
        head.tag = (b & 0xF0) >> 4;
        if (head.tag == 15) {
            head.tag = buffer.get() & 0xFF;
            return 2;
        }
        return 1;
    }
}
