/*
 * Collects the bytes of one unit of a single type. startUnit begins collecting only when the type
 * matches, append adds bytes while collecting, and discard trims the tail and ends the unit. The
 * first three bytes are fixed as 0, 0, 1 and kept in front of every unit's payload.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitBuffer {
    public final int unitType;
    public boolean started;
    public int size;
    public boolean discarded;
    public byte[] buffer;

    public final void append(byte[] data, int offset, int limit) {
        if (started) {
            int length = limit - offset;
            // Grows to twice the needed size: with size 3 and a 131-byte buffer, appending 200
            // bytes needs 203 and gives a 406-byte buffer.
            if (buffer.length < size + length) {
                buffer = Arrays.copyOf(buffer, (size + length) * 2);
            }
            System.arraycopy(data, offset, buffer, size, length);
            size += length;
        }
    }

    public NalUnitBuffer(int unitType) {
        this.unitType = unitType;
        buffer = new byte[131];
        buffer[2] = 1;
    }

    public final void reset() {
        started = false;
        discarded = false;
    }

    public final void startUnit(int type) {
        boolean matches = true;
        // Calling startUnit while a unit is still open fails this state check.
        Assertions.checkState(!started);
        if (type != unitType) {
            matches = false;
        }
        started = matches;
        if (started) {
            // Starting at 3 keeps the fixed prefix ahead of the payload.
            size = 3;
            discarded = false;
        }
    }

    public final boolean discard(int count) {
        if (!started) {
            return false;
        }
        // Drops the last count bytes; returns false without changes if no unit was open.
        size -= count;
        started = false;
        discarded = true;
        return true;
    }
}
