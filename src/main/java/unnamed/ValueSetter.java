/*
 * Consumer that casts each accepted object to IntReceiver, throwing ClassCastException if the cast
 * fails, and passes it the int value fixed at construction; the other constructor arguments are
 * only stored.
 */
package unnamed;

public final class ValueSetter implements ValueConsumer {
    public final CallbackOwner owner;
    public final int value;
    public final CallbackArgument first;
    public final CallbackArgument second;

    public ValueSetter(CallbackOwner owner, int value, CallbackArgument first, CallbackArgument second) {
        this.owner = owner;
        this.value = value;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object object) {
        int depth = this.value;
        IntReceiver receiver = (IntReceiver) object;

        receiver.receive(depth);
    }
}
