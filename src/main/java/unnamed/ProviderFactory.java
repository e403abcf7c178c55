/*
 * get builds a new object on each call from the sources that the chosen constructor filled in; any
 * field a constructor leaves unset stays null or zero. Ids 0, 1 and 2, and every value other than
 * 4 and 5, come from the two-source int constructor. Id 4 resolves the owner's four sources and
 * caches one component on the owner, and id 5 branches again on type.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzg;

import java.util.Set;

/**
 * One class serves several providers. factoryId picks the branch taken in get; the component
 * owner's factory has id 4, the two Provider2 factories id 5 with their own type.
 */
public final class ProviderFactory implements ConfigProvider, Provider2 {
    public int factoryId;
    public int type;
    public ComponentOwner owner;
    public ContextSource threadPoolSource;
    public ContextSource dependencySource;
    public ContextSource storeSource;
    public ContextSource settingsSource;
    public ComponentSource primarySource;
    public ComponentSource secondarySource;
    public Object delegate;
    public ComponentSource contextProvider;
    public ComponentSource serviceProvider;

    public ProviderFactory(
            ComponentOwner owner,
            ContextSource threadPoolSource,
            ContextSource dependencySource,
            ContextSource storeSource,
            ContextSource settingsSource) {
        this.factoryId = 4;
        this.owner = owner;
        this.threadPoolSource = threadPoolSource;
        this.dependencySource = dependencySource;
        this.storeSource = storeSource;
        this.settingsSource = settingsSource;
    }

    /**
     * Example: i = 3 matches no named case, so get falls to the default branch and returns a
     * RequestEncoder.
     */
    public ProviderFactory(ComponentSource primarySource, ComponentSource secondarySource, int i) {
        this.factoryId = i;
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
    }

    public ProviderFactory(ComponentSource contextProvider, ComponentSource serviceProvider, ComponentSource dataSource) {
        this.factoryId = 5;
        this.type = 0;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.delegate = dataSource;
    }

    /**
     * Type 1 keeps the MakeupHelper as delegate and the shared bufferPool as serviceProvider.
     */
    public ProviderFactory(MakeupHelper delegate, ComponentSource contextProvider) {
        SharedProvider bufferPool = ConfigHelper.bufferPool;
        this.factoryId = 5;
        this.type = 1;
        this.delegate = delegate;
        this.contextProvider = contextProvider;
        this.serviceProvider = bufferPool;
    }

    @Override
    public final Object get() {
        switch (factoryId) {
            case 0: {
                AdEventSource eventSource = (AdEventSource) primarySource.get();
                // The static holder must be set before get runs; it is passed through
                // Preconditions3.checkNotNull.
                AdContextHolder contextHolder = AppOpenAdManager.contextHolder;

                Preconditions3.checkNotNull(contextHolder);
                return new ListenerExecutorPair(eventSource, contextHolder);
            }

            case 1: {
                ChannelHandle channel = (ChannelHandle) primarySource.get();
                // secondarySource itself must be a SettingsHolder, and its get is not called in
                // this branch.
                AdSettings settings = ((SettingsHolder) secondarySource).getSettings();
                return new ChannelProvider(channel, settings);
            }

            case 2: {
                AdContextHolder contextHolder = AppOpenAdManager.contextHolder;

                Preconditions3.checkNotNull(contextHolder);
                // Only secondarySource is read here; primarySource is not used.
                ConfigHolder2 config = (ConfigHolder2) secondarySource.get();
                return new ConfigLoader(contextHolder, config);
            }

            case 4:
                return getComponent();

            case 5:
                return getProvided();

            default: {
                RequestWriter writer = new RequestWriter();
                // secondarySource must also be a ComponentProvider2, and its value becomes the
                // encoder's second argument.
                ComponentProvider2 encoder = (ComponentProvider2) secondarySource;
                return new RequestEncoder(writer, encoder.get());
            }
        }
    }

    private Object getComponent() {
        ComponentOwner componentOwner = owner;
        // All four sources are resolved on every call, even after the component is cached, so
        // their get calls run each time.
        ThreadPool threadPool = (ThreadPool) threadPoolSource.get();
        Dependency dependency = ((DependencySource) dependencySource).get();
        StoreFactory storeFactory = (StoreFactory) storeSource.get();
        SettingsStore settingsStore = (SettingsStore) settingsSource.get();
        // Created once and cached on the owner.
        if (componentOwner.component == null) {
            componentOwner.component = new ConfigComponent(threadPool, dependency, storeFactory, settingsStore);
        }
        ConfigComponent component = componentOwner.component;
        Checks.checkNotNull(component);
        return component;
    }

    private Object getProvided() {
        switch(type) {
            case 0: {
                Context context = (Context) contextProvider.get();
                zzg callHandler = (zzg) serviceProvider.get();
                // For type 0, delegate holds the ComponentSource passed in as dataSource.
                AdRequestSettings config = (AdRequestSettings) ((ComponentSource) delegate).get();
                return new AdInitializer(context, callHandler, config);
            }
            default: {
                LoadContext context = (LoadContext) contextProvider.get();
                // Unlike cases 0 and 2, this branch reads AppOpenAdManager.instance rather than
                // contextHolder.
                AdContextHolder scope = AppOpenAdManager.instance;
                Preconditions3.checkNotNull(scope);
                // Both the scope and the resulting set pass through Preconditions3.checkNotNull
                // before the set is returned.
                Set set = MakeupHelper.singletonIfEnabled(context, scope);
                Preconditions3.checkNotNull(set);
                return set;
            }
        }
    }
}
