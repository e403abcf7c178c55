/*
 * A view of the range starting at offset, length bytes long, in the array handed to the parent
 * class. The constructor checks that range against the array's length, and every read or copy adds
 * offset, so slice index 0 is bytes[offset].
 */
package unnamed;

public final class ByteStringSlice extends ByteStringBase {
    public final int offset;
    public final int length;

    public ByteStringSlice(byte[] data, int offset, int length) {
        super(data);
        // The range is checked before any field is set, so a slice that fails the check is never
        // built.
        ByteStringCore.checkRange(offset, offset + length, data.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        ByteStringCore.checkIndex(index, this.length);
        return this.bytes[this.offset + index];
    }

    @Override
    public final int getOffsetIntoBytes() {
        return this.offset;
    }

    @Override
    public final byte internalByteAt(int index) {
        // Unlike byteAt, this skips the index check, so callers must pass 0 <= index < size()
        // themselves.
        return this.bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final void copyArray(byte[] target, int sourceOffset, int targetOffset, int count) {
        // sourceOffset is relative to the slice: with offset 4 and sourceOffset 2, copying starts
        // at bytes[6].
        System.arraycopy(this.bytes, this.offset + sourceOffset, target, targetOffset, count);
    }
}
