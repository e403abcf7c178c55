/*
 * Message class on the LiteMessage runtime whose single default instance is built and registered
 * in a static block. dynamicMethod answers requests by number: 1 gives byte 1, 3 a RawMessageInfo
 * describing the fields, 4 a new message, 5 a new SettingsMessage2Builder, 6 the default instance,
 * and any other number null.
 */
package unnamed;

public final class SettingsMessage2 extends LiteMessage implements ProtoMessageOrBuilder {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private ExtrasData extras;
    private SettingsData settings;
    /**
     * Starts at 1000 in every new instance, the default instance included.
     */
    private int limit = 1000;
    private int bitField0;

    public SettingsMessage2() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        int index = i - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index == 3) {
                return new SettingsMessage2();
            }
            if (index == 4) {
                return new SettingsMessage2Builder();
            }
            if (index != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        Object[] objects = {"", "", FieldVerifier.INSTANCE, "", ""};
        SettingsMessage2 settingsMessage2 = DEFAULT_INSTANCE;
        return new RawMessageInfo(settingsMessage2, "", objects);
    }

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        LiteMessage.registerDefault(SettingsMessage2.class, settingsMessage2);
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
