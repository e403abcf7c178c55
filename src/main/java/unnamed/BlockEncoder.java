/*
 * Tracks one track's read position, either across a plain sample table or across a fragment's
 * runs, and writes per-sample encryption data to a TrackOutput. reset() clears the cursors and
 * fragment flags. next() advances one sample and reports whether the current run continues.
 * getCurrentOffset() gives the data position for the current sample or run. outputEncryptionData()
 * writes the signal byte, the IV and an optional subsample map for the sample at
 * currentSampleIndex, using the box chosen by getEncryptionBox().
 */
package unnamed;

public final class BlockEncoder {
    public int currentSampleIndex;
    public int currentSampleInRun;
    public int currentRunIndex;
    public int firstSampleToOutputIndex;
    public boolean inFragment;
    public final TrackOutput output;
    public SampleTable sampleTable;
    public SampleDefaults defaults;
    public final FragmentState fragment;
    public final ParsableByteArray scratch;
    public final ParsableByteArray encryptionSignalByte;
    public final ParsableByteArray defaultIv;

    /**
     * The track's format is set on the output once, at construction, and then every cursor starts
     * at zero through reset().
     */
    public BlockEncoder(TrackOutput trackOutput, SampleTable track, SampleDefaults state) {
        this.output = trackOutput;
        this.sampleTable = track;
        this.defaults = state;
        this.fragment = new FragmentState();
        this.scratch = new ParsableByteArray();
        this.encryptionSignalByte = new ParsableByteArray(1);
        this.defaultIv = new ParsableByteArray();
        this.sampleTable = track;
        this.defaults = state;
        trackOutput.setFormat(track.track.format);
        reset();
    }

    /**
     * Returns the number of bytes written, or 0 when no encrypted box applies. Example without
     * per-sample subsamples: ivSize 8, clearHeaderSize 4 and sampleSize 1000 write signal byte
     * 0x88, then 8 IV bytes, then the map 00 01 00 04 00 00 03 E8, and return 17.
     */
    public final int outputEncryptionData(int sampleSize, int clearHeaderSize) {
        EncryptionBox box = getEncryptionBox();
        if (box == null) {
            return 0;
        }
        int ivSize = box.ivSize;
        ParsableByteArray ivData;
        if (ivSize != 0) {
            // Per-sample IVs are read from the fragment's encryption data, so its position must
            // already be at this sample's IV.
            ivData = this.fragment.encryptionData;
        } else {
            // no per-sample IV: the box's default IV is written instead
            byte[] iv = box.defaultIv;
            int sdk = Util.SDK_INT;
            ParsableByteArray defaultIvBuffer = this.defaultIv;
            ivSize = iv.length;
            defaultIvBuffer.reset(iv, ivSize);
            ivData = this.defaultIv;
        }
        FragmentState fragment = this.fragment;
        boolean subsampleEncryption = fragment.hasEncryptionData && fragment.subsampleEncryption[this.currentSampleIndex];
        boolean writeSubsampleData = subsampleEncryption || clearHeaderSize != 0;
        // signal byte: IV size, top bit set when subsample data follows
        this.encryptionSignalByte.data[0] = (byte) ((writeSubsampleData ? 128 : 0) | ivSize);
        this.encryptionSignalByte.setPosition(0);
        this.output.writeSampleData(this.encryptionSignalByte, 1);
        this.output.writeSampleData(ivData, ivSize);
        if (!writeSubsampleData) {
            return ivSize + 1;
        }
        if (!subsampleEncryption) {
            // a single subsample: clear header bytes followed by the encrypted rest
            this.scratch.reset(8);
            byte[] bytes = this.scratch.data;
            bytes[0] = 0;
            bytes[1] = 1;
            bytes[2] = 0;
            bytes[3] = (byte) clearHeaderSize;
            bytes[4] = (byte) ((sampleSize >> 24) & 255);
            bytes[5] = (byte) ((sampleSize >> 16) & 255);
            bytes[6] = (byte) ((sampleSize >> 8) & 255);
            bytes[7] = (byte) (sampleSize & 255);
            this.output.writeSampleData(this.scratch, 8);
            return ivSize + 9;
        }
        ParsableByteArray subsampleData = this.fragment.encryptionData;
        int subsampleCount = subsampleData.readUnsignedShort();
        // The count is read only to size the copy, and rewinding two bytes keeps the count in the
        // written data. Example: 3 subsamples give 2 + 3*6 = 20 bytes.
        subsampleData.skipBytes(-2);
        int length = (subsampleCount * 6) + 2;
        if (clearHeaderSize != 0) {
            // add the clear header size to the first subsample's clear byte count
            this.scratch.reset(length);
            byte[] bytes = this.scratch.data;
            subsampleData.readBytes(bytes, 0, length);
            int clearSize = (((bytes[2] & 255) << 8) | (bytes[3] & 255)) + clearHeaderSize;
            bytes[2] = (byte) ((clearSize >> 8) & 255);
            bytes[3] = (byte) (clearSize & 255);
            subsampleData = this.scratch;
        }
        this.output.writeSampleData(subsampleData, length);
        return ivSize + 1 + length;
    }

    public final long getCurrentOffset() {
        // Outside a fragment the offset comes from the table for each sample. Inside a fragment it
        // is the start of the current run's data, so it stays the same for every sample of that
        // run.
        return !this.inFragment ? this.sampleTable.offsets[this.currentSampleIndex] : this.fragment.runDataPositions[this.currentRunIndex];
    }

    /**
     * Returns null outside a fragment. Inside one, the fragment's own box is preferred over the
     * track's box for the header's sample description index, and a box is returned only when it is
     * marked encrypted.
     */
    public final EncryptionBox getEncryptionBox() {
        if (!this.inFragment) {
            return null;
        }
        FragmentState fragment = this.fragment;
        SampleDefaults header = fragment.header;
        int sdk = Util.SDK_INT;
        int descriptionIndex = header.descriptionIndex;
        EncryptionBox box = fragment.encryptionBox;
        if (box == null) {
            box = this.sampleTable.track.getEncryptionBox(descriptionIndex);
        }
        if (box != null && box.encrypted) {
            return box;
        }
        return null;
    }

    public final void reset() {
        FragmentState fragment = this.fragment;
        fragment.trackRunCount = 0;
        fragment.decodeTime = 0L;
        fragment.hasDecodeTime = false;
        fragment.hasEncryptionData = false;
        fragment.encryptionDataNeedsFill = false;
        fragment.encryptionBox = null;
        this.currentSampleIndex = 0;
        this.currentRunIndex = 0;
        this.currentSampleInRun = 0;
        this.firstSampleToOutputIndex = 0;
        this.inFragment = false;
    }

    /**
     * Always moves to the next sample index. Returns true only inside a fragment while more
     * samples remain in the current run; on reaching the run's count it moves to the next run and
     * returns false. Example: with run sizes {3, 2}, the third call moves to run 1 with
     * currentSampleInRun 0 and returns false.
     */
    public final boolean next() {
        this.currentSampleIndex++;
        if (!this.inFragment) {
            return false;
        }
        int sampleInRun = ++this.currentSampleInRun;
        int[] runSampleCounts = this.fragment.runSampleCounts;
        int runIndex = this.currentRunIndex;
        if (sampleInRun == runSampleCounts[runIndex]) {
            this.currentRunIndex = runIndex + 1;
            this.currentSampleInRun = 0;
            return false;
        }
        return true;
    }
}
