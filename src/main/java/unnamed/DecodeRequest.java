/*
 * Decodes an in-memory byte array into a Bitmap sized and scaled by the fetch context, falling
 * back to ImageDecoder defaults when no scale type or config is given. On success it sets a
 * DecodedResult on the context and stores the bitmap in the context's cache pool under its key; on
 * failure it sets a CacheMiss or DecodeError.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Objects;

public final class DecodeRequest extends BaseFetcher {
    public byte[] data;
    public DecodeListener listener;

    public DecodeRequest(byte[] data, DecodeListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public final void decode(FetchContext ctx) {
        BitmapCache cache = ctx.cache;
        Objects.requireNonNull(cache);
        ImageView.ScaleType scaleType;
        ImageView.ScaleType requestedScaleType = ctx.scaleType;
        if (requestedScaleType == null) {
            scaleType = ImageDecoder.DEFAULT_SCALE_TYPE;
        } else {
            scaleType = requestedScaleType;
        }

        Bitmap.Config bitmapConfig;
        Bitmap.Config requestedConfig = ctx.config;
        if (requestedConfig == null) {
            bitmapConfig = ImageDecoder.DEFAULT_CONFIG;
        } else {
            bitmapConfig = requestedConfig;
        }

        ImageDecoder decoder = new ImageDecoder(ctx.width, ctx.height, scaleType, bitmapConfig);

        // Catching Throwable also turns errors such as OutOfMemoryError into code 1002.
        try {
            Bitmap bitmap = decoder.decode(this.data);
            if (bitmap != null) {
                ctx.setResult(new DecodedResult<>(bitmap, this.listener, false));
                String key = ctx.key;
                cache.getPool(ctx.cacheId).put(key, bitmap);
            } else {
                reportError(1002, "decode failed bitmap null", (Throwable) null, ctx);
            }
        } catch (Throwable error) {
            reportError(1002, "decode failed:" + error.getMessage(), error, ctx);
        }
    }

    /**
     * Without a listener the failure is recorded as a CacheMiss; with one, it becomes a
     * DecodeError carrying code 1002, the message and the cause.
     */
    public final void reportError(int errorCode, String message, Throwable cause, FetchContext context) {
        if (listener == null) {
            context.setResult(new CacheMiss());
        } else {
            context.setResult(new DecodeError(1002, message, cause));
        }
    }

    @Override
    public final String getName() {
        return "decode";
    }
}
