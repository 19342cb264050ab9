package unnamed;

/**
 * Pending output of the deflate stream. Bits are packed LSB-first and each byte is moved to the
 * 64 KiB array as soon as it is complete, so at most 7 bits wait in the accumulator.
 */
public class Buffer64K {
    private static final int SIZE = 65536;

    /**
     * Room kept free for one pass of the LzCompressor loop, 41 KiB. With input given in pieces of
     * 8192 bytes as ZipWriter does, a pass emits at most a carried block of 8192 symbols of up to
     * 31 bits (31744 bytes) and 9 bits for each byte of an 8453-byte lookahead (9510 bytes), plus
     * block headers: 41260 bytes.
     */
    private static final int ROOM = 41984;

    private byte[] buf = new byte[SIZE];
    private int start;
    private int end;
    private int bits;
    private int bitCount;

    public void reset() {
        start = 0;
        end = 0;
        bits = 0;
        bitCount = 0;
    }

    public boolean isEmpty() {
        return start == end && bitCount == 0;
    }

    /**
     * True while a whole step of output still fits.
     */
    public boolean hasRoom() {
        // End may be at most 65536 - 41984 = 23552, so a full ROOM still fits behind it.
        return end <= SIZE - ROOM;
    }

    public int getBitCount() {
        return bitCount;
    }

    /**
     * Appends the low count bits of value, lowest bit first; count is at most 16.
     */
    public void writeBits(int value, int count) {
        // Fewer than 8 bits wait before this call and count is at most 16, so at most 23 bits are
        // held.
        bits |= (value & ((1 << count) - 1)) << bitCount;
        bitCount += count;
        while (bitCount >= 8) {
            buf[end++] = (byte) bits;
            // Unsigned shift, so no sign bits come in above the remaining bits.
            bits >>>= 8;
            bitCount -= 8;
        }
    }

    /**
     * Writes the partial byte, padded with zero bits.
     */
    public void alignToByte() {
        if (bitCount > 0) {
            // Bits above bitCount are already zero, so the pad bits are zero.
            buf[end++] = (byte) bits;
        }
        bits = 0;
        bitCount = 0;
    }

    /**
     * Writes two bytes big-endian, as the zlib header and trailer need; the buffer must be
     * byte-aligned.
     */
    public void writeShort(int s) {
        buf[end++] = (byte) (s >> 8);
        buf[end++] = (byte) s;
    }

    /**
     * Writes two bytes little-endian, as LEN and NLEN of a stored block; the buffer must be
     * byte-aligned.
     */
    public void writeShortLSB(int s) {
        buf[end++] = (byte) s;
        buf[end++] = (byte) (s >> 8);
    }

    /**
     * Copies bytes in; the buffer must be byte-aligned.
     */
    public void writeBlock(byte[] block, int off, int len) {
        System.arraycopy(block, off, buf, end, len);
        end += len;
    }

    /**
     * Moves up to len complete bytes to out and returns how many were moved.
     */
    public int flush(byte[] out, int off, int len) {
        if (len > end - start) {
            len = end - start;
        }
        System.arraycopy(buf, start, out, off, len);
        start += len;
        // Once drained, the buffer restarts at 0; end otherwise only grows between drains.
        if (start == end) {
            start = 0;
            end = 0;
        }
        return len;
    }
}
