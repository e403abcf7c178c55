/*
 * Growable list backed by an Object array: elements[0..count) hold the entries, and any slots past
 * count are spare capacity. Each mutator first calls ensureMutable, checks the index, shifts the
 * array with System.arraycopy, then adjusts count and bumps modCount. Reads skip the mutability
 * check. EMPTY_LIST is a shared instance with zero capacity whose isMutable flag is cleared once
 * it is built.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends MutableCheckedList implements RandomAccess {
    public static final ObjectArrayList EMPTY_LIST;

    public Object[] elements;
    public int count;

    public ObjectArrayList(Object[] elements, int size) {
        this.elements = elements;
        this.count = size;
    }

    @Override
    public final void add(int i, Object element) {
        ensureMutable();
        // Inserting at count is allowed and appends; an index below 0 or above count is rejected
        // before the array changes.
        if (i < 0 || i > count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        if (count < elements.length) {
            // Shift everything over to make room
            System.arraycopy(elements, i, elements, i + 1, count - i);
        } else {
            // Resize to 1.5x the size
            int newSize = LogTagBuilder.scaleAndAdd(count, 3, 2, 1);
            // The prefix and suffix are copied straight into their final places, leaving slot i
            // empty for the write after this branch, which lands in the new array.
            Object[] newArray = new Object[newSize];

            // Copy over prefix and shift suffix
            System.arraycopy(elements, 0, newArray, 0, i);
            System.arraycopy(elements, i, newArray, i + 1, count - i);
            this.elements = newArray;
        }

        elements[i] = element;
        count++;
        modCount++;
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int capacity) {
        // The copy keeps the same count, and Arrays.copyOf pads the extra capacity with null,
        // giving the new list its own array.
        if (capacity < count) {
            throw new IllegalArgumentException();
        }
        Object[] newArray = Arrays.copyOf(elements, capacity);
        return new ObjectArrayList(newArray, count);
    }

    public final String outOfBoundsMessage(int index) {
        return TextConcat.concat("Index:", index, ", Size:", count);
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object removed = elements[index];
        // Removing the last element needs no shift; otherwise the tail moves left by one slot.
        if (index < count - 1) {
            System.arraycopy(elements, index + 1, elements, index, count - index - 1);
        }
        count--;
        modCount++;
        return removed;
    }

    @Override
    public final Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index);
        Object oldValue = elements[index];
        elements[index] = element;
        modCount++;
        return oldValue;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    @Override
    public final boolean add(Object element) {
        ensureMutable();
        if (count == elements.length) {
            // Resize to 1.5x the size of the current capacity.
            int newCapacity = count * 3 / 2 + 1;
            elements = Arrays.copyOf(elements, newCapacity);
        }
        elements[count++] = element;
        modCount++;
        return true;
    }

    @Override
    public final int size() {
        return count;
    }

    static {
        ObjectArrayList list = new ObjectArrayList(new Object[0], 0);
        EMPTY_LIST = list;
        list.isMutable = false;
    }
}
