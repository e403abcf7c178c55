/*
 * Finds a ZIP end-of-central-directory record by reading the tail of the file and scanning
 * backwards for a matching record. It returns the record as a little-endian buffer paired with its
 * absolute file offset. It returns null when the file is too short or no position matches.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ZipFileUtils {

    public static Pair findCentralDirectory(RandomAccessFile src, int commentMaxLength) throws IOException {
        long srcSize = src.length();
        // 22 bytes is the size of the record with an empty comment, so a shorter file cannot hold
        // one.
        if (srcSize < 22) {
            return null;
        }

        int eocdRecord = 22;
        // Reads the 22-byte record plus up to commentMaxLength comment bytes, capped by the file
        // size. For a 100-byte file with limit 65535, min(65535, 78) + 22 = 100 bytes are read.
        ByteBuffer bytesOfEcoh = ByteBuffer.allocate((int) Math.min(commentMaxLength, srcSize - eocdRecord) + eocdRecord);
        bytesOfEcoh.order(ByteOrder.LITTLE_ENDIAN);
        long ecohOffset = srcSize - bytesOfEcoh.capacity();
        src.seek(ecohOffset);
        src.readFully(bytesOfEcoh.array(), bytesOfEcoh.arrayOffset(), bytesOfEcoh.capacity());
        checkLittleEndian(bytesOfEcoh);

        int eocdOffset = -1;
        int eocdCapacity = bytesOfEcoh.capacity();
        if (eocdCapacity >= eocdRecord) {
            eocdCapacity -= eocdRecord;
            int limit = Math.min(eocdCapacity, 65535);
            // Scans backwards from the last possible start, so the record with the shortest
            // trailing data wins. At most 65536 positions are tried.
            for (int i = 0; i <= limit; i++) {
                int j = eocdCapacity - i;
                // A candidate matches when the int at j equals the constant and the unsigned
                // 16-bit value 20 bytes in equals i, the number of bytes after the 22-byte record.
                if (bytesOfEcoh.getInt(j) == 101010256 && (char) bytesOfEcoh.getShort(j + 20) == i) {
                    eocdOffset = j;
                    break;
                }
            }
        }
        if (eocdOffset == -1) {
            return null;
        }

        ((Buffer) bytesOfEcoh).position(eocdOffset);
        ByteBuffer eocdBuffer = bytesOfEcoh.slice();
        eocdBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // The offset is absolute: where the buffer starts in the file plus the record's position
        // inside the buffer.
        return Pair.create(eocdBuffer, ecohOffset + (long) eocdOffset);
    }

    public static void checkLittleEndian(ByteBuffer bf) {
        if (bf.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }
}
