/*
 * Groups TrueHD samples into chunks before passing their metadata on. sniffHeader must see a
 * matching header first; until then queueSample records nothing. After that, samples are counted,
 * and every sixteenth sample emits one metadata entry for the whole chunk, while flushChunk also
 * emits whatever partial chunk remains.
 */
package unnamed;

import java.io.IOException;

public final class TrueHdChunker {
    public boolean headerFound;
    public int chunkSampleCount;
    public long chunkTimeUs;
    public int chunkFlags;
    public int chunkSize;
    /**
     * Holds the offset of the most recently queued sample, which is used both for the contiguity
     * check and as the offset of the emitted chunk.
     */
    public int sampleOffset;
    public final byte[] headerBuffer = new byte[10];

    public final void queueSample(SampleTrackOutput trackOutput, long timeUs, int flags, int size, int offset, SampleCryptoData cryptoData) {
        // Rejects a sample that ends before the previous sample's offset. For example, stored
        // offset 500 with size 100 at offset 300 gives 500 > 400 and throws.
        if (this.sampleOffset > size + offset) {
            throw new IllegalStateException("TrueHD chunk samples must be contiguous in the sample queue.");
        } else if (this.headerFound) {
            int previousCount = this.chunkSampleCount;
            this.chunkSampleCount = previousCount + 1;
            // The first sample of a chunk fixes the chunk's time and flags. For sizes 100, 120 and
            // 80, chunkSize becomes 300, with the time of the 100-byte sample.
            if (previousCount == 0) {
                this.chunkTimeUs = timeUs;
                this.chunkFlags = flags;
                this.chunkSize = 0;
            }
            this.chunkSize += size;
            this.sampleOffset = offset;
            // Sixteen samples make a full chunk; fewer wait for more samples or an explicit
            // flushChunk.
            if (this.chunkSampleCount >= 16) {
                flushChunk(trackOutput, cryptoData);
            }
        }
    }

    public final void sniffHeader(SniffInput input) throws IOException {
        // Once the header is found, no more peeking is done.
        if (!this.headerFound) {
            input.peek(this.headerBuffer, 0, 10);
            // resetPeek rewinds the peek, so sniffing leaves the read position unchanged for the
            // caller.
            input.resetPeek();
            byte[] header = this.headerBuffer;
            // Compares bytes 4 to 7 with fixed values; masking byte 7 with 254 ignores its lowest
            // bit.
            if (header[4] == -8 && header[5] == 114 && header[6] == 111 && (header[7] & 254) == 186) {
                this.headerFound = true;
            }
        }
    }

    public final void flushChunk(SampleTrackOutput trackOutput, SampleCryptoData cryptoData) {
        // With no pending samples nothing is emitted, so calling this twice in a row is harmless.
        if (this.chunkSampleCount > 0) {
            trackOutput.sampleMetadata(this.chunkTimeUs, this.chunkFlags, this.chunkSize, this.sampleOffset, cryptoData);
            this.chunkSampleCount = 0;
        }
    }
}
