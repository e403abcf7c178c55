package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzg;

import java.util.Set;

public final class ProviderFactory implements Provider2 {
    public final int type;
    public final Object delegate;
    public final ComponentSource contextProvider;
    public final ComponentSource serviceProvider;

    public ProviderFactory(ComponentSource contextProvider, ComponentSource serviceProvider, ComponentSource dataSource) {
        this.type = 0;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.delegate = dataSource;
    }

    public ProviderFactory(MakeupHelper delegate, ComponentSource contextProvider) {
        SharedProvider bufferPool = ConfigHelper.bufferPool;
        this.type = 1;
        this.delegate = delegate;
        this.contextProvider = contextProvider;
        this.serviceProvider = bufferPool;
    }

    @Override
    public final Object get() {
        switch(type) {
            case 0: {
                Context context = (Context) contextProvider.get();
                zzg callHandler = (zzg) serviceProvider.get();
                AdRequestSettings config = (AdRequestSettings) ((ComponentSource) delegate).get();
                return new AdInitializer(context, callHandler, config);
            }
            default: {
                LoadContext context = (LoadContext) contextProvider.get();
                AdContextHolder scope = AppOpenAdManager.instance;
                Preconditions3.checkNotNull(scope);
                Set set = MakeupHelper.singletonIfEnabled(context, scope);
                Preconditions3.checkNotNull(set);
                return set;
            }
        }
    }
}
