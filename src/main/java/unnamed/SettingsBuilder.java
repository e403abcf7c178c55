package unnamed;

public final class SettingsBuilder extends LiteBuilder implements ProtoMessageOrBuilder {
    public SettingsBuilder(AccessMarker marker) {
        super(SettingsRecord.getDefaultInstance());
    }

    public SettingsBuilder() {
        super(SettingsRecord.getDefaultInstance());
    }
}
