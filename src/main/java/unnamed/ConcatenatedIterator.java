/*
 * Yields every element of the integer iterator, then every element of the string iterator, each
 * one wrapped as a StringValue.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatenatedIterator implements Iterator {
    public final Iterator integers;
    public final Iterator strings;

    @Override
    public final boolean hasNext() {
        if (this.integers.hasNext()) {
            return true;
        }
        return this.strings.hasNext();
    }

    @Override
    public final Object next() {
        if (this.integers.hasNext()) {
            // Integers become decimal text, so integers 1 and 2 followed by the string "a" yield
            // "1", "2", "a".
            return new StringValue(((Integer) this.integers.next()).toString());
        }
        if (this.strings.hasNext()) {
            return new StringValue((String) this.strings.next());
        }
        throw new NoSuchElementException();
    }

    public ConcatenatedIterator(Iterator it, Iterator it2) {
        this.integers = it;
        this.strings = it2;
    }
}
