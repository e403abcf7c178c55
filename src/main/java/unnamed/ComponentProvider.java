/*
 * Object factory whose kind, fixed at construction, chooses what each zzb call builds: kinds 0 and
 * 3 build holders from the source's Context, kind 1 wraps the source's value in a
 * TestModeListener, kind 2 wraps the delegate's ConfigData. Any other kind builds an
 * AppOpenAdHolder from the shared AppOpenAdManager instance. Each call creates a new object, and
 * the casts assume the source type matches the kind, otherwise a ClassCastException is thrown.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zzt;

public final class ComponentProvider
implements Provider2 {
    public final ComponentSource source;
    public final int kind;

    public ComponentProvider(ComponentSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object zzb() {
        switch (this.kind) {
            case 0: {
                Context context = ((ContextProvider2)this.source).getContext();
                return new AdContextHolder2(context, zzt.zzu().zzb());
            }
            case 1: {
                ConfigHolder2 configHolder2 = (ConfigHolder2)this.source.zzb();
                return new TestModeListener(configHolder2);
            }
            case 2: {
                ConfigData configData = ((DelegateProvider)((ProviderWrapper)this.source).delegate).get();
                ConfigAdapter configAdapter = new ConfigAdapter(configData);
                return new ConfigHolder(configAdapter);
            }
            case 3: {
                Context context = ((ContextProvider2)this.source).getContext();
                return new ContextBinder(context);
            }
        }
        AdContextHolder adContextHolder = AppOpenAdManager.INSTANCE;
        // The shared instance must be set before this fallback kind is requested.
        Preconditions3.checkNotNull(adContextHolder);
        return new AppOpenAdHolder(adContextHolder);
    }
}
