/*
 * Codec operations split into the input side (dequeue, fill, queue plain or encrypted data with a
 * timestamp and flags) and the output side (dequeue with buffer info, read the format, release
 * with or without rendering or at a timestamp), plus lifecycle, output surface and parameter
 * changes.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * Wrapper around a {@link MediaCodec}.
 */
public interface VideoCodecWrapper {
    void start();
    void flush();
    void release();
    int dequeueInputBufferIndex();
    ByteBuffer getInputBuffer(int index);
    void queueInputBuffer(int index, int offset, long timestampUs, int flags);
    void queueSecureInputBuffer(int index, CryptoInfo info, long timestampUs);
    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);
    ByteBuffer getOutputBuffer(int index);
    MediaFormat getOutputFormat();
    void releaseOutputBuffer(int index);
    void releaseOutputBuffer(int index, boolean doRender);
    void releaseOutputBuffer(int index, long interpolationTimestampUs);
    void setOutputSurface(Surface surface);
    void setParameters(Bundle params);
}
