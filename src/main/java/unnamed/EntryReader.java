package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a zip archive front to back through its local file headers, one entry at a time, without
 * the central directory. Entries may be stored or deflated; deflated ones may carry their sizes
 * and CRC in a data descriptor after the data (general purpose flag bit 3).
 */
public class EntryReader {
    private static final int LOCAL_HEADER = 0x04034b50;
    private static final int CENTRAL_HEADER = 0x02014b50;
    private static final int END_RECORD = 0x06054b50;
    private static final int DESCRIPTOR = 0x08074b50;

    private static final int FLAG_DESCRIPTOR = 8;

    private InputStream in;
    /** Read-ahead buffer; bytes from bufPos to bufLen are not consumed yet. */
    private byte[] buf = new byte[4096];
    private int bufPos;
    private int bufLen;
    /**
     * Holds 30 bytes: the 4-byte signature plus the 26 fixed header bytes, or a 16-byte data
     * descriptor.
     */
    private byte[] scratch = new byte[30];

    private Inflater inflater = new Inflater();
    private Crc32 crc = new Crc32();
    private boolean atEnd;

    /** The open entry, null when there is none or its end has been reached. */
    private ZipEntry entry;
    private int method;
    private boolean hasDescriptor;
    private long headerCrc;
    private long headerSize;
    /** Compressed bytes of the entry not yet read or handed to the inflater. */
    private long compressedLeft;
    /** Compressed bytes handed to the inflater. */
    private long compressedFed;
    private long uncompressed;

    /**
     * Reads from the start of in, which close() closes.
     */
    public EntryReader(ConnectionInputStream in) {
        this.in = in;
    }

    /**
     * Closes the current entry and reads the next local header; returns null at the central
     * directory, the end record or the end of the stream.
     */
    public ZipEntry getNextEntry() throws IOException {
        if (entry != null) {
            closeEntry();
        }
        if (atEnd) {
            return null;
        }
        // Zero bytes here is a clean end of the stream, with no central directory.
        int got = readFully(scratch, 0, 4);
        if (got == 0) {
            atEnd = true;
            return null;
        }
        if (got < 4) {
            throw new ZipException("Truncated zip header");
        }
        int sig = getInt(scratch, 0);
        // Local entries come before the central directory, so either record ends the walk.
        if (sig == CENTRAL_HEADER || sig == END_RECORD) {
            atEnd = true;
            return null;
        }
        if (sig != LOCAL_HEADER) {
            throw new ZipException("Bad zip header signature 0x" + Integer.toHexString(sig));
        }
        if (readFully(scratch, 0, 26) < 26) {
            throw new ZipException("Truncated zip header");
        }
        int flags = getShort(scratch, 2);
        method = getShort(scratch, 4);
        // Passed to setTime in its packed DOS form.
        int dosTime = getInt(scratch, 6);
        // The 32-bit fields are unsigned; the mask keeps values of 2^31 and up positive.
        headerCrc = getInt(scratch, 10) & 0xffffffffL;
        long csize = getInt(scratch, 14) & 0xffffffffL;
        headerSize = getInt(scratch, 18) & 0xffffffffL;
        int nameLength = getShort(scratch, 22);
        int extraLength = getShort(scratch, 24);

        byte[] nameBytes = new byte[nameLength];
        if (readFully(nameBytes, 0, nameLength) < nameLength) {
            throw new ZipException("Truncated zip header");
        }
        byte[] extra = null;
        if (extraLength > 0) {
            extra = new byte[extraLength];
            if (readFully(extra, 0, extraLength) < extraLength) {
                throw new ZipException("Truncated zip header");
            }
        }
        // Names are decoded as UTF-8 whatever the language-encoding flag says.
        String name = new String(nameBytes, "UTF-8");

        if (method != 0 && method != 8) {
            throw new ZipException("Unsupported compression method " + method + ": " + name);
        }
        hasDescriptor = (flags & FLAG_DESCRIPTOR) != 0;

        ZipEntry e = new ZipEntry(name);
        e.setMethod(method);
        // The entry keeps method 8, which was set above; only the reading switches to stored.
        if (method == 8 && !hasDescriptor && csize == 0) {
            // No deflate data at all, as some tools write for empty files: read it as stored.
            method = 0;
        }
        e.setTime(dosTime);
        if (!hasDescriptor) {
            e.setCrc(headerCrc);
            e.setCompressedSize(csize);
            e.setSize(headerSize);
        }
        if (extra != null) {
            e.setExtra(extra);
        }

        // Deflated data with a descriptor runs until the inflater finds its end; stored data
        // always takes the size in the local header, 0 when the writer did not know it.
        compressedLeft = method == 8 && hasDescriptor ? -1 : csize;
        compressedFed = 0;
        uncompressed = 0;
        crc.reset();
        inflater.reset();
        entry = e;
        return e;
    }

