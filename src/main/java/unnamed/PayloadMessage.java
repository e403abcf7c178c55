/*
 * Lite message with an int version and a ByteString payload. A single default instance is built
 * and registered at class load and backs createBuilder, parseFrom and the dynamicMethod lookups.
 * The static setters write fields directly on the given message.
 */
package unnamed;

public final class PayloadMessage extends LiteMessageBase implements ProtoMessageOrBuilder {
    /**
     * Starts as the empty ByteString, so a fresh message has a non-null payload.
     */
    private ByteString payload = ByteString.EMPTY;
    private static final PayloadMessage DEFAULT_INSTANCE;
    private int version;

    public static void clearVersion(PayloadMessage payloadMessage) {
        payloadMessage.version = 0;
    }

    public static void setPayload(PayloadMessage payloadMessage, ByteString byteString) {
        payloadMessage.payload = byteString;
    }

    /**
     * Answers framework requests by code: 1 gives byte 1, 3 message info, 4 a new message, 5 a new
     * builder, 6 the default instance, any other code null.
     */
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3: {
                Object[] fields = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
            }
            case 4:
                return new PayloadMessage();
            case 5:
                return new PayloadMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static PayloadMessageBuilder createBuilder() {
        return (PayloadMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final int getVersion() {
        return this.version;
    }

    static {
        DEFAULT_INSTANCE = new PayloadMessage();
        registerDefaultInstance(PayloadMessage.class, DEFAULT_INSTANCE);
    }

    public static PayloadMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PayloadMessage parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        // Parses with the default instance as prototype; malformed bytes raise
        // InvalidProtocolBufferException.
        return (PayloadMessage) parsePartialFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public final ByteString getPayload() {
        return this.payload;
    }
}
