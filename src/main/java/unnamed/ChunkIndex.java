/*
 * Seek map over a chunked stream held as parallel arrays indexed by chunk, where sizes.length sets
 * the chunk count and the other arrays must be at least that long. A seek time is mapped by binary
 * search to the chunk starting at or before it, plus the following chunk when the time falls
 * inside it. The total duration is the last chunk's start time plus its duration, e.g. start
 * 2,000,000 and duration 500,000 give 2,500,000 microseconds; an empty index reports zero.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex
implements SeekMap {
    public final int length;
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    public final long totalDurationUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        this.length = sizes.length;
        if (this.length > 0) {
            int last = this.length - 1;
            this.totalDurationUs = durationsUs[last] + timesUs[last];
        } else {
            this.totalDurationUs = 0L;
        }
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        // Example: times [0, 1000000, 2000000] and a request of 1500000 give index 1, so the pair
        // brackets 1000000 and 2000000; an exact match or the last chunk yields one point used
        // twice.
        int index = Util.binarySearchFloor(this.timesUs, timeUs, true);
        long chunkTimeUs = this.timesUs[index];
        SeekPoint seekPoint = new SeekPoint(chunkTimeUs, this.offsets[index]);
        if (chunkTimeUs >= timeUs || index == this.length - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        }
        SeekPoint nextSeekPoint = new SeekPoint(this.timesUs[index + 1], this.offsets[index + 1]);
        return new SeekPoints(seekPoint, nextSeekPoint);
    }

    @Override
    public final boolean zzh() {
        return true;
    }

    @Override
    public final String toString() {
        int length = this.length;
        String sizesString = Arrays.toString(this.sizes);
        String offsetsString = Arrays.toString(this.offsets);
        String timesString = Arrays.toString(this.timesUs);
        String durationsString = Arrays.toString(this.durationsUs);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ChunkIndex(length=").append(length).append(", sizes=").append(sizesString).append(", offsets=");
        BuilderHelper.appendPairs(stringBuilder, offsetsString, ", timeUs=", timesString, ", durationsUs=");
        return ComponentOwner.finish(stringBuilder, durationsString, ")");
    }

    @Override
    public final long zze() {
        return this.totalDurationUs;
    }
}
