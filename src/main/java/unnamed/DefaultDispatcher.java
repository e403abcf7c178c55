/*
 * Message builder whose two constructors both start from the same default dispatcher message.
 */
package unnamed;

public final class DefaultDispatcher extends MessageBuilder implements MessageSchema {
    public DefaultDispatcher() {
        super(DispatcherMessage.defaultInstance());
    }

    /**
     * The marker argument is ignored; the result matches the no-argument constructor.
     */
    public DefaultDispatcher(ConstructorMarker marker) {
        super(DispatcherMessage.defaultInstance());
    }
}
