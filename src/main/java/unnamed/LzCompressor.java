/*
 * Compresses input with a deflate-style LZ77 scheme, handing literals, matches and stored blocks
 * to a block encoder that writes into the sink. deflate repeatedly fills a 64 KiB window from the
 * buffer given to setInput, updating an Adler-32 checksum, then runs the strategy chosen by
 * setParams: stored blocks, greedy matching or lazy matching. Matches are found through hash
 * chains over 3-byte prefixes, kept in head and chain as window positions. The window slides down
 * by 32 KiB when pos nears its end. setInput refuses new data until needsInput is true.
 */
package unnamed;

public class LzCompressor implements DeflateTables {
    /**
     * The hash of the bytes at pos. updateHash builds it from two bytes and insertHash shifts in
     * the third.
     */
    private int hash;
    /**
     * head maps a 15-bit hash to the latest position with that hash, and chain maps a position
     * (mod 32768) to the previous one. A value of 0 means empty, which is why positions start at
     * 1.
     */
    private short[] head;
    private short[] chain;
    /**
     * matchPos and matchLen hold the last match found. A matchLen of 2 means no match. findMatch
     * starts from matchLen, so only a longer match replaces it.
     */
    private int matchPos;
    private int matchLen;
    /**
     * Used in lazy mode: true when the byte at pos-1 has been examined but not yet encoded.
     */
    private boolean pendingLiteral;
    /**
     * The window position where the bytes not yet handed to a block begin.
     */
    private int blockStart;
    private int pos;
    /**
     * The number of bytes already read into the window, starting at pos, that are not yet
     * compressed.
     */
    private int lookahead;
    private byte[] window;
    /**
     * mode 2 turns off match search. In lazy mode, mode 1 also discards matches of up to 5 bytes.
     */
    private int mode;
    private int maxChain;
    private int maxLazy;
    private int niceLength;
    private int goodLength;
    /**
     * The current strategy, set from FUNCTION_TYPE: 0 stored, 1 greedy, 2 lazy.
     */
    private int strategy;
    private byte[] input;
    private int totalRead;
    private int inputPos;
    private int inputEnd;
    private Buffer64K sink;
    private BitReverser blockEncoder;
    private Adler32Checksum checksum;

    public LzCompressor(Buffer64K sink) {
        this.sink = sink;
        this.blockEncoder = new BitReverser(this.sink);
        this.checksum = new Adler32Checksum();
        // The window has two 32 KiB halves, so slideWindow can drop the lower half while matches
        // still reach up to 32506 bytes back.
        this.window = new byte[65536];
        this.head = new short[32768];
        this.chain = new short[32768];
        // Position 0 is never used, so a 0 in head or chain can mean an empty slot.
        this.pos = 1;
        this.blockStart = 1;
    }

    public void reset() {
        this.blockEncoder.reset();
        this.checksum.reset();
        this.pos = 1;
        this.blockStart = 1;
        this.lookahead = 0;
        this.totalRead = 0;
        this.pendingLiteral = false;
        // 2 is below the 3-byte minimum match, so it means there is no current match.
        this.matchLen = 2;

        for(int i = 0; i < 32768; ++i) {
            this.head[i] = 0;
        }

        for(int i = 0; i < 32768; ++i) {
            this.chain[i] = 0;
        }

    }

    public final void resetChecksum() {
        this.checksum.reset();
    }

