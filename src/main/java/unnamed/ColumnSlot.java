package unnamed;

/**
 * Binds an id and a position in a FormatGroup, and caches that group's Format at the index when
 * built; the index must be inside table.formats.
 */
public abstract class ColumnSlot {

    public final int id;

    public final FormatGroup table;

    public final int index;

    public final Format column;

    public ColumnSlot(int id, FormatGroup table, int index) {
        this.id = id;
        this.table = table;
        this.index = index;
        column = table.formats[index];
    }

    public abstract int size();

    public abstract boolean isCompatibleWith(ColumnSlot other);

}
