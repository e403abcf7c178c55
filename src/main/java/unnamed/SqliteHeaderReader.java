/*
 * Reads SQLite's user_version, the 4-byte big-endian integer at offset 60 of the database file
 * header.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class SqliteHeaderReader
{
    public static int readUserVersion(final File temp) throws IOException {
        FileChannel fileChannel = null;
        try {
            // ByteBuffer is big-endian by default, which matches SQLite's header byte order.
            final ByteBuffer allocate = ByteBuffer.allocate(4);
            fileChannel = new FileInputStream(temp).getChannel();
            // A shared lock is asked for on just those 4 bytes. tryLock does not wait for other
            // holders.
            fileChannel.tryLock(60L, 4L, true);
            fileChannel.position(60L);
            // A file shorter than 64 bytes cannot give 4 bytes here and fails with IOException.
            if (fileChannel.read(allocate) != 4) {
                throw new IOException("Bad database header, unable to read 4 bytes at offset 60");
            }
            allocate.rewind();
            return allocate.getInt();
        }
        finally {
            // The channel is closed on both success and failure.
            if (fileChannel != null) {
                fileChannel.close();
            }
        }
    }
}
