/*
 * Bitmap helpers built on one check, isValid. rotate and scale return their input untouched and
 * save returns false when the bitmap is null, recycled or has no pixels, and rotate and scale
 * recycle their source only on request and only when a different bitmap came back. The aliases and
 * wrappers delegate without adding checks. decodeSampled reads an image in two passes: first its
 * bounds, then its pixels at a reduced sample size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Bitmap helpers of the editor: validity checks, recycle, rotate, scale and save to a file.
 */
public final class BitmapUtils {

    /**
     * A recycled bitmap or one with a zero side counts as invalid, so callers never draw or
     * compress it.
     */
    public static boolean isValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    /**
     * isAvailable, isUsable and isBitmapValid are this same check under other names.
     */
    public static boolean isAvailable(Bitmap bitmap) {
        return isValid(bitmap);
    }

    public static boolean isUsable(Bitmap bitmap) {
        return isValid(bitmap);
    }

    public static boolean isBitmapValid(Bitmap bitmap) {
        return isValid(bitmap);
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        recycle(bitmap);
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees, boolean recycleSource) {
        // Any multiple of 360 skips the copy and returns the same object, negatives included: -360
        // % 360 is -0.0, which equals 0.
        if (!isValid(bitmap) || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can hand back the source itself, so this check keeps the returned bitmap
        // from being recycled.
        if (recycleSource && rotated != bitmap) {
            recycle(bitmap);
        }
        return rotated;
    }

    /**
     * A new copy of the picture turned upright (a quarter turn), for a photo held sideways.
     */
    public static Bitmap adjustOrientation(Bitmap bitmap) {
        return rotate(bitmap, 90, false);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees, boolean recycleSource) {
        return rotate(bitmap, degrees, recycleSource);
    }

    public static Bitmap scale(Bitmap bitmap, float scale, boolean recycleSource) {
        if (!isValid(bitmap) || scale == 1f) {
            return bitmap;
        }
        // Each side is rounded and floored at 1 pixel. 1000x750 at 0.5 gives 500x375, and at
        // 0.0001 gives 1x1 rather than a zero size, which createScaledBitmap rejects.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (recycleSource && scaled != bitmap) {
            recycle(bitmap);
        }
        return scaled;
    }

    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (!isValid(bitmap) || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        // The result of mkdirs is not checked; if the folder is still missing, FileOutputStream
        // throws and the catch turns that into false.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Lossless formats such as PNG ignore the quality of 100.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The arguments come in an odd order: both x values before both y values.
     */
    public static float distance(float x1, float x2, float y1, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * The location record the servers take: its thumbnail field carries the country code.
     */
    public static MakeupRecord getLocationInfo() {
        MakeupRecord record = new MakeupRecord();
        record.thumbnail = Locale.getDefault().getCountry();
        record.index = 0;
        return record;
    }

    /**
     * Decodes the image at uri, halving its size until it fits within maxWidth x maxHeight.
     * Returns null when the image can't be read.
     */
    public static Bitmap decodeSampled(Context context, Uri uri, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // Each pass doubles the sample size, halving both sides. Fitting 4000x3000 into 1080x1920
        // tries 1 (4000 > 1080), then 2 (2000 > 1080), and stops at 4 (1000 and 750 fit).
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > maxWidth || options.outHeight / options.inSampleSize > maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // Reading the bounds used up the first stream, so the image is opened again for the
        // pixels.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
