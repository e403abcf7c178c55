package unnamed;

import java.util.Arrays;

/**
 * Class to buffer NAL unit bytes so that they can be read.
 */
public final class NalUnitBuffer2 {

    /**
     * Three-byte start code prefix.
     */
    public static final byte[] START_CODE = new byte[] {0, 0, 1};

    public int nalUnitType;

    public byte[] buffer;

    public int discardCount;

    public boolean collecting;

    public int length;

    
    public NalUnitBuffer2() {
        buffer = new byte[128];
    }

    /** Resets the buffer, clearing any data that it holds. */
    public final void reset() {
        // Keeps the allocated array and clears only the logical length.
        collecting = false;
        length = 0;
        nalUnitType = 0;
    }

    /**
     * Called to pass data for the current NAL unit.
     *
     * @param data Holds the data being passed.
     * @param offset The offset of the data in {@code data}.
     * @param limit The limit (exclusive) of the data in {@code data}.
     */
    public final void append(byte[] data, int offset, int limit) {
        // Bytes passed while no unit is being collected are dropped.
        if (!collecting) {
            return;
        }
        int readLength = limit - offset;
        if (buffer.length < length + readLength) {
            // Growth doubles the needed size. Holding 100 bytes and receiving 60 in a 128-byte
            // array gives a 320-byte array.
            buffer = Arrays.copyOf(buffer, (length + readLength) * 2);
        }
        System.arraycopy(data, offset, buffer, length, readLength);
        length += readLength;
    }
}
