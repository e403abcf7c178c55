package unnamed;

/**
 * Zig-zag decoding of 32 and 64 bit values.
 */
public class ZigZagCodec {

    public static int decodeZigZag(final int value) {
        return value >>> 1 ^ -(value & 0x1);
    }

    public static long decodeZigZagLong(final long value) {
        return value >>> 1 ^ -(value & 0x1);
    }
}
