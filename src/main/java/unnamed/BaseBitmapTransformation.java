/*
 * Adapts a bitmap-level transform to a resource-level one: it validates the target size, replaces
 * Integer.MIN_VALUE dimensions with the source bitmap's own size, and runs the subclass transform
 * with the shared bitmap cache. A new result is wrapped as a pooled resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BaseBitmapTransformation implements Transformation2<Bitmap> {
   /**
    * Subclasses produce the output bitmap; returning the input bitmap makes the original resource
    * be returned unchanged.
    */
   public abstract Bitmap transform(BitmapCache pool, Bitmap toTransform, int outWidth, int outHeight);

   @Override
   public final ImageResource<Bitmap> transform(Context context, ImageResource<Bitmap> resource, int outWidth, int outHeight) {
      if (!SizeUtils.isValidDimensions(outWidth, outHeight)) {
         StringBuilder sb = new StringBuilder("Cannot apply transformation on width: ");
         sb.append(outWidth);
         sb.append(" or height: ");
         sb.append(outHeight);
         sb.append(" less than or equal to zero and not Target.SIZE_ORIGINAL");
         throw new IllegalArgumentException(sb.toString());
      } else {
         BitmapCache pool = ImageLoader.get(context).bitmapCache;
         Bitmap toTransform = resource.get();
         // For example, a 640x480 source with outWidth Integer.MIN_VALUE is transformed at width
         // 640.
         if (outWidth == Integer.MIN_VALUE) {
            outWidth = toTransform.getWidth();
         }

         if (outHeight == Integer.MIN_VALUE) {
            outHeight = toTransform.getHeight();
         }

         Bitmap transformed = this.transform(pool, toTransform, outWidth, outHeight);
         if (!toTransform.equals(transformed)) {
            return PooledBitmapResource.wrap(transformed, pool);
         } else {
            return resource;
         }
      }
   }
}
