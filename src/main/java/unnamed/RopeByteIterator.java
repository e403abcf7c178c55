/*
 * Walks the bytes of a RopeString piece by piece: PieceIterator yields the pieces in order and
 * each gets its own LeafByteIterator. currentIterator becomes null once the pieces run out, and
 * that null is all hasNext checks.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class RopeByteIterator extends ByteIteratorBase {
    public final PieceIterator pieceIterator;
    public ByteIteratorBase currentIterator;

    public RopeByteIterator(RopeString rope) {
        super(1);
        this.pieceIterator = new PieceIterator(rope);
        this.currentIterator = nextPieceIterator();
    }

    public final ByteIteratorBase nextPieceIterator() {
        ByteIteratorBase iterator;
        if (this.pieceIterator.hasNext()) {
            iterator = new LeafByteIterator(this.pieceIterator.next());
        } else {
            iterator = null;
        }
        return iterator;
    }

    @Override
    public final byte nextByte() {
        ByteIteratorBase iterator = this.currentIterator;
        if (iterator != null) {
            byte value = iterator.nextByte();
            // Advancing right after a piece's last byte, not on the next call, is what lets
            // hasNext rely on a null check.
            if (!this.currentIterator.hasNext()) {
                this.currentIterator = nextPieceIterator();
            }
            return value;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final boolean hasNext() {
        return this.currentIterator != null;
    }
}
