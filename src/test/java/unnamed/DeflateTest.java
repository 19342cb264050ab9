/*
 * Round-trips data through the app's StreamDeflater and the JDK's raw Inflater, and checks
 * Adler32Checksum against known sums. The deflate helper feeds input in pieces and drains output
 * until the deflater asks for more, then finishes and drains until it reports finished. The
 * inflate helper fails if any bytes follow the final block, so extra output after the end of the
 * stream is caught.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

public class DeflateTest {

    /** Deflates data without zlib header, given in pieces of chunk bytes. */
    private static byte[] deflate(byte[] data, int level, int chunk) {
        StreamDeflater d = new StreamDeflater(level, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int pos = 0; pos < data.length; pos += chunk) {
            d.setInput(data, pos, Math.min(chunk, data.length - pos));
            while (!d.needsInput()) {
                out.write(buf, 0, d.deflate(buf, 0, buf.length));
            }
        }
        d.finish();
        while (!d.isFinished()) {
            out.write(buf, 0, d.deflate(buf, 0, buf.length));
        }
        return out.toByteArray();
    }

    private static byte[] inflate(byte[] comp) throws java.util.zip.DataFormatException {
        // true selects raw deflate with no zlib header or checksum, matching the nowrap flag given
        // to StreamDeflater.
        java.util.zip.Inflater inf = new java.util.zip.Inflater(true);
        inf.setInput(comp);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!inf.finished() && !inf.needsInput()) {
            out.write(buf, 0, inf.inflate(buf));
        }
        assertEquals("bytes after the final block", 0, inf.getRemaining());
        return out.toByteArray();
    }

    @Test
    public void inflaterRestoresDeflatedData() throws Exception {
        Random random = new Random(1);
        // 1 MiB of a period-5 pattern compresses very well, while the random noise hardly
        // compresses at all.
        byte[] repetitive = new byte[1 << 20];
        for (int i = 0; i < repetitive.length; i++) {
            repetitive[i] = (byte) "abcab".charAt(i % 5);
        }
        byte[] noise = new byte[300000];
        random.nextBytes(noise);
        byte[][] inputs = { new byte[0], "Hello, hello, hello w\u00f6rld!".getBytes("UTF-8"), repetitive,
                noise };
        for (int i = 0; i < inputs.length; i++) {
            // Level 0 stores the data, 1 is the fastest and 9 the strongest.
            for (int level : new int[] { 0, 1, 9 }) {
                for (int chunk : new int[] { 8192, Integer.MAX_VALUE }) {
                    assertArrayEquals("input " + i + " level " + level + " chunk " + chunk,
                            inputs[i], inflate(deflate(inputs[i], level, chunk)));
                }
            }
        }
    }

    @Test
    public void adler32MatchesKnownValues() throws Exception {
        Adler32Checksum adler = new Adler32Checksum();
        // Adler-32 starts with a = 1 and b = 0, which gives the value 1.
        assertEquals(1L, adler.getValue());
        byte[] wikipedia = "Wikipedia".getBytes("US-ASCII");
        adler.update(wikipedia, 0, wikipedia.length);
        assertEquals(0x11E60398L, adler.getValue());
        // n bytes 0xff give a = 1 + 255n and b = n + 255n(n + 1)/2 mod 65521, reduced on the way.
        long n = 100000;
        byte[] data = new byte[(int) n];
        Arrays.fill(data, (byte) 0xff);
        adler.reset();
        adler.update(data, 0, data.length);
        // For n = 100000 the a term is 25500001 mod 65521 = 12332. The b term stays within a long
        // before it is reduced.
        assertEquals((n + 255 * n * (n + 1) / 2) % 65521 << 16 | (1 + 255 * n) % 65521,
                adler.getValue());
    }
}
