/*
 * Shrinks a photo file for a web page and builds the JavaScript that reports it.
 * scaleImageForCamera reads the image bounds and works out one scale factor from the requested
 * width and height. When that factor is not 1, it decodes the file, turns the bitmap upright from
 * its EXIF orientation, scales it and saves a JPEG beside the original. The final size, the
 * escaped source id and the escaped path then go into one object literal, and both returned
 * javascript: URLs carry it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.landafen.webview.mtscript.MTCommandOpenCameraScript;
import com.landafen.webview.utils.Utils;

import java.util.Arrays;
import java.util.Locale;

public final class CameraImageScaler extends MTCommandOpenCameraScript {

    public static String lastPath;

    /**
     * Returns null for null. Otherwise it writes each backslash, quote mark, percent sign, angle
     * bracket, control character below 0x20 and the two Unicode line separators as a backslash, a
     * u and four hex digits. The value then cannot close the single-quoted literal or be
     * percent-decoded by the javascript: URL. For example, an apostrophe becomes backslash, u,
     * 0027.
     */
    private static String escapeJsString(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
    public static int cachedWidth;
    public static int cachedHeight;

    /**
     * value is placed unquoted as the postMessage handler. A width or height of 0 means that side
     * is not given. The returned array holds the dispatchEvent URL first and the postMessage URL
     * second.
     */
    public static String[] scaleImageForCamera(
            String value, String path, int width, int height, String source) {
        String resultPath = path;
        int[] size = new int[2];
        Arrays.fill(size, -1);
        // Only the bounds are decoded here, so no pixel memory is used. A null path leaves both
        // sizes at -1.
        if (path != null) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opt);
            size[0] = opt.outWidth;
            size[1] = opt.outHeight;
        }
        // When only one side is given, the scale matches that side. When both are given, the
        // longer image side is matched to the target on the same axis. Example: a 4000x3000 photo
        // with width 1000 and height 800 is landscape, so base is 1000 and scale is 1000/4000 =
        // 0.25.
        float scale;
        if (width > 0 && height == 0) {
            scale = width / (float) size[0];
        } else if (height > 0 && width == 0) {
            scale = height / (float) size[1];
        } else if (height > 0 && width > 0) {
            int base = size[0] >= size[1] ? width : height;
            scale = base / (float) (size[0] >= size[1] ? size[0] : size[1]);
        } else {
            scale = 1;
        }
        // A scale of exactly 1 skips decoding and saving, so the original path and bounds are
        // reported.
        if (scale != 1) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opt);
            opt.inSampleSize = BitmapUtils.calculateSampleSize(opt, -1);
            opt.inJustDecodeBounds = false;
            opt.inPurgeable = true;
            opt.inInputShareable = true;
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap src = null;
            boolean decoded = false;
            try {
                src = BitmapFactory.decodeFile(path, opt);
                decoded = src != null;
            } catch (Exception e) {
                // the orientation step is skipped and a null bitmap goes on to scaling
            }
            if (decoded) {
                // The orientation stays normal when the tag is missing or not numeric, because
                // parseInt throws. A stored 0 is also mapped to normal.
                int orientation = ExifInterface.ORIENTATION_NORMAL;
                try {
                    ExifInterface exif = new ExifInterface(path);
                    String ori = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
                    int i = Integer.parseInt(ori);
                    orientation = i == 0 ? ExifInterface.ORIENTATION_NORMAL : i;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (orientation != ExifInterface.ORIENTATION_NORMAL) {
                    Matrix matrix = new Matrix();
                    float r;
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                        case ExifInterface.ORIENTATION_ROTATE_180:
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                                r = 90;
                            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                                r = 180;
                            } else {
                                r = 270;
                            }
                            matrix.preRotate(r);
                            break;
                        case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                            matrix.preScale(-1, 1);
                            break;
                        case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                            matrix.preScale(1, -1);
                            break;
                        case ExifInterface.ORIENTATION_TRANSPOSE:
                            matrix.preScale(-1, 1);
                            matrix.preRotate(90);
                            break;
                        case ExifInterface.ORIENTATION_TRANSVERSE:
                            matrix.preRotate(90);
                            matrix.preScale(-1, 1);
                            break;
                        default:
                            break;
                    }
                    // With an identity matrix, no matrix is passed and filtering is off.
                    // createBitmap may then return src itself, so src is recycled only when a
                    // different bitmap comes back.
                    boolean one = matrix.isIdentity();
                    Bitmap rotated = Bitmap.createBitmap(
                            src, 0, 0, src.getWidth(), src.getHeight(),
                            one ? null : matrix, !one);
                    if (rotated != src) {
                        src.recycle();
                        src = rotated;
                    }
                }
            }
            Bitmap scaled = BitmapUtils.scaleBitmap(src, scale, true);
            if (scaled != null) {
                Utils.d("MTJavaScriptFactory", StringHelper.newBuilder("scale image from ")
                        .append(size[0]).append("x").append(size[1]).toString());
                // From here on, size holds the scaled dimensions, so the reported size matches the
                // saved JPEG. Its path is built by PathHelper.suffixed from the original path, an
                // underscore and text such as 1000x750. When scaleBitmap returns null, the
                // original path and bounds are reported.
                size[0] = scaled.getWidth();
                size[1] = scaled.getHeight();
                String scalePath = size[0] + "x" + size[1];
                resultPath = PathHelper.suffixed(path, "_", scalePath);
                BitmapUtils.saveBitmap(scaled, resultPath, Bitmap.CompressFormat.JPEG);
                scaled.recycle();
                Utils.d("MTJavaScriptFactory", "scale image to " + scalePath);
            }
        }
        // Only the source id and the path are escaped, because only they sit inside quotes. The
        // size numbers are written as plain integers.
        String scriptData = ComponentOwner.appendToString(
                StringHelper.newBuilder("[{width:").append(size[0])
                        .append(",height:").append(size[1])
                        .append(",materialID:'").append(escapeJsString(source))
                        .append("',img:'"), escapeJsString(resultPath), "'}]");
        String scriptUrl = ComponentOwner.concat("javascript:MTJs.dispatchEvent('_getCameraData_',", scriptData, ");").toString();
        String ajaxUrl = StringFormatter.format(
                "javascript:MTJs.postMessage({handler: ", value, ", data: ",
                TextUtils.isEmpty(scriptData) ? " '' " : scriptData, "});"
        );
        return new String[]{scriptUrl, ajaxUrl};
    }
}
