/*
 * Entry-set view over a SortedEntryMap. Adding, removing, clearing and size all go straight to the
 * map, and iteration uses a SortedEntryIterator over it. Because of this, changes made through the
 * set or through the map are seen by both.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSet {

    public final SortedEntryMap map;

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (!contains(entry)) {
            map.putEntry(((Comparable) entry.getKey()), entry.getValue());
            return true;
        }
        return false;
    }

    @Override
    public final boolean contains(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Object existing = map.get(entry.getKey());
        Object value = entry.getValue();
        // a missing key matches a null value
        return existing == value || (existing != null && existing.equals(value));
    }

    @Override
    public final boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (contains(entry)) {
            map.remove(entry.getKey());
            return true;
        }

        return false;
    }

    public MapEntrySet(SortedEntryMap sortedMap) {
        super();
        map = sortedMap;
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final Iterator iterator() {
        SortedEntryIterator iterator = new SortedEntryIterator(map);
        return iterator;
    }

    @Override
    public final int size() {
        return map.size();
    }
}
