/*
 * Builder for IntListMessage. addValue calls copyOnWrite and clears isBuilt when the builder was
 * marked built, then appends the value to the current instance and returns this for chaining.
 */
package unnamed;

public final class IntListBuilder extends LiteBuilder implements ProtoMessageOrBuilder {
    public final IntListBuilder addValue(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        IntListMessage.appendValue((IntListMessage) instance, value);
        return this;
    }

    public IntListBuilder() {
        super(IntListMessage.getDefaultInstance());
    }

    public IntListBuilder(BuilderToken token) {
        super(IntListMessage.getDefaultInstance());
    }
}
