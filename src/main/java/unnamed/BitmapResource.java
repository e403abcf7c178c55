/*
 * Wraps a non-null Bitmap as a pooled, drawable resource. Its size comes from BitmapSizes, recycle
 * hands the bitmap back to the given recycler instead of freeing it, and initialize prepares it
 * for drawing.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Objects;

public final class BitmapResource implements PooledResource, DrawPreparable {
    public final Bitmap bitmap;
    public final BitmapRecycler bitmapPool;

    /**
     * Both arguments must be non-null; a null one throws NullPointerException with the given
     * message.
     */
    public BitmapResource(Bitmap bitmap, BitmapRecycler bitmapPool) {
        Objects.requireNonNull(bitmap, "Bitmap must not be null");
        this.bitmap = bitmap;
        Objects.requireNonNull(bitmapPool, "BitmapPool must not be null");
        this.bitmapPool = bitmapPool;
    }

    /**
     * A null bitmap yields null instead of the constructor's exception, but a non-null bitmap
     * still needs a non-null pool.
     */
    public static BitmapResource wrap(Bitmap bitmap, BitmapRecycler pool) {
        return bitmap == null ? null : new BitmapResource(bitmap, pool);
    }

    @Override
    public final Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public final int getSize() {
        return BitmapSizes.getByteSize(this.bitmap);
    }

    @Override
    public final void recycle() {
        this.bitmapPool.put(this.bitmap);
    }

    @Override
    public final void initialize() {
        this.bitmap.prepareToDraw();
    }

    @Override
    public final Object get() {
        return this.bitmap;
    }
}
