/*
 * Wraps a stream and counts the bytes that reads actually return, keeping a caller-supplied total
 * length beside the count; the length is only stored here and is never compared with the count.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends FilterInputStream {
    public long bytesRead;
    public final long length;

    public CountingInputStream(InputStream inputStream, long length) {
        super(inputStream);
        this.length = length;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        int read = super.read();
        if (read != -1) {
            this.bytesRead++;
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        // FilterInputStream.read(byte[]) delegates to this method, so whole-array reads are
        // counted as well; for example, 512 bytes read and then end of stream leaves bytesRead at
        // 512.
        int read = super.read(buffer, offset, count);
        if (read != -1) {
            this.bytesRead += read;
        }
        return read;
    }
}
