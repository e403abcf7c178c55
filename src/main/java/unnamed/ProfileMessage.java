/*
 * Message type holding a count, a nested config, a name and three flags, with presence bits in
 * bitField. A single default instance is registered when the class loads and backs both newBuilder
 * and getDefaultInstance. invoke answers the framework's numbered requests.
 */
package unnamed;

public final class ProfileMessage extends GeneratedMessageBase<ProfileMessage, ProfileBuilder>
    implements GeneratedMessageOrBuilder {

    private static final ProfileMessage DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private ConfigMessage2 config;
    private String name = "";
    private boolean enabled;
    private boolean visible;
    private boolean active;

    static {
        DEFAULT_INSTANCE = new ProfileMessage();
        GeneratedMessageBase.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
    }

    public static ProfileBuilder newBuilder() {
        return (ProfileBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object invoke(int methodToInvoke) {
        // The request number is reduced by one: 0 gives the byte 1, 2 the message layout, 3 a new
        // message, 4 a new builder and 5 the default instance; 1 and other values give null.
        switch (methodToInvoke - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] objects = new Object[] {"", "", "", "", "", "", ""};
                return new GeneratedMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProfileMessage();
            }
            case 4: {
                return new ProfileBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static ProfileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Bit 2 marks the name as set; count uses bit 1 and active uses 0x20.
     */
    public static void setName(ProfileMessage profileMessage, String value) {
        profileMessage.bitField |= 2;
        profileMessage.name = value;
    }

    public final boolean hasCount() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasActive() {
        return (this.bitField & 0x20) != 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final ConfigMessage2 getConfig() {
        // Never returns null: an unset config yields the ConfigMessage2 default.
        ConfigMessage2 config = this.config;
        return config == null ? ConfigMessage2.getDefaultInstance() : config;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final boolean getActive() {
        return this.active;
    }
}
