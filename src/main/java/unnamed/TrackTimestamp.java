/*
 * Immutable holder that pairs a Timeline with an index and a time in microseconds.
 */
package unnamed;

public final class TrackTimestamp {
    public final int index;
    public final long timeUs;
    public final Timeline track;

    public TrackTimestamp(Timeline track, int index, long timeUs) {
        this.track = track;
        this.index = index;
        this.timeUs = timeUs;
    }
}
