/*
 * On each handleMessage, puts the first argument, a PooledKey, back into the shared static pool
 * and ignores the second; the pool is locked because ArrayDeque is not thread-safe.
 */
package unnamed;

import java.util.ArrayDeque;

public final class BufferRecycler extends TimedHandler {

    public BufferRecycler() {
        super(500L);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override public final void handleMessage(Object objectEntry, Object newObjectEntry) {
        KeyCache.PooledKey key = (KeyCache.PooledKey) objectEntry;
        // Return the evicted key to the shared pool
        ArrayDeque objectSet = KeyCache.PooledKey.pool;
        synchronized (objectSet) {
            objectSet.offer(key);
        }
    }
}
