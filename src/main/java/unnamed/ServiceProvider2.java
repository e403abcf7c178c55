/*
 * Supplies a new SignalCollector on each get call, pulling the context, interceptor set, settings
 * and options from four injected providers and the ad context holder from AppOpenAdManager.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class ServiceProvider2 implements Provider2 {
    @Override
    public final SignalCollector get() {
        // These casts require contextSource to be a ContextProvider2 and interceptors a
        // SetProvider; other provider types fail with ClassCastException.
        Context context = ((ContextProvider2) contextSource).getContext();
        AdContextHolder holder = AppOpenAdManager.adContextHolder;
        Preconditions3.checkNotNull(holder);
        Object interceptorSet = ((SetProvider) interceptors).get();
        Object settings = settingsProvider.get();
        Object options = optionsProvider.get();
        return new SignalCollector(context, holder, (Set) interceptorSet, (SignalSettings) settings, (SignalOptions) options);
    }

    public ServiceProvider2(ValueProvider contextSource, ValueProvider interceptors, ValueProvider settingsProvider, ValueProvider optionsProvider) {
        // executor always comes from ConfigHelper.objectFactory rather than from a constructor
        // argument.
        ObjectFactory2 executorSource = ConfigHelper.objectFactory;
        this.contextSource = contextSource;
        executor = executorSource;
        this.interceptors = interceptors;
        this.settingsProvider = settingsProvider;
        this.optionsProvider = optionsProvider;
    }

    public final ValueProvider contextSource;
    public final ValueProvider executor;
    public final ValueProvider interceptors;
    public final ValueProvider settingsProvider;
    public final ValueProvider optionsProvider;
}
