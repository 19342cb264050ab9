package unnamed;

/**
 * Block encoder of the deflate stream. Symbols are tallied until the block is flushed, then
 * written with the fixed Huffman codes of RFC 1951, or as a stored block when that is smaller.
 */
public class BitReverser implements DeflateTables {

    /**
     * Symbols per block. A block of 8192 symbols of at most 31 bits each stays below 32 KiB, which
     * Buffer64K.hasRoom allows for.
     */
    private static final int SYMBOLS = 8192;

    private Buffer64K sink;

    /**
     * A literal is stored as its value, a match as distance << 16 | length.
     */
    private int[] symbols = new int[SYMBOLS];
    private int count;

    /**
     * Fixed-code size of the tallied symbols in bits.
     */
    private int blockBits;

    /**
     * Set when part of the current block was already written, so it can no longer be stored.
     */
    private boolean split;

    public BitReverser(Buffer64K sink) {
        this.sink = sink;
    }

    /**
     * Reverses the order of the low 16 bits: 0x8000 gives 0x0001.
     */
    public static int reverse(int value) {
        int r = 0;
        for (int i = 0; i < 16; i++) {
            r = (r << 1) | (value & 1);
            value >>= 1;
        }
        return r;
    }

    public void reset() {
        count = 0;
        blockBits = 0;
        split = false;
    }

    public boolean isFull() {
        return count == SYMBOLS;
    }

    public void encodeLiteral(int lit) {
        // Fixed literal codes are 8 bits for 0..143 and 9 bits for 144..255.
        add(lit, lit < 144 ? 8 : 9);
    }

    /**
     * Tallies a match of length 3..258 at distance 1..32768.
     */
    public void encodeMatch(int distance, int length) {
        int lc = lengthCode(length);
        int dc = distCode(distance);
        // Length codes 257..279 (lc below 23) take 7 bits and 280 and up take 8; every fixed
        // distance code takes 5 bits.
        add(distance << 16 | length, (lc < 23 ? 7 : 8) + LENGTH_EXTRA_BITS[lc] + 5 + DISTANCE_EXTRA_BITS[dc]);
    }

    private void add(int symbol, int bits) {
        if (count == SYMBOLS) {
            // LzCompressor checks isFull only after literals, so a run of matches can go on past
            // it. The block so far is written out and the run continues in a new one.
            writeFixed(false);
            // Once set, this block can only be finished in fixed form, because its first symbols
            // are already written.
            split = true;
        }
        symbols[count++] = symbol;
        blockBits += bits;
    }

    /**
     * Writes window[start..start + len) as a stored block.
     */
    public void storeBlock(byte[] window, int start, int len, boolean last) {
        sink.writeBits(last ? 1 : 0, 3);
        // Stored data starts on a byte boundary; the pad bits are zero.
        sink.alignToByte();
        sink.writeShortLSB(len);
        // NLEN is the one's complement of LEN; only its low 16 bits are written.
        sink.writeShortLSB(~len);
        sink.writeBlock(window, start, len);
    }

    /**
     * Writes the tallied symbols as one block; window[start..start + len) are the bytes they
     * cover. The stored form is taken only when smaller than the fixed one, which is below
     * 32 KiB, so len is then within the 65535-byte stored limit and still whole in the window.
     */
    public void flushBlock(byte[] window, int start, int len, boolean last) {
        // Header bits, padding to the next byte, 32 bits of LEN and NLEN, then the data. With 5
        // bits pending, (5 + 3) fills the byte and no padding is added; with 0 pending, 5 pad bits
        // are added.
        int storedBits = 3 + (-(sink.getBitCount() + 3) & 7) + 32 + 8 * len;
        // The 7 counts the end-of-block code, which blockBits leaves out.
        if (!split && storedBits < 3 + blockBits + 7) {
            storeBlock(window, start, len, last);
        } else {
            writeFixed(last);
        }
        reset();
    }

    private void writeFixed(boolean last) {
        sink.writeBits(last ? 3 : 2, 3);
        for (int i = 0; i < count; i++) {
            int symbol = symbols[i];
            int distance = symbol >>> 16;
            // Matches have a distance of at least 1, so a high half of 0 marks a literal.
            if (distance == 0) {
                writeCode(symbol);
            } else {
                int length = symbol & 0xffff;
                int lc = lengthCode(length);
                writeCode(257 + lc);
                sink.writeBits(length - LENGTH_BASE[lc], LENGTH_EXTRA_BITS[lc]);
                int dc = distCode(distance);
                // Reversing 16 bits and shifting by 11 leaves the low 5 bits of dc reversed, the
                // MSB-first order of the 5-bit fixed distance code.
                sink.writeBits(reverse(dc) >> 11, 5);
                sink.writeBits(distance - DISTANCE_BASE[dc], DISTANCE_EXTRA_BITS[dc]);
            }
        }
        writeCode(256);
        count = 0;
        blockBits = 0;
    }

    /**
     * Writes a fixed literal/length code. Huffman codes go MSB-first, so they are reversed for
     * the LSB-first sink.
     */
    private void writeCode(int symbol) {
        int code;
        int bits;
        if (symbol < 144) {
            code = 0x30 + symbol;
            bits = 8;
        } else if (symbol < 256) {
            code = 0x190 + symbol - 144;
            bits = 9;
        } else if (symbol < 280) {
            code = symbol - 256;
            bits = 7;
        } else {
            code = 0xc0 + symbol - 280;
            bits = 8;
        }
        // After the reversal the code sits in the top bits; the shift brings its bits down to bit
        // 0.
        sink.writeBits(reverse(code) >> (16 - bits), bits);
    }

    private static int lengthCode(int length) {
        // Takes the last entry whose base is not above the value, so the extra bits hold value
        // minus base.
        int i = LENGTH_BASE.length - 1;
        while (LENGTH_BASE[i] > length) {
            i--;
        }
        return i;
    }

    private static int distCode(int distance) {
        int i = DISTANCE_BASE.length - 1;
        while (DISTANCE_BASE[i] > distance) {
            i--;
        }
        return i;
    }
}
