/*
 * A protobuf-lite message that holds one bytes value and a bit field. A single shared default
 * instance is registered when the class loads. The lite runtime calls dynamicMethod to get the
 * message info, new instances, builders and that default. The static setters change a given
 * message directly, and parseFrom reads a message from bytes using the default as its template.
 */
package unnamed;

public final class ConfigProto extends LiteMessage
        implements ProtoMessageOrBuilder {
    private static final ConfigProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConfigProto();
        // Registering at class load lets the runtime find the default before any builder or parse
        // call.
        LiteMessage.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    private int bitField;
    private ByteString value;

    public ConfigProto() {
        // Starts as the empty ByteString rather than null, so getValue on a fresh message returns
        // an empty value.
        value = ByteString.EMPTY;
    }

    @Override
    public final Object dynamicMethod(
            int method, Object argument) {
        // Method codes are shifted down by one. Code 1 returns the byte 1, code 2 null, code 3 the
        // message info, code 4 a new instance, code 5 a new builder, and code 6 the shared
        // default. Any other code returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects;
                objects = new Object[] {"", ""};
                ConfigProto defaultInstance;
                defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ConfigProto();
            case 4:
                return new ConfigProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void clearBitField(ConfigProto config) {
        // Sets every flag bit to zero in a single write.
        config.bitField = 0x0;
    }

    public static void setValue(ConfigProto config, ByteString str) {
        config.value = str;
    }

    public static ConfigProtoBuilder newBuilder() {
        // The cast expects the default instance to produce a ConfigProtoBuilder.
        return (ConfigProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigProto parseFrom(
            ByteString config, ExtensionRegistry registry)
            throws InvalidProtocolBufferException {
        // Parses with the default instance as the template; malformed bytes raise
        // InvalidProtocolBufferException.
        return (ConfigProto)
                LiteMessage.parseFrom(DEFAULT_INSTANCE, config, registry);
    }

    public final int getBitField() {
        return bitField;
    }

    public final ByteString getValue() {
        return value;
    }

}
