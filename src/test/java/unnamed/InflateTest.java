/*
 * Checks the app's Inflater and its DataFormatException from this package against output of the
 * JDK's raw Deflater. The inflate helper hands over the next slice of compressed bytes only when
 * the inflater reports needsInput. It then checks that exactly the whole stream was consumed.
 * Inputs are text-like, random and all-zero data of four sizes at three levels. Three hand-made
 * broken streams must each raise DataFormatException.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.util.Random;

import org.junit.Test;

public class InflateTest {

    private static byte[] deflate(byte[] data, int level) {
        java.util.zip.Deflater d = new java.util.zip.Deflater(level, true);
        d.setInput(data);
        d.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) {
            out.write(buf, 0, d.deflate(buf));
        }
        d.end();
        return out.toByteArray();
    }

    /** Inflates comp given in chunks of chunk bytes; the whole stream must be consumed. */
    private static byte[] inflate(byte[] comp, int chunk) throws DataFormatException {
        // The inflater starts with no input, so the first inflate returns 0 and needsInput
        // triggers the first setInput.
        Inflater inf = new Inflater();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[5000];
        int pos = 0;
        while (!inf.finished()) {
            out.write(buf, 0, inf.inflate(buf, 0, buf.length));
            if (inf.needsInput()) {
                // Running out of input before the stream is finished means the decoder misread or
                // lost its place in the stream.
                assertTrue("input ended before the stream did", pos < comp.length);
                int len = Math.min(chunk, comp.length - pos);
                inf.setInput(comp, pos, len);
                pos += len;
            }
        }
        // Bytes handed over minus bytes left unread is what the inflater consumed; it must be the
        // whole stream, no more and no less.
        assertEquals(comp.length, pos - inf.getRemaining());
        return out.toByteArray();
    }

    @Test
    public void inflatesDeflaterOutputAtAllLevelsAndChunkSizes() throws DataFormatException {
        Random random = new Random(1);
        for (int size : new int[] { 0, 1, 1000, 100000 }) {
            byte[] text = new byte[size];
            // Every seventh byte is a random letter and the others copy a byte up to 300 back,
            // giving short matches at many distances. Since i = 0 is divisible by 7, index -1 is
            // never read.
            for (int i = 0; i < size; i++) { // letters with many short repeats
                text[i] = i % 7 == 0 ? (byte) ('a' + random.nextInt(26))
                        : text[i - 1 - random.nextInt(Math.min(i, 300))];
            }
            byte[] noise = new byte[size];
            random.nextBytes(noise);
            for (byte[] data : new byte[][] { text, noise, new byte[size] }) {
                for (int level : new int[] { 0, 1, 9 }) {
                    byte[] comp = deflate(data, level);
                    // A chunk of 1 makes the inflater resume in the middle of codes and headers at
                    // every byte.
                    for (int chunk : new int[] { 1, 7, Integer.MAX_VALUE }) {
                        assertArrayEquals("size " + size + " level " + level + " chunk " + chunk,
                                data, inflate(comp, chunk));
                    }
                }
            }
        }
    }

    @Test
    public void damagedStreamsGiveDataFormatException() {
        // Block type 3; a stored block whose NLEN is not ~LEN; a fixed block whose first code is
        // a match with nothing before it.
        byte[][] damaged = { { 0x07 }, { 0x01, 0x05, 0x00, 0x00, 0x00 }, { 0x03, 0x02, 0x00 } };
        // Inflating one byte at a time, the error must still be found once the bad bytes arrive.
        for (byte[] data : damaged) {
            try {
                inflate(data, 1);
                fail("no error for a damaged stream of " + data.length + " bytes");
            } catch (DataFormatException expected) {
            }
        }
    }
}
