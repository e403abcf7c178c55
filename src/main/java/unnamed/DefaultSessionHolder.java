/*
 * Component built on SessionMessage's default instance. The Assertions constructor ignores its
 * argument and does the same.
 */
package unnamed;

public final class DefaultSessionHolder
        extends BaseComponent implements ProtoMessageOrBuilder {
    public DefaultSessionHolder() {
        super(SessionMessage.getDefaultInstance());
    }

    public DefaultSessionHolder(Assertions object) {
        this();
    }
}
