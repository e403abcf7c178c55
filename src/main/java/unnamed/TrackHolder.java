/*
 * Bundles a track's format, reader and output sink with a mutable flags field.
 */
package unnamed;

public final class TrackHolder {

    public final TrackFormat format;
    public final SampleReader reader;
    public final TrueHdChunker trueHdParser;
    public final TrackOutput sink;
    public int flags;

    public TrackHolder(TrackFormat format, SampleReader reader, TrackOutput sink) {
        this.format = format;
        this.reader = reader;
        this.sink = sink;
        // A TrueHdChunker is created only for the audio/true-hd MIME type; every other format
        // leaves trueHdParser null.
        this.trueHdParser = "audio/true-hd".equals(format.formatInfo.mimeType) ? new TrueHdChunker() : null;
    }
}
