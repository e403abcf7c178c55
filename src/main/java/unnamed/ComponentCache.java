/*
 * Holds a parent CacheOwner and an initially empty concurrent map of entries.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ComponentCache {
    public final CacheOwner parent;
    public final ConcurrentHashMap entries = new ConcurrentHashMap<>();

    public ComponentCache(CacheOwner parent) {
        this.parent = parent;
    }

}
