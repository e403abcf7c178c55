/*
 * An index of seek entries held in parallel arrays. As getSeekEntry reads them, offsets holds
 * frame indices and timestamps holds the matching positions. findSeekPoint turns a time into a
 * frame index and returns the entry pair around it. The constructor also packs a two-digit number
 * into one or two tag ints, and both arrays start with room for 512 entries.
 */
package unnamed;

public final class SeekTable {
    public int bufferEnd;
    public int bufferStart;
    public int currentIndex;
    public final int firstTag;
    public long[] timestamps;
    public final long frameDuration;
    public final TrackOutput sampleParams;
    public int[] offsets;
    public int writeIndex;
    public final int secondTag;
    public final int timescale;
    public int sequenceCounter;

    /**
     * The long argument becomes the per-unit duration and maxSize becomes the divisor, so one
     * frame lasts frameDuration / timescale.
     */
    public SeekTable(int exifVersion, int imageFlag, long timescale, int maxSize, TrackOutput flvTag) {
        int entryHeaderSize = 2;
        if (imageFlag == 1) {
            entryHeaderSize = 1;
        }
        this.frameDuration = timescale;
        this.timescale = maxSize;
        this.sampleParams = flvTag;
        // imageFlag 1 selects the alternate start code and leaves secondTag at -1; any other value
        // also builds secondTag.
        int flvTagStartCode = entryHeaderSize == 2 ? 1667497984 : 1651965952;
        // Packs the number's two decimal digits as ASCII, ones digit in bits 8-15 and tens digit
        // in bits 0-7; e.g. 12 gives ('2'<<8)|'1' = 0x3231.
        int headerContent = (exifVersion % 10 + 48) << 8 | ((exifVersion / 10) + 48);
        this.firstTag = flvTagStartCode | headerContent;
        this.secondTag = entryHeaderSize == 2 ? headerContent | 0x62640000 : -1;
        this.timestamps = new long[512];
        this.offsets = new int[512];
    }

    public final SeekPoints findSeekPoint(long time) {
        // Divides the time by one frame's length. For example, frameDuration 1000000 and timescale
        // 25 give 40000 per frame, so time 100000 maps to frame 2. frameDuration must be at least
        // timescale, or the frame length is 0.
        int targetIndex = (int) (time / scaleTime(1));
        int tableIndex = Util.binarySearchFloor(this.offsets, targetIndex, true, true);
        // An exact match returns the same point as both ends; otherwise the floor entry and the
        // next one bracket the time.
        if (this.offsets[tableIndex] == targetIndex) {
            SeekPoint point = getSeekEntry(tableIndex);
            return new SeekPoints(point, point);
        }
        SeekPoint mainSeekPoint = getSeekEntry(tableIndex);
        int nextIndex = tableIndex + 1;
        // At the last slot there is no later entry, so the floor point is used as both ends.
        if (nextIndex < this.timestamps.length) {
            return new SeekPoints(mainSeekPoint, getSeekEntry(nextIndex));
        }
        return new SeekPoints(mainSeekPoint, mainSeekPoint);
    }

    public final SeekPoint getSeekEntry(int index) {
        return new SeekPoint(scaleTime(1) * ((long) this.offsets[index]), this.timestamps[index]);
    }

    public final long scaleTime(int frameCount) {
        // Multiplies before dividing in long arithmetic to keep precision, e.g. 3 frames at
        // 1000000/30 give 100000.
        return (((long) frameCount) * this.frameDuration) / ((long) this.timescale);
    }
}
