/*
 * Builder for DefaultFlagsMessage, starting from that message's default instance.
 */
package unnamed;

public final class DefaultFlagsStore extends MessageBuilder implements MessageSchema {
    public DefaultFlagsStore() {
        super(DefaultFlagsMessage.getDefaultInstance());
    }
}
