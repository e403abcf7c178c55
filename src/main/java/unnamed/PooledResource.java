/*
 * Wraps a Resource in a pooled holder whose recycling waits for unlock. obtain takes a holder from
 * a pool built with size 20 and locks it. recycle marks the request and only recycles and returns
 * the holder once it is unlocked, and unlock runs any pending recycle. Either order works, e.g.
 * recycle then unlock recycles at unlock.
 */
package unnamed;

import java.util.Objects;

public final class PooledResource<Z> implements Resource<Z>, ObjectPools.Poolable {
    public static final ObjectPools.Pool POOL = (ObjectPools.Pool) ObjectPools.threadSafe(20, new ObjectPools.Factory() {
        @Override
        public final Object create() {
            return new PooledResource<>();
        }
    });
    public boolean locked;
    public final StateVerifier.Default stateVerifier = new StateVerifier.Default();
    public boolean recycleRequested;
    public Resource<Z> wrapped;

    public static <Z> PooledResource<Z> obtain(Resource<Z> resource) {
        PooledResource pooledResource = (PooledResource) POOL.acquire();
        Objects.requireNonNull(pooledResource, "Argument must not be null");
        // Both flags are reset because pooled holders keep state from their last use.
        pooledResource.recycleRequested = false;
        pooledResource.locked = true;
        pooledResource.wrapped = resource;
        return pooledResource;
    }

    @Override
    public final Class<Z> getResourceClass() {
        return this.wrapped.getResourceClass();
    }

    @Override
    public final int getSize() {
        return this.wrapped.getSize();
    }

    @Override
    public final Z get() {
        return this.wrapped.get();
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.stateVerifier;
    }

    @Override
    public final synchronized void recycle() {
        this.stateVerifier.verify();
        this.recycleRequested = true;
        if (!this.locked) {
            this.wrapped.recycle();
            // Dropping the wrapped resource before release keeps a pooled holder from pinning it.
            this.wrapped = null;
            POOL.release(this);
        }
    }

    public final synchronized void unlock() {
        this.stateVerifier.verify();
        if (this.locked) {
            this.locked = false;
            if (this.recycleRequested) {
                recycle();
            }
        } else {
            // A second unlock throws, so each obtain must be matched by exactly one unlock.
            throw new IllegalStateException("Already unlocked");
        }
    }
}
