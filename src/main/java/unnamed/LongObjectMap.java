/*
 * Maps long keys to objects in two parallel arrays sorted by key, so lookups use binary search and
 * index access walks the keys in ascending order. Slots whose value is the DELETED marker count as
 * absent. When garbage is set, gc compacts the live entries before size, keyAt, valueAt or
 * toString use indices, and before a full array is grown.
 */
package unnamed;

public final class LongObjectMap<E> implements Cloneable {

    /**
     * Marker for an empty slot; identity comparison tells it apart from any stored value.
     */
    public static final Object DELETED = new Object();

    /**
     * Set when DELETED slots may exist; gc clears it.
     */
    public boolean garbage = false;

    public long[] keys;
    public Object[] values;

    public int size;

    public LongObjectMap() {
        this(10);
    }

    public LongObjectMap(int initialCapacity) {
        // A zero capacity shares the empty arrays, and the first insert grows them because size
        // then equals length 0.
        if (initialCapacity == 0) {
            this.keys = ToastUtils.EMPTY_LONGS;
            this.values = ToastUtils.EMPTY_OBJECTS;
        } else {
            initialCapacity = ToastUtils.idealArraySize(initialCapacity);
            this.keys = new long[initialCapacity];
            this.values = new Object[initialCapacity];
        }
    }

    // 将指定的值与指定键相关联
    public final void append(long key, E value) {
        // Appending a key no larger than the last one would break the sort, so put handles it;
        // with keys [3, 7], append(9) fills index 2 while append(5) goes through put.
        if (this.size != 0 && key <= this.keys[this.size - 1]) {
            put(key, value);
            return;
        }
        if (this.garbage && this.size >= this.keys.length) {
            gc();
        }
        int pos = this.size;
        if (pos >= this.keys.length) {
            int n = ToastUtils.idealArraySize(pos + 1);
            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];
            System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
            System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
            this.keys = nkeys;
            this.values = nvalues;
        }
        this.keys[pos] = key;
        this.values[pos] = value;
        this.size = pos + 1;
    }

    // 从此映射中删除所有映射
    public final void clear() {
        int n = this.size;
        Object[] values = this.values;
        // Values are nulled to drop references; keys are left in place because size bounds every
        // search.
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    @Override
    public final LongObjectMap<E> clone() {
        LongObjectMap<E> clone;
        try {
            clone = (LongObjectMap<E>) super.clone();
            // The arrays are copied so that structural changes to one map don't affect the other;
            // the stored values themselves are shared.
            clone.keys = this.keys.clone();
            clone.values = this.values.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        return clone;
    }

    public final void gc() {
        int n = this.size;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;
        // o is the write index: each live entry moves down to it and its old slot is nulled, so
        // values [a, DELETED, b] become [a, b] with size 2.
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }
        this.garbage = false;
        this.size = o;
    }

    // 返回与指定键相关联的值，如果此映射不包含该键的映射，则返回指定的默认值
    public final E get(long key, E valueIfKeyNotFound) {
        // Searching the first size keys works without gc because DELETED slots keep their keys in
        // order.
        int i = ToastUtils.binarySearch(this.keys, this.size, key);
        if (i < 0 || this.values[i] == DELETED) {
            return valueIfKeyNotFound;
        }
        return (E) this.values[i];
    }

    // 返回第index个键
    public final long keyAt(int index) {
        if (this.garbage) {
            gc();
        }
        return this.keys[index];
    }

    public final void put(long key, E value) {
        int i = ToastUtils.binarySearch(this.keys, this.size, key);
        if (i >= 0) {
            this.values[i] = value;
        } else {
            // binarySearch reports a missing key as the complement of its insertion point; put(6)
            // over keys [2, 5, 9] gives i = 2, so 9 shifts right and 6 takes index 2.
            i = ~i;
            // A DELETED slot at the insertion point is reused in place: its key is larger than the
            // new key and the previous key is smaller, so the order holds.
            if (i < this.size && this.values[i] == DELETED) {
                this.keys[i] = key;
                this.values[i] = value;
                return;
            }
            if (this.garbage && this.size >= this.keys.length) {
                gc();
                // gc moves entries, so the insertion point is searched again.
                i = ~ToastUtils.binarySearch(this.keys, this.size, key);
            }
            if (this.size >= this.keys.length) {
                int n = ToastUtils.idealArraySize(this.size + 1);
                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                this.keys = nkeys;
                this.values = nvalues;
            }
            if (this.size - i != 0) {
                System.arraycopy(this.keys, i, this.keys, i + 1, this.size - i);
                System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
            }
            this.keys[i] = key;
            this.values[i] = value;
            this.size = 1 + this.size;
        }
    }

    public final int size() {
        if (this.garbage) {
            gc();
        }
        return this.size;
    }

    // 返回第index个值
    public final E valueAt(int index) {
        if (this.garbage) {
            gc();
        }
        E e = (E) this.values[index];
        return e;
    }

    @Override
    public final String toString() {
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder((this.size * 28));
        buffer.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(keyAt(i));
            buffer.append('=');
            Object valueAt = valueAt(i);
            // A value that is this map itself is printed as a label to avoid endless recursion.
            if (valueAt != this) {
                buffer.append(valueAt);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
