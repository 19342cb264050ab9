package unnamed;

/**
 * Decoder of raw deflate data (RFC 1951, no zlib header). Input comes in chunks through setInput;
 * every step keeps its state, so a code or its extra bits may span two chunks.
 */
public class Inflater implements DeflateTables {
    // Decoder states; each one waits for the bits named.
    private static final int BLOCK_HEADER = 0;
    private static final int STORED_HEADER = 1;
    private static final int STORED_COMPLEMENT = 2;
    private static final int STORED_DATA = 3;
    private static final int DYN_HEADER = 4;
    private static final int DYN_CODE_LENGTHS = 5;
    private static final int DYN_LENGTHS = 6;
    private static final int DYN_REPEAT = 7;
    private static final int LITERAL = 8;
    private static final int LENGTH_EXTRA = 9;
    private static final int DISTANCE = 10;
    private static final int DISTANCE_EXTRA = 11;
    private static final int FINISHED = 12;

    /** Largest match, so a literal/length code is decoded only with this much window space. */
    private static final int MAX_MATCH = 258;
    /**
     * 32 KiB, the farthest a deflate distance may reach back.
     */
    private static final int WINDOW_SIZE = 0x8000;

    /** Order in which the code length code lengths are sent. */
    private static final int[] CODE_LENGTH_ORDER = {
        16, 17, 18, 0, 8, 7, 9, 6, 10, 5, 11, 4, 12, 3, 13, 2, 14, 1, 15 };

    private BitInput input = new BitInput();
    private SlidingWindow window = new SlidingWindow();
    private int mode;
    private boolean lastBlock;
    /** Bytes written so far, capped at the window size; a distance may not reach further back. */
    private int history;

    private HuffmanTree literalTree;
    private HuffmanTree distanceTree;

    /**
     * Bytes of the current stored block still to copy.
     */
    private int storedLeft;

    private int literalCount;
    private int distanceCount;
    private int codeLengthCount;
    /**
     * Position in codeLengthLengths or lengths; it is kept across calls so a list may span chunks.
     */
    private int index;
    private byte[] codeLengthLengths;
    private HuffmanTree codeLengthTree;
    private byte[] lengths;
    /**
     * Kept in DYN_REPEAT mode so the repeat's extra bits may come in a later chunk.
     */
    private int repeatSymbol;

    /**
     * Match state is kept across calls for the same reason: a code and its extra bits may be
     * split.
     */
    private int matchLength;
    private int matchCode;
    private int distanceCode;

    /**
     * Creates an inflater waiting for the first block.
     */
    public Inflater() {
        reset();
    }

    /**
     * Starts a new deflate stream, dropping any input and output left.
     */
    public void reset() {
        input.reset();
        window.reset();
        mode = BLOCK_HEADER;
        lastBlock = false;
        history = 0;
        literalTree = null;
        distanceTree = null;
        codeLengthTree = null;
        lengths = null;
    }

    /**
     * Gives the next input chunk; call it only when needsInput is true.
     */
    public void setInput(byte[] buf, int off, int len) {
        input.setInput(buf, off, len);
    }

    /**
     * True when all input given has been taken in and the last block has not ended yet.
     */
    public boolean needsInput() {
        // A finished stream never asks for input, even when bytes follow it.
        return mode != FINISHED && input.needsInput();
    }

    /**
     * True when the last block has ended and all its output has been handed out.
     */
    public boolean finished() {
        // Output left in the window still counts, so inflate keeps returning bytes after the last
        // block ends.
        return mode == FINISHED && window.getAvailable() == 0;
    }

    /**
     * Input bytes not consumed. After finished() they are the bytes that followed the deflate
     * stream.
     */
    public int getRemaining() {
        return input.bytesAvailable();
    }

    /**
     * Decodes into out; returns the bytes written, 0 when more input is needed or the stream has
     * finished.
     */
    public int inflate(byte[] out, int off, int len) throws DataFormatException {
        // Written as off > out.length - len so that off + len cannot overflow.
        if (off < 0 || len < 0 || off > out.length - len) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int count = 0;
        while (len > 0) {
            // The window is drained before more is decoded, so decode starts with free space.
            if (window.getAvailable() == 0) {
                if (mode == FINISHED) {
                    break;
                }
                decode();
                // Still empty after decode means the input ran out; the count may then be 0.
                if (window.getAvailable() == 0) {
                    break;
                }
            }
            int n = window.readInto(out, off, len);
            off += n;
            len -= n;
            count += n;
        }
        return count;
    }

