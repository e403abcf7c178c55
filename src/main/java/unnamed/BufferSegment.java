/*
 * A node in a circular, doubly linked list of byte chunks of up to 8192 bytes. The readable bytes
 * run from pos to limit. Shared segments point at another segment's array, so only an owner that
 * is not shared may be compacted when bytes are appended.
 */
package unnamed;

import javax.annotation.Nullable;

public final class BufferSegment {

    public static final int SIZE = 8192;

    public final byte[] data;

    public int pos;

    public int limit;

    /**
     * True once the array is referenced by more than one segment; a shared sink may take bytes
     * only into its free tail, never by compaction.
     */
    public boolean shared;

    /**
     * Only the owner of the array may have bytes written into it; segments made by share() are
     * never owners.
     */
    public boolean owner;

    public BufferSegment next;

    public BufferSegment prev;

    public BufferSegment() {
        data = new byte[SIZE];
        owner = true;
        shared = false;
    }

    public BufferSegment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = true;
        this.owner = false;
    }

    /**
     * Marks this segment shared and returns a view over the same array and range, so no bytes are
     * copied.
     */
    public final BufferSegment share() {
        shared = true;
        return new BufferSegment(data, pos, limit);
    }

    /**
     * Inserts the given segment right after this one and returns it; this segment must already be
     * linked, because next is dereferenced.
     */
    public final BufferSegment push(BufferSegment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }

    public final void writeTo(BufferSegment sink, int byteCount) {
        if (!sink.owner) {
            throw new IllegalArgumentException();
        }
        int limit = sink.limit;
        // If the bytes do not fit after the sink's limit, the sink's unread bytes are shifted to
        // the front. For example, with pos 6000, limit 8000 and 3000 bytes to add, 11000 exceeds
        // 8192 but 11000 - 6000 = 5000 fits, so 2000 bytes move to index 0 and the limit ends at
        // 5000.
        int remaining = limit + byteCount;
        if (remaining > SIZE) {
            if (sink.shared) {
                throw new IllegalArgumentException();
            }
            if ((remaining - sink.pos) > SIZE) {
                throw new IllegalArgumentException();
            }
            // shift the sink's unread bytes to the front to make room
            byte[] buffer = sink.data;
            System.arraycopy(buffer, sink.pos, buffer, 0, limit - sink.pos);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
        sink.limit += byteCount;
        pos += byteCount;
    }

    // Unlinks this segment and returns its successor, or null if it was the only one.
    @Nullable
    public final BufferSegment pop() {
        BufferSegment bufferSegment = next;
        BufferSegment result = null;
        // A segment whose next is itself was the only node, so there is no successor to return.
        if (bufferSegment != this) {
            result = bufferSegment;
        }
        prev.next = bufferSegment;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

}
