/*
 * Mutable holder for one sample's time, flags, track and sample indices, with its own reusable
 * CryptoInfo.
 */
package unnamed;

import android.media.MediaCodec;

public final class SampleBuffer {
    public long sampleTimeUs;
    public int sampleFlags;
    public int trackIndex;
    public int sampleIndex;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();

    public SampleBuffer() {
        super();
    }
}
