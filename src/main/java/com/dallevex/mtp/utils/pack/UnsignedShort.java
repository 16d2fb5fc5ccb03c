package com.dallevex.mtp.utils.pack;

/**
 * Keeps a value that arrives as an int in a long, turning negatives into non-negative numbers, and
 * compares and hashes on that long.
 */
public class UnsignedShort {

    private long value;

    /**
     * Construct UnsignedShort.
     *
     * @param value java primitve signed value
     */
    public UnsignedShort(final int value) {
        // Negative input is read as its 32-bit two's-complement bit string parsed in base 2, so
        // the stored number is never negative.
        if (value < 0) {
            final String s = Integer.toBinaryString(value);
            this.value = Long.valueOf(s, 2);
        } else {
            this.value = value;
        }
    }

    public int getValue() {
        // Narrows the stored long back to int, keeping only its low 32 bits.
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
        final UnsignedShort other = (UnsignedShort) obj;
        if (value != other.value)
            return false;
        return true;
    }

}
