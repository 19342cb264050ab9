package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Writes a zip archive. Deflated entries are followed by a data descriptor with their CRC and
 * sizes; stored entries must have size and CRC set before putNextEntry.
 */
public class ZipWriter {
    /**
     * Bit 3: the CRC and sizes follow the data in a descriptor.
     */
    private static final int FLAG_DESCRIPTOR = 0x0008;
    /**
     * Bit 11: entry names are encoded as UTF-8.
     */
    private static final int FLAG_UTF8 = 0x0800;

    /**
     * Input is passed to the deflater in pieces of at most this size, which bounds the output of
     * one compression step (see Buffer64K).
     */
    private static final int CHUNK = 8192;

    private DataOutputStream out;
    /**
     * true gives raw deflate with no zlib header, which is what a zip entry holds.
     */
    private StreamDeflater deflater = new StreamDeflater(-1, true);
    private Crc32 crc = new Crc32();
    private byte[] buf = new byte[CHUNK];
    private Vector entries = new Vector();
    private ZipEntry entry;
    /**
     * Entries are deflated at level 6 unless set otherwise.
     */
    private int method = 8;
    private int level = 6;
    private int size;
    private int written;
    private boolean finished;

    public ZipWriter(DataOutputStream out) {
        this.out = out;
    }

    /**
     * Sets the method of entries that have none: 0 stored, 8 deflated.
     */
    public void setMethod(int method) {
        this.method = method;
    }

    /**
     * Sets the compression level 0..9, used from the next entry on.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void putNextEntry(ZipEntry e) throws IOException {
        // The previous entry must end, with its descriptor, before the next local header starts.
        closeEntry();
        // -1 means the entry has no method of its own.
        if (e.getMethod() == -1) {
            e.setMethod(method);
        }
        // This is taken before the header is written, because the central directory points at the
        // header.
        e.offset = written;
        writeInt(0x04034b50);
        // Version needed to extract: 2.0.
        writeShort(20);
        writeEntryFields(e, true);
        writeName(e);
        if (e.getMethod() == 8) {
            // The reset gives each entry its own deflate stream, so getTotalOut counts only this
            // entry.
            deflater.reset();
            deflater.setLevel(level);
        }
        crc.reset();
        size = 0;
        entry = e;
    }

    public void write(byte[] b, int off, int len) throws IOException {
        // The CRC and size cover the uncompressed bytes for both methods.
        crc.update(b, off, len);
        size += len;
        // Stored bytes are copied as they are; their size and CRC are already in the header.
        if (entry.getMethod() == 0) {
            out.write(b, off, len);
            written += len;
            return;
        }
        while (len > 0) {
            int n = len < CHUNK ? len : CHUNK;
            deflater.setInput(b, off, n);
            // Drains the deflater until it has taken all of this piece.
            while (!deflater.needsInput()) {
                deflate();
            }
            off += n;
            len -= n;
        }
    }

    /**
     * Ends the open entry, if any, and writes the central directory.
     */
    public void finish() throws IOException {
        if (finished) {
            return;
        }
        closeEntry();
        // The directory starts right after the last entry's data.
        int dirStart = written;
        for (int i = 0; i < entries.size(); i++) {
            ZipEntry e = (ZipEntry) entries.elementAt(i);
            writeInt(0x02014b50);
            writeShort(20);
            writeShort(20);
            writeEntryFields(e, false);
            // Comment length, disk number, internal attributes and external attributes are all
            // zero.
            writeShort(0);
            writeShort(0);
            writeShort(0);
            writeInt(0);
            writeInt(e.offset);
            writeName(e);
        }
        int dirSize = written - dirStart;
        writeInt(0x06054b50);
        // Single-disk archive: both disk numbers are 0.
        writeShort(0);
        writeShort(0);
        writeShort(entries.size());
        writeShort(entries.size());
        writeInt(dirSize);
        writeInt(dirStart);
        // No archive comment.
        writeShort(0);
        out.flush();
        // This is set only after the flush, so a later finish or close writes nothing more.
        finished = true;
    }

    public void close() throws IOException {
        finish();
        out.close();
    }

    private void closeEntry() throws IOException {
        if (entry == null) {
            return;
        }
        if (entry.getMethod() == 0) {
            // For a stored entry, the compressed size equals the size.
            entry.setCompressedSize(size);
        } else {
            // Flushes the remaining input; the loop runs until the final block is out.
            deflater.finish();
            while (!deflater.isFinished()) {
                deflate();
            }
            entry.setCrc(crc.getValue());
            // Reads the int count as unsigned, e.g. -1 becomes 4294967295.
            entry.setSize(size & 0xffffffffL);
            entry.setCompressedSize(deflater.getTotalOut() & 0xffffffffL);
            // Descriptor: signature, CRC, compressed size, size, in this order.
            writeInt(0x08074b50);
            writeInt((int) entry.getCrc());
            writeInt((int) entry.getCompressedSize());
            writeInt(size);
        }
        entries.addElement(entry);
        entry = null;
    }

    private void deflate() throws IOException {
        int n = deflater.deflate(buf, 0, buf.length);
        out.write(buf, 0, n);
        written += n;
    }

    /**
     * Writes flags through extra field length, the fields shared by local and central headers.
     * CRC and sizes of a deflated entry are 0 in its local header, as they follow in the
     * descriptor.
     */
    private void writeEntryFields(ZipEntry e, boolean local) throws IOException {
        boolean deflated = e.getMethod() == 8;
        // A deflated entry gets 0x0808, a stored one 0x0800.
        writeShort(deflated ? FLAG_DESCRIPTOR | FLAG_UTF8 : FLAG_UTF8);
        writeShort(e.getMethod());
        writeInt(e.getTime());
        if (local && deflated) {
            writeInt(0);
            writeInt(0);
            writeInt(0);
        } else {
            writeInt((int) e.getCrc());
            // In the local header of a stored entry, the size stands in for the compressed size.
            writeInt((int) (local ? e.getSize() : e.getCompressedSize()));
            writeInt((int) e.getSize());
        }
        // The length is counted in UTF-8 bytes, not chars: "ö" counts 2.
        writeShort(e.getName().getBytes("UTF-8").length);
        writeShort(0);
    }

    private void writeName(ZipEntry e) throws IOException {
        byte[] name = e.getName().getBytes("UTF-8");
        out.write(name, 0, name.length);
        written += name.length;
    }

    private void writeShort(int v) throws IOException {
        // Little-endian: 0x1234 is written as 0x34 then 0x12.
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
        written += 2;
    }

    private void writeInt(int v) throws IOException {
        writeShort(v);
        // Low half first, then the high half.
        writeShort(v >>> 16);
    }
}
