/*
 * An empty BaseComponent whose constructors differ only in which default proto message they pass
 * up; the tag, key and factory arguments are ignored.
 */
package unnamed;

public final class DefaultComponent extends BaseComponent implements ProtoMessageOrBuilder {
    public DefaultComponent() {
        super(LiteProtoMessage.getDefaultInstance());
    }

    public DefaultComponent(ComponentTag tag, ComponentKey key) {
        super(TaggedProtoMessage.getDefaultInstance());
    }

    public DefaultComponent(ComponentFactory factory) {
        super(FactoryProtoMessage.getDefaultInstance());
    }
}
