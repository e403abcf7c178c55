/*
 * Message builder that starts from SchemaMessage's default instance.
 */
package unnamed;

public final class DefaultStub extends MessageBuilder implements MessageSchema {
    public DefaultStub() {
        super(SchemaMessage.getDefaultInstance());
    }
}
