/*
 * Adapts a SourceBuffer to java.io.InputStream. Reads are served from the source's in-memory
 * buffer, which is refilled from its upstream in chunks of up to 8192 bytes only when the buffer
 * is empty. available and both read methods first check the source's closed flag, and closing this
 * stream closes the source.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class BufferedSourceInputStream extends InputStream {
    public final SourceBuffer source;

    public BufferedSourceInputStream(SourceBuffer source) {
        this.source = source;
    }

    @Override
    public final int available() throws IOException {
        if (this.source.closed)
            throw new IOException("closed");
        // The buffered size is a long, so it is clamped to Integer.MAX_VALUE because available
        // must return an int.
        return (int)Math.min(this.source.buffer.size, 2147483647L);
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }

    @Override
    public final int read() throws IOException {
        if (this.source.closed)
            throw new IOException("closed");
        // Refill only when the buffer is empty; a -1 from upstream means end of stream, and the
        // buffer stays empty.
        if (this.source.buffer.size == 0L && this.source.upstream.read(this.source.buffer, 8192L) == -1L)
            return -1;
        // Masking maps the signed byte into 0..255, so a 0xFF byte returns 255 instead of -1,
        // which callers would read as end of stream.
        return this.source.buffer.readByte() & 0xFF;
    }

    @Override
    public final int read(byte[] sink, int offset, int byteCount) throws IOException {
        if (this.source.closed)
            throw new IOException("closed");
        Util.checkOffsetAndCount(sink.length, offset, byteCount);
        if (this.source.buffer.size == 0L && this.source.upstream.read(this.source.buffer, 8192L) == -1L)
            return -1;
        return this.source.buffer.read(sink, offset, byteCount);
    }

    @Override
    public final String toString() {
        return this.source + ".inputStream()";
    }
}
