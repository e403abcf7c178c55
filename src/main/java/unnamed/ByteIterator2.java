package unnamed;

import java.util.Iterator;

/**
 * Lets a subclass supply primitive bytes through nextByte while callers use the plain Iterator
 * API; next boxes each byte, and remove always throws, so the iterator is read-only.
 */
public abstract class ByteIterator2 implements Iterator {
    @Override
    public final Object next() {
        return this.nextByte();
    }

    public abstract byte nextByte();

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
