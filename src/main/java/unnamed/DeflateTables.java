package unnamed;

public interface DeflateTables {
    /**
     * Evaluates to 65531.
     */
    public static final int MAX_STORED_BLOCK = Math.min(65535, 65531);

    /**
     * The tables below are indexed by compression level 0 to 9, and all must keep ten entries.
     */
    public static final int[] GOOD_LENGTH = new int[] { 0, 4, 4, 4, 4, 8, 8, 8, 32, 32 };

    public static final int[] MAX_LAZY = new int[] { 0, 4, 5, 6, 4, 16, 16, 32, 128, 258 };

    public static final int[] NICE_LENGTH = new int[] { 0, 8, 16, 32, 16, 32, 128, 128, 258, 258 };

    public static final int[] MAX_CHAIN = new int[] { 0, 4, 8, 32, 16, 32, 128, 256, 1024, 4096 };

    /**
     * 0, 1 and 2 select a distinct deflate strategy per level.
     */
    public static final int[] FUNCTION_TYPE = new int[] { 0, 1, 1, 1, 1, 2, 2, 2, 2, 2 };
}
