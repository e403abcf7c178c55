/*
 * Wraps a byte array, stored as given without a copy.
 */
package unnamed;

public final class ByteData {
    public final byte[] data;

    public ByteData(byte[] data) {
        this.data = data;
    }
}
