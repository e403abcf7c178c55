/*
 * Read-only list view over an object array where item i sits at array index offset + 2 * i, so
 * only every second slot from offset is exposed.
 */
package unnamed;

import java.util.Objects;

public final class ArraySliceList extends ProductList {
    public final transient int length;
    public final transient int offset;
    public final transient Object[] elements;

    public ArraySliceList(Object[] objArr, int i, int i2) {
        this.elements = objArr;
        this.offset = i;
        this.length = i2;
    }

    @Override // unnamed.ProductList
    public final int size() {
        return this.length;
    }

    @Override // unnamed.ProductList
    public final Object get(int i) {
        ThemeUtils.checkIndex(i, this.length);
        // Example: offset 1 and i 2 give index (2 << 1) + 1 = 5; a null element there fails
        // requireNonNull.
        Object obj = this.elements[(i << 1) + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }
}
