/*
 * An immutable snapshot of a builder's format fields. Only the duration is derived: it is endMs
 * minus startMs, so 1000 and 4500 give 3500. There is no check, so an end before the start gives a
 * negative value.
 */
package unnamed;

public final class StreamFormatInfo {
    public final int codecType;
    public final long durationMs;
    public final boolean isEncrypted;
    public final int channelCount;
    public final int sampleRate;
    public final int bitrate;
    public final String mimeType;
    public final String language;
    public final String label;
    public final String codecName;

    public StreamFormatInfo(StreamFormatBuilder format) {
        this.codecType = format.codecType;
        this.durationMs = format.endMs - format.startMs;
        this.isEncrypted = format.encrypted;
        this.channelCount = format.channelCount;
        this.sampleRate = format.sampleRate;
        this.bitrate = format.bitrate;
        this.mimeType = format.mimeType;
        this.language = format.language;
        this.label = format.label;
        this.codecName = format.codecName;
    }
}
