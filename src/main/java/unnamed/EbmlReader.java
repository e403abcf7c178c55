/*
 * Decodes big-endian unsigned integers of variable width from an ExtractorInput, through an 8-byte
 * scratch buffer.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader {
    public ResultHolder2 output;
    public int elementState;
    public int elementSize;
    public long elementOffset;

    public final byte[] scratch;

    public final ArrayDeque stack;
    public final ElementReader reader;

    /**
     * Reads exactly length bytes into scratch and folds them most-significant first; length must
     * not exceed 8, the scratch size. Masking with 255 stops sign extension, so bytes 0x01 0xFF
     * give 511, not 255.
     */
    public final long readBigEndianLong(ExtractorInput input, int length) throws IOException {
        ((DefaultExtractorInput) input).readFully(this.scratch, 0, length, false);
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (((long) this.scratch[i]) & 255);
        }
        return value;
    }

    public EbmlReader() {
        ElementReader reader = new ElementReader();
        this.reader = reader;
        this.scratch = new byte[8];
        this.stack = new ArrayDeque();
    }
}
