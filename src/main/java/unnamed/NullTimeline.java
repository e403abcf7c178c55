/*
 * ClockSource whose five methods all throw NullPointerException through throw null, so no seek
 * points, position, duration, size or seekability is ever returned.
 */
package unnamed;

public final class NullTimeline implements ClockSource {

    @Override
    public final SeekPointPair seekPoints(long position) {
        throw null;
    }

    @Override
    public final long readAt(long position) {
        throw null;
    }

    @Override
    public final long getDurationUs() {
        throw null;
    }

    @Override
    public final long getSize() {
        throw null;
    }

    @Override
    public final boolean isSeekable() {
        throw null;
    }
}
