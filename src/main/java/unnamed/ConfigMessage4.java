/*
 * Holds a fixed read-only message with name, version and label strings and an enabled flag,
 * exposed through plain getters. One shared default instance is built at class load and
 * registered, and dynamicMethod answers numbered requests from the base class by returning that
 * instance, a new empty one, a builder factory or a descriptor object, with null for any other
 * number.
 */
package unnamed;

@Deprecated
public final class ConfigMessage4 extends LiteMessage implements ProtoMessageOrBuilder {

    /**
     * The default instance.
     */
    private static final ConfigMessage4 DEFAULT_INSTANCE = new ConfigMessage4();

    static {
        // Runs once at class load, after DEFAULT_INSTANCE is built by the initializer above,
        // passing the class and its shared instance to registerDefault.
        registerDefault(ConfigMessage4.class, DEFAULT_INSTANCE);
    }

    private String zze = "";
    private String zzf = "";
    private String zzi = "";
    private int zzg;
    private boolean zzh;

    @Override
    public final Object dynamicMethod(final int method,
                                      final Object arg) {

        // 按请求的操作编号分派
        switch (method - 1) {

            case 0:

                return (byte) 1;

            case 2:

                // The descriptor gets the shared default instance, an empty string and five empty
                // strings, one for each of the five fields.
                return new oh7(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                ""
                        });

            case 3:

                return new ConfigMessage4();

            case 4:

                return new ProtoBuilderFactory(null);

            case 5:

                return DEFAULT_INSTANCE;
        }

        return null;
    }

    /**
     * Returns the defaultInstance of this message type.
     */
    public static ConfigMessage4 getDefaultInstance() {

        return DEFAULT_INSTANCE;
    }

    public final String getLabel() {

        return zzi;
    }

    public final String getName() {

        return zze;
    }

    public final String getVersion() {

        return zzf;
    }

    public final boolean isEnabled() {

        return zzh;
    }
}
