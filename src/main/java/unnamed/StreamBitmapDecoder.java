/*
 * Decodes a Bitmap from an InputStream through the BitmapDownsampler. decode wraps the stream in a
 * MarkableInputStream unless it already is one and borrows an ExceptionCatchingStream from a
 * shared queue. It then passes a LimitedInputStream over that wrapper, plus a FrameCallback, to
 * the downsampler. The callback sets the mark limit after the bounds pass and turns a read error
 * recorded during decoding into a thrown exception. decode's finally returns the borrowed wrapper
 * and releases only a stream it created.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Objects;

public final class StreamBitmapDecoder implements DataDecoder {
    public final BitmapDownsampler downsampler;
    public final ArrayPool2 arrayPool;

    public static final class FrameCallback implements BitmapDownsampler.DecodeCallbacks {
        public final MarkableInputStream stream;
        public final ExceptionCatchingStream exceptionStream;

        public FrameCallback(MarkableInputStream markableInputStream, ExceptionCatchingStream exceptionCatchingStream) {
            this.stream = markableInputStream;
            this.exceptionStream = exceptionCatchingStream;
        }

        @Override
        public final void onDecodeFinished(BitmapPool bitmapPool, Bitmap bitmap) {
            // A read error recorded by the wrapper surfaces here: the partial bitmap goes back to
            // the pool before the IOException is rethrown unchecked.
            IOException exception = this.exceptionStream.exception;
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw sneakyThrow(exception);
            }
        }

        @Override
        public final void onBoundsDecoded() {
            MarkableInputStream markableInputStream = this.stream;
            synchronized (markableInputStream) {
                // Sets the mark limit to the current buffer length while holding the stream's
                // lock.
                markableInputStream.markLimit = markableInputStream.buffer.length;
            }
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public StreamBitmapDecoder(BitmapDownsampler downsampler, ArrayPool2 arrayPool) {
        this.downsampler = downsampler;
        this.arrayPool = arrayPool;
    }

    @Override
    public final DecodedResource decode(Object obj, int width, int height, DecodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        boolean isMarkable = inputStream instanceof MarkableInputStream;
        boolean ownsStream = true;
        MarkableInputStream markableStream;
        if (isMarkable) {
            markableStream = (MarkableInputStream) inputStream;
            // A markable stream supplied by the caller is left for the caller to release.
            ownsStream = false;
        } else {
            markableStream = new MarkableInputStream(inputStream, this.arrayPool);
        }
        ArrayDeque queue = ExceptionCatchingStream.QUEUE;
        ExceptionCatchingStream exceptionStream;
        synchronized (queue) {
            // Reuses a wrapper from the shared queue under its lock, creating one when the queue
            // is empty.
            exceptionStream = (ExceptionCatchingStream) queue.poll();
        }
        if (exceptionStream == null) {
            exceptionStream = new ExceptionCatchingStream();
        }
        exceptionStream.wrapped = markableStream;
        LimitedInputStream limitedInputStream = new LimitedInputStream(exceptionStream);
        FrameCallback frameCallback = new FrameCallback(markableStream, exceptionStream);
        try {
            DecodedResource<Bitmap> result = this.downsampler.decode(limitedInputStream, width, height, options, frameCallback);
            return result;
        } finally {
            // Clearing exception and wrapped before offering it back stops a pooled wrapper from
            // carrying this call's error or stream into the next decode.
            exceptionStream.exception = null;
            exceptionStream.wrapped = null;
            synchronized (queue) {
                queue.offer(exceptionStream);
            }
            if (ownsStream) {
                markableStream.release();
            }
        }
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        // Accepts every input once the downsampler is non-null; a null downsampler throws
        // NullPointerException.
        Objects.requireNonNull(this.downsampler);
        return true;
    }
}