    /**
     * Reads data of the current entry; returns -1 at its end, after checking its CRC and sizes
     * and filling them in from the data descriptor if it has one.
     */
    public int read(byte[] b, int off, int len) throws IOException {
        if (entry == null) {
            return -1;
        }
        if (len == 0) {
            return 0;
        }
        int n;
        if (method == 0) {
            if (compressedLeft == 0) {
                finishEntry();
                return -1;
            }
            if (len > compressedLeft) {
                // Casting is exact here because compressedLeft is now below len, an int.
                len = (int) compressedLeft;
            }
            n = readBuffered(b, off, len);
            // readBuffered gives at least one byte or -1, so this means the stream ended inside
            // the entry.
            if (n <= 0) {
                throw new ZipException("Truncated entry data: " + entry.getName());
            }
            compressedLeft -= n;
        } else {
            n = inflate(b, off, len);
            if (n < 0) {
                finishEntry();
                return -1;
            }
        }
        // CRC and size cover the uncompressed bytes, as the header and descriptor give them.
        crc.update(b, off, n);
        uncompressed += n;
        return n;
    }

    /**
     * Skips the rest of the current entry, so the next header can be read; sizes and CRC of the
     * entry are known afterwards. Data whose compressed size the header gives is skipped unread,
     * other deflated data is inflated to its end and checked.
     */
    public void closeEntry() throws IOException {
        if (entry == null) {
            return;
        }
        if (!hasDescriptor) {
            // Input the inflater took but did not use goes back into compressedLeft, so the skip
            // starts at the right byte.
            giveBackInput();
            skipBuffered(compressedLeft);
            compressedLeft = 0;
            entry = null;
            return;
        }
        byte[] skip = new byte[1024];
        // Without a size, the end of the data is found only by inflating to it; read clears entry
        // when it gets there.
        while (read(skip, 0, skip.length) >= 0) {
        }
    }

    /**
     * Closes the archive stream.
     */
    public void close() throws IOException {
        entry = null;
        if (in != null) {
            in.close();
        }
    }

    /**
     * Inflates into b; -1 when the deflate stream has ended.
     */
    private int inflate(byte[] b, int off, int len) throws IOException {
        try {
            while (true) {
                int n = inflater.inflate(b, off, len);
                if (n > 0) {
                    return n;
                }
                // The input left after the deflate end is handed back, so the descriptor or next
                // header is read from buf.
                if (inflater.finished()) {
                    giveBackInput();
                    return -1;
                }
                // No output, not finished and not waiting for input: further calls would loop
                // forever.
                if (!inflater.needsInput()) {
                    throw new ZipException("Inflater stalled");
                }
                // All bytes the header declared were given, but the deflate stream has not ended.
                if (compressedLeft == 0 || !fill()) {
                    throw new ZipException("Truncated entry data: " + entry.getName());
                }
                int chunk = bufLen - bufPos;
                // With compressedLeft at -1 the whole buffer is fed.
                if (compressedLeft > 0 && chunk > compressedLeft) {
                    chunk = (int) compressedLeft;
                }
                inflater.setInput(buf, bufPos, chunk);
                bufPos += chunk;
                compressedFed += chunk;
                if (compressedLeft > 0) {
                    compressedLeft -= chunk;
                }
            }
        } catch (DataFormatException ex) {
            throw new ZipException("Bad deflate data in " + entry.getName() + ": "
                    + ex.getMessage());
        }
    }

    /**
     * Takes back the input the inflater holds but has not consumed. It is the tail of the last
     * chunk, which still lies in buf just before bufPos.
     */
    private void giveBackInput() {
        int remaining = inflater.getRemaining();
        bufPos -= remaining;
        compressedFed -= remaining;
        // An unknown size, -1, stays unknown.
        if (compressedLeft >= 0) {
            compressedLeft += remaining;
        }
        inflater.reset();
    }

