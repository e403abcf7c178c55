package unnamed;

public final class ProviderFactory implements ConfigProvider {
    public final ComponentOwner owner;
    public final ContextSource threadPoolSource;
    public final ContextSource dependencySource;
    public final ContextSource storeSource;
    public final ContextSource settingsSource;

    public ProviderFactory(
            ComponentOwner owner,
            ContextSource threadPoolSource,
            ContextSource dependencySource,
            ContextSource storeSource,
            ContextSource settingsSource) {
        this.owner = owner;
        this.threadPoolSource = threadPoolSource;
        this.dependencySource = dependencySource;
        this.storeSource = storeSource;
        this.settingsSource = settingsSource;
    }

    @Override
    public final Object get() {
        // All four sources are read on every call, even after the component exists.
        ComponentOwner componentOwner = owner;
        ThreadPool threadPool = (ThreadPool) threadPoolSource.get();
        Dependency dependency = ((DependencySource) dependencySource).get();
        StoreFactory storeFactory = (StoreFactory) storeSource.get();
        SettingsStore settingsStore = (SettingsStore) settingsSource.get();
        // Created once and cached on the owner.
        if (componentOwner.component == null) {
            // Later calls return this instance and ignore the values they just read from the
            // sources.
            componentOwner.component = new ConfigComponent(threadPool, dependency, storeFactory, settingsStore);
        }
        ConfigComponent component = componentOwner.component;
        Checks.checkNotNull(component);
        return component;
    }
}
