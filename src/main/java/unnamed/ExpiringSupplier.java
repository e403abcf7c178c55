/*
 * Wraps another jh6 and keeps its last result in an me6 entry built with the configured duration
 * and clock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link jh6} that only asks its delegate again once the cached entry has expired.
 */
public final class ExpiringSupplier implements jh6 {
    public final AtomicReference cachedValue = new AtomicReference<>();
    public final uh clock;
    public final jh6 delegate;
    public final long durationMillis;

    public ExpiringSupplier(jh6 delegate, long durationMillis, uh clock) {
        this.clock = clock;
        this.delegate = delegate;
        this.durationMillis = durationMillis;
    }

    @Override
    public final int zza() {
        return 16;
    }

    @Override
    public final h37 zzb() {
        // A new entry is built from a fresh delegate result when none is cached or when the
        // entry's stored b is below what its c.b() reports; otherwise the cached a is returned
        // without calling the delegate.
        me6 entry = (me6) cachedValue.get();
        if (entry == null || entry.b < entry.c.b()) {
            entry = new me6(delegate.zzb(), durationMillis, clock);
            cachedValue.set(entry);
        }
        return entry.a;
    }
}
