/*
 * Lite message with a name, a nested ProtoDetail and an int value, all reached through dispatch.
 * One default instance is created and registered with LiteMessage during class initialization.
 * Depending on the operation code, dispatch returns that instance, a new message, a new builder or
 * the field table.
 */
package unnamed;

public final class ExtraProto extends LiteMessage implements ProtoMessageOrBuilder {
    private static final ExtraProto defaultInstance = new ExtraProto();

    static {
        LiteMessage.registerDefaultInstance(ExtraProto.class, defaultInstance);
    }

    private int bitField;
    private String name;
    private ProtoDetail child;
    private int value;

    public ExtraProto() {
        this.name = "";
    }

    @Override
    public final Object dispatch(int op, Object arg) {
        switch(op) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                Object[] fields = {"", "", "", FieldVerifier.INSTANCE, ""};
                return new MessageInfo(ExtraProto.defaultInstance, "", fields);
            }
            case 4: {
                return new ExtraProto();
            }
            case 5: {
                return new ExtraProtoBuilder(null);
            }
            case 6: {
                return ExtraProto.defaultInstance;
            }
            default: {
                // Codes with no case here, such as 2, return null.
                return null;
            }
        }
    }

    public static ExtraProto getDefaultInstance() {
        return ExtraProto.defaultInstance;
    }
}
