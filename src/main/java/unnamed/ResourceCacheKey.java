/*
 * Identifies a decoded, transformed resource for the disk cache. updateDiskCacheKey feeds every
 * component into a MessageDigest, while equals and hashCode compare the same fields for use in
 * memory. A byte array borrowed from arrayPool carries the width and height bytes and is returned
 * at the end. Class-name bytes are kept in a shared LRU cache.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ResourceCacheKey implements Key {
    /**
     * Keeps the encoded name of each decoded resource class so repeated keys skip re-encoding; it
     * is created with a limit of 50.
     */
    public static final LruCache<Class<?>, byte[]> resourceClassBytesCache =
            new LruCache<>(50L);

    public final z82 arrayPool;
    public final Key sourceKey;
    public final Key signature;
    public final int width;
    public final int height;
    public final Class<?> decodedResourceClass;
    public final Transformation<?> transformation;
    public final Options options;

    public ResourceCacheKey(
            z82 arrayPool,
            Key sourceKey,
            Key signature,
            int width,
            int height,
            Transformation<?> appliedTransformation,
            Class<?> decodedResourceClass,
            Options options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = appliedTransformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        byte[] data = (byte[]) arrayPool.b();

        // ByteBuffer writes big-endian, so width 100 and height 200 become bytes 00 00 00 64 00 00
        // 00 C8 at the front of the borrowed array, which must hold at least 8 bytes.
        ByteBuffer.wrap(data).putInt(width).putInt(height).array();
        // The feed order (signature, source key, size bytes, transformation, options, class name)
        // is part of the key, so changing it changes every digest and misses entries written
        // earlier.
        signature.updateDiskCacheKey(messageDigest);
        sourceKey.updateDiskCacheKey(messageDigest);
        // The whole borrowed array is digested, not only its first 8 bytes.
        messageDigest.update(data);

        if (transformation != null) {
            transformation.updateDiskCacheKey(messageDigest);
        }
        options.updateDiskCacheKey(messageDigest);

        LruCache<Class<?>, byte[]> cache = resourceClassBytesCache;
        byte[] resourceClassBytes = (byte[]) cache.get(decodedResourceClass);
        if (resourceClassBytes == null) {
            resourceClassBytes = decodedResourceClass.getName().getBytes(Key.CHARSET);
            cache.put(decodedResourceClass, resourceClassBytes);
        }
        messageDigest.update(resourceClassBytes);

        // The array goes back to the pool only after the digest has read it.
        arrayPool.a(data);
    }

    @Override
    public final boolean equals(Object o) {
        // arrayPool plays no part in equality. transformation is compared through t83.g rather
        // than a direct equals call because it may be null.
        if (o instanceof ResourceCacheKey) {
            ResourceCacheKey other = (ResourceCacheKey) o;
            return height == other.height
                    && width == other.width
                    && t83.g(transformation, other.transformation)
                    && decodedResourceClass.equals(other.decodedResourceClass)
                    && sourceKey.equals(other.sourceKey)
                    && signature.equals(other.signature)
                    && options.equals(other.options);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        // A null transformation is skipped rather than hashed, matching the null check in
        // updateDiskCacheKey.
        if (transformation != null) {
            result = 31 * result + transformation.hashCode();
        }
        result = 31 * result + decodedResourceClass.hashCode();
        result = 31 * result + options.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ResourceCacheKey{")
                .append("sourceKey=")
                .append(sourceKey)
                .append(", signature=")
                .append(signature)
                .append(", width=")
                .append(width)
                .append(", height=")
                .append(height)
                .append(", decodedResourceClass=")
                .append(decodedResourceClass)
                .append(", transformation='")
                .append(transformation)
                .append('\'')
                .append(", options=")
                .append(options)
                .append('}')
                .toString();
    }
}
