/*
 * Deferred notification that casts the consumer to EventSink and calls its onPayloadEvent callback
 * with no arguments.
 */
package unnamed;

public final class PayloadNotifyTask implements ValueConsumer {
    public final EventContext owner;
    public final Object payload;
    public final long timestamp;

    public PayloadNotifyTask(EventContext owner, Object payload, long timestamp)
    {
        this.owner = owner;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final void accept(Object consumer)
    {
        ((EventSink)consumer).onPayloadEvent();
    }
}
