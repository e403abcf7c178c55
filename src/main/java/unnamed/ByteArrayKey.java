/*
 * Wraps a copy of a byte array as a key whose equality and hash go by content, and whose order
 * goes by length first and then by the first differing signed byte.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey implements Comparable {
    public final byte[] bytes;

    public ByteArrayKey(final byte[] array) {
        // Copying means later changes to the caller's array cannot alter this key's hash or order.
        this.bytes = Arrays.copyOf(array, array.length);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof ByteArrayKey) {
            return Arrays.equals(this.bytes, ((ByteArrayKey)o).bytes);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final int compareTo(final Object o) {
        final ByteArrayKey byteArrayKey = (ByteArrayKey)o;
        final int length = this.bytes.length;
        final int length2 = byteArrayKey.bytes.length;
        // Example: a 2-byte key sorts before any 3-byte key. At equal length, bytes compare as
        // signed, so 5 minus -128 gives 133 and 5 sorts after -128.
        if (length != length2) {
            return length - length2;
        }
        for (int i = 0; i < this.bytes.length; ++i) {
            final byte b = this.bytes[i];
            final byte b2 = byteArrayKey.bytes[i];
            if (b != b2) {
                return b - b2;
            }
        }
        return 0;
    }

    @Override
    public final String toString() {
        return Preconditions4.bytesToString(this.bytes);
    }
}
