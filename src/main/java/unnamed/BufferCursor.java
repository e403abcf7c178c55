/*
 * Mutable record of a buffer and its positions, which can be cleared or overwritten from another
 * cursor.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferCursor {

    public int type;
    public int start;
    public int end;
    public int length;
    public int count;
    public Object buffer;

    public BufferCursor(int kind) {
        // Kind 1 leaves the buffer null, and any other kind starts with a new CursorState.
        if (kind != 1) {
            buffer = new CursorState();
        }
    }

    /**
     * Clears the buffer and resets all positions.
     */
    public final void reset() {
        buffer = null;
        type = 0;
        start = 0;
        end = 0;
        length = 0;
        // After a reset, count is 1, not 0.
        count = 1;
    }

    public final void copyFrom(BufferCursor another) {
        // Only the reference is copied, and the cast requires the other cursor's buffer to be null
        // or a ByteBuffer.
        buffer = (ByteBuffer) another.buffer;
        type = another.type;
        start = another.start;
        end = another.end;
        length = another.length;
        count = another.count;
    }
}
