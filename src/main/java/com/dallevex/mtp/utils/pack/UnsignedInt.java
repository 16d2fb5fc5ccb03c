package com.dallevex.mtp.utils.pack;

/**
 * Keeps a 32-bit value that arrives as a signed int in a long holding its unsigned number, and
 * uses that long for printing, equality and hashing.
 */
public class UnsignedInt {

    private long value;

    /**
     * Construct UnsignedInt.
     *
     * @param value java primitve signed value
     */
    public UnsignedInt(final int value) {
        // A negative int becomes its 32-bit two's-complement bit string parsed in base 2, so -1
        // gives 32 ones and is stored as 4294967295.
        if (value < 0) {
            final String s = Integer.toBinaryString(value);
            this.value = Long.valueOf(s, 2);
        } else {
            this.value = value;
        }
    }

    public int getValue() {
        // The cast keeps only the low 32 bits, so a stored 4294967295 comes back as -1; toString
        // gives the unsigned form.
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
        final UnsignedInt other = (UnsignedInt) obj;
        if (value != other.value)
            return false;
        return true;
    }

}
