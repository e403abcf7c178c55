/*
 * Writes a run of input bytes as a length-prefixed block of bits into a BitBuffer, on top of a
 * SegmentToken passed to the base constructor.
 */
package unnamed;

public final class ByteRangeSegment extends SegmentToken {

    /**
     * Stored as short, so a start or length above 32767 wraps to a negative value.
     */
    public final short start;
    public final short length;

    public ByteRangeSegment(SegmentToken baseJavaModule, int start, int length) {
        super(baseJavaModule);
        this.start = (short)start;
        this.length = (short)length;
    }

    @Override
    public final void writeTo(BitBuffer bitOutputStream, byte[] data) {
        // Example, length 40: marker 31, then 31 in 5 bits, bytes 0 to 30, marker 31, then 9 in 5
        // bits, bytes 31 to 39; length 100 writes marker 31, then 69 in 16 bits, then all 100
        // bytes.
        for (int i = 0; i < this.length; i++) {
            if (i == 0 || (i == 31 && this.length <= 62)) {
                // A header precedes the first byte, and also byte 31 when the run is at most 62 bytes long.
                bitOutputStream.appendBits(31, 5);
                if (this.length > 62) {
                    bitOutputStream.appendBits(this.length - 31, 16);
                } else if (i == 0) {
                    bitOutputStream.appendBits(Math.min(this.length, 31), 5);
                } else {
                    bitOutputStream.appendBits(this.length - 31, 5);
                }
            }
            bitOutputStream.appendBits(data[this.start + i], 8);
        }
    }

    @Override
    public final String toString() {
        // Shows the inclusive byte range, so start 5 with length 3 gives <5::7>.
        return "<" + this.start + "::" + (this.start + this.length - 1) + ">";
    }
}
