/*
 * Message type with one shared default instance, registered with LiteMessage when the class loads,
 * and a dynamicMethod that answers the framework's requests by number.
 */
package unnamed;

public final class ConfigMessage6 extends LiteMessage<ConfigMessage6, ConfigMessage6Builder>
    implements ProtoMessageOrBuilder {

    private static final ConfigMessage6 DEFAULT_INSTANCE;
    private int bitField;
    private int number;
    private String name = "";
    private ProtoList<ConfigItem> items = ProtoLists.EMPTY_LIST;

    static {
        DEFAULT_INSTANCE = new ConfigMessage6();
        LiteMessage.registerDefaultInstance(ConfigMessage6.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        // Dispatch works on methodToInvoke minus one: 0 yields the byte 1, 2 the message layout, 3
        // a new message, 4 a new builder and 5 the default instance; 1 and any other value give
        // null.
        switch (methodToInvoke - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] objects = new Object[] {"", "", "", ConfigItem.class, "", ItemParsers.ITEM_PARSER};
                return new LiteMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ConfigMessage6();
            }
            case 4: {
                return new ConfigMessage6Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static ConfigMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
