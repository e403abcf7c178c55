package unnamed;

public final class ProviderFactory implements ConfigProvider {
    public final int factoryId;
    public final ComponentSource primarySource;
    public final ComponentSource secondarySource;
    public ProviderFactory(ComponentSource primarySource, ComponentSource secondarySource, int i) {
        this.factoryId = i;
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
    }
    @Override
    public final Object get() {
        switch (factoryId) {
            case 0: {
                AdEventSource eventSource = (AdEventSource) primarySource.get();
                AdContextHolder contextHolder = AppOpenAdManager.contextHolder;

                Preconditions3.checkNotNull(contextHolder);
                return new ListenerExecutorPair(eventSource, contextHolder);
            }

            case 1: {
                ChannelHandle channel = (ChannelHandle) primarySource.get();
                AdSettings settings = ((SettingsHolder) secondarySource).getSettings();
                return new ChannelProvider(channel, settings);
            }

            case 2: {
                AdContextHolder contextHolder = AppOpenAdManager.contextHolder;

                Preconditions3.checkNotNull(contextHolder);
                ConfigHolder2 config = (ConfigHolder2) secondarySource.get();
                return new ConfigLoader(contextHolder, config);
            }

            default: {
                RequestWriter writer = new RequestWriter();
                ComponentProvider2 encoder = (ComponentProvider2) secondarySource;
                return new RequestEncoder(writer, encoder.get());
            }
        }
    }
}
