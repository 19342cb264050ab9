/*
 * Keeps the last 32 KiB of decompressed output in a circular buffer. Bytes come in as literals
 * (writeByte), back-references (copyMatch) or raw copies (readFrom), and leave in order through
 * readInto. writePos is where the next byte goes, and available counts bytes written but not yet
 * read out, so the oldest unread byte sits at writePos - available. Writes throw once available
 * would exceed 32768.
 */
package unnamed;

public class SlidingWindow {
    private final int WINDOW_SIZE = 0x8000;
    private final int WINDOW_MASK = 0x7fff;
    private byte[] buffer = new byte[WINDOW_SIZE];
    private int writePos = 0;
    private int available = 0;

    public SlidingWindow() {
    }

    public void writeByte(int b) {
        if (available++ == WINDOW_SIZE) {
            throw new IllegalStateException("Window full");
        }
        buffer[writePos++] = (byte) b;
        writePos &= 0x7fff;
    }

    // Byte-wise copy that wraps both positions around the window
    private final void copyBytes(int absFrom, int length, int dist) {
        int remaining = length;
        while (remaining-- > 0) {
            buffer[writePos++] = buffer[absFrom++];
            writePos &= 0x7fff;
            absFrom &= 0x7fff;
        }
    }

    public void copyMatch(int length, int distance) {
        if ((available += length) > WINDOW_SIZE) {
            throw new IllegalStateException("Window full");
        }
        // Neither the source nor the target range wraps past the buffer end here, so both can be
        // copied without masking. Otherwise copyBytes wraps byte by byte.
        int sourcePos = (writePos - distance) & WINDOW_MASK;
        int lastValid = WINDOW_SIZE - length;
        if (sourcePos > lastValid || writePos >= lastValid) {
            copyBytes(sourcePos, length, distance);
        } else {
            // Example: distance 1 and length 4 write the previous byte four times, because each
            // copied byte becomes the source for the next one.
            if (length > distance) {
                // source and target overlap, so copy one byte at a time
                while (length-- > 0) {
                    buffer[writePos++] = buffer[sourcePos++];
                }
            } else {
                System.arraycopy(buffer, sourcePos, buffer, writePos, length);
                writePos += length;
            }
        }
    }

    public int readFrom(BitInput input, int maxLength) {
        int        bytesRead;
        int bytesToRead = maxLength;
        // The count is capped by the caller's limit, the free space and the bytes the input holds.
        bytesToRead = Math.min(bytesToRead, WINDOW_SIZE - available);
        bytesToRead = Math.min(bytesToRead, input.bytesAvailable());
        int maxCopyBytes = WINDOW_SIZE - writePos;
        // The copy is split at the buffer end. The second read happens only if the first one
        // filled up to the end.
        if (bytesToRead > maxCopyBytes) {
            bytesRead = input.read(buffer, writePos, maxCopyBytes);
            if (bytesRead == maxCopyBytes) {
                bytesRead += input.read(buffer, 0, bytesToRead - maxCopyBytes);
            }
        } else {
            bytesRead = input.read(buffer, writePos, bytesToRead);
        }
        writePos = writePos + bytesRead & 0x7fff;
        available += bytesRead;
        return bytesRead;
    }

    public int getFreeSpace() {
        return WINDOW_SIZE - available;
    }

    public int getAvailable() {
        return available;
    }

    /**
     * Copies the oldest unread bytes, up to length of them, into output and frees their space.
     * Returns how many bytes were copied.
     */
    public int readInto(byte[] output, int offset, int length) {
        int start = writePos;
        if (length > available) {
            length = available;
        } else {
            // start is the position just past the last byte to copy, so the copied range is from
            // start - length up to start.
            start = (writePos - available + length) & WINDOW_MASK;
        }
        int copied = length;
        int secondPart = length - start;
        // The range wraps. For example, start 100 and length 300 copy 200 bytes from 32568 to
        // 32767 and then 100 bytes from 0 to 99.
        if (secondPart > 0) {
            System.arraycopy(buffer, WINDOW_SIZE - secondPart, output, offset, secondPart);
            length = start;
            offset += secondPart;
        }
        System.arraycopy(buffer, start - length, output, offset, length);
        available -= copied;
        if (available < 0) {
            throw new IllegalStateException();
        }
        return copied;
    }

    public void reset() {
        writePos = 0;
        available = 0;
    }


}
