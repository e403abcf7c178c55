/*
 * Every accept call throws NullPointerException through throw null.
 */
package unnamed;

public final class NoOpListener implements IndexedConsumer, IndexedReceiver {
    @Override
    public final void accept(int index, Object value) {
        throw null;
    }
}