    /**
     * Ends the current entry: reads the data descriptor if there is one, then checks and records
     * CRC and sizes.
     */
    private void finishEntry() throws IOException {
        ZipEntry e = entry;
        // The entry is cleared first, so after a failed check read returns -1 and the next
        // getNextEntry reads on.
        entry = null;
        long crcValue = crc.getValue();
        // For stored data the compressed size equals the bytes read; compressedFed already
        // excludes input given back.
        long csize = method == 0 ? uncompressed : compressedFed;
        // The deflate stream ended before the bytes the header declared were used.
        if (method == 8 && compressedLeft > 0) {
            throw new ZipException("Compressed size mismatch: " + e.getName());
        }
        if (hasDescriptor) {
            if (readFully(scratch, 0, 12) < 12) {
                throw new ZipException("Truncated data descriptor: " + e.getName());
            }
            // The descriptor's signature is optional.
            int at = 0;
            if (getInt(scratch, 0) == DESCRIPTOR) {
                at = 4;
                // With a signature the descriptor is 16 bytes; the last 4 go to scratch[12..15].
                if (readFully(scratch, 12, 4) < 4) {
                    throw new ZipException("Truncated data descriptor: " + e.getName());
                }
            }
            long descCrc = getInt(scratch, at) & 0xffffffffL;
            long descCsize = getInt(scratch, at + 4) & 0xffffffffL;
            long descSize = getInt(scratch, at + 8) & 0xffffffffL;
            e.setCrc(descCrc);
            e.setCompressedSize(descCsize);
            e.setSize(descSize);
            // Descriptor values replace the header ones for the CRC and size checks below.
            headerCrc = descCrc;
            headerSize = descSize;
            if (descCsize != csize) {
                // A stored entry can only be read with its size in the local header, as zip
                // writes it when streaming; java.util.zip never writes such entries.
                throw new ZipException(method == 0 ? "Stored entry without size: "
                        + e.getName() : "Compressed size mismatch: " + e.getName());
            }
        }
        if (crcValue != headerCrc) {
            throw new ZipException("CRC mismatch: " + e.getName());
        }
        if (uncompressed != headerSize) {
            throw new ZipException("Size mismatch: " + e.getName());
        }
    }

    /**
     * Makes sure buf holds unread bytes; false at the end of the stream.
     */
    private boolean fill() throws IOException {
        if (bufPos < bufLen) {
            return true;
        }
        int n;
        // A read of 0 bytes is retried so that it is not taken as the end of the stream.
        do {
            n = in.read(buf, 0, buf.length);
        } while (n == 0);
        if (n < 0) {
            bufPos = 0;
            bufLen = 0;
            return false;
        }
        bufPos = 0;
        bufLen = n;
        return true;
    }

    /**
     * Reads up to len bytes through buf; -1 at the end of the stream.
     */
    private int readBuffered(byte[] b, int off, int len) throws IOException {
        if (!fill()) {
            return -1;
        }
        int n = bufLen - bufPos;
        if (n > len) {
            n = len;
        }
        System.arraycopy(buf, bufPos, b, off, n);
        bufPos += n;
        return n;
    }

    /**
     * Reads len bytes unless the stream ends first; returns the number read.
     */
    private int readFully(byte[] b, int off, int len) throws IOException {
        int total = 0;
        while (total < len) {
            int n = readBuffered(b, off + total, len - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return total;
    }

    private void skipBuffered(long count) throws IOException {
        while (count > 0) {
            if (!fill()) {
                throw new ZipException("Truncated entry data: " + entry.getName());
            }
            int n = bufLen - bufPos;
            if (n > count) {
                n = (int) count;
            }
            bufPos += n;
            count -= n;
        }
    }

    private static int getShort(byte[] b, int off) {
        // Zip fields are little-endian: bytes 0x50 0x4b give 0x4b50.
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8;
    }

    private static int getInt(byte[] b, int off) {
        // The top byte may make the result negative; callers mask with 0xffffffffL where they need
        // the unsigned value.
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8 | (b[off + 2] & 0xff) << 16
                | (b[off + 3] & 0xff) << 24;
    }
}
