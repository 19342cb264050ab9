/*
 * Holds constant tables for Deflate: the length and distance code tables with their extra-bit
 * counts, and five ten-entry arrays that are read together at one shared index.
 */
package unnamed;

public interface DeflateTables {
    public static final int MAX_STORED_BLOCK = Math.min(65535, 65531);

    /**
     * Base lengths of length codes 257..285 and base distances of distance codes 0..29, each with
     * the number of extra bits that follow its code (RFC 1951, 3.2.5).
     */
    public static final int[] LENGTH_BASE = new int[] {
        3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 15, 17, 19, 23, 27, 31,
        35, 43, 51, 59, 67, 83, 99, 115, 131, 163, 195, 227, 258 };
    /**
     * The index is the length code minus 257. For code 265, index 8 gives base 11 with 1 extra
     * bit, so lengths 11 to 12. Code 285 (index 28) means exactly 258, with no extra bits.
     */
    public static final int[] LENGTH_EXTRA_BITS = new int[] {
        0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2,
        3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 5, 0 };
    public static final int[] DISTANCE_BASE = new int[] {
        1, 2, 3, 4, 5, 7, 9, 13, 17, 25, 33, 49, 65, 97, 129, 193,
        257, 385, 513, 769, 1025, 1537, 2049, 3073, 4097, 6145, 8193, 12289, 16385, 24577 };
    /**
     * For distance code 4, base 5 with 1 extra bit covers distances 5 to 6.
     */
    public static final int[] DISTANCE_EXTRA_BITS = new int[] {
        0, 0, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6,
        7, 7, 8, 8, 9, 9, 10, 10, 11, 11, 12, 12, 13, 13 };

    public static final int[] GOOD_LENGTH = new int[] { 0, 4, 4, 4, 4, 8, 8, 8, 32, 32 };

    public static final int[] MAX_LAZY = new int[] { 0, 4, 5, 6, 4, 16, 16, 32, 128, 258 };

    public static final int[] NICE_LENGTH = new int[] { 0, 8, 16, 32, 16, 32, 128, 128, 258, 258 };

    public static final int[] MAX_CHAIN = new int[] { 0, 4, 8, 32, 16, 32, 128, 256, 1024, 4096 };

    public static final int[] FUNCTION_TYPE = new int[] { 0, 1, 1, 1, 2, 2, 2, 2, 2, 2 };
}
