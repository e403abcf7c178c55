/*
 * A lite message with int flags, a header and a ByteString payload, plus a default instance that
 * the static block registers when the class loads. Static setters write fields directly, and
 * clearFlags resets flags to 0. The constructor starts the payload as ByteString.EMPTY, so a fresh
 * message returns an empty payload, not null. getHeader falls back to MessageHeader's default.
 */
package unnamed;

public final class ExtendedMessage extends LiteMessage implements ProtoMessageOrBuilder {
    private static final ExtendedMessage DEFAULT_INSTANCE;
    private int flags;
    private MessageHeader header;
    private ByteString payload;

    public ExtendedMessage() {
        this.payload = ByteString.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Same dispatch as the other lite messages: i of 1, 3, 4, 5 and 6 give the byte 1, message
        // info, a new instance, a new builder and the default instance; other values give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ExtendedMessage();
            case 4:
                return new ExtendedMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void clearFlags(ExtendedMessage extendedMessage) {
        extendedMessage.flags = 0;
    }

    public static void setHeader(ExtendedMessage extendedMessage, MessageHeader header) {
        extendedMessage.header = header;
    }

    public static void setPayload(ExtendedMessage extendedMessage, ByteString byteString) {
        extendedMessage.payload = byteString;
    }

    static {
        // The default instance must be registered before newBuilder or parseFrom run, since both
        // start from it.
        ExtendedMessage extendedMessage = new ExtendedMessage();
        DEFAULT_INSTANCE = extendedMessage;
        registerDefaultInstance(ExtendedMessage.class, extendedMessage);
    }

    public static ExtendedMessageBuilder newBuilder() {
        return (ExtendedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ExtendedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ExtendedMessage parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return (ExtendedMessage) parseMessage(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public final ByteString getPayload() {
        return this.payload;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final MessageHeader getHeader() {
        MessageHeader header = this.header;
        // Returns MessageHeader's default instead of null when no header is set.
        return header == null ? MessageHeader.getDefaultInstance() : header;
    }
}
