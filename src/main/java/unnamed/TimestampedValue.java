/*
 * Immutable pair of a TimelineBase value and a long timestamp, both fixed at construction.
 */
package unnamed;

public final class TimestampedValue {
    public final TimelineBase value;
    public final long timestamp;

    public TimestampedValue(TimelineBase value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
