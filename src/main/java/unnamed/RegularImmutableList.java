/*
 * Read-only list of length elements backed by an array that the constructor stores without
 * copying.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList<E> extends ImmutableListBase<E> {
    public final transient int offset;
    public final transient int length;
    public final transient Object[] elements;

    public RegularImmutableList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final E get(int i) {
        // The index must be below length. Example: with offset 1, i = 2 reads slot 5. A null slot
        // throws instead of being returned.
        Preconditions4.checkIndex(i, this.length);
        // Entries sit at every second slot of the backing array, starting at offset.
        E e = (E) this.elements[i + i + this.offset];
        Objects.requireNonNull(e);
        return e;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
