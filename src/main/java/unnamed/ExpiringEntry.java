/*
 * Pairs a FutureValue with a start time of clock.now() plus delay, taken once at construction.
 */
package unnamed;

public final class ExpiringEntry {
    public final FutureValue value;
    public final long startTime;
    public final Clock clock;

    public ExpiringEntry(FutureValue futureValue, long delay, Clock clock) {
        this.value = futureValue;
        this.clock = clock;
        this.startTime = clock.now() + delay;
    }
}
