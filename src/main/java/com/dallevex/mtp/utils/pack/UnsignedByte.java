package com.dallevex.mtp.utils.pack;

/**
 * Java primitive signed byte is represent byte range from -128 to 127. Java
 * signed byte not adapted for protocol which using unsigned types. For example,
 * if we need read from buffer uint16_t we will not use signed variant.
 *
 */
public class UnsignedByte {

    private long value;

    /**
     * Construct UnsignedByte.
     *
     * @param value java primitve signed value
     */
    public UnsignedByte(final int value) {
        // Masking keeps only the low 8 bits. For example, (byte) -1 becomes 255 and -128 becomes
        // 128.
        if (value < 0) {
            this.value = value & 0xFF; 
        } else {
            // Non-negative input is stored as is, without masking. Only values 0..127 coming from
            // a byte read stay within the byte range.
            this.value = value;
        }
    }

    /**
     * Negative input was masked, so the result is 0..255 for any byte input.
     */
    public int getValue() {
        return (int) value;
    }

    public String toString() {
        return Long.toString(value);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (value ^ (value >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final UnsignedByte other = (UnsignedByte) obj;
        if (value != other.value)
            return false;
        return true;
    }
}
