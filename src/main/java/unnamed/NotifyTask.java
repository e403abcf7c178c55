/*
 * Deferred notification: given a consumer, it casts it to EventSink and reports the stored owner,
 * code and timestamp, so any other consumer type fails with a ClassCastException.
 */
package unnamed;

public final class NotifyTask implements ValueConsumer {
    public final EventContext owner;
    public final int code;
    public final long timestamp;
    public final long extra;

    public NotifyTask(EventContext owner, int code, long timestamp, long extra)
    {
        this.owner = owner;
        this.code = code;
        this.timestamp = timestamp;
        this.extra = extra;
    }

    @Override
    public final void accept(Object consumer)
    {
        EventContext owner = this.owner;
        int code = this.code;
        long timestamp = this.timestamp;
        ((EventSink) consumer).onValueEvent(owner, code, timestamp);
    }
}
