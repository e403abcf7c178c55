/*
 * A lite protobuf message with one int field and two string fields, whose shared default instance
 * is created and registered with LiteMessage under this class when the class loads. dynamicMethod
 * picks its answer from the method number minus one: a byte 1, message info, a new message, a new
 * builder, or the default instance; any other number gives null.
 */
package unnamed;

public final class StringPairMessage extends LiteMessage implements ProtoMessageOrBuilder {
    private static final StringPairMessage DEFAULT_INSTANCE;
    private int zze;
    private String zzf = "";
    private String zzg = "";

    static {
        StringPairMessage messageLite = new StringPairMessage();
        DEFAULT_INSTANCE = messageLite;
        LiteMessage.registerDefaultInstance(StringPairMessage.class, messageLite);
    }


    @Override
    public final Object dynamicMethod(int method, Object arg) {

        // For example, method 1 maps to case 0 and returns byte 1; method 2 maps to case 1, which
        // has no branch, so it returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new StringPairMessage();
            case 4:
                return new StringPairMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static StringPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
