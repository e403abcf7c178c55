/*
 * Header reader for a binary file whose byte order is chosen by the caller. The constructor reads
 * values at fixed byte offsets through a single 4-byte buffer and stores them in the inherited
 * header fields. The factory methods pass this header and the same ByteSource to the entry,
 * section and directory readers.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ZipArchiveReader extends BinaryHeader {
    public final ByteSource source;

    public ZipArchiveReader(boolean z, ByteSource byteSource) throws IOException {
        this.bigEndian = z;
        this.source = byteSource;
        ByteBuffer allocate = ByteBuffer.allocate(4);
        // The buffer is reused for every read below, so the byte order set here applies to all of
        // them.
        allocate.order(z ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        byteSource.readShort(allocate, 16);
        tableOffset = byteSource.readInt(allocate, 28);
        sectionTableOffset = byteSource.readInt(allocate, 32);
        entrySize = byteSource.readShort(allocate, 42);
        entryCount = byteSource.readShort(allocate, 44);
        sectionEntrySize = byteSource.readShort(allocate, 46);
        byteSource.readShort(allocate, 48);
        byteSource.readShort(allocate, 50);
    }

    @Override // unnamed.BinaryHeader
    public TableEntry readEntry(long j, int i) throws IOException {
        // Each call builds a new reader from the given position and index; no entries are cached.
        return new TableEntryReader(this.source, this, j, i);
    }

    @Override // unnamed.BinaryHeader
    public Section readSection(long j) throws IOException {
        return new SectionReader(this.source, this, j);
    }

    @Override // unnamed.BinaryHeader
    public Directory openDirectory() throws IOException {
        return new DirectoryReader(this.source, this);
    }
}
