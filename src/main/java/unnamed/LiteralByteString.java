/*
 * Byte sequence backed directly by a byte array. It provides element access, charset decoding,
 * prefix hashing, writing to an array writer and UTF-8 validation. equals checks sizes first, then
 * the stored hashes, then the bytes, and hands other sequence kinds to their own equals.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

public class LiteralByteString extends LeafByteSequence {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        Objects.requireNonNull(bytes);
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ByteSequence)) {
            return false;
        } else if (this.size() != ((ByteSequence) other).size()) {
            return false;
        } else if (this.size() == 0) {
            return true;
        } else if (other instanceof LiteralByteString) {
            LiteralByteString that = (LiteralByteString) other;
            int thisHash = this.hash;
            int thatHash = that.hash;
            // Differing hashes rule out equality only when both are nonzero. In every other case
            // the bytes are compared one by one.
            if (thisHash == 0 || thatHash == 0 || thisHash == thatHash) {
                int length = this.size();
                if (length > that.size()) {
                    throw new IllegalArgumentException("Length too large: " + length + this.size());
                } else if (length > that.size()) {
                    throw new IllegalArgumentException(StringConcat.concat("Ran off end of other: 0, ", length, ", ", that.size()));
                } else {
                    byte[] thisBytes = this.bytes;
                    byte[] thatBytes = that.bytes;
                    that.warmUp();
                    int i = 0;
                    int j = 0;
                    while (i < length) {
                        if (thisBytes[i] != thatBytes[j]) {
                            return false;
                        }
                        ++i;
                        ++j;
                    }

                    return true;
                }
            } else {
                return false;
            }
        } else {
            // Non-literal sequences of equal size decide equality with their own equals, called
            // with this object.
            return other.equals(this);
        }
    }

    @Override
    public final int partialHash(int h, int length) {
        byte[] bytes = this.bytes;
        Charset charset = CharsetHolder.DEFAULT_CHARSET;

        for (int i = 0; i < length; ++i) {
            h = h * 31 + bytes[i];
        }

        return h;
    }

    @Override
    public final ByteSequence balancedCopy() {
        // The copy length comes from checkRange over 0..47 against this size. A zero length
        // returns the shared EMPTY instead of a new wrapper.
        int length = ByteSequence.checkRange(0, 47, this.size());
        return length == 0 ? ByteSequence.EMPTY : new BoundedByteSequence(this.bytes, length);
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    public final String toString(Charset charset) {
        return new String(this.bytes, 0, this.size(), charset);
    }

    @Override
    public final void writeTo(BytesWriter writer) throws IOException {
        byte[] bytes = this.bytes;
        int length = this.size();
        ((ArrayBytesWriter) writer).writeBytes(bytes, length);
    }

    @Override
    public final boolean isValidUtf8() {
        byte[] bytes = this.bytes;
        int length = this.size();
        return Utf8Validation.isValid(bytes, 0, length);
    }

    /**
     * Does nothing here. equals calls it on the other operand before comparing bytes, and the
     * class is not final, so a subclass may override it.
     */
    public void warmUp() {
    }
}
