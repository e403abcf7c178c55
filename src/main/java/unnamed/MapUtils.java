/*
 * Static helpers that cast their Object arguments to ImmutableLinkedMap. mergeMaps puts the second
 * map's entries into the first, copying it first if it is immutable, and returns the map that
 * received them. validateEntries throws a NullPointerException when the map has any entry.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapUtils {
    public static final void validateEntries(Object map, Object other) {
        ImmutableLinkedMap linkedMap = (ImmutableLinkedMap)map;
        MapLike entryInfo = (MapLike)other;
        if(!linkedMap.isEmpty()) {
            Iterator iterator = linkedMap.entrySet().iterator();
            if(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                entry.getKey();
                entry.getValue();
                throw null;
            }
        }
    }

    public static final boolean isImmutable(Object map) {
        return !((ImmutableLinkedMap)map).mutable;
    }

    public static final Object mergeMaps(Object map, Object other) {
        ImmutableLinkedMap target = (ImmutableLinkedMap)map;
        AbstractMap source = (ImmutableLinkedMap)other;
        // An empty source returns the target as given, even if it is immutable, so no copy is
        // made.
        if(!source.isEmpty()) {
            if(!target.mutable) {
                // The copy leaves the caller's map untouched, so callers must use the returned
                // map.
                target = target.mutableCopy();
            }
            target.ensureMutable();
            if(!source.isEmpty()) {
                target.putAll(source);
            }
        }

        return target;
    }
}
