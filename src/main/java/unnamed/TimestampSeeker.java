/*
 * Hands out seek positions taken from a long table. seekToTime stores the table entry at the index
 * found by a floor search for timeUs. readSeekOffset returns it once and then clears it.
 */
package unnamed;

public final class TimestampSeeker implements OffsetSeeker {

    public final StreamOutput output;
    public final SeekData seekTable;

    public long seekTimeUs;
    public long seekOffset;

    public TimestampSeeker(StreamOutput outputSeekMap, SeekData dataSearch) {
        this.output = outputSeekMap;
        this.seekTable = dataSearch;
        seekTimeUs = -1L;
        seekOffset = -1L;
    }

    @Override
    public final void seekToTime(long timeUs) {
        long[] seektable = (long[]) seekTable.data;
        // Example: for a table of 0, 500 and 900 and a time of 700, the floor index is 1, so 500
        // is stored.
        seekOffset = seektable[ArrayUtil.binarySearchFloor(seektable, timeUs, true)];
    }

    // A pending offset is handed out once, encoded as -(offset + 2); -1 means none is pending.
    @Override
    public final long readSeekOffset(InputSource extractorInput) {
        long seekOffset = this.seekOffset;
        // Example: a stored 500 returns -502 and resets the field to -1, so the next call returns
        // -1.
        if (seekOffset >= 0) {
            this.seekOffset = -1;
            return -(seekOffset + 2);
        }
        return -1;
    }

    @Override
    public final SeekMapper createSeekMap() {
        // Building the map needs seekTimeUs set to something other than -1; the state check guards
        // this.
        Checks.checkState(seekTimeUs != -1L);
        return new OffsetSeekMapper(output, seekTimeUs);
    }
}
