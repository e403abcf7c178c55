/*
 * Protocol-buffer-lite style message with three int fields whose presence is tracked in bitField0,
 * plus name, description and detail fields. A single default instance is created when the class
 * loads and is registered with both LiteMessage and GeneratedMessageBase. The two dynamicMethod
 * overloads answer the base classes' operation requests by index. Values are set through the
 * static setters, which also mark presence bits.
 */
package unnamed;

public final class ProtoMessage extends LiteMessage implements ProtoMessageOrBuilder, MessageSchema {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int field1;
    private int field2;
    private int field3;
    private String name;
    private String description;
    private DetailMessage detail;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        LiteMessage.registerDefaultInstance(ProtoMessage.class, protoMessage);
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    /**
     * Strings start empty rather than null.
     */
    public ProtoMessage() {
        this.name = "";
        this.description = "";
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // After subtracting 1, index 0 answers 1 as a byte, 2 answers message info, 3 a fresh
        // instance, 4 a builder and 5 the default instance. Any other index returns null.
        int index = i - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (index == 3) {
            return new ProtoMessage();
        }
        if (index == 4) {
            return new DefaultEventSource(null);
        }
        if (index != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    // dispatches on the operation index requested by the base class
    @Override
    public final Object dynamicMethod(int i) {
        // Uses the same index scheme as the two-argument overload, except that index 2 builds a
        // RawMessageInfo2 and index 4 builds a ProtoBuilder instead of a DefaultEventSource.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects4 = {"", "", "", ""};
                ProtoMessage protoMessage4 = DEFAULT_INSTANCE;
                return new RawMessageInfo2(protoMessage4, "", objects4);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    /**
     * Casts whatever createBuilder returns to DefaultEventSource.
     */
    public static DefaultEventSource newBuilder() {
        return (DefaultEventSource) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setField1(ProtoMessage message, int value) {
        // Presence bits are 1 for field1, 2 for field2 and 4 for field3; OR-ing leaves bits that
        // are already set unchanged.
        message.bitField0 |= 1;
        message.field1 = value;
    }

    public static void setField2(ProtoMessage message, int value) {
        message.bitField0 |= 2;
        message.field2 = value;
    }

    public static void setField3(ProtoMessage message, int value) {
        message.bitField0 |= 4;
        message.field3 = value;
    }
}
