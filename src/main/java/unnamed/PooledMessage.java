/*
 * A linked message node with a shared free list. obtain takes the last pooled instance under the
 * list's lock and overwrites its data and marker. It also clears next, so no stale link survives
 * reuse. Only when the pool is empty does it allocate a new instance.
 */
package unnamed;

import java.util.ArrayList;

public final class PooledMessage {
    public static final ArrayList<PooledMessage> POOL = new ArrayList<>();
    public PooledMessage next;
    public Object data;
    public SubscriberEntry marker;

    public PooledMessage(Object obj, SubscriberEntry marker) {
        this.data = obj;
        this.marker = marker;
    }

    public static PooledMessage obtain(SubscriberEntry marker, Object data) {
        ArrayList<PooledMessage> arrayList = POOL;
        synchronized (arrayList) {
            int size = arrayList.size();
            if (size > 0) {
                PooledMessage remove = arrayList.remove(size - 1);
                remove.data = data;
                remove.marker = marker;
                remove.next = null;
                return remove;
            }
        }
        return new PooledMessage(data, marker);
    }
}
