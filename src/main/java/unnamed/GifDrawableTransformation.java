/*
 * Applies a Bitmap transformation to a GIF. It transforms the first frame and hands both the
 * transformation and the transformed frame to the drawable's frame loader. Equality, hashing and
 * the disk cache key all come from the wrapped transformation, so wrappers around equal
 * transformations are interchangeable for caching.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * 对GifDrawable的帧做Bitmap变换
 */
public final class GifDrawableTransformation implements ResourceTransformation<GifDrawable> {

    /**
     * Never null, because the constructor checks it.
     */
    public final ResourceTransformation<Bitmap> bitmapTransformation;

    public GifDrawableTransformation(ResourceTransformation<Bitmap> bitmapTransformation) {
        Objects.requireNonNull(bitmapTransformation, "Argument must not be null");
        this.bitmapTransformation = bitmapTransformation;
    }

    @Override
    public final Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int outWidth,
                                                 int outHeight) {
        GifDrawable drawable = resource.get();

        BitmapPool bitmapPool = com.bumptech.glide.a.b(context).c;
        Bitmap bitmap = drawable.getFirstFrame();
        // The first frame is wrapped as a resource so the Bitmap transformation can take it.
        BitmapResource bitmapResource = new BitmapResource(bitmap, bitmapPool);
        Resource<Bitmap> transformed = this.bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // If the transformation produced a new resource, the wrapper around the original frame is
        // recycled. If it returned the same resource, recycling would free the bitmap that is
        // still needed.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        // resource为Bitmap
        Bitmap transformedBitmap = transformed.get();
        ResourceTransformation<Bitmap> transformation = this.bitmapTransformation;
        // The frame loader receives both the transformation and the transformed first frame.
        drawable.state.frameLoader.setFrameTransformation(transformation, transformedBitmap);

        // The same GIF resource is returned, because the change is made in place through the frame
        // loader.
        return resource;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        // Anything that is not a GifDrawableTransformation, including null, is unequal.
        if (obj instanceof GifDrawableTransformation) {
            GifDrawableTransformation drawableTransformation = (GifDrawableTransformation) obj;
            z = this.bitmapTransformation.equals(drawableTransformation.bitmapTransformation);
        }
        return z;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final int hashCode() {
        return this.bitmapTransformation.hashCode();
    }
}
