package unnamed;

import java.util.ArrayDeque;

/**
 * Reuses instances. acquire takes a pooled object, or has the subclass create one when the pool is
 * empty; release keeps returned objects up to a fixed limit.
 */
public abstract class ObjectPool<T extends Poolable> {

    private static final int MAX_POOL_SIZE = 20;
    public final ArrayDeque<T> pool;

    public ObjectPool() {
        pool = new ArrayDeque<>(MAX_POOL_SIZE);
    }

    public final T acquire() {
        Poolable connection = pool.poll();
        if (connection == null) connection = create();
        return (T) connection;
    }

    public final void release(T connection) {
        // Once 20 objects are pooled, more released objects are dropped. A null argument makes
        // ArrayDeque.offer throw NullPointerException.
        if (pool.size() < MAX_POOL_SIZE) pool.offer(connection);
    }

    public abstract T create();
}
