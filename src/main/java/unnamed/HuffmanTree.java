/*
 * Builds a lookup table from Deflate code lengths and decodes symbols from a BitInput with it. The
 * first 512 entries are indexed by the next 9 input bits. Each holds symbol << 4 | code length or,
 * for longer codes, a negative pointer to a subtable stored after them; the pointer's low 4 bits
 * give how many bits to peek for that subtable. Trees for the fixed literal/length and distance
 * codes are built once, when the class loads.
 */
package unnamed;

public class HuffmanTree {
    private short[] table;

    public static HuffmanTree FIXED_LITERAL_TREE;
    public static HuffmanTree FIXED_DISTANCE_TREE;

    static {
        // These are Deflate's fixed code lengths: symbols 0–143 use 8 bits, 144–255 use 9, 256–279
        // use 7 and 280–287 use 8. All 32 distance codes use 5.
        try {
            byte[] bLengths = new byte[288];
            int i = 0;
            while (i < 144)
                bLengths[i++] = (byte) 8;
            while (i < 256)
                bLengths[i++] = (byte) 9;
            while (i < 280)
                bLengths[i++] = (byte) 7;
            while (i < 288)
                bLengths[i++] = (byte) 8;
            FIXED_LITERAL_TREE = new HuffmanTree(bLengths);
            byte[] dLengths = new byte[32];
            i = 0;
            while (i < 32)
                dLengths[i++] = (byte) 5;
            FIXED_DISTANCE_TREE = new HuffmanTree(dLengths);
        } catch (DataFormatException ex) {
            throw new InflateException(
                    "InflaterHuffmanTree: static tree length illegal");
        }
    }

    public HuffmanTree(byte[] codeLengths) throws DataFormatException {
        buildTable(codeLengths);
    }

    private void buildTable(byte[] codeLengths) throws DataFormatException {
        int[] blCount = new int[16];
        int[] nextCode = new int[16];
        int i = 0;
        for (int len = 0; len < codeLengths.length; len++) {
            int bits = codeLengths[len];
            if (bits > 0)
                blCount[bits]++;
        }

        int tableBits = 9;
        int tableSize = 1 << tableBits;
        // code accumulates each length's share of a 16-bit space, left-aligned, where a code of
        // length b takes 1 << (16 - b). For the fixed distance tree, 32 codes of length 5 add 32
        // << 11 = 65536, which is a complete code; any other total fails the check below.
        int code = 0;
        for (int bits = 1; bits <= 15; bits++) {
            nextCode[bits] = code;
            code += blCount[bits] << 16 - bits;
            if (bits >= 10) {

                int start = nextCode[bits] & 130944;
                int end = code & 130944;
                tableSize += end - start >> 16 - bits;
            }
        }

        if (code != 65536)
            throw new DataFormatException("Code lengths don't add up properly.");
        this.table = new short[tableSize];
        int ptr = 512;
        // Subtables are laid out from the longest length down, starting at index 512. Each primary
        // slot for a long-code prefix gets a pointer entry, and ptr advances by that subtable's
        // size, 1 << (bits - 9).
        for (int bits = 15; bits >= 10; bits--) {

            int end = code & 130944;
            code -= blCount[bits] << 16 - bits;
            int start = code & 130944;

            for (int j = start; j < end; j += 128) {
                this.table[BitReverser.reverse(j)] = (short) (-ptr << 4 | bits);
                ptr += 1 << bits - 9;
            }
        }

        for (int j = 0; j < codeLengths.length; j++) {
            int bits = codeLengths[j];
            if (bits != 0) {
                code = nextCode[bits];
                i = BitReverser.reverse(code);

                // Short codes are repeated in every one of the 512 slots whose low bits match. A
                // 7-bit code, for example, fills every 128th slot, 4 entries in all.
                if (bits <= 9) {
                    do {
                        this.table[i] = (short) (j << 4 | bits);
                        i += 1 << bits;
                    } while (i < 512);
                } else {
                    // The low 4 bits of the prefix slot give the subtable's bit count, and entries
                    // repeat up to that size inside the subtable.
                    int k = this.table[i & 0x1FF];
                    int mask = 1 << (k & 0xF);
                    int stop = -(k >> 4);
                    do {
                        this.table[stop | i >> 9] = (short) (j << 4 | bits);
                        i += 1 << bits;
                    } while (i < mask);
                }
                nextCode[bits] = code + (1 << 16 - bits);
            }
        }
    }

    public int decodeSymbol(BitInput input) throws DataFormatException {
        int lookahead;
        int symbol;
        // A negative result from peekBits is treated as too few bits. The code then retries with
        // input.maxCodeLength() bits and accepts a match only if its code length fits; otherwise
        // it returns -1.
        if ((lookahead = input.peekBits(9)) >= 0) {
            if ((symbol = this.table[lookahead]) >= 0) {
                input.skipBits(symbol & 0xF);
                return symbol >> 4;
            }
            int subtree = -(symbol >> 4);
            int bitlen = symbol & 0xF;
            if ((lookahead = input.peekBits(bitlen)) >= 0) {
                symbol = this.table[subtree | lookahead >> 9];
                input.skipBits(symbol & 0xF);
                return symbol >> 4;
            }
            int bits = input.maxCodeLength();
            lookahead = input.peekBits(bits);
            symbol = this.table[subtree | lookahead >> 9];
            if ((symbol & 0xF) <= bits) {
                input.skipBits(symbol & 0xF);
                return symbol >> 4;
            }
            return -1;
        }
        int bits = input.maxCodeLength();
        lookahead = input.peekBits(bits);
        symbol = this.table[lookahead];
        if (symbol >= 0 && (symbol & 0xF) <= bits) {
            input.skipBits(symbol & 0xF);
            return symbol >> 4;
        }
        return -1;
    }
}
