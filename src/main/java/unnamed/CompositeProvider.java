/*
 * Assembles an AdRequestHandler from six component sources. Each get() call pulls fresh values
 * from every source and builds a new handler, with nothing cached.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgt;

public final class CompositeProvider implements Provider2 {
    public final ComponentSource adRequestProvider;
    public final ComponentSource contextProvider;
    public final ComponentSource stringProvider;
    public final ComponentSource requestInfoProvider;
    public final ComponentSource settingsProvider;
    public final ComponentSource configProvider;

    @Override
    public final Object get() {
        // Five sources are read through get() and cast to their expected types. The sixth source
        // must itself be a ContextHolder2, whose getValue() is passed, otherwise a
        // ClassCastException is thrown.
        return new AdRequestHandler((AdConfig)this.adRequestProvider.get(), (Context)this.contextProvider.get(), (String)this.stringProvider.get(), (RequestParams2)this.requestInfoProvider.get(), (RequestSettings)this.settingsProvider.get(), ((ContextHolder2)this.configProvider).getValue());
    }

    public CompositeProvider(ComponentSource bannerProvider, ComponentSource contextProvider, ComponentSource stringProvider,
                      ComponentSource requestInfoProvider, ComponentSource settingsProvider, ComponentSource configProvider) {
        // The first argument is stored as adRequestProvider and supplies the AdConfig.
        this.adRequestProvider = bannerProvider;
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.requestInfoProvider = requestInfoProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
    }

}
