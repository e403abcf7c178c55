/*
 * Read-only map that stores keys and values interleaved in one array, with each key at an even
 * index and its value right after it. An optional open-addressing table holds indexes into that
 * array. get compares a single entry directly; otherwise it probes the table, which may be a
 * byte[], short[] or int[]. In each case the all-ones value of that width marks an empty slot.
 */
package unnamed;

import java.util.Objects;

import javax.annotation.CheckForNull;

public final class ImmutableHashMap extends BaseImmutableMap {
    /**
     * EMPTY has no table and zero entries. Its size is not 1, so get takes the table branch, finds
     * the table null and returns null for every key.
     */
    public static final ImmutableHashMap EMPTY = new ImmutableHashMap((Object)null, new Object[0], 0);
    @CheckForNull
    public final transient Object hashTable;
    public final transient Object[] keysAndValues;
    public final transient int entryCount;

    @Override
    public final int size() {
        return this.entryCount;
    }

    @Override
    @CheckForNull
    public final Object get(@CheckForNull Object key) {
        Object[] keysAndValues = this.keysAndValues;
        int size = this.entryCount;
        Object result = null;
        // Null keys are never found, so they return before any hashing.
        if (key == null) {
            return null;
        }
        // A single-entry map skips the table and compares the key at index 0.
        if (size == 1) {
            Object k = keysAndValues[0];
            Objects.requireNonNull(k);
            if (k.equals(key)) {
                result = keysAndValues[1];
                Objects.requireNonNull(result);
                return result;
            }
            return null;
        } else {
            Object table = this.hashTable;
            if (table == null) {
                return null;
            } else {
                int keyHashCode;
                int h;
                int next;
                Object k;
                if (table instanceof byte[]) {
                    byte[] hashTable1 = (byte[])((byte[])table);
                    // Masking with length - 1 covers every slot only if the table length is a
                    // power of two. For example, length 8 gives mask 7: a smeared hash of 13 lands
                    // in slot 5, and collisions move on to 6, then 7, then wrap to 0. The probe
                    // ends only at a matching key or an empty slot, so the table must always keep
                    // at least one empty slot.
                    keyHashCode = hashTable1.length - 1;
                    h = KotlinChecks.smearHash(key.hashCode());

                    while(true) {
                        h &= keyHashCode;

                        // The & 255 reads the byte as unsigned, so indexes up to 254 are usable
                        // and 255 (stored byte -1) means an empty slot.
                        next = hashTable1[h] & 255;
                        if (next == 255) {
                            return null;
                        }

                        k = keysAndValues[next];
                        if (key.equals(k)) {
                            // Stored indexes point at keys, which sit at even positions, so next ^
                            // 1 equals next + 1, the value slot. For example, 4 becomes 5.
                            result = keysAndValues[next ^ 1];
                            if (result == null) {
                                return null;
                            }else {
                                return result;
                            }
                        }

                        ++h;
                    }
                } else if (table instanceof short[]) {
                    short[] hashTable1 = (short[])((short[])table);
                    keyHashCode = hashTable1.length - 1;
                    h = KotlinChecks.smearHash(key.hashCode());

                    while(true) {
                        h &= keyHashCode;

                        // Same probe as the byte table, but with 16-bit entries; 0xFFFF marks an
                        // empty slot.
                        next = hashTable1[h] & '\uffff';
                        if (next == '\uffff') {
                            return null;
                        }

                        k = keysAndValues[next];
                        if (key.equals(k)) {
                            result = keysAndValues[next ^ 1];
                            if (result == null) {
                                return null;
                            }else {
                                return result;
                            }
                        }

                        ++h;
                    }
                } else {
                    int[] hashTable1 = (int[])((int[])table);
                    keyHashCode = hashTable1.length - 1;
                    h = KotlinChecks.smearHash(key.hashCode());

                    while(true) {
                        h &= keyHashCode;
                        next = hashTable1[h];
                        // int entries store -1 directly as the empty marker, so no unsigned mask
                        // is needed.
                        if (next == -1) {
                            return null;
                        }

                        k = keysAndValues[next];
                        if (key.equals(k)) {
                            result = keysAndValues[next ^ 1];
                            if (result == null) {
                                return null;
                            }else {
                                return result;
                            }
                        }

                        ++h;
                    }
                }
            }
        }
    }

    public ImmutableHashMap(@CheckForNull Object hashTable, Object[] keysAndValues, int entryCount) {
        this.hashTable = hashTable;
        this.keysAndValues = keysAndValues;
        this.entryCount = entryCount;
    }
}
