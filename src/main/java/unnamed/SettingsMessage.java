/*
 * Protocol-buffer lite message with settings and profile fields. The runtime calls dispatch with
 * numbered requests, the getters substitute default instances when a field is unset, and the
 * static setters write fields directly on a given message.
 */
package unnamed;

public final class SettingsMessage extends LiteMessage implements ProtoMessageOrBuilder {
    private static final SettingsMessage defaultInstance;
    private SettingsProto settings_;
    private ProfileProto profile_;

    @Override
    public final Object dispatch(int liteMessage, Object arg) {
        // Cases are shifted by one: request 1 returns initialized byte 1, 3 the message info, 4 a
        // new message, 5 a new builder, 6 the default instance; 2 and any other value give null.
        switch (liteMessage - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                SettingsMessage settingsMessage = defaultInstance;
                return new RawMessageInfo(settingsMessage, "", objects);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    /**
     * Changes the given message in place; setting null makes getSettings return the default
     * instead.
     */
    public static void setSettings(SettingsMessage message, SettingsProto settings) {
        message.settings_ = settings;
    }

    public static void setProfile(SettingsMessage message, ProfileProto value) {
        message.profile_ = value;
    }

    static {
        SettingsMessage message = new SettingsMessage();
        defaultInstance = message;
        LiteMessage.registerDefaultInstance(SettingsMessage.class, message);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) defaultInstance.createBuilder();
    }

    public final SettingsProto getSettings() {
        SettingsProto settings = this.settings_;
        return settings == null ? SettingsProto.getDefaultInstance() : settings;
    }

    public final ProfileProto getProfile() {
        ProfileProto profile = this.profile_;
        return profile == null ? ProfileProto.getDefaultInstance() : profile;
    }

    public static SettingsMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static SettingsMessage parseFrom(ByteString byteString, ExtensionRegistry registry) throws InvalidProtocolBufferException {
        // Parses against the default instance, so fields absent from the bytes read as defaults
        // through the getters.
        return (SettingsMessage) LiteMessage.parseFrom(defaultInstance, byteString, registry);
    }
}
