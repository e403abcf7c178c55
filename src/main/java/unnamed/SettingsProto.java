/*
 * Lite protocol-buffer message holding one SettingsValue and an int bit field, with a shared
 * default instance registered with LiteMessage when the class loads. Parsing and builder creation
 * go through that default instance, and the static helpers change a given message in place.
 */
package unnamed;

import java.util.Objects;

public final class SettingsProto extends LiteMessage implements ProtoMessageOrBuilder {
    private static final SettingsProto DEFAULT_INSTANCE;

    private int bitField;
    private SettingsValue settings;

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Keyed on method minus one: method 4 lands on case 3 and creates a new empty message,
        // method 6 returns the shared default, and method 2 or any unlisted value returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SettingsProto();
            case 4:
                return new DefaultInitializer(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DefaultInitializer newBuilder() {
        return (DefaultInitializer) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsProto parseFrom(ByteString data, ExtensionRegistry registry) throws InvalidProtoException {
        return (SettingsProto) LiteMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public final int getBitField() {
        return this.bitField;
    }

    public final SettingsValue getSettings() {
        // Never returns null: an unset field reads as SettingsValue's default instance.
        return this.settings == null ? SettingsValue.getDefaultInstance() : this.settings;
    }

    public static void clearBitField(SettingsProto message) {
        message.bitField = 0;
    }

    public static void setSettings(SettingsProto message, SettingsValue value) {
        // A null value throws NullPointerException before the field is touched.
        Objects.requireNonNull(value);
        message.settings = value;
    }

    static {
        SettingsProto defaultInstance = new SettingsProto();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(SettingsProto.class, defaultInstance);
    }
}
