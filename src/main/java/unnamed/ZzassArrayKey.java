/*
 * Wraps a zzass array as a key whose equality and hash follow the array contents through
 * Arrays.equals and Arrays.hashCode. The hash is computed lazily and cached in cachedHash, with 0
 * meaning not yet computed.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzass;

import java.util.Arrays;

public final class ZzassArrayKey {
    public final zzass[] elements;
    public int cachedHash;

    public ZzassArrayKey(zzass... elements) {
        // The array is kept as passed, so changing its elements later alters equality while a
        // cached hash stays stale.
        this.elements = elements;
    }

    @Override
    public final boolean equals (Object o) {
        if (this == o) return true;
        if (o == null || ZzassArrayKey.class!=o.getClass()) return false;
        ZzassArrayKey that = (ZzassArrayKey) o;
        if (!Arrays.equals(elements, that.elements)) return false;
        return true;
    }

    @Override
    public final int hashCode () {
        int hash = cachedHash;
        // A hash that really comes out as 0 is recomputed on each call; elements hashing to -527
        // give 527 + -527 = 0.
        if (hash == 0) {
            hash = 527 + Arrays.hashCode(elements);
            cachedHash = hash;
        }
        return hash;
    }
}
