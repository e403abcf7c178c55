/*
 * Read-only byte string that views the first byteCount bytes of a segmented buffer without copying
 * them. It keeps each segment's array and a directory of offsets. Single-byte reads and range
 * comparisons find segments through a binary search over that directory. Text, encoding and
 * normalized copies go through a flat ByteStringBase built by toByteStringCopy.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class SegmentedByteString extends ByteStringBase {

    public final transient byte[][] segments;
    // First half: cumulative end offset of each segment; second half: start position inside each segment.
    public final transient int[] directory;

    /**
     * The first loop counts how many segments cover byteCount. The second stores each array, its
     * running end clamped to byteCount, and its start position. Example: segments with 3, 4 and 5
     * readable bytes and byteCount 10 give directory [3, 7, 10, p0, p1, p2], with the last end
     * clamped from 12 to 10.
     */
    public SegmentedByteString(SegmentBuffer buffer, int byteCount) {
        super(null);
        // byteCount must lie within the buffer's size, or this check fails before any segment is
        // read.
        Bounds.checkOffsetAndCount(buffer.size, 0L, byteCount);
        int offset = 0;
        int segmentCount = 0;
        for (Segment head = buffer.head; offset < byteCount; head = head.next) {
            // An empty segment in the covered range is treated as a broken buffer.
            if (head.limit == head.pos) {
                throw new AssertionError("s.limit == s.pos");
            }
            offset += head.limit - head.pos;
            segmentCount++;
        }
        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        Segment head = buffer.head;
        int index = 0;
        int bytes = 0;
        while (bytes < byteCount) {
            this.segments[index] = head.data;
            bytes += head.limit - head.pos;
            if (bytes > byteCount) {
                bytes = byteCount;
            }
            this.directory[index] = bytes;
            this.directory[this.segments.length + index] = head.pos;
            // Set because this object now holds the segment's array without copying it.
            head.shared = true;
            index++;
            head = head.next;
        }
    }

    /**
     * Index i must be below the total size. Example with ends [3, 7, 10]: i = 5 falls in segment
     * 1, which starts at logical offset 3, so the byte is read at that segment's position plus 2.
     */
    @Override
    public final byte getByte(int i) {
        Bounds.checkOffsetAndCount(this.directory[this.segments.length - 1], i, 1L);
        int segment = segmentIndex(i);
        int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
        int segmentPos = this.directory[this.segments.length + segment];
        return this.segments[segment][i - segmentOffset + segmentPos];
    }

    @Override
    public final String utf8() {
        // Decodes a flat copy with ByteStringBase.CHARSET and caches the text on that copy.
        ByteStringBase copy = toByteStringCopy();
        String result = copy.utf8String;
        if (result == null) {
            result = new String(copy.data, ByteStringBase.CHARSET);
            copy.utf8String = result;
        }
        return result;
    }

    @Override
    public final boolean rangeEquals(int i, byte[] other, int i2, int byteCount) {
        // Out-of-range arguments give false rather than an exception.
        if (i < 0 || i > size() - byteCount || i2 < 0 || i2 > other.length - byteCount) {
            return false;
        }
        int segmentIndex = segmentIndex(i);
        while (byteCount > 0) {
            int start = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
            // The two start terms cancel, leaving the bytes left in this segment from i, capped by
            // byteCount. Example with ends [3, 7, 10]: i = 5 and byteCount 4 compare 2 bytes from
            // segment 1, then 2 bytes from segment 2.
            int length  = Math.min(byteCount, this.directory[segmentIndex] - start + start - i);
            byte[] bytes = this.segments[segmentIndex];
            int byteIndex = this.directory[this.segments.length + segmentIndex] + (i - start);

            Charset defaultCharset = Bounds.ENCODING;
            for (int index = 0; index < length; ++index) {
                byte currentByte = bytes[index + byteIndex];
                byte targetByte = other[index + i2];

                if (currentByte != targetByte) {
                    return false;
                }
            }

            i += length;
            i2 += length;
            byteCount -= length;
            segmentIndex++;
        }
        return true;
    }

    /**
     * Any ByteStringBase of the same size and content matches. Each of this object's segment
     * slices is handed to the other string's rangeEquals at the same logical position.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteStringBase)) {
            return false;
        }
        ByteStringBase that = (ByteStringBase) obj;
        if (that.size() != size()) {
            return false;
        }
        int size = size();
        int beginIndex = segmentIndex(0);
        int readPosition = 0;

        while (size > 0) {
            int start = beginIndex == 0 ? 0 : this.directory[beginIndex - 1];
            // As in rangeEquals, this is the number of bytes left in the current segment from
            // readPosition.
            int length  = Math.min(size, start + (this.directory[beginIndex] - start) - readPosition);

            byte[] segment = segments[beginIndex];
            int segmentPosition = this.directory[this.segments.length + beginIndex] + (readPosition - start);
            if (!that.rangeEquals(readPosition, segment, segmentPosition, length)) {
                return false;
            }

            readPosition += length;
            size -= length;
            beginIndex++;

        }

        return true;
    }

    /**
     * Copies each segment's slice, starting at its start position and as long as its end minus the
     * previous end, into one array of size() bytes.
     */
    public final ByteStringBase toByteStringCopy() {

        byte[] byteArr = new byte[directory[segments.length - 1]];
        int segmentCount = segments.length;
        int segmentOffset = 0;
        for (int i = 0; i < segmentCount; i++) {
            int segmentPos = directory[segmentCount + i];
            int nextSegmentOffset = directory[i];
            System.arraycopy(segments[i], segmentPos, byteArr, segmentOffset, nextSegmentOffset - segmentOffset);
            segmentOffset = nextSegmentOffset;
        }

        return new ByteStringBase(byteArr);
    }

    /**
     * A cached value of 0 counts as not yet computed. The loop applies 31 * h + b over all bytes
     * in order, starting from 1, which is the formula Arrays.hashCode uses for a byte array.
     */
    @Override
    public final int hashCode() {
        int i = this.hash;
        if (i != 0) {
            return i;
        }

        int temp = 1;
        int index = 0;
        int[] data = this.directory;
        byte[][] sourceData = this.segments;
        int size = segments.length;
        int offset = 0;

        while (offset < size) {
            byte[] segment = sourceData[offset];
            int start = data[size + offset];
            int end = data[offset];
            // Despite its name, this is the exclusive end index inside the segment: start plus the
            // segment's length.
            int segmentHash = start + (end - index);
            for (int j2 = start; j2 < segmentHash; j2++) {
                temp = (temp * 31) + segment[j2];
            }
            offset++;
            index = end;
        }
        this.hash = temp;
        return temp;
    }

    /**
     * Like encodedString and toString, this builds a fresh flat copy on every call.
     */
    @Override
    public final ByteStringBase copyNormalized() {
        return toByteStringCopy().copyNormalized();
    }

    @Override
    public final String encodedString() {
        return toByteStringCopy().encodedString();
    }

    /**
     * The total length is the last cumulative end.
     */
    @Override
    public final int size() {
        return directory[segments.length - 1];
    }

    /**
     * Finds the segment holding logical index i by searching for i + 1 among the cumulative ends.
     * Example with ends [3, 7, 10]: i = 2 finds 3 exactly at 0. i = 3 misses 4, returns -2, and
     * ~(-2) = 1 gives segment 1.
     */
    public final int segmentIndex(int i) {
        int binarySearch = Arrays.binarySearch(directory, 0, segments.length, i + 1);
        return binarySearch >= 0 ? binarySearch : ~binarySearch;
    }

    @Override
    public final String toString() {
        return toByteStringCopy().toString();
    }
}
