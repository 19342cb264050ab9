package unnamed;

/**
 * Adler-32 checksum of RFC 1950, the trailer of a zlib stream.
 */
public class Adler32Checksum {
    private static final int BASE = 65521;

    /**
     * Bytes summed before the modulo. After 3800 bytes of 255 from sums just below BASE, b stays
     * below 2^31.
     */
    private static final int CHUNK = 3800;

    private int a = 1;
    private int b = 0;

    public void reset() {
        a = 1;
        b = 0;
    }

    public void update(byte[] buf, int off, int len) {
        while (len > 0) {
            int n = len < CHUNK ? len : CHUNK;
            len -= n;
            while (--n >= 0) {
                a += buf[off++] & 0xff;
                b += a;
            }
            // Both sums are reduced once per chunk rather than per byte; CHUNK bounds how large b
            // can grow before that, so it never overflows an int.
            a %= BASE;
            b %= BASE;
        }
    }

    /**
     * Returns the sum of sums in the high 16 bits and the byte sum plus 1 in the low 16 bits.
     */
    public long getValue() {
        return ((long) b << 16) | a;
    }
}
