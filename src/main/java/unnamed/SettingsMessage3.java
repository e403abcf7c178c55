/*
 * Lite message with a single SettingsData field and one default instance, which the static block
 * creates and registers with LiteMessage. dynamicMethod answers the base class's numbered
 * requests, and newBuilder and parseFrom go through the default instance.
 */
package unnamed;

public final class SettingsMessage3 extends LiteMessage implements ProtoMessageOrBuilder {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private SettingsData settings;

    /**
     * Writes the field directly; a null here makes getSettings fall back to the default
     * SettingsData.
     */
    public static void setSettings(SettingsMessage3 settingsMessage, SettingsData settingsData) {
        settingsMessage.settings = settingsData;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1) {
        // Requests map by method - 1. For example, method 1 returns the byte 1, 3 returns message
        // info, 4 returns a new message, 5 returns a new builder and 6 returns the default
        // instance; any other value returns null.
        int sysUid = method - 1;
        if (sysUid == 0) {
            return (byte) 1;
        }
        if (sysUid == 2) {
            Object[] privateServer = new Object[]{""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", privateServer);
        }
        if (sysUid == 3) {
            return new SettingsMessage3();
        }
        if (sysUid != 4) {
            if (sysUid != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new SettingsBuilder(null);
    }

    static {
        // Registration happens during class initialization, before any static method here can hand
        // out DEFAULT_INSTANCE.
        SettingsMessage3 settingsMessage = new SettingsMessage3();
        DEFAULT_INSTANCE = settingsMessage;
        LiteMessage.registerDefaultInstance(SettingsMessage3.class, settingsMessage);
    }

    public final SettingsData getSettings() {
        SettingsData settingsData = this.settings;
        // Never returns null; an unset field reads as SettingsData's default instance.
        return settingsData == null ? SettingsData.getDefaultInstance() : settingsData;
    }

    public static SettingsMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessage3 parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return (SettingsMessage3) LiteMessage.parsePartialFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
