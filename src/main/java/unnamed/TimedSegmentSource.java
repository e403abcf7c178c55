/*
 * Builds a BinarySeeker from a plain timestamp converter and a packet timestamp seeker. It passes
 * startUs, startUs + 1, zero and endUs, plus the fixed constants 188 and 940.
 */
package unnamed;

public final class TimedSegmentSource extends BinarySeeker {
    public TimedSegmentSource(TimeOffsetAdjuster factory, long startUs, long endUs, int adaptiveSegmentCount) {
        super(
                new PlainTimestampConverter(),
                new PacketTimestampSeeker(adaptiveSegmentCount, factory),
                startUs,
                startUs + 1L,
                0,
                endUs,
                188L,
                940
        );
    }
}
