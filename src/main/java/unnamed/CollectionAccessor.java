/*
 * Static helper that passes a key, which may be null, to the given object's a method and returns
 * that result as a Collection.
 */
package unnamed;

import java.util.Collection;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CollectionAccessor<K, V> {

    public static Collection getCollection(com.applovin.exoplayer2.common.a.z collection, @NullableDecl Object key) {
        return collection.a(key);
    }
}
