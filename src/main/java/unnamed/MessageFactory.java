/*
 * Supplies a new MessageImpl each time get is called.
 */
package unnamed;

public final class MessageFactory implements Provider2 {
    @Override
    public final Object get() {
        return new MessageImpl();
    }
}
