/*
 * Encodes a resource that holds a BitmapDrawable by wrapping the drawable's bitmap and the pool in
 * a BitmapResource and passing it to the wrapped encoder. The encode strategy is delegated to the
 * same encoder.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import java.io.File;

public final class BitmapDrawableEncoder implements ResourceEncoder, ValueConsumer {
    /**
     * Held as Object and cast to BitmapPool only when encode wraps the bitmap.
     */
    public final Object bitmapPool;
    /**
     * Cast to ResourceEncoder on each use; it must implement that type.
     */
    public final Object encoder;

    @Override
    public final boolean encode(Object data, File file, Options2 options) {
        Resource resource = (Resource) data;
        BitmapDrawable drawable = (BitmapDrawable) resource.get();
        BitmapResource wrapped = new BitmapResource(drawable.getBitmap(), (BitmapPool) this.bitmapPool);
        return ((ResourceEncoder) this.encoder).encode(wrapped, file, options);
    }

    public BitmapDrawableEncoder(Object bitmapPool, Object encoder) {
        this.bitmapPool = bitmapPool;
        this.encoder = encoder;
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options2 options) {
        return ((ResourceEncoder) this.encoder).getEncodeStrategy(options);
    }

    @Override
    public final void accept(Object notch) {
        // The cast throws ClassCastException for anything that is not a NotchInfo. Nothing else
        // happens.
        NotchInfo notchInfo = (NotchInfo) notch;
    }
}
