/*
 * Holds two untyped objects that are read according to the method called. dispatch casts them to a
 * ProviderHost and an Iterable and passes every item to the host's store. invoke casts them,
 * together with its argument, for a library call.
 */
package unnamed;

public final class EventDispatchTask2 implements SyncGuard.Task, com.applovin.exoplayer2.l.p.a {

    // Two dependencies
    public final Object target;
    public final Object items;

    public EventDispatchTask2(Object obj, Object obj2) {
        target = obj;
        items = obj2;
    }

    @Override
    public final Object dispatch() {
        ProviderHost host = (ProviderHost) target;
        Iterable iterable = (Iterable) items;
        host.store.acceptAll(iterable);
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a.v((com.applovin.exoplayer2.a.b.a) target, (com.applovin.exoplayer2.m.o) items, (com.applovin.exoplayer2.a.b) obj);
    }
}
