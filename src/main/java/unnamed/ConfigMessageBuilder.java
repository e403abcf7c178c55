/*
 * Builder for ConfigMessage2 that starts from its default instance. Both constructors behave the
 * same, and the marker argument is ignored.
 */
package unnamed;

public final class ConfigMessageBuilder extends MessageBuilder implements ConfigMessageOrBuilder {
    public ConfigMessageBuilder() {
        super(ConfigMessage2.defaultInstance());
    }

    public ConfigMessageBuilder(ConstructorMarker marker) {
        super(ConfigMessage2.defaultInstance());
    }

}
