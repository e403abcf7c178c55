package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An {@link Iterator} that iterates over the values of an {@link IndexedList}. {@link
 * Iterator#remove()} is not supported.
 */
public final class IndexedIterator implements Iterator {

    public final IndexedList list;
    public int index;

    public IndexedIterator(IndexedList list) {
        this.list = list;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        // Size is read on every call, so items added or removed during iteration change where it
        // stops.
        return index < list.size();
    }

    @Override
    public final Object next() {
        // Past the end it throws NoSuchElementException naming the index, as Iterator requires.
        if (index >= list.size()) {
            throw new NoSuchElementException(StringUtils2.appendIndex("Out of bounds index: ", index));
        }
        return list.get(index++);
    }
}
