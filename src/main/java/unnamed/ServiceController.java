/*
 * Holds collaborators copied from the fields a to h of a SettingsBuilder. start notifies the
 * loader, then submits a RefreshTask through the handler. stop clears the session's listener.
 */
package unnamed;

import java.util.Objects;

public class ServiceController {
    public final SettingsStore settings;
    public final AdConfig2 timer;
    public final SessionControl session;
    public final LoaderControl loader;
    public final StoreControl store;
    public final TrackerHandle tracker;
    public final ProviderHandle provider;
    public final HandlerRef handler;

    public ServiceController(SettingsBuilder builder) {
        settings = builder.a;
        timer = builder.b;
        session = builder.c;
        loader = builder.d;
        store = builder.e;
        tracker = builder.f;
        provider = builder.g;
        handler = builder.h;
    }

    public void start() {
        loader.onStart();
        AdEventDispatcher2 dispatcher = this.handler;
        // A null handler fails here, after loader.onStart() has already run.
        Objects.requireNonNull(dispatcher);
        dispatcher.execute(new RefreshTask(this, 4));
    }

    public void stop() {
        session.setListener(null);
    }
}
