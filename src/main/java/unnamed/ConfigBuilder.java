/*
 * Builder whose starting state comes from ConfigDefaults.create().
 */
package unnamed;

public final class ConfigBuilder extends BaseComponent<ConfigDefaults, ConfigBuilder>
    implements ProtoMessageOrBuilder {

    public ConfigBuilder() {
        super(ConfigDefaults.create());
    }

    /**
     * The marker argument is not used; this does the same as the no-argument constructor.
     */
    public ConfigBuilder(BuilderMarker marker) {
        super(ConfigDefaults.create());
    }
}
