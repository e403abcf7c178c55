/*
 * Protobuf-lite style message with three private int fields and one shared default instance,
 * created and registered in the static block. dynamicMethod answers the runtime's numbered
 * requests by switching on method minus one.
 */
package unnamed;

public final class ProtoLiteMessage extends LiteMessage implements ProtoMessageOrBuilder {

    private static final ProtoLiteMessage DEFAULT_INSTANCE;

    private int flags_;

    private int count_;

    private int versionCode_;

    static {
        DEFAULT_INSTANCE = new ProtoLiteMessage();
        registerDefaultInstance(ProtoLiteMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoLiteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            int method,
            Object arg0) {
        // Method codes 1 to 6 map to cases 0 to 5. For example, code 4 returns a new
        // ProtoLiteMessage, code 5 a new ProtoLiteBuilder and code 6 the shared default. Code 2
        // and any unknown code return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                };
                String info = "";
                return new RawInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new ProtoLiteMessage();
            case 4:
                return new ProtoLiteBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
