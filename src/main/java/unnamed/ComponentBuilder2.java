/*
 * Builder that starts from ComponentMessage's default instance; resetMessage calls copyOnWrite and
 * resets isBuilt if the message was already built, then clears the instance and returns the
 * builder for chaining.
 */
package unnamed;

public final class ComponentBuilder2 extends BaseComponent implements ProtoMessageOrBuilder {
    public ComponentBuilder2() {
        super(ComponentMessage.getDefaultInstance());
    }

    public ComponentBuilder2(Assertions marker) {
        super(ComponentMessage.getDefaultInstance());
    }

    public final ComponentBuilder2 resetMessage() {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        ComponentMessage.clear((ComponentMessage) this.instance);
        return this;
    }
}
