/*
 * A seek map built on two parallel arrays, where entry i holds a chunk's start time and its byte
 * offset. getSeekPoints maps a time to the surrounding chunk starts, and readAt maps a byte
 * position back to a chunk time.
 */
package unnamed;

public final class ChunkIndexSeekMap
implements SeekIndex {
    /**
     * Must be as long as timesUs, because both arrays are indexed with the same n.
     */
    public final long[] offsets;
    public final long[] timesUs;
    public final long durationUs;
    public final long totalSize;

    public ChunkIndexSeekMap(long[] timesUs, long[] offsets, long durationUs, long totalSize) {
        this.timesUs = timesUs;
        this.offsets = offsets;
        this.durationUs = durationUs;
        this.totalSize = totalSize;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPointPair getSeekPoints(long l) {
        int n = SearchUtil.binarySearchFloor(this.timesUs, l, true);
        SeekEntry seekPoint = new SeekEntry(this.timesUs[n], this.offsets[n]);
        // If the search returns index 1 for times {0,1000,2000} and l=1500, the result is the pair
        // at 1000 and 2000. An exact hit, or the last entry, returns the same point twice.
        if (this.timesUs[n] < l && n != this.timesUs.length - 1) {
            long[] times = this.timesUs;
            long[] positions = this.offsets;
            ++n;
            SeekEntry nextSeekPoint = new SeekEntry(times[n], positions[n]);
            SeekPointPair seekPoints = new SeekPointPair(seekPoint, nextSeekPoint);
            return seekPoints;
        }
        return new SeekPointPair(seekPoint, seekPoint);
    }

    @Override
    public final long readAt(long l) {
        // The search here runs over offsets, and the time at that index is returned.
        return this.timesUs[SearchUtil.binarySearchFloor(this.offsets, l, true)];
    }

    @Override
    public final long getSize() {
        return this.totalSize;
    }
}
