/*
 * Drives a deflate stream in steps. setInput passes input to LzCompressor, compressed output
 * collects in the pending buffer, and each deflate call copies as many pending bytes as fit into
 * the caller's array. The state field holds bit flags. Unless noHeader is set, the first deflate
 * writes a two-byte zlib header and finishing writes a checksum trailer. A caller feeds input
 * while needsInput is true, then calls finish and keeps calling deflate until isFinished.
 */
package unnamed;

public class StreamDeflater
{
    /*
     * Deflater Internal State
     */

    /* waiting for header */
    private static final int INIT_STATE = 0x0000;

    /* preset dictionary was set */
    private static final int SETDICT_FLAG = 0x0001;

    /* header written */
    private static final int BUSY_STATE = 0x0010;

    /* flush requested */
    private static final int FLUSH_FLAG = 0x0004;

    /* finish requested */
    private static final int FINISH_FLAG = 0x0008;

    /* finished */
    private static final int FINISH_STATE = 0x001e;

    private int level;
    private boolean noHeader;
    /**
     * Combination of the flag constants above. The low bits record flush and finish requests,
     * BUSY_STATE means the header is done, and FINISH_STATE is reached only after the trailer is
     * queued.
     */
    private int state;
    private int totalOut;

    private Buffer64K pending;
    private LzCompressor trees;

    public StreamDeflater()
    {
        this(-1, false);
    }

    public StreamDeflater(int level, boolean noHeader)
    {
        // initialize compression level
        if (level == -1)
        {
            level = 6;
        }
        else
        {
            if (level < 0 || level > 9)
            {
                throw new IllegalArgumentException();
            }
        }

        // create trees and buffer instance
        pending = new Buffer64K();
        trees = new LzCompressor(pending);

        // initialize parameters and reset state
        this.noHeader = noHeader;
        setStrategy(0);
        setLevel(level);

        // reset internal state
        reset();
    }

    public void reset()
    {
        // Without a header the stream starts as if the header were already written, so deflate
        // goes straight to compressing.
        state = (noHeader ? BUSY_STATE : INIT_STATE);
        totalOut = 0;

        pending.reset();
        trees.reset();
    }

    public int getTotalOut()
    {
        return totalOut;
    }

    public void requestFlush()
    {
        state |= FLUSH_FLAG;
    }

    public void finish()
    {
        state |= (FLUSH_FLAG | FINISH_FLAG);
    }

    public boolean isFinished()
    {
        // FINISH_STATE alone is not enough: pending must also be empty. A caller whose output
        // array was too small therefore keeps calling deflate.
        return state == FINISH_STATE && pending.isEmpty();
    }

    public boolean needsInput()
    {
        return trees.needsInput();
    }

    public void setInput(byte[] input, int off, int len)
    {
        if ((state & FINISH_FLAG) != 0)
        {
            throw new IllegalStateException("finish()/end() already called");
        }

        trees.setInput(input, off, len);
    }

    public void setLevel(int level)
    {
        if (level == -1)
        {
            level = 6;
        }
        else
        {
            if (level < 0 || level > 9)
            {
                throw new IllegalArgumentException();
            }
        }

        if (this.level != level)
        {
            this.level = level;
            trees.setParams(level);
        }
    }

    public void setStrategy(int strategy)
    {
        if (strategy != 0 && strategy != 1 && strategy != 2)
        {
            throw new IllegalArgumentException();
        }

        trees.setMode(strategy);
    }

    public int deflate(byte[] output, int off, int len)
    {
        int i = len;

        if (state == 127)
        {
            throw new IllegalStateException("Deflater closed");
        }

        if (state < BUSY_STATE)
        {
            int j = 30720; // 0x7800: deflate method, 32K window
            // Level picks the two-bit speed hint: level 6 gives 5>>1=2 and level 1 gives 0. Level
            // 9 gives 4 and level 0 gives -1, and both are clamped to 3.
            int k = (level - 1) >> 1;
            if (k < 0 || k > 3)
            {
                k = 3;
            }
            j |= (k << 6);
            if ((state & SETDICT_FLAG) != 0)
            {
                j |= 0x0020; // PRESET_DICT
            }
            // Rounds the header up so it divides by 31. For level 6: 0x7800|(2<<6)=30848, and
            // 30848%31=3, so 28 is added, giving 0x789C. The low five bits are zero before this
            // step, so adding 1 to 31 never reaches the bits above.
            j += 31 - j % 31;

            pending.writeShort(j);
            if ((state & SETDICT_FLAG) != 0)
            {
                // With a preset dictionary, the checksum trees holds at this point is written
                // after the header, high half first. It is then reset so the trailer covers only
                // the data.
                j = trees.getChecksum();
                trees.resetChecksum();
                pending.writeShort(j >> 16);
                pending.writeShort(j & 0xffff);
            }
            state = (BUSY_STATE | (state & (FINISH_FLAG | FLUSH_FLAG)));
        }

        while (true)
        {
            // Pending bytes are copied out before any further compression. The method returns the
            // bytes written in this call, i - len, once the output is full or the stream is
            // finished.
            int j = pending.flush(output, off, len);
            off += j;
            totalOut += j;
            len -= j;
            if (len == 0 || state == FINISH_STATE)
            {
                return i - len;
            }

            // When trees.deflate returns false, the flags decide the next step. With no request it
            // returns to the caller, a flush pads and clears FLUSH_FLAG, and a finish writes the
            // trailer.
            if (!trees.deflate((state & FLUSH_FLAG) != 0, (state & FINISH_FLAG) != 0))
            {
                if (state == BUSY_STATE)
                {
                    return i - len;
                }
                if (state == (BUSY_STATE | FLUSH_FLAG))
                {
                    if (level != 0)
                    {
                        // pad with empty static blocks
                        int k = 8 + (-pending.getBitCount() & 7);
                        while (k > 0)
                        {
                            pending.writeBits(2, 10);
                            k -= 10;
                        }
                    }
                    state = BUSY_STATE;
                    continue;
                }
                if (state == (BUSY_STATE | FLUSH_FLAG | FINISH_FLAG))
                {
                    // The trailer starts on a byte boundary, and with noHeader no checksum is
                    // written. The next pass copies it out and returns on FINISH_STATE.
                    pending.alignToByte();
                    if (!noHeader)
                    {
                        j = trees.getChecksum();
                        pending.writeShort(j >> 16);
                        pending.writeShort(j & 0xffff);
                    }
                    state = FINISH_STATE;
                }
            }
        }
    }
}
