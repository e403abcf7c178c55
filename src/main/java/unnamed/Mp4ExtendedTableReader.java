/*
 * Reads one fixed-size table entry from a tokenizer. The entry starts at the mg2 base plus index
 * times the mg2 entry size. Four fields are filled from it using the byte order the mg2 flag
 * selects.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Mp4ExtendedTableReader extends pg2 {

    public Mp4ExtendedTableReader(ex2 _Tokenizer, mg2 _Mp4Configer, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(_Mp4Configer.a ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        final long base = _Mp4Configer.b;
        long offset = _Mp4Configer.d * index + base;
        // b, c and d are 8-byte values read at 8, 16 and 40 bytes past the entry start. For
        // example, base 100, size 48 and index 2 place the entry at 196.
        this.a = _Tokenizer.D(buffer, offset);_Tokenizer.a(buffer, offset + 8, 8);
        this.b = buffer.getLong();
        _Tokenizer.a(buffer, offset + 16L, 8);
        this.c = buffer.getLong();
        _Tokenizer.a(buffer, offset + 24L + 16L, 8);
        this.d = buffer.getLong();
    }
}