    /**
     * Runs the state machine until the input is used up, the window is nearly full or the stream
     * ends.
     */
    private void decode() throws DataFormatException {
        while (true) {
            switch (mode) {
            case BLOCK_HEADER:
                if (!readBlockHeader()) {
                    return;
                }
                break;
            case STORED_HEADER: {
                // Stored data starts on a byte boundary; the rest of the header byte is skipped.
                input.alignToByte();
                int len = input.peekBits(16);
                if (len < 0) {
                    return;
                }
                input.skipBits(16);
                storedLeft = len;
                mode = STORED_COMPLEMENT;
                break;
            }
            case STORED_COMPLEMENT: {
                int complement = input.peekBits(16);
                if (complement < 0) {
                    return;
                }
                input.skipBits(16);
                // NLEN must be the one's complement of LEN: a length of 5 needs 0xfffa.
                if (storedLeft != (complement ^ 0xffff)) {
                    throw new DataFormatException("Stored block length mismatch");
                }
                mode = STORED_DATA;
                break;
            }
            case STORED_DATA:
                if (storedLeft > 0) {
                    // Copies as much as both the input and the window allow; the rest is taken on
                    // a later call.
                    int n = window.readFrom(input, storedLeft);
                    addHistory(n);
                    storedLeft -= n;
                    if (storedLeft > 0) {
                        return;
                    }
                }
                // A stored block of length 0 ends at once.
                endBlock();
                break;
            case DYN_HEADER:
                if (!readDynamicHeader()) {
                    return;
                }
                break;
            case DYN_CODE_LENGTHS:
                if (!readCodeLengthLengths()) {
                    return;
                }
                break;
            case DYN_LENGTHS:
            case DYN_REPEAT:
                if (!readLengths()) {
                    return;
                }
                break;
            case LITERAL:
            case LENGTH_EXTRA:
            case DISTANCE:
            case DISTANCE_EXTRA:
                if (!decodeHuffman()) {
                    return;
                }
                break;
            default:
                return;
            }
        }
    }

    private void addHistory(int n) {
        history += n;
        // Capped, so the count cannot overflow on a long stream.
        if (history > WINDOW_SIZE) {
            history = WINDOW_SIZE;
        }
    }

    private void endBlock() {
        if (lastBlock) {
            // After the last block the input is set to a byte boundary, so getRemaining counts
            // whole bytes that follow.
            input.alignToByte();
            mode = FINISHED;
        } else {
            mode = BLOCK_HEADER;
        }
    }

    private boolean readBlockHeader() throws DataFormatException {
        int header = input.peekBits(3);
        if (header < 0) {
            return false;
        }
        input.skipBits(3);
        // Bit 0 marks the last block, bits 1-2 give the type: 0b011 is a last block with fixed
        // codes.
        lastBlock = (header & 1) != 0;
        switch (header >> 1) {
        case 0:
            mode = STORED_HEADER;
            break;
        case 1:
            literalTree = HuffmanTree.FIXED_LITERAL_TREE;
            distanceTree = HuffmanTree.FIXED_DISTANCE_TREE;
            mode = LITERAL;
            break;
        case 2:
            mode = DYN_HEADER;
            break;
        default:
            // Type 3 is reserved.
            throw new DataFormatException("Unknown block type 3");
        }
        return true;
    }

    private boolean readDynamicHeader() throws DataFormatException {
        int header = input.peekBits(14);
        if (header < 0) {
            return false;
        }
        input.skipBits(14);
        // HLIT, HDIST and HCLEN are 5, 5 and 4 bits: maximum fields of 31, 31 and 15 give 288, 32
        // and 19.
        literalCount = (header & 0x1f) + 257;
        distanceCount = ((header >> 5) & 0x1f) + 1;
        codeLengthCount = (header >> 10) + 4;
        // 288 and 32 fit the fields but are above the limits of 286 and 30.
        if (literalCount > 286 || distanceCount > 30) {
            throw new DataFormatException("Too many length or distance codes");
        }
        // Lengths not sent stay 0.
        codeLengthLengths = new byte[19];
        index = 0;
        mode = DYN_CODE_LENGTHS;
        return true;
    }

    private boolean readCodeLengthLengths() throws DataFormatException {
        while (index < codeLengthCount) {
            int len = input.peekBits(3);
            if (len < 0) {
                return false;
            }
            input.skipBits(3);
            codeLengthLengths[CODE_LENGTH_ORDER[index++]] = (byte) len;
        }
        codeLengthTree = new HuffmanTree(codeLengthLengths);
        codeLengthLengths = null;
        // One array for both sets, since a repeat may cross from literal lengths into distance
        // lengths.
        lengths = new byte[literalCount + distanceCount];
        index = 0;
        mode = DYN_LENGTHS;
        return true;
    }

