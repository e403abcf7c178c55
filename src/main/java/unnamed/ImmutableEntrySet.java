/*
 * Presents a map's entries as an immutable collection backed by the given entry array and size.
 * Membership is checked by looking the key up in the map. Iteration goes through a list view that
 * is built on first use and cached in asListCache.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class ImmutableEntrySet extends ImmutableCollection {
    /**
     * The map is used only to answer contains.
     */
    public final transient ImmutableMap map;
    public final transient Object[] entries;
    /**
     * The number of key-value mappings in the map.
     */
    public final transient int size;

    public ImmutableEntrySet(ImmutableMap map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] destination)
    {
        return this.asList().copyIntoArray(destination);
    }

    @Override
    public final boolean contains(@CheckForNull Object obj)
    {
        if (obj instanceof Map.Entry)
        {
            Map.Entry entry = (Map.Entry)obj;
            Object key = entry.getKey();
            Object mapKey = entry.getValue();
            // An entry counts only if its value is non-null and equals the map's value for its
            // key. For example, an entry with key k and value 5 matches when map.get(k) returns 5,
            // and an entry with a null value never matches.
            if (mapKey != null && mapKey.equals(map.get(key)))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator()
    {
        ProductList list = this.asListCache;
        // The list view is built once and reused by later iterations.
        if (list == null) {
            list = this.createAsList();
            this.asListCache = list;
        }

        return list.listIterator(0);
    }

    public final ProductList createAsList() {
        return new EntryList(this);
    }

    @Override
    public final int size() {
        // This reports the size given at construction, not a count taken from the array.
        return this.size;
    }
}
