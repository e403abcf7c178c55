/*
 * Protobuf-lite-style message with a presence bitmask and fields for a label, cache settings,
 * renderer settings and an enabled flag. dynamicMethod answers the runtime's requests by a numeric
 * code. The static initializer creates and registers the shared default instance. Getters for
 * message fields fall back to the default instances, so they never return null.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessageBase
    implements MessageSchema2
{
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    /**
     * Presence bits: 0x1 flag one, 0x2 renderer settings, 0x4 cache settings, 0x8 label.
     */
    private int bits;
    private String label = "";
    private CacheSettings cacheSettings;
    private RendererSettings rendererSettings;
    private boolean enabled;

    @Override
    public final Object dynamicMethod(int type)
    {
        // After the decrement, codes map to results: 1 gives Byte 1, 3 gives message info, 4 a new
        // instance, 5 a builder, and 6 the default instance; 2 and any other code give null.
        type--;

        if (type != 0) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) return null;
                        return DEFAULT_INSTANCE;
                    }
                    return new ConfigMessage2Builder(null);
                }
                return new ConfigMessage2();
            }
            Object[] array = { "", "", "", "", "" };
            ConfigMessage2 defaultInstance = DEFAULT_INSTANCE;

            return new RawMessageInfo(defaultInstance, "", array);
        }

        return Byte.valueOf((byte) 1);
    }

    public static ConfigMessage2 defaultInstance() { return DEFAULT_INSTANCE; }

    public static ConfigMessage2 getDefaultInstance() { return DEFAULT_INSTANCE; }

    /**
     * Sets the label's presence bit before storing the value; no null check is made here.
     */
    public static void setLabel(ConfigMessage2 instance, String value)
    {
        instance.bits |= 8;
        instance.label = value;
    }

    /**
     * Answers from the presence bit rather than from the label's content.
     */
    public final boolean hasLabel() {
        return (bits & 0x8) != 0;
    }

    public final boolean hasFlagOne() {
        return (bits & 0x1) != 0;
    }

    public final RendererSettings getRendererSettings() {
        return rendererSettings == null ? RendererSettings.getDefaultInstance() : rendererSettings;
    }

    public final CacheSettings getCacheSettings() {
        return cacheSettings == null ? CacheSettings.getDefaultInstance() : cacheSettings;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean hasCacheSettingsFlag() {
        return (bits & 0x4) != 0;
    }

    public final boolean hasRendererSettingsFlag() {
        return (bits & 0x2) != 0;
    }

    /**
     * Runs at class load, so DEFAULT_INSTANCE is set before any accessor or dynamicMethod can
     * return it.
     */
    static
    {
        DEFAULT_INSTANCE = new ConfigMessage2();
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }
}
