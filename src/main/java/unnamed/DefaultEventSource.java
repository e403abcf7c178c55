/*
 * Wraps the default ProtoMessage instance, and the second constructor ignores its argument and
 * builds the same thing.
 */
package unnamed;

public final class DefaultEventSource extends BaseComponent implements ProtoMessageOrBuilder {
    public DefaultEventSource() {
        super(ProtoMessage.getDefaultInstance());
    }

    public DefaultEventSource(Assertions16 firebaseEventLoggerBuilder) {
        super(ProtoMessage.getDefaultInstance());
    }
}
