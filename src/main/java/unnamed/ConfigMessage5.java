/*
 * A protobuf-lite message with a mode, a status and a policy byte string. Its shared default
 * instance is registered with LiteMessage when the class loads, and newBuilder builds from it. The
 * accessors turn the stored ints into code values and fall back to 1 when a value is unknown.
 * Static setters write fields directly on a given message.
 */
package unnamed;

public final class ConfigMessage5 extends LiteMessage implements ProtoMessageOrBuilder {
    private static final ConfigMessage5 DEFAULT_INSTANCE;
    private int mode;
    private ProtoBytes policy;
    private int status;

    /**
     * Stored status 0 maps to 2, 2 to 4, 3 to 5, 4 to 6 and 5 to 7. Any other value, including 1,
     * yields 0, which the return turns into 1.
     */
    public final int getStatusCode() {
        int i = this.status;
        int i2 = 5;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            i2 = 0;
                        } else {
                            i2 = 7;
                        }
                    } else {
                        i2 = 6;
                    }
                }
            } else {
                i2 = 4;
            }
        } else {
            i2 = 2;
        }
        return i2 == 0 ? 1 : i2;
    }

    public final int getModeCode() {
        int modeCode = VersionUtil.toModeCode(this.mode);
        // A mode that VersionUtil maps to 0 is reported as 1.
        return modeCode == 0 ? 1 : modeCode;
    }

    public final ProtoBytes getPolicy() {
        return this.policy;
    }

    // Answers the message runtime's requests by method index.
    @Override
    public final Object dispatch(int i, Object obj) {
        // The runtime's indices start at 1, so subtracting 1 puts the initialization check at case
        // 0, and it always answers 1. Unknown indices return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            default:
                return null;
            case 3:
                return new ConfigMessage5();
            case 4:
                return new ConfigMessage5Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessageLayout(DEFAULT_INSTANCE, "", objects);
        }
    }

    /**
     * Policy starts as ProtoBytes.EMPTY rather than null.
     */
    public ConfigMessage5() {
        ProtoBytes empty = ProtoBytes.EMPTY;
        this.policy = empty;
    }

    static {
        // The default instance must exist and be registered before newBuilder or getDefault is
        // used, since both read it.
        ConfigMessage5 instance = new ConfigMessage5();
        DEFAULT_INSTANCE = instance;
        LiteMessage.register(ConfigMessage5.class, instance);
    }

    public static ConfigMessage5Builder newBuilder() {
        return (ConfigMessage5Builder) DEFAULT_INSTANCE.newMessageBuilder();
    }

    public static ConfigMessage5 getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage5 getDefaultCopy() {
        // Returns the shared default itself, not a copy.
        return DEFAULT_INSTANCE;
    }

    public static void setStatus(ConfigMessage5 message) {
        // Stores raw status 2, which getStatusCode reports as 4.
        message.status = 2;
    }

    public static void setPolicy(ConfigMessage5 message, ProtoBytes bytes) {
        message.policy = bytes;
    }

    public static void setModeFive(ConfigMessage5 message) {
        message.mode = VersionUtil.toMode(5);
    }
}
