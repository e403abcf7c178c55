/*
 * When called, runs readiness checks against the holder's manager. It calls ensureReady, checks
 * that the manager's store is initialized and ready, and then checks the ComponentHost state.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzav;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final ServiceHolder2 service;

    @Override
    public final Object call() throws Exception {
        service.manager.ensureReady();
        ServiceStore store = service.manager.store;
        ComponentChecks.requireInitialized(store);
        store.checkReady();
        ComponentHost.checkState();
        throw null;
    }

    public CallableTask(ServiceHolder2 holder, zzav zzav, String str) {
        this.service = holder;
    }
}
