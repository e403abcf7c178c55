/*
 * Holds a reusable ByteBuffer with scratch metadata and a last timestamp; reset rewinds the
 * inherited position and clears any buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferHolder extends BufferHolder {

    public final BufferMetadata scratch;

    public long lastTimestamp;

    public ByteBuffer buffer;

    public ByteBufferHolder() {
        scratch = new BufferMetadata();
    }

    public final void reset() {
        // Works with no buffer too: then only position is zeroed.
        position = 0;
        if (buffer != null) {
            buffer.clear();
        }
    }

    public final ByteBuffer ensureCapacity(int capacity) {
        // A missing buffer counts as capacity 0, so asking for 16 reports "Buffer too small (0 <
        // 16)".
        int existingCapacity = (buffer == null) ? 0 : buffer.capacity();
        throw new IllegalStateException(
                "Buffer too small (" + existingCapacity + " < " + capacity + ")");
    }
}
