/*
 * Caps reads, skips and available() to the readLimit given to the last mark, counting consumed
 * bytes down in remaining; Integer.MIN_VALUE means no cap, and reset restores it. Example: after
 * mark(10), read(buf, 0, 64) asks the wrapped stream for at most 10 bytes; if 10 arrive, remaining
 * is 0 and further reads return -1 until reset.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(InputStream in) {
        super(in);
    }

    public final void consume(long count) {
        int remaining = this.remaining;
        if (remaining != Integer.MIN_VALUE) {
            // A result of -1 means end of stream and must not add a byte back to remaining.
            if (count == ((long)-1)) {
                return;
            }

            this.remaining = ((int) (((long) remaining) - count));
        }
    }

    @Override
    public final int available() throws IOException {
        int remaining = this.remaining;
        // Without a mark it defers to the wrapped stream; with one, it never reports more than
        // remaining.
        return remaining == Integer.MIN_VALUE ? super.available() : Math.min(remaining, super.available());
    }

    @Override
    public final void mark(int readLimit) {
        synchronized (this) {
            super.mark(readLimit);
            this.remaining = readLimit;
        }
    }

    @Override
    public final int read() throws IOException {
        int result;
        if (this.clampToRemaining(1) == -1) {
            result = -1;
        }
        else {
            result = super.read();
            this.consume(1);
        }

        return result;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        length = (int)this.clampToRemaining(((long)length));
        int result = -1;
        if (length != -1) {
            result = super.read(buffer, offset, length);
            this.consume(((long)result));
        }

        return result;
    }

    @Override
    public final void reset() throws IOException {
        synchronized (this) {
            super.reset();
            this.remaining = Integer.MIN_VALUE;
        }
    }

    public final long clampToRemaining(long count) {
        int remaining = this.remaining;
        // Zero remaining returns -1, which read and skip treat as the end of the capped range.
        if (remaining == 0) {
            return -1;
        }

        if (remaining != Integer.MIN_VALUE && count > ((long)remaining)) {
            count = ((long)remaining);
        }

        return count;
    }

    @Override
    public final long skip(long count) throws IOException {
        count = this.clampToRemaining(count);
        // At the cap, skip reports 0 bytes skipped rather than -1.
        if (count == -1) {
            return 0;
        }

        count = super.skip(count);
        this.consume(count);
        return count;
    }
}
