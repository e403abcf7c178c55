/*
 * Presents an iterator as a List, pulling elements into a backing cache only as far as each call
 * needs. get fills the cache up to the requested index, size drains the whole source, and iterator
 * hands this list to a LazyIterator. Pulled elements stay in the cache, so they are never read
 * from the source twice.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class LazyIterableList extends AbstractList {
    public static final EglCore logger = EglCore.forClass(LazyIterableList.class);
    public final List cache;
    public final Iterator source;

    @Override
    public final Object get(int index) {
        // An index that is already cached is answered without touching the source.
        if (this.cache.size() > index) {
            return this.cache.get(index);
        }
        while (this.source.hasNext()) {
            this.cache.add(this.source.next());
            // Pulls one element per iteration, so reaching index 5 from an empty cache loops six
            // times.
            if (this.cache.size() > index) {
                return this.cache.get(index);
            }
        }
        // The source ran out before reaching the index, so the index is past the end of the list.
        throw new NoSuchElementException();
    }

    @Override
    public final Iterator iterator() {
        return new LazyIterator(this);
    }

    @Override
    public final int size() {
        // size has to consume the entire source, so it never returns if the source is endless.
        logger.warn("potentially expensive size() call");
        logger.warn("blowup running");
        while (this.source.hasNext()) {
            this.cache.add(this.source.next());
        }
        return this.cache.size();
    }

    /**
     * The cache list is used as given and must support add, since get and size append to it.
     */
    public LazyIterableList(List list, Iterator iterator) {
        this.cache = list;
        this.source = iterator;
    }
}
