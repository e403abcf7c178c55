/*
 * Navigable key-set view over a NavigableMap that belongs to a MapBackedMultimap. Neighbour
 * lookups map directly to the matching key methods of the map. Range and descending views wrap the
 * map's head, tail, sub or descending map in a new set with the same owner, so they stay live
 * views of the same data. pollFirst and pollLast remove keys through an iterator rather than
 * through the map itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

public final class MapNavigableSet extends SortedMapKeySet implements NavigableSet {

    public final MapBackedMultimap owner;

    @Override
    @CheckForNull
    public final Object ceiling(Object obj) {
        return ((NavigableMap) this.map).ceilingKey(obj);
    }

    @Override
    public final NavigableSet descendingSet() {
        // Built on the map's descending map, so iteration runs from the highest key down, and
        // descendingIterator relies on this.
        NavigableSet set = new MapNavigableSet(this.owner, ((NavigableMap) this.map).descendingMap());
        return set;
    }

    @Override
    public final SortedMap sortedMap() {
        return (NavigableMap) this.map;
    }

    @Override
    @CheckForNull
    public final Object floor(Object obj) {
        return ((NavigableMap) this.map).floorKey(obj);
    }

    @Override
    public final SortedSet headSet(Object obj) {
        // The SortedSet forms use the standard bounds: headSet excludes its bound, subSet includes
        // the lower bound and excludes the upper, and tailSet includes its bound.
        return headSet(obj, false);
    }

    @Override
    @CheckForNull
    public final Object higher(Object obj) {
        return ((NavigableMap) this.map).higherKey(obj);
    }

    @Override
    @CheckForNull
    public final Object lower(Object obj) {
        return ((NavigableMap) this.map).lowerKey(obj);
    }

    @Override
    @CheckForNull
    public final Object pollFirst() {
        // Takes the first key and removes it through the same iterator, so removal goes through
        // the key-set iterator and not the map directly. An empty set returns null. The cast
        // assumes iterator returns a MapKeyIterator.
        MapKeyIterator it = (MapKeyIterator) iterator();
        if (it.hasNext()) {
            Object next = it.next();
            it.remove();
            return next;
        }
        return null;
    }

    @Override
    @CheckForNull
    public final Object pollLast() {
        // Works like pollFirst but over the descending view, so it takes and removes the highest
        // key.
        Iterator descendingIterator = descendingIterator();
        if (descendingIterator.hasNext()) {
            Object next = descendingIterator.next();
            descendingIterator.remove();
            return next;
        }
        return null;
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        return subSet(obj, true, obj2, false);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return tailSet(obj, true);
    }

    @Override
    public final NavigableSet headSet(Object obj, boolean z) {
        NavigableSet set = new MapNavigableSet(this.owner, ((NavigableMap) this.map).headMap(obj, z));
        return set;
    }

    @Override
    public final NavigableSet subSet(Object obj, boolean z, Object obj2, boolean z2) {
        NavigableSet set = new MapNavigableSet(this.owner, ((NavigableMap) this.map).subMap(obj, z, obj2, z2));
        return set;
    }

    @Override
    public final NavigableSet tailSet(Object obj, boolean z) {
        NavigableSet set = new MapNavigableSet(this.owner, ((NavigableMap) this.map).tailMap(obj, z));
        return set;
    }

    public MapNavigableSet(MapBackedMultimap multimap, NavigableMap navigableMap) {
        super(multimap, navigableMap);
        this.owner = multimap;
    }

    @Override
    public final Iterator descendingIterator() {
        // descendingSet is cast to MapKeySet so its iterator can be used, and that iterator walks
        // keys from high to low.
        return ((MapKeySet) descendingSet()).iterator();
    }
}
