/*
 * Builder for DispatchMessage that starts from its default instance, and both constructors start
 * it the same way.
 */
package unnamed;

public final class Dispatcher extends ProtoBuilderBase implements ProtoMessageView {

    public Dispatcher() {
        super(DispatchMessage.defaultInstance());
    }

    public Dispatcher(ConstructorTag tag) {
        super(DispatchMessage.defaultInstance());
    }
}
