/*
 * A provider that builds a new ClockContext on each get() from the supplied Context plus a wall
 * clock and an uptime clock.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements ValueSupplier4 {

    public final ValueSupplier4<Context> contextProvider;
    public final ValueSupplier4<Clock> vhProvider1;
    public final ValueSupplier4<Clock> vhProvider2;

    public ContextFactory(ValueSupplier4 contextProvider) {
        // Only the context supplier is injected; both clock suppliers are fixed holder singletons.
        WallClockSupplier wallClock = WallClockSupplier.Holder.INSTANCE;
        UptimeClockSupplier lz4Impl = UptimeClockSupplier.Holder.INSTANCE;
        this.contextProvider = contextProvider;
        this.vhProvider1 = wallClock;
        this.vhProvider2 = lz4Impl;
    }

    @Override
    public final Object get() {
        Context Application = this.contextProvider.get();
        return new ClockContext(Application, (Clock) this.vhProvider1.get(), (Clock) this.vhProvider2.get());
    }
}
