/*
 * Converts between playback time and byte position using an optional seek table read at indices 0
 * to 99. Entry 100 is implied to be 256, which stands for the full dataLength. Without a table the
 * stream is not seekable: getSeekPoints points just past the first block, and readAt returns 0.
 * getSeekPoints interpolates from time to byte position; readAt goes the other way, starting from
 * a table index that brackets the position.
 */
package unnamed;

public final class SeekTableSeekMap implements ClockSource {
    public final int blockSize;
    public final long dataLength;
    public final long durationUs;
    public final long endPosition;
    public final long[] seekTable;
    public final long startOffset;

    public SeekTableSeekMap(long startOffset, int blockSize, long durationUs, long dataLength, long[] seekTable) {
        this.startOffset = startOffset;
        this.blockSize = blockSize;
        this.durationUs = durationUs;
        this.seekTable = seekTable;
        this.dataLength = dataLength;
        // A dataLength of -1 means the length is unknown, and getSize then also reports -1.
        this.endPosition = dataLength != -1 ? startOffset + dataLength : -1L;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    // The seek table maps each percent of the duration to a position in 1/256 steps of the data length.
    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long nextEntry;
        if (!isSeekable()) {
            // Both seek points are the same: time 0, and the first byte after the first block.
            SeekPoint seekPoint = new SeekPoint(0L, this.startOffset + this.blockSize);
            return new SeekPoints(seekPoint, seekPoint);
        }
        long clampedTimeUs = Util.constrainValue(timeUs, 0L, this.durationUs);
        double percent = (clampedTimeUs * 100.0d) / this.durationUs;
        double scaledPosition = 0.0d;
        if (!(percent <= 0.0d)) {
            if (percent >= 100.0d) {
                scaledPosition = 256.0d;
            } else {
                int index = (int) percent;
                long[] table = this.seekTable;
                Assertions.checkNotNull(table);
                double currentEntry = table[index];
                // The last percent interpolates toward the end of the data, because there is no
                // table entry 100.
                if (index == 99) {
                    nextEntry = 256;
                } else {
                    nextEntry = table[index + 1];
                }
                // Example: percent 42.5 with table[42]=100 and table[43]=110 gives 105, which is
                // 105/256 of a 256000-byte dataLength, i.e. 105000 bytes past startOffset.
                scaledPosition = currentEntry + ((percent - index) * (nextEntry - currentEntry));
            }
        }
        // The clamp keeps the target between the end of the first block and the last data byte, so
        // it never seeks into the first block or past the end.
        SeekPoint seekPoint2 = new SeekPoint(clampedTimeUs, this.startOffset + Util.constrainValue(Math.round((scaledPosition / 256.0d) * this.dataLength), this.blockSize, this.dataLength - 1));
        return new SeekPoints(seekPoint2, seekPoint2);
    }

    @Override
    public final long getSize() {
        return this.endPosition;
    }

    @Override
    public final boolean isSeekable() {
        return this.seekTable != null;
    }

    @Override
    public final long readAt(long position) {
        long upperEntry;
        double fraction;
        long offset = position - this.startOffset;
        // Positions inside the first block after startOffset are reported as time 0.
        if (!isSeekable() || offset <= this.blockSize) {
            return 0L;
        }
        long[] table = this.seekTable;
        Assertions.checkNotNull(table);
        double scaledPosition = (offset * 256.0d) / this.dataLength;
        int index = Util.binarySearchFloor(table, (long) scaledPosition, true);
        // Integer division truncates: index 42 of a 1000001 µs duration gives 420000 µs.
        long lowerTimeUs = (index * this.durationUs) / 100;
        long lowerEntry = table[index];
        int nextIndex = index + 1;
        long upperTimeUs = (this.durationUs * nextIndex) / 100;
        if (index == 99) {
            upperEntry = 256;
        } else {
            upperEntry = table[nextIndex];
        }
        // Equal neighbouring entries would divide by zero, so the lower percent's time is used
        // instead.
        if (lowerEntry == upperEntry) {
            fraction = 0.0d;
        } else {
            fraction = (scaledPosition - lowerEntry) / (upperEntry - lowerEntry);
        }
        // Inverts the getSeekPoints example: scaled 105 at index 42 gives fraction 0.5, i.e. 42.5
        // percent of the duration.
        return lowerTimeUs + Math.round(fraction * (upperTimeUs - lowerTimeUs));
    }
}