    /**
     * Reads the literal/length and distance code lengths, which share one run of 16/17/18
     * repeats.
     */
    private boolean readLengths() throws DataFormatException {
        int total = lengths.length;
        while (index < total) {
            if (mode == DYN_LENGTHS) {
                int symbol = codeLengthTree.decodeSymbol(input);
                if (symbol < 0) {
                    return false;
                }
                if (symbol < 16) {
                    lengths[index++] = (byte) symbol;
                    continue;
                }
                if (symbol > 18) {
                    throw new DataFormatException("Bad code length symbol " + symbol);
                }
                // A 16 copies the length before it, so it cannot come first.
                if (symbol == 16 && index == 0) {
                    throw new DataFormatException("Repeat with no previous length");
                }
                repeatSymbol = symbol;
                mode = DYN_REPEAT;
            }
            // 16 takes 2 extra bits for 3-6 copies of the last length, 17 takes 3 bits for 3-10
            // zeros, 18 takes 7 bits for 11-138 zeros.
            int extraBits = repeatSymbol == 16 ? 2 : repeatSymbol == 17 ? 3 : 7;
            int extra = input.peekBits(extraBits);
            if (extra < 0) {
                return false;
            }
            input.skipBits(extraBits);
            int count = extra + (repeatSymbol == 18 ? 11 : 3);
            byte value = repeatSymbol == 16 ? lengths[index - 1] : 0;
            // Checked before anything is written, so no repeat runs past the array.
            if (index + count > total) {
                throw new DataFormatException("Code length repeat past the end");
            }
            while (count-- > 0) {
                lengths[index++] = value;
            }
            mode = DYN_LENGTHS;
        }
        // Symbol 256 ends the block; with no code for it the block could never end.
        if (lengths[256] == 0) {
            throw new DataFormatException("No end-of-block code");
        }
        // Full alphabet sizes (288 and 32), so symbols not sent have length 0 and are the slots
        // buildTree may fill.
        byte[] literalLengths = new byte[288];
        System.arraycopy(lengths, 0, literalLengths, 0, literalCount);
        byte[] distanceLengths = new byte[32];
        System.arraycopy(lengths, literalCount, distanceLengths, 0, distanceCount);
        literalTree = buildTree(literalLengths);
        distanceTree = buildTree(distanceLengths);
        lengths = null;
        codeLengthTree = null;
        mode = LITERAL;
        return true;
    }

    /**
     * Builds a tree; a set with no code or one code of one bit, which RFC 1951 allows, is first
     * filled up with one-bit codes on the last unused symbols, which are never valid to decode.
     */
    private static HuffmanTree buildTree(byte[] codeLengths) throws DataFormatException {
        int used = 0;
        int oneBit = 0;
        for (int i = 0; i < codeLengths.length; i++) {
            if (codeLengths[i] != 0) {
                used++;
                if (codeLengths[i] == 1) {
                    oneBit++;
                }
            }
        }
        // Example: only distance code 0, of length 1, gets symbol 31 as a second one-bit code;
        // with no codes at all, symbols 31 and 30 are used.
        if (used == 0 || (used == 1 && oneBit == 1)) {
            for (int i = codeLengths.length - 1; i >= 0 && used < 2; i--) {
                if (codeLengths[i] == 0) {
                    codeLengths[i] = 1;
                    used++;
                }
            }
        }
        return new HuffmanTree(codeLengths);
    }

    /**
     * Decodes literals and matches of a compressed block while the window has room for a whole
     * match. Returns false when it has to wait for input or output space.
     */
    private boolean decodeHuffman() throws DataFormatException {
        while (true) {
            switch (mode) {
            case LITERAL: {
                // Room for the longest match is needed before each symbol, so a match is never
                // split across calls.
                if (window.getFreeSpace() < MAX_MATCH) {
                    return false;
                }
                int symbol = literalTree.decodeSymbol(input);
                if (symbol < 0) {
                    return false;
                }
                if (symbol < 256) {
                    window.writeByte(symbol);
                    addHistory(1);
                    break;
                }
                if (symbol == 256) {
                    endBlock();
                    return true;
                }
                matchCode = symbol - 257;
                // Filler symbols that buildTree adds end up here or at the distance check.
                if (matchCode >= LENGTH_BASE.length) {
                    throw new DataFormatException("Bad length code " + symbol);
                }
                mode = LENGTH_EXTRA;
                // fall through
            }
            case LENGTH_EXTRA: {
                int extraBits = LENGTH_EXTRA_BITS[matchCode];
                int extra = input.peekBits(extraBits);
                if (extra < 0) {
                    return false;
                }
                input.skipBits(extraBits);
                matchLength = LENGTH_BASE[matchCode] + extra;
                mode = DISTANCE;
            }
            // fall through
            case DISTANCE: {
                int symbol = distanceTree.decodeSymbol(input);
                if (symbol < 0) {
                    return false;
                }
                if (symbol >= DISTANCE_BASE.length) {
                    throw new DataFormatException("Bad distance code " + symbol);
                }
                distanceCode = symbol;
                mode = DISTANCE_EXTRA;
            }
            // fall through
            case DISTANCE_EXTRA: {
                int extraBits = DISTANCE_EXTRA_BITS[distanceCode];
                int extra = input.peekBits(extraBits);
                if (extra < 0) {
                    return false;
                }
                input.skipBits(extraBits);
                int distance = DISTANCE_BASE[distanceCode] + extra;
                // history counts bytes over all blocks since reset, so a match may reach into an
                // earlier block but not past the stream's first byte or 32 KiB.
                if (distance > history) {
                    throw new DataFormatException("Distance too far back: " + distance);
                }
                window.copyMatch(matchLength, distance);
                addHistory(matchLength);
                mode = LITERAL;
                break;
            }
            default:
                // Any mode outside this loop hands control back to decode.
                return true;
            }
        }
    }
}
