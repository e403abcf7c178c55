package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

/* locates the "End of Central Directory" record, and gets important
     * details from it.
     */
public final class ZipEndLocator {

    /**
     * Constants useful for parsing.
     */
    private static final class EndCountdown {
        /**
         * Signature of the "End Of Central Directory" record.
         */
        private static final int SIGNATURE = 0x06054b50;

        /**
         * How far before the last possible record start the scan goes.
         */
        private static final int MAX_COMMENT_SIZE = 65536;

        /**
         * Size of the "End Of Central Directory" record without its comment.
         */
        private static final int ECD_SIZE = 22;
    }

    public static final class EndRecord {

        public long centralDirectoryOffset;
        public long centralDirectorySize;
    }

    /**
     * Locates and parses the "End of Central Directory" record.
     */
    public static EndRecord findEndRecord(RandomAccessFile raf) throws IOException, ZipException {
        // The scan starts at the last offset where a full 22-byte record still fits. For example,
        // a 100-byte file starts at offset 78, and a file under 22 bytes is rejected.
        long scanOffset = raf.length() - EndCountdown.ECD_SIZE;
        if (scanOffset < 0) {
            throw new ZipException(EnableListener.newStringBuilder("File too short to be a zip file: ").append(raf.length()).toString());
        }
        // The scan stops at most MAX_COMMENT_SIZE bytes before that start. For small files the
        // limit is held at 0.
        long stopOffset = scanOffset - EndCountdown.MAX_COMMENT_SIZE;
        if (stopOffset < 0) {
            stopOffset = 0;
        }
        // The file stores the signature little-endian, but readInt reads big-endian, so the
        // constant is byte-reversed once before the loop.
        final int endSigAsInt = Integer.reverseBytes(EndCountdown.SIGNATURE);
        while (true) {
            raf.seek(scanOffset);
            if (raf.readInt() == endSigAsInt) {
                break;
            }
            scanOffset--;
            if (scanOffset < stopOffset) {
                throw new ZipException("End Of Central Directory signature not found");
            }
        }
        // Read the rest of the End Of Central Directory record, which follows the signature read above
        EndRecord result = new EndRecord();
        // The four 2-byte count fields are skipped to reach the size and offset fields.
        raf.skipBytes(2); // diskNumber
        raf.skipBytes(2); // diskWithCentralDir
        raf.skipBytes(2); // numEntries
        raf.skipBytes(2); // totalNumEntries
        // reverseBytes turns the little-endian field into a Java int. The mask keeps it unsigned,
        // so values at or above 2^31 stay positive.
        result.centralDirectorySize = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
        result.centralDirectoryOffset = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
        return result;
    }
}
