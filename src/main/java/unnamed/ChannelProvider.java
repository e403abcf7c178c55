/*
 * Reports a fixed count of 4 and, on each getSchema call, returns an already completed FutureValue
 * wrapping a new NotificationService built from config and the factory's value.
 */
package unnamed;

public final class ChannelProvider implements MetadataProvider {
    @Override
    public final int getCount() {
        return 4;
    }

    @Override
    public final FutureValue getSchema() {
        return ComponentSpec.immediate(new NotificationService(this.config, this.factory.get()));
    }

    public ChannelProvider(ValueSource factory, AdSettings adSettings) {
        this.factory = factory;
        this.config = adSettings;
    }

    public final ValueSource factory;
    public final AdSettings config;
}