    public final int getChecksum() {
        return (int)this.checksum.getValue();
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * level indexes the tuning tables. When the strategy changes, the old strategy's pending bytes
     * are first settled, so that blockStart equals pos before the new strategy takes over.
     */
    public void setParams(int level) {
        this.goodLength = GOOD_LENGTH[level];
        this.maxLazy = MAX_LAZY[level];
        this.niceLength = NICE_LENGTH[level];
        this.maxChain = MAX_CHAIN[level];
        if(FUNCTION_TYPE[level] != this.strategy) {
            switch(this.strategy) {
                // Pending stored bytes go out as a non-final stored block. The hash is then seeded
                // at pos, because the stored path never hashed.
                case 0:
                    if(this.pos > this.blockStart) {
                        this.blockEncoder.storeBlock(this.window, this.blockStart, this.pos - this.blockStart, false);
                        this.blockStart = this.pos;
                    }

                    this.updateHash();
                    break;
                case 1:
                    if(this.pos > this.blockStart) {
                        this.blockEncoder.flushBlock(this.window, this.blockStart, this.pos - this.blockStart, false);
                        this.blockStart = this.pos;
                    }
                    break;
                // The held literal is emitted before the flush, and the lazy state is cleared so
                // the new strategy starts with no pending match.
                case 2:
                    if(this.pendingLiteral) {
                        this.blockEncoder.encodeLiteral(this.window[this.pos - 1] & 255);
                    }

                    if(this.pos > this.blockStart) {
                        this.blockEncoder.flushBlock(this.window, this.blockStart, this.pos - this.blockStart, false);
                        this.blockStart = this.pos;
                    }

                    this.pendingLiteral = false;
                    this.matchLen = 2;
            }

            this.strategy = FUNCTION_TYPE[level];
        }

    }

    private final void updateHash() {
        this.hash = this.window[this.pos] << 5 ^ this.window[this.pos + 1];
    }

    // Links the current position into its hash chain and returns the previous chain head
    private final int insertHash() {
        // Example: after updateHash seeds the hash with bytes b0 and b1, this step adds b2 and
        // masks the result to 15 bits, so the hash covers the 3-byte prefix at pos.
        this.hash = (this.hash << 5 ^ this.window[this.pos + 2]) & 32767;
        this.chain[this.pos & 0x7fff] = this.head[this.hash];
        this.head[this.hash] = (short)this.pos;
        // Masking with 0xffff reads the stored short as unsigned, because positions above 32767
        // wrap to negative when cast to short.
        return this.chain[this.pos & 0x7fff] & 0xffff;
    }

    private void slideWindow() {
        // The upper half moves down, so every window position drops by 32768.
        System.arraycopy(this.window, 32768, this.window, 0, 32768);
        this.matchPos -= 32768;
        this.pos -= 32768;
        this.blockStart -= 32768;

        int value;
        int i;
        for(i = 0; i < 32768; ++i) {
            value = this.head[i] & 0xffff;
            // Entries below 32768 point into the discarded half and become 0 (empty). Others shift
            // down; for example, 40000 becomes 7232.
            this.head[i] = value >= 32768?(short)(value - 32768):0;
        }

        for(i = 0; i < 32768; ++i) {
            value = this.chain[i] & 0xffff;
            this.chain[i] = value >= 32768?(short)(value - 32768):0;
        }

    }

    private void fillWindow() {
        // 65274 is 65536 - 262, so a slide happens before fewer than 262 bytes remain past pos.
        if(this.pos >= 65274) {
            this.slideWindow();
        }

        // Tops up the lookahead to 262 bytes, the amount the greedy and lazy strategies wait for
        // before searching, or stops when input runs out.
        while(this.lookahead < 262 && this.inputPos < this.inputEnd) {
            // count is the free space from pos + lookahead to the end of the window, capped by the
            // input that remains.
            int count = 65536 - this.lookahead - this.pos;
            if(count > this.inputEnd - this.inputPos) {
                count = this.inputEnd - this.inputPos;
            }

            System.arraycopy(this.input, this.inputPos, this.window, this.pos + this.lookahead, count);
            // The checksum covers the raw input bytes, before compression.
            this.checksum.update(this.input, this.inputPos, count);
            this.inputPos += count;
            this.totalRead += count;
            this.lookahead += count;
        }

        // The hash is seeded only when at least 3 bytes are available to hash.
        if(this.lookahead >= 3) {
            this.updateHash();
        }

    }

    /**
     * Walks the hash chain from curMatch, looking for a match at pos longer than the current
     * matchLen. It records the best start in matchPos and stops early at niceLength. It returns
     * true when the clipped length is at least 3.
     */
    private boolean findMatch(int curMatch) {
        int chainLength = this.maxChain;
        int nice = this.niceLength;
        short[] prev = this.chain;
        int scan = this.pos;
        int bestEnd = this.pos + this.matchLen;
        int bestLength = Math.max(this.matchLen, 2);
        // Candidates at or below limit (pos - 32506) end the walk, and so does 0, which is the
        // empty marker.
        int limit = Math.max(this.pos - 32506, 0);
        int maxMatch = 258;
        // scanLimit stops the byte comparison at about 258 bytes past pos.
        int scanLimit = scan + maxMatch - 1;
        // These are the two bytes ending the current best match. A candidate that differs at
        // either of them cannot beat it, so it is rejected without a full comparison.
        byte scanEnd1 = this.window[bestEnd - 1];
        byte scanEnd = this.window[bestEnd];
        // Once the best match already reaches goodLength, only a quarter of the chain is searched.
        if(bestLength >= this.goodLength) {
            chainLength >>= 2;
        }

        // nice is capped at lookahead, so the search stops once the match covers all bytes read so
        // far.
        if(nice > this.lookahead) {
            nice = this.lookahead;
        }

        do {
            if(this.window[curMatch + bestLength] == scanEnd && this.window[curMatch + bestLength - 1] == scanEnd1 && this.window[curMatch] == this.window[scan] && this.window[curMatch + 1] == this.window[scan + 1]) {
                int match = curMatch + 2;
                ++scan;
                ++scan;

                // Compares 8 bytes per pass and stops at the first mismatch or once scan passes
                // scanLimit.
                while(this.window[++scan] == this.window[++match] && this.window[++scan] == this.window[++match] && this.window[++scan] == this.window[++match] && this.window[++scan] == this.window[++match] && this.window[++scan] == this.window[++match] && this.window[++scan] == this.window[++match] && this.window[++scan] == this.window[++match] && this.window[++scan] == this.window[++match] && scan < scanLimit) {
                    ;
                }

                if(scan > bestEnd) {
                    this.matchPos = curMatch;
                    bestEnd = scan;
                    bestLength = scan - this.pos;
                    if(bestLength >= nice) {
                        break;
                    }

                    scanEnd1 = this.window[bestEnd - 1];
                    scanEnd = this.window[bestEnd];
                }

                scan = this.pos;
            }
        } while((curMatch = prev[curMatch & 0x7fff] & 0xffff) > limit && --chainLength != 0);

        // The length is clipped to lookahead, so a match never covers bytes not yet read.
        this.matchLen = Math.min(bestLength, this.lookahead);
        return this.matchLen >= 3;
    }

    /**
     * Moves all lookahead into the pending stored block and emits it once it is large enough or a
     * flush is asked for. Returns false only when there is nothing to do or the final block has
     * been written.
     */
    private boolean deflateStored(boolean flush, boolean finish) {
        if(!flush && this.lookahead == 0) {
            return false;
        } else {
            this.pos += this.lookahead;
            this.lookahead = 0;
            int storedLength = this.pos - this.blockStart;
            // A block is emitted at MAX_STORED_BLOCK, or at 32506 bytes while it still starts in
            // the lower half (before a slide would move it), or on a flush.
            if(storedLength >= MAX_STORED_BLOCK || this.blockStart < 32768 && storedLength >= 32506 || flush) {
                boolean lastBlock = finish;
                // The block is cut at MAX_STORED_BLOCK and the rest goes in a later block, so this
                // block cannot be the last.
                if(storedLength > MAX_STORED_BLOCK) {
                    storedLength = MAX_STORED_BLOCK;
                    lastBlock = false;
                }

                this.blockEncoder.storeBlock(this.window, this.blockStart, storedLength, lastBlock);
                this.blockStart += storedLength;
                return !lastBlock;
            } else {
                return true;
            }
        }
    }

    /**
     * Greedy strategy: at each position it emits the match found there if there is one, otherwise
     * a literal. It runs only with a full 262-byte lookahead or when flushing.
     */
    private boolean deflateFast(boolean flush, boolean finish) {
        if(this.lookahead >= 262 || flush) {
            while(this.lookahead >= 262 || flush) {
                // All input is consumed during a flush: the open block is flushed, marked last if
                // finish is set, and false signals that nothing is left.
                if(this.lookahead == 0) {
                    this.blockEncoder.flushBlock(this.window, this.blockStart, this.pos - this.blockStart, finish);
                    this.blockStart = this.pos;
                    return false;
                }

                if(this.pos > 65274) {
                    this.slideWindow();
                }

                if(this.lookahead >= 3) {
                    int hashHead = this.insertHash();
                    // A match is searched for only when the chain has an entry, mode is not 2, and
                    // the candidate lies within 32506 bytes.
                    if(hashHead != 0 && this.mode != 2 && this.pos - hashHead <= 32506 && this.findMatch(hashHead)) {
                        this.blockEncoder.encodeMatch(this.pos - this.matchPos, this.matchLen);
                        this.lookahead -= this.matchLen;
                        // For a short match, the skipped positions are still hashed. For example,
                        // a 4-byte match at p inserts p+1, p+2 and p+3, and then pos ends at p+4.
                        if(this.matchLen <= this.maxLazy && this.lookahead >= 3) {
                            do {
                                --this.matchLen;
                                if(this.matchLen <= 0) {
                                    break;
                                }

                                ++this.pos;
                                this.insertHash();
                            } while(true);

                            ++this.pos;
                        } else {
                            // A long match is skipped without hashing, and the hash is reseeded at
                            // the new pos.
                            this.pos += this.matchLen;
                            if(this.lookahead >= 2) {
                                this.updateHash();
                            }
                        }

                        this.matchLen = 2;
                        continue;
                    }
                }

                this.blockEncoder.encodeLiteral(this.window[this.pos] & 255);
                ++this.pos;
                --this.lookahead;
                // The encoder's buffer is full, so the block closes here. It is last only if
                // finish is set and no lookahead remains.
                if(this.blockEncoder.isFull()) {
                    boolean lastBlock = finish && this.lookahead == 0;
                    this.blockEncoder.flushBlock(this.window, this.blockStart, this.pos - this.blockStart, lastBlock);
                    this.blockStart = this.pos;
                    return !lastBlock;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Lazy strategy: the match found at pos-1 is emitted only if the match at pos is not longer.
     * Otherwise the byte at pos-1 goes out as a literal and the search moves on by one.
     */
    private boolean deflateSlow(boolean flush, boolean finish) {
        if(this.lookahead < 262 && !flush) {
            return false;
        }

        do {
            if(this.lookahead < 262 && !flush) {
                return true;
            }

            // The flush has reached the end of the input: the held byte is emitted, then the block
            // is flushed with finish as its last flag.
            if(this.lookahead == 0) {
                if(this.pendingLiteral) {
                    this.blockEncoder.encodeLiteral(this.window[this.pos - 1] & 255);
                }

                this.pendingLiteral = false;
                this.blockEncoder.flushBlock(this.window, this.blockStart, this.pos - this.blockStart, finish);
                this.blockStart = this.pos;
                return false;
            }

            if(this.pos >= 65274) {
                this.slideWindow();
            }

            // These save the match found at the previous position, because findMatch below
            // overwrites matchPos and matchLen.
            int prevMatch = this.matchPos;
            int prevLength = this.matchLen;
            if(this.lookahead >= 3) {
                int hashHead = this.insertHash();
                // A match of up to 5 bytes is dropped (matchLen reset to 2) when mode is 1, or
                // when it is exactly 3 bytes long at a distance above 4096.
                if(this.mode != 2 && hashHead != 0 && this.pos - hashHead <= 32506 && this.findMatch(hashHead) && this.matchLen <= 5 && (this.mode == 1 || this.matchLen == 3 && this.pos - this.matchPos > 4096)) {
                    this.matchLen = 2;
                }
            }

            // The previous byte is kept as a literal and the current byte becomes the held one,
            // either because there was no usable previous match or because the new match is
            // longer.
            if(prevLength < 3 || this.matchLen > prevLength) {
                if(this.pendingLiteral) {
                    this.blockEncoder.encodeLiteral(this.window[this.pos - 1] & 255);
                }

                this.pendingLiteral = true;
                ++this.pos;
                --this.lookahead;
            } else {
                // The previous match starts at pos-1. Example: for prevLength 4 the loop inserts
                // pos+1 and pos+2, then pos ends at pos+3, covering pos-1 to pos+2.
                this.blockEncoder.encodeMatch(this.pos - 1 - prevMatch, prevLength);
                prevLength -= 2;

                do {
                    ++this.pos;
                    --this.lookahead;
                    if(this.lookahead >= 3) {
                        this.insertHash();
                    }

                    --prevLength;
                } while(prevLength > 0);

                ++this.pos;
                --this.lookahead;
                this.pendingLiteral = false;
                this.matchLen = 2;
            }
        } while(!this.blockEncoder.isFull());

        // The held literal is not encoded yet, so it is left out of this block and begins the next
        // one.
        int length = this.pos - this.blockStart;
        if(this.pendingLiteral) {
            --length;
        }

        // The block is last only if finish is set, no lookahead remains and no byte is held.
        boolean lastBlock = finish && this.lookahead == 0 && !this.pendingLiteral;
        this.blockEncoder.flushBlock(this.window, this.blockStart, length, lastBlock);
        this.blockStart += length;
        return !lastBlock;
    }

    public boolean deflate(boolean flush, boolean finish) {
        boolean progress;
        do {
            this.fillWindow();
            // A flush is passed on only after all input is consumed, so remaining input is still
            // compressed first.
            boolean canFlush = flush && this.inputPos == this.inputEnd;
            switch(this.strategy) {
                case 0:
                    progress = this.deflateStored(canFlush, finish);
                    break;
                case 1:
                    progress = this.deflateFast(canFlush, finish);
                    break;
                case 2:
                    progress = this.deflateSlow(canFlush, finish);
                    break;
                default:
                    // A strategy value other than 0, 1 or 2 is rejected.
                    throw new InflateException();
            }
        } while(this.sink.hasRoom() && progress);

        return progress;
    }

    public void setInput(byte[] buffer, int offset, int length) {
        if(this.inputPos < this.inputEnd) {
            throw new IllegalStateException("Old input was not completely processed");
        } else {
            int end = offset + length;
            // If offset + length overflows to a negative end, offset <= end fails and the call
            // throws, just as it does for a negative length.
            if(0 <= offset && offset <= end && end <= buffer.length) {
                this.input = buffer;
                this.inputPos = offset;
                this.inputEnd = end;
            } else {
                throw new ArrayIndexOutOfBoundsException();
            }
        }
    }

    public final boolean needsInput() {
        return this.inputEnd == this.inputPos;
    }
}
