/*
 * Keeps listener entries in a copy-on-write list. unregister marks every entry whose service is
 * the given one, compared by identity, as removed and drops it; the snapshot iterator lets the
 * loop remove entries safely.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry3 {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    public final void unregister(CompositeService service) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ListenerEntry session = (ListenerEntry) iterator.next();
            if (session.service == service) {
                session.removed = true;
                listeners.remove(session);
            }
        }
    }
}
