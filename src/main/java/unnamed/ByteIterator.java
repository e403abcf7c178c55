/*
 * Walks a byte sequence from index 0 up to its size, returning one byte per call.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteIterator extends ByteIterator2 {
    public final ByteSequence source;
    public int position = 0;
    public final int limit;

    public ByteIterator(ByteSequence byteString) {
        super();
        this.source = byteString;
        // The size is read once here, so the end point is fixed at construction.
        this.limit = byteString.size();
    }

    @Override
    public final boolean hasNext() {
        int i = this.position;
        return i < this.limit;
    }

    @Override
    public final byte nextByte() {
        int i = this.position;
        if (i < this.limit) {
            this.position = i + 1;
            return this.source.byteAt(i);
        }
        // A call past the end throws instead of returning a sentinel byte.
        throw new NoSuchElementException();
    }
}
