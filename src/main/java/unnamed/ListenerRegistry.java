/*
 * Groups listener strings under string keys. addListener creates a key's list on first use and
 * then appends, so duplicates are kept in insertion order. The pending map and the ListenerHub are
 * stored but not touched by addListener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ListenerRegistry {
    public final HashMap listeners;
    public final HashMap pending;
    public final ListenerHub listenerHub;

    public ListenerRegistry(ListenerHub listenerHub) {
        this.listenerHub = listenerHub;
        this.listeners = new HashMap();
        this.pending = new HashMap();
    }

    public final void addListener(String key, String listener) {
        if (!this.listeners.containsKey(key)) {
            this.listeners.put(key, new ArrayList());
        }
        ((List) this.listeners.get(key)).add(listener);
    }
}
