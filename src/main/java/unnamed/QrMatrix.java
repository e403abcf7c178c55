/*
 * A grid of cells used to lay out the bits of a character sequence. The three-argument constructor
 * allocates one byte per cell, row by row, and starts every cell at -1, which means unset.
 * placeBitsAround writes the eight bits of the character at position into eight cells ending at
 * row and column, from the most significant bit down. placeBit maps negative coordinates back into
 * the grid.
 */
package unnamed;

import java.util.Arrays;

public final class QrMatrix {
    public final Object phrases;
    public Object bytes;
    public int width, height;

    public QrMatrix(int length) {
        phrases = new Slot[length];
        this.width = 0;
    }

    /**
     * Reports whether a cell has been written at all. Both 0 and 1 give true; only -1 gives false.
     */
    public final boolean isCellSet(int x, int y) {
        return ((byte[]) bytes)[y * width + x] >= 0;
    }

    public final void placeBitsAround(int row, int column, int position) {
        int row2 = row - 2;
        int column2 = column - 2;
        placeBit(row2, column2, position, 1);
        int column1 = column - 1;
        placeBit(row2, column1, position, 2);
        int row1 = row - 1;
        placeBit(row1, column2, position, 3);
        placeBit(row1, column1, position, 4);
        placeBit(row1, column, position, 5);
        placeBit(row, column2, position, 6);
        placeBit(row, column1, position, 7);
        placeBit(row, column, position, 8);
    }

    public final void placeBit(int row, int column, int index, int bit) {
        if (row < 0) {
            row += height;
            // Example: row -1 with height 10 becomes row 9, and column shifts by 4 - (14 % 8) =
            // -2. A shifted column that is still negative is then wrapped by the next check.
            column += 4 - (height + 4) % 8;
        }
        if (column < 0) {
            column += width;
            row += 4 - (width + 4) % 8;
        }
        // bit 1 tests mask 1 << 7 = 128, and bit 8 tests mask 1. Arguments are swapped into x =
        // column, y = row.
        setCell(column, row, (((CharSequence) phrases).charAt(index) & (1 << (8 - bit))) != 0);
    }

    public QrMatrix(CharSequence phrases, int width, int height) {
        this.phrases = phrases;
        this.width = width;
        this.height = height;
        bytes = new byte[width * height];
        Arrays.fill((byte[]) bytes, (byte) -1);
    }

    public final void setCell(int x, int y, boolean value) {
        ((byte[]) bytes)[y * width + x] = (byte) (value ? 1 : 0);
    }
}
