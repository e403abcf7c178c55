/*
 * Transformation of a held resource to a target width and height for a context, which can also
 * feed its state into a digest.
 */
package unnamed;

import android.content.Context;

public interface Transformation2<T> extends DigestUpdatable {
    ResourceHolder<T> transform(Context context, ResourceHolder<T> resource, int outWidth, int outHeight);
}
