package unnamed;

/**
 * LSB-first bit reader over the inflater's current input chunk. Up to 32 bits wait in an
 * accumulator, the next bit in bit 0; whole bytes still there count as unread input.
 */
public class BitInput {
    private byte[] buffer;
    private int pos;
    private int end;
    private int bits;
    private int bitCount;

    /**
     * Creates a reader with no input.
     */
    public BitInput() {
    }

    /**
     * Sets the next input chunk. Bits already in the accumulator are kept; bytes not yet taken
     * from the previous chunk are dropped, so callers give new input only when needsInput is true.
     */
    public void setInput(byte[] buf, int off, int len) {
        // Written as off > buf.length - len so that off + len cannot overflow an int and slip past
        // the check.
        if (off < 0 || len < 0 || off > buf.length - len) {
            throw new ArrayIndexOutOfBoundsException();
        }
        buffer = buf;
        pos = off;
        end = off + len;
    }

    /**
     * Moves whole input bytes into the accumulator while it has room for one more byte.
     */
    private void fill() {
        // Stops once bitCount passes 24, so a whole byte still fits: 24 + 8 = 32 bits in the int.
        while (bitCount <= 24 && pos < end) {
            bits |= (buffer[pos++] & 0xff) << bitCount;
            bitCount += 8;
        }
    }

    /**
     * Returns the next n bits (0 to 16) without consuming them, the first bit in bit 0; -1 if
     * fewer than n bits are left. peekBits(0) is 0 even with no input.
     */
    public int peekBits(int n) {
        // Input is pulled in only when the accumulator is short of n bits.
        if (bitCount < n) {
            fill();
            if (bitCount < n) {
                return -1;
            }
        }
        // With n at most 16 the mask fits; n of 0 gives mask 0.
        return bits & ((1 << n) - 1);
    }

    /**
     * Consumes n bits; they must have been seen through peekBits.
     */
    public void skipBits(int n) {
        if (n > bitCount) {
            fill();
            if (n > bitCount) {
                throw new InflateException("skipBits past the input");
            }
        }
        // Unsigned shift, so a full 32-bit accumulator brings in no sign bits.
        bits >>>= n;
        bitCount -= n;
    }

    /**
     * Number of bits still to be had, at most 16. HuffmanTree asks for it at the end of the input,
     * where it is less than the code length it tried, and then peeks that many bits.
     */
    public int maxCodeLength() {
        fill();
        return bitCount > 16 ? 16 : bitCount;
    }

    /**
     * Drops the bits left of a partly read byte, as before a stored block.
     */
    public void alignToByte() {
        // Bytes enter whole, so bitCount & 7 is what is left of the partial byte: with 13 bits
        // buffered, 5 are dropped.
        skipBits(bitCount & 7);
    }

    /**
     * Whole input bytes not yet consumed, counting those still in the accumulator.
     */
    public int bytesAvailable() {
        // Bits of a partly read byte are not counted.
        return (bitCount >> 3) + end - pos;
    }

    /**
     * True when every byte of the input chunk has been taken into the accumulator.
     */
    public boolean needsInput() {
        return pos >= end;
    }

    /**
     * Copies up to len whole bytes, the accumulator's first; the input must be byte aligned.
     * Returns the number copied.
     */
    public int read(byte[] out, int off, int len) {
        if ((bitCount & 7) != 0) {
            throw new IllegalStateException("Bit input not byte aligned");
        }
        int count = 0;
        // Bytes in the accumulator come before pos in the input, so they are copied first.
        while (bitCount > 0 && len > 0) {
            out[off++] = (byte) bits;
            bits >>>= 8;
            bitCount -= 8;
            len--;
            count++;
        }
        int n = end - pos;
        if (n > len) {
            n = len;
        }
        if (n > 0) {
            System.arraycopy(buffer, pos, out, off, n);
            pos += n;
            count += n;
        }
        return count;
    }

    /**
     * Drops the input and all buffered bits.
     */
    public void reset() {
        buffer = null;
        pos = 0;
        end = 0;
        bits = 0;
        bitCount = 0;
    }
}
