package unnamed;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

/**
 * Holds per-stream read state for subclasses that parse headers and frames from ParsableByteArray
 * data. resetState returns the reader to state 0 or 1, and scaleToUs converts positions using
 * timeUsPerPacket.
 */
public abstract class StreamExtractor {
    public TrackOutput trackOutput;
    public ExtractorOutput extractorOutput;
    public StreamInfo streamInfo;
    public long lastTimeUs;
    public long timeUsPerSecond;
    public long pps;
    public int state;
    public int timeUsPerPacket;
    public long currentTimeMs;
    public boolean isDiscarding;
    public boolean readyForOutput;
    public final PacketReader amplitudePreviewStream = new PacketReader();
    public MultiHolder trackFormatPreview = new MultiHolder();

    public abstract long readHeader(ParsableByteArray data);

    /**
     * A true argument also replaces the format holder and zeroes timeUsPerSecond, setting state 0;
     * false keeps them and sets state 1. Both cases reset lastTimeUs to -1 and pps to 0.
     */
    public void resetState(boolean keyFrameBefore) {
        int packetSize;
        if (keyFrameBefore) {
            this.trackFormatPreview = new MultiHolder();
            this.timeUsPerSecond = 0L;
            packetSize = 0;
        } else {
            packetSize = 1;
        }
        this.state = packetSize;
        this.lastTimeUs = -1L;
        this.pps = 0L;
    }

    /**
     * When readFrame returns false, the third argument's format is non-null.
     */
    @EnsuresNonNullIf(expression = "#3.format", result = false)
    public abstract boolean readFrame(ParsableByteArray parsableByteArray, long position, MultiHolder multiHolder) throws IOException;

    /**
     * Multiplies in long before dividing; for example, timeUsPerPacket 48000 and position
     * 2,000,000 give 96,000.
     */
    public final long scaleToUs(long position) {
        return this.timeUsPerPacket * position / 1000000L;
    }

    public void setPosition(long position) {
        // Stores the position in pps, which resetState clears back to 0.
        this.pps = position;
    }
}
