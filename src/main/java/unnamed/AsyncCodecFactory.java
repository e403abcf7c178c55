/*
 * Builds an asynchronous MediaCodec adapter from a codec config. It creates the codec by the
 * source's name and makes two handler threads, named from the ids of the two shared pools. It
 * wraps the codec and threads in an adapter, then configures the adapter with the config's format
 * and surface. If any step throws, whatever was already built is released and the same exception
 * is rethrown.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;
import android.os.Trace;

import java.io.IOException;

/**
 * Factory for asynchronous MediaCodec adapters.
 */
public final class AsyncCodecFactory {

    public final BufferPool bufferPool;
    public final ThreadPool taskPool;

    /**
     * Both pools are sized by the same maxActive limit.
     */
    public AsyncCodecFactory(int maxActive) {
        this.bufferPool = new BufferPool(maxActive);
        this.taskPool = new ThreadPool(maxActive);
    }

    public AsyncCodecAdapter createCodec(CodecConfig config) throws IOException {
        String codecName = config.source.name;
        MediaCodec codec = null;
        AsyncCodecAdapter adapter = null;
        try {
            // The trace section covers codec, thread and adapter creation only; configure runs
            // after endSection.
            String traceSectionName = "createCodec:" + codecName;
            Trace.beginSection(traceSectionName);
            codec = MediaCodec.createByCodecName(codecName);
            String bufferThread = AsyncCodecAdapter.createThreadName(
                    bufferPool.poolId, "ExoPlayer:MediaCodecAsyncAdapter:");
            HandlerThread buffer = new HandlerThread(bufferThread);
            String codecThread = AsyncCodecAdapter.createThreadName(
                    taskPool.poolId, "ExoPlayer:MediaCodecQueueingThread:");
            HandlerThread codecBuffer = new HandlerThread(codecThread);
            adapter = new AsyncCodecAdapter(codec, buffer, codecBuffer);
            Trace.endSection();
            AsyncCodecAdapter.configure(adapter, config.format,
                    config.surface);
            return adapter;
        } catch (Exception e) {
            // Once the adapter exists it has been given the codec, so the adapter is shut down
            // instead of the codec being released on its own. Before that, only a codec that was
            // actually created is released.
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.shutdown();
            }
            throw e;
        }
    }
}
