/*
 * Presents a sequence of ByteBuffers as one InputStream, reading each buffer from its position to
 * its limit before moving to the next. Array-backed buffers are read through their backing array
 * and offset, and direct buffers through their memory address. currentPosition tracks progress,
 * and the stream is exhausted once currentIndex reaches bufferCount.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class MultiByteBufferInputStream extends InputStream {
    public Iterator iterator;
    public int bufferCount;
    public ByteBuffer currentBuffer;
    public boolean isArrayBacked;
    public byte[] currentArray;
    public int arrayOffset;
    public long currentAddress;
    public int currentPosition;
    public int currentIndex;

    public MultiByteBufferInputStream(Iterable iterable) {
        Iterator iterator = iterable.iterator();
        this.iterator = iterator;
        this.bufferCount = 0;
        // Counting walks the iterable a second time, so it must yield the same buffers again.
        for (ByteBuffer buffer : (Iterable<ByteBuffer>) iterable) {
            this.bufferCount++;
        }
        // Starting at -1 lets nextBuffer move to index 0; with no buffers the index becomes 0,
        // equal to the count, so reads return -1 at once.
        this.currentIndex = -1;
        if (!nextBuffer()) {
            this.currentBuffer = ByteBuffers.EMPTY_BUFFER;
            this.currentIndex = 0;
            this.currentPosition = 0;
            this.currentAddress = 0;
        }
    }

    public final void advance(int amount) {
        this.currentPosition += amount;
        // Reaching the limit switches to the next buffer; past the last one the index equals
        // bufferCount.
        if (this.currentPosition == this.currentBuffer.limit()) {
            nextBuffer();
        }
    }

    @Override
    public final int read() throws IOException {
        int result;
        if (this.currentIndex == this.bufferCount) {
            return -1;
        }
        if (this.isArrayBacked) {
            // Masking with 0xFF returns the byte as 0 to 255, which keeps -1 free for end of
            // stream.
            result = this.currentArray[this.currentPosition + this.arrayOffset] & 0xFF;
            advance(1);
        } else {
            result = MemoryAccess.getByte(this.currentPosition + this.currentAddress) & 0xFF;
            advance(1);
        }
        return result;
    }

    public final boolean nextBuffer() {
        this.currentIndex += 1;
        if (!this.iterator.hasNext()) {
            return false;
        }
        ByteBuffer byteBuffer = (ByteBuffer) this.iterator.next();
        this.currentBuffer = byteBuffer;
        this.currentPosition = this.currentBuffer.position();
        if (this.currentBuffer.hasArray()) {
            this.isArrayBacked = true;
            this.currentArray = this.currentBuffer.array();
            this.arrayOffset = this.currentBuffer.arrayOffset();
        } else {
            this.isArrayBacked = false;
            this.currentAddress = MemoryAccess.UNSAFE.getLong(this.currentBuffer, MemoryAccess.ADDRESS_OFFSET);
            this.currentArray = null;
        }
        return true;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        if (this.currentIndex == this.bufferCount) {
            return -1;
        }
        int i = length;
        int remaining = this.currentBuffer.limit() - this.currentPosition;
        int localLength = i;
        // A read never spans buffers: with buffers of 3 and 5 bytes, asking for 6 returns 3, and
        // the next call returns up to 5.
        if (i > remaining) {
            localLength = remaining;
        }
        if (this.isArrayBacked) {
            System.arraycopy(this.currentArray, this.currentPosition + this.arrayOffset, bytes, offset, localLength);
            advance(localLength);
        } else {
            // The buffer's own position is restored after the bulk get, so only currentPosition
            // records progress.
            int bufferPos = this.currentBuffer.position();
            ((Buffer) this.currentBuffer).position(this.currentPosition);
            this.currentBuffer.get(bytes, offset, localLength);
            ((Buffer) this.currentBuffer).position(bufferPos);
            advance(localLength);
        }
        return localLength;
    }
}
