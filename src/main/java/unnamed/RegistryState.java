/*
 * Plain mutable state with no behavior: raw maps and sets created empty with the object, plus a
 * dirty flag that starts false. There is no synchronization of its own.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class RegistryState {

    public final HashMap handlers = new HashMap();
    public final HashMap listeners = new HashMap();
    public final HashMap pending = new HashMap();
    public final HashSet activeIds = new HashSet();
    public final HashSet reportedIds = new HashSet();
    public final HashSet blockedIds = new HashSet();
    public final HashMap values = new HashMap();
    /**
     * The WeakHashMap holds its keys weakly, so an entry disappears once its key is no longer
     * strongly reachable elsewhere.
     */
    public final WeakHashMap weakRefs = new WeakHashMap();
    public boolean dirty;
}
