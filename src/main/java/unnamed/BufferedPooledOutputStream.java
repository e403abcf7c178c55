/*
 * Collects writes in a byte array borrowed from a pool and passes each full array to the wrapped
 * stream, while flush and close push out any partial content first.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class BufferedPooledOutputStream extends OutputStream {
    public final OutputStream out;
    public ArrayPool2 bytePool;
    public byte[] buffer;
    public int count;

    public BufferedPooledOutputStream(OutputStream out, ArrayPool2 arrayPool) {
        this.out = out;
        this.bytePool = arrayPool;
        // The pool decides the array's actual size, so every limit below uses buffer.length rather
        // than the requested 65536.
        this.buffer = arrayPool.get(65536, byte[].class);
    }

    @Override
    public final void close() throws IOException {
        // The wrapped stream is closed even when flushing throws, but an exception then skips the
        // lines after finally, so the array goes back to the pool only when both steps succeed.
        try {
            this.flush();
        } finally {
            this.out.close();
        }
        // Clearing the reference means a second close does not return the same array to the pool
        // twice.
        if (this.buffer != null) {
            this.bytePool.put(this.buffer);
            this.buffer = null;
        }
    }

    @Override
    public final void flush() throws IOException {
        if (this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }
        this.out.flush();
    }

    @Override
    public final void write(int b) throws IOException {
        byte[] array = this.buffer;
        int newCount = this.count + 1;
        this.count = newCount;
        array[newCount - 1] = (byte) b;
        // Filling the last slot writes the whole array and resets count, so count stays below
        // buffer.length between calls.
        if (newCount == array.length && newCount > 0) {
            this.out.write(array, 0, newCount);
            this.count = 0;
        }
    }

    @Override
    public final void write(byte[] b) throws IOException {
        this.write(b, 0, b.length);
    }

    @Override
    public final void write(byte[] sourceBuffer, int offset, int length) throws IOException {
        int bytesWritten = 0;
        // The do-while runs at least one pass, so a zero-length write copies nothing and returns.
        do {
            int remainingBytes = length - bytesWritten;

            // An empty buffer with at least a full buffer's worth left is bypassed; for example,
            // 100000 bytes into an empty 65536-byte buffer go straight through in one call.
            if (this.count == 0 && remainingBytes >= this.buffer.length) {
                this.out.write(sourceBuffer, offset + bytesWritten, remainingBytes);
                return;
            }

            // With count 60000 and 10000 bytes to add, 5536 fill the buffer, it is flushed, and
            // the remaining 4464 are copied on the next pass.
            int spaceInBuffer = this.buffer.length - this.count;
            int bytesToCopy = Math.min(remainingBytes, spaceInBuffer);

            System.arraycopy(sourceBuffer, offset + bytesWritten, this.buffer, this.count, bytesToCopy);

            this.count += bytesToCopy;
            bytesWritten += bytesToCopy;

            byte[] buf = this.buffer;
            if (this.count == buf.length && this.count > 0) {
                this.out.write(buf, 0, this.count);
                this.count = 0;
            }
        } while (bytesWritten < length);
    }
}
