/*
 * Cache key around a non-null object. Equality and hash come from the wrapped object, and the
 * digest is fed the bytes of its toString in CacheKey.CHARSET.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements CacheKey {
    public final Object key;

    public ObjectKey(Object object) {
        // Rejecting null here means equals, hashCode and updateDigest can call methods on key
        // without checks.
        Objects.requireNonNull(object, "Argument must not be null");
        this.key = object;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) object;
            return this.key.equals(other.key);
        }
        return false;
    }

    @Override
    public final String toString() {
        return EnableListener.newStringBuilder("ObjectKey{object=").append(this.key).append('}').toString();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Objects with equal toString output produce the same digest bytes.
        messageDigest.update(this.key.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
