/*
 * Builder for SettingsMessage3; both constructors start from its default instance.
 */
package unnamed;

public final class SettingsBuilder extends LiteBuilder implements ProtoMessageOrBuilder {
    public SettingsBuilder(AccessMarker marker) {
        super(SettingsMessage3.getDefaultInstance());
    }

    public SettingsBuilder() {
        super(SettingsMessage3.getDefaultInstance());
    }
}
