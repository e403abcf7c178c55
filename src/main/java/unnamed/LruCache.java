/*
 * Size-bounded cache over a LinkedHashMap kept in access order, so iteration starts at the least
 * recently used entry. Each entry records its weight from sizeOf, and size holds the running
 * total. put trims from the eldest end until the total is back within maxSize, and reports each
 * removal through entryRemoved.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
    public long size;
    public final LinkedHashMap map = new LinkedHashMap(100, 0.75F, true);
    public long maxSize;

    public LruCache(long size) {
        this.maxSize = size;
    }

    public final synchronized Y get(T key) {
        Entry entry = (Entry) this.map.get(key);
        return entry != null ? (Y) entry.value : null;
    }

    public final synchronized Y put(T key, Y item) {
        Y y;
        int itemSize = sizeOf(item);
        // An item as large as the whole cache is not stored; it is reported as removed and null is
        // returned, leaving any existing entry for the key in place.
        if (((long) itemSize) >= this.maxSize) {
            entryRemoved(key, item);
            y = null;
        } else {
            if (item != null) {
                this.size += (long) itemSize;
            }
            Entry old = (Entry) this.map.put(key, item == null ? null : new Entry(item, itemSize));
            if (old != null) {
                this.size -= (long) old.weight;
                if (!old.value.equals(item)) {
                    entryRemoved(key, (Y) old.value);
                }
            }
            trimToSize(this.maxSize);
            y = old != null ? (Y) old.value : null;
        }
        return y;
    }

    public final synchronized void trimToSize(long size) {
        while (this.size > size) {
            // With the default weight of 1 and maxSize 2, putting a and b, reading a, then putting
            // c evicts b, the eldest by access.
            Iterator values = this.map.entrySet().iterator();
            Map.Entry last = (Map.Entry) values.next();
            Entry toRemove = (Entry) last.getValue();
            this.size -= (long) toRemove.weight;
            Object key = last.getKey();
            values.remove();
            entryRemoved((T) key, (Y) toRemove.value);
        }
    }

    /**
     * The default weight of one makes maxSize a count of entries.
     */
    public int sizeOf(Y y) {
        return 1;
    }

    public void entryRemoved(T key, Y y) {}

    public static final class Entry<Y> {
        public final Y value;
        public final int weight;

        public Entry(Y obj, int sizeOf) {
            this.value = obj;
            this.weight = sizeOf;
        }
    }
}
