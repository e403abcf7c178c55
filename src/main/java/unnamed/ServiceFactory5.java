/*
 * Provider that builds a new SessionService on every get. It pulls a config, context, zzcgt value,
 * settings, session id, storage and policy from its sources, plus the shared
 * AppOpenAdManager.instance scope. The constructor takes seven sources and sets executor to
 * ConfigHelper.bufferPool itself. Sources are read again on each call rather than cached.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgt;

public final class ServiceFactory5 implements Provider2 {
    public final ComponentSource configProvider;
    public final ComponentSource contextProvider;
    public final ComponentSource handshakeProvider;
    public final ComponentSource clockProvider;
    public final ComponentSource executor;
    public final ComponentSource sessionIdProvider;
    public final ComponentSource storageProvider;
    public final ComponentSource policyProvider;

    @Override
    public final SessionService get() {
        AdConfig config = (AdConfig) configProvider.get();
        // contextProvider, handshakeProvider and clockProvider are cast to concrete classes, so
        // each must be of that type or get throws ClassCastException.
        Context context = ((ContextProvider2) contextProvider).getContext();
        zzcgt handshake = ((ContextHolder2) handshakeProvider).getValue();
        AdSettings settings = ((SettingsHolder) clockProvider).getSettings();
        // The scope comes from a static field, not from a source, and is passed through
        // Preconditions3.checkNotNull before use.
        AdContextHolder scope = AppOpenAdManager.instance;
        Preconditions3.checkNotNull(scope);
        String sessionId = (String) sessionIdProvider.get();
        Storage storage = (Storage) storageProvider.get();
        PolicyEngine policy = (PolicyEngine) policyProvider.get();
        return new SessionService(config, context, handshake, settings, scope, sessionId, storage, policy);
    }

    public ServiceFactory5(ComponentSource configProvider,
                           ComponentSource contextProvider,
                           ComponentSource handshakeProvider,
                           ComponentSource clockProvider,
                           ComponentSource sessionIdProvider,
                           ComponentSource storageProvider,
                           ComponentSource policyProvider) {
        SharedProvider bufferPool = ConfigHelper.bufferPool;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.handshakeProvider = handshakeProvider;
        this.clockProvider = clockProvider;
        this.executor = bufferPool;
        this.sessionIdProvider = sessionIdProvider;
        this.storageProvider = storageProvider;
        this.policyProvider = policyProvider;
    }
}
