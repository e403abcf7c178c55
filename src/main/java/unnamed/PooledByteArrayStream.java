/*
 * ByteArrayOutputStream whose backing array is borrowed from a BufferPool. The array starts at no
 * less than 256 bytes. To grow, the stream takes a pooled array twice the needed size, copies the
 * data into it and returns the old array. The array goes back to the pool on close and on
 * finalize.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayStream extends ByteArrayOutputStream {

    public final BufferPool pool;

    public PooledByteArrayStream(BufferPool pool, int capacity) {
        this.pool = pool;
        buf = pool.get(Math.max(capacity, 256));
    }

    public final void ensureCapacity(int length) {
        if (count + length <= buf.length) {
            return;
        }

        // For example, with count 200 and a 100-byte write into a 256-byte array, 600 bytes are
        // requested.
        final byte[] newBuf = pool.get(2 * (count + length));
        System.arraycopy(buf, 0, newBuf, 0, count);
        pool.put(buf);
        buf = newBuf;
    }

    @Override
    public final void close() throws IOException {
        pool.put(buf);
        // Nulling buf keeps this stream from writing into an array the pool may already have
        // handed out again.
        buf = null;
        super.close();
    }

    @Override
    public final synchronized void write(int b) {
        ensureCapacity(1);
        super.write(b);
    }

    @Override
    public final synchronized void write(byte[] b, int i, int l) {
        ensureCapacity(l);
        super.write(b, i, l);
    }

    @Override
    public final void finalize() {
        pool.put(buf);
    }

}
