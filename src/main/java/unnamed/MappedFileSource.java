/*
 * Serves one region of a file channel as a digest source. Each update maps length bytes read-only,
 * starting at offset plus the given position, and loads them into memory. The same mapped bytes
 * then feed every digest in turn.
 */
package unnamed;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class MappedFileSource implements DigestSource {
    public final FileChannel channel;

    public final long offset;

    public final long size;

    public MappedFileSource(FileChannel fileChannel, long offset, long size) {
        this.channel = fileChannel;
        this.offset = offset;
        this.size = size;
    }

    @Override // unnamed.DigestSource
    public final void updateDigests(MessageDigest[] messageDigestArr, long position, int length) throws IOException {
        MappedByteBuffer map = this.channel.map(FileChannel.MapMode.READ_ONLY, this.offset + position, (long) length);
        map.load();
        for (MessageDigest messageDigest : messageDigestArr) {
            // Rewinds before each digest, because update consumes the buffer up to its limit.
            map.position(0);
            messageDigest.update(map);
        }
    }

    @Override // unnamed.DigestSource
    public final long getSize() {
        return this.size;
    }
}
