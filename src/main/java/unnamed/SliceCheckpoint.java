/*
 * Immutable value holding one file's extraction status, path, offset, remaining bytes and previous
 * chunk, with equality and hashing based on those values and a readable text form.
 */
package unnamed;

public final class SliceCheckpoint extends AbstractSliceCheckpoint {
    public final int fileExtractionStatus;
    public final String filePath;
    public final long fileOffset;
    public final long remainingBytes;
    public final int previousChunk;

    public SliceCheckpoint(int i, String str, long j, long j2, int i2) {
        this.fileExtractionStatus = i;
        this.filePath = str;
        this.fileOffset = j;
        this.remainingBytes = j2;
        this.previousChunk = i2;
    }

    @Override
    public final int getFileExtractionStatus() {
        return this.fileExtractionStatus;
    }

    @Override
    public final int getPreviousChunk() {
        return this.previousChunk;
    }

    @Override
    public final long getFileOffset() {
        return this.fileOffset;
    }

    @Override
    public final long getRemainingBytes() {
        return this.remainingBytes;
    }

    @Override
    public final String getFilePath() {
        return this.filePath;
    }

    @Override
    public final String toString() {
        int i = this.fileExtractionStatus;
        String str = this.filePath;
        long j = this.fileOffset;
        long j2 = this.remainingBytes;
        int i2 = this.previousChunk;
        // The extra 157 characters leave room for the fixed labels, so only the path length
        // varies.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(str).length() + 157);
        stringBuilder.append("SliceCheckpoint{fileExtractionStatus=");
        stringBuilder.append(i);
        stringBuilder.append(", filePath=");
        stringBuilder.append(str);
        stringBuilder.append(", fileOffset=");
        stringBuilder.append(j);
        stringBuilder.append(", remainingBytes=");
        stringBuilder.append(j2);
        stringBuilder.append(", previousChunk=");
        stringBuilder.append(i2);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any AbstractSliceCheckpoint whose getters return equal values counts as equal, not only
        // instances of this class.
        if (obj instanceof AbstractSliceCheckpoint) {
            AbstractSliceCheckpoint checkpoint = (AbstractSliceCheckpoint) obj;
            // Paths compare with equals, and two null paths match.
            if (this.fileExtractionStatus == checkpoint.getFileExtractionStatus() && (this.filePath != null ? this.filePath.equals(checkpoint.getFilePath()) : checkpoint.getFilePath() == null) && this.fileOffset == checkpoint.getFileOffset() && this.remainingBytes == checkpoint.getRemainingBytes() && this.previousChunk == checkpoint.getPreviousChunk()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Equal objects always get equal hash codes because both methods use the same five fields.
     */
    @Override
    public final int hashCode() {
        // Each field is XORed into the running value, which is then multiplied by 1000003, in the
        // same order that equals checks them.
        int i = (this.fileExtractionStatus ^ 1000003) * 1000003;
        // A null path contributes 0.
        int hashCode = this.filePath == null ? 0 : this.filePath.hashCode();
        long j = this.fileOffset;
        // A long is folded to an int by XORing its two halves, so 0x100000002 gives 1 ^ 2 = 3.
        int i2 = (int) (j ^ (j >>> 32));
        long j2 = this.remainingBytes;
        return ((((((hashCode ^ i) * 1000003) ^ i2) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.previousChunk;
    }
}
