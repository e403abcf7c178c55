/*
 * A lite message carrying a config payload and an int version, with a shared default instance that
 * the static block registers when the class loads. Static setters write the fields directly, and
 * the getters return the version as stored. getConfig returns the payload's default when none is
 * set. Builders and parsing both start from the default instance.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage implements ProtoMessageOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private ConfigPayload config;
    private int version;

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Dispatch is on i - 1: 1 returns the byte 1, 3 returns message info, 4 returns a new
        // instance, 5 returns a new builder and 6 returns the default instance; any other value
        // returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setConfig(ConfigMessage configMessage, ConfigPayload config) {
        configMessage.config = config;
    }

    public static void setVersion(ConfigMessage configMessage, int i) {
        configMessage.version = i;
    }

    static {
        // Creating and registering the default here makes it exist before newBuilder or parseFrom
        // can use it.
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return (ConfigMessage) parseMessage(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public final int getVersion() {
        return this.version;
    }

    public final ConfigPayload getConfig() {
        ConfigPayload config = this.config;
        // Never returns null: an unset config is replaced by ConfigPayload's default instance.
        return config == null ? ConfigPayload.getDefaultInstance() : config;
    }
}
