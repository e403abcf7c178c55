/*
 * Builds a new ConfigBundle on each provide call from the AppOpenAdManager fallback and main
 * holders, a Context wrapped in an AppContextHolder, and the token source turned into an
 * InstanceHolder.
 */
package unnamed;

import android.content.Context;

public final class ConfigProvider implements Provider2 {
    public final ComponentSource headerProvider;
    public final ComponentSource footerProvider;
    public final ComponentSource contextSourceProvider;
    public final ComponentSource tokenProvider;

    @Override
    public final ConfigBundle provide() {
        AdContextHolder configStore = AppOpenAdManager.FALLBACK;
        Preconditions3.checkNotNull(configStore);

        AdContextHolder taskManager = AppOpenAdManager.INSTANCE;
        Preconditions3.checkNotNull(taskManager);

        // contextSourceProvider must be a ContextProviderHolder, whose inner provider supplies the
        // Context. Any other type fails this cast.
        Context context = (Context) ((ContextProviderHolder) contextSourceProvider).provider.provide();

        AppContextHolder appContext = new AppContextHolder(context);
        InstanceHolder tokenHolder = ProviderUtils.toInstanceHolder(this.tokenProvider);
        return new ConfigBundle(configStore, taskManager, appContext, tokenHolder);
    }

    public ConfigProvider(
            ComponentSource contextSourceProvider,
            ComponentSource tokenProvider) {
        // The header and footer sources are fixed here rather than passed in, and provide never
        // reads them.
        this.headerProvider = Preconditions3.DEFAULT_VALUE;
        this.footerProvider = ConfigHelper.bufferPool;
        this.contextSourceProvider = contextSourceProvider;
        this.tokenProvider = tokenProvider;
    }
}
