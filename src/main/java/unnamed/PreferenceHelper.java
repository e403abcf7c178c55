/*
 * Gathers unrelated static helpers together with single-method implementations of several callback
 * interfaces. The bitmap helpers (scale, mirror, rotate, crop) build a new bitmap with
 * createBitmap and recycle their input whenever a different bitmap comes back, so callers must
 * stop using the argument after a successful call. decodeThumbnail decodes a sampled bitmap, then
 * chains rotate, optional mirror and crop in that order. decryptAes fills the static
 * cachedCipherTransformation from getCipherTransformation on first use and reuses it afterwards.
 * The other helpers cover byte-grid scans and run penalties, split APK naming, app-op permission
 * checks, image header probing over a marked stream, and a lazily created shared component.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.android.gms.ads.internal.client.zzdk;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

@ParametersAreNonnullByDefault
public final class PreferenceHelper implements Continuation, IntMapper, ValueSupplier6, EventAcceptor, AdSessionProvider {
    /**
     * The class has no instance fields, so these four instances behave identically for every
     * instance method shown.
     */
    public static final PreferenceHelper defaultSettings = new PreferenceHelper();
    public static final PreferenceHelper defaultLogger = new PreferenceHelper();
    public static final PreferenceHelper defaultCallback = new PreferenceHelper();
    public static final PreferenceHelper defaultTaskHandler = new PreferenceHelper();
    public static final ThreadPoolExecutor2 backgroundExecutor = new ThreadPoolExecutor2(2);
    /**
     * Null until decryptAes first runs, then holds getCipherTransformation's result for later
     * calls. There is no lock, so two concurrent first calls may both compute it, and both get the
     * same string.
     */
    public static String cachedCipherTransformation;

    /**
     * Reads ServerConfig.host on every call, so later host changes are picked up. A null host
     * appends the text "null" in front of "/ad_log_event/".
     */
    public static String getAdLogEventPath() {
        String hostPrefix = ServerConfig.host;
        StringBuilder sb = new StringBuilder();
        sb.append(hostPrefix);
        sb.append("/");
        sb.append("ad_log_event");
        sb.append("/");
        return sb.toString();
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    @Override
    public zzdk getAdSession() {
        return null;
    }

    /**
     * The DRM event hooks from here through the four-argument onDrmSessionAcquired have empty
     * bodies, so calling them has no effect.
     */
    @Deprecated
    public static void onDrmSessionAcquired(com.applovin.exoplayer2.d.g listener, int windowIndex, com.applovin.exoplayer2.h.p.a mediaPeriodId) {
    }

    public static void onDrmSessionReleased(com.applovin.exoplayer2.d.g listener, int windowIndex, com.applovin.exoplayer2.h.p.a mediaPeriodId) {
    }

    public static void onDrmKeysRestored(com.applovin.exoplayer2.d.g listener, int windowIndex, com.applovin.exoplayer2.h.p.a mediaPeriodId) {
    }

    public static void onDrmKeysLoaded(com.applovin.exoplayer2.d.g listener, int windowIndex, com.applovin.exoplayer2.h.p.a mediaPeriodId) {
    }

    public static void onDrmKeysRemoved(com.applovin.exoplayer2.d.g listener, int windowIndex, com.applovin.exoplayer2.h.p.a mediaPeriodId) {
    }

    public static void onDrmSessionManagerError(com.applovin.exoplayer2.d.g listener, int windowIndex, com.applovin.exoplayer2.h.p.a mediaPeriodId, Exception error) {
    }

    public static void onDrmSessionAcquired(com.applovin.exoplayer2.d.g listener, int windowIndex, com.applovin.exoplayer2.h.p.a mediaPeriodId, int state) {
    }

    @Override
    public int map(int i) {
        return i;
    }

    @Override // unnamed.ValueSupplier6
    public Object getValue() {
        // The value returned is the settings of the client held by AdClientRegistry.instance.
        ApiClient apiClient = ApiInstances.client;
        return AdClientRegistry.instance.getClient().getSettings();
    }

    @Override
    public void accept(Object obj) {
        ((Releasable3) obj).release();
    }

    /**
     * Scans the half-open range [i, n), clamped to [0, array.length), and returns false at the
     * first entry equal to 1. Entries such as 0 or 2 count as clear. An empty or inverted range,
     * for example i=5 and n=3, returns true.
     */
    public static final boolean isRangeClear(final byte[] array, final int i, final int n) {
        int max = Math.max(i, 0);
        int min = Math.min(n, array.length);
        while (max < min) {
            if (array[max] == 1) {
                return false;
            }
            ++max;
        }
        return true;
    }

    /**
     * Applies the same test down column n over rows [n2, n3), clamped to the row count. Every
     * scanned row must be longer than n, or ArrayIndexOutOfBoundsException is thrown.
     */
    public static final boolean isColumnClear(final byte[][] array, final int n, final int n2, final int n3) {
        int max = Math.max(n2, 0);
        int min = Math.min(n3, array.length);
        while (max < min) {
            if (array[max][n] == 1) {
                return false;
            }
            ++max;
        }
        return true;
    }

    /**
     * Builds a POST to me/staging_resources carrying the image under the "file" parameter. A file
     * Uri is opened read-only at once, so a missing file throws FileNotFoundException here. A file
     * Uri with a null path skips the first branch, fails the content check and ends in
     * SdkException.
     */
    public static final GraphRequest createStagingResourceRequest(AccessToken fbAccessToken, Uri imageUri, GraphRequest.Callback callback) throws FileNotFoundException {
        String imagePath = imageUri.getPath();

        if (ObjectUtils.areEqual("file", imageUri.getScheme()) && imagePath != null) {
            ParcelFileDescriptor pfd = ParcelFileDescriptor.open(new File(imagePath), ParcelFileDescriptor.MODE_READ_ONLY);
            GraphRequest.ParcelableResourceWithMimeType resource = new GraphRequest.ParcelableResourceWithMimeType(pfd);
            Bundle parameters = new Bundle(1);
            parameters.putParcelable("file", resource);
            return new GraphRequest(fbAccessToken, "me/staging_resources", parameters, RequestMethod.POST, callback, 32);
        }

        if (ObjectUtils.areEqual("content", imageUri.getScheme())) {
            GraphRequest.ParcelableResourceWithMimeType resource = new GraphRequest.ParcelableResourceWithMimeType(imageUri);
            Bundle parameters = new Bundle(1);
            parameters.putParcelable("file", resource);
            return new GraphRequest(fbAccessToken, "me/staging_resources", parameters, RequestMethod.POST, callback, 32);
        } else {
            throw new SdkException("The image Uri must be either a file:// or content:// Uri");
        }
    }

    /**
     * An optional _digits suffix and the .apk extension are stripped first. Traced examples:
     * base-master.apk and base-main_3.apk give the empty string; base-xxhdpi.apk gives
     * config.xxhdpi; feature-master.apk gives feature; feature-en.apk gives feature.config.en.
     */
    public static String getSplitConfigName(File apkFile) {
        String apkName = apkFile.getName();
        if (!apkName.endsWith(".apk")) {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        }
        String configName = apkName.replaceFirst("(_\\d+)?\\.apk", "");
        if (configName.equals("base-master") || configName.equals("base-main")) {
            return "";
        }
        if (configName.startsWith("base-")) {
            return configName.replace("base-", "config.");
        }
        return configName.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
    }

    /**
     * A null or recycled source gives null. When both targets are 0, or the aspect check fails,
     * source itself is returned and not recycled. Otherwise a new scaled bitmap is returned and
     * source recycled; after an OutOfMemoryError the result is null and source stays usable. The
     * float ratios are compared exactly, so a rounding difference counts as a mismatch.
     */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        if (width == 0 && height == 0) {
            return source;
        }
        int srcWidth = source.getWidth();
        int srcHeight = source.getHeight();
        // Only scales when the target keeps the source aspect ratio
        if ((srcWidth * 1.0f) / srcHeight != (width * 1.0f) / height) {
            return source;
        }
        // Scale comes from width alone, which matches height once the aspect check has passed. For
        // example, 400x300 to 200x150 gives 0.5.
        float scale = (width * 1.0f) / srcWidth;
        long startTime = System.currentTimeMillis();
        Matrix mtx;
        Bitmap scaledBitmap = null;
        mtx = new Matrix();
        mtx.postScale(scale, scale);
        try {
            scaledBitmap = Bitmap.createBitmap(
                    source,
                    0,
                    0,
                    srcWidth,
                    srcHeight,
                    mtx,
                    true
            );
            // Recycles source only when a distinct bitmap came back, so a returned source is never
            // destroyed.
            if (scaledBitmap != source) {
                source.recycle();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (MakeupUtils2.timeEnabled) {
                e.getMessage();
                MakeupUtils2.updateTimeNow();
            }
        } finally {
            // This block runs after success and after an OutOfMemoryError alike, and does its
            // timing work only when MakeupUtils2.timeEnabled is set.
            if (MakeupUtils2.timeEnabled) {
                long endTime = System.currentTimeMillis();
                String msg = "scale bitmap: " + (endTime - startTime) + "ms";
                MakeupUtils2.refreshTimeIfEnabled();
            }
        }
        return scaledBitmap;
    }

    /**
     * Flips horizontally with an x scale of -1 over the whole bitmap. A null or recycled input
     * gives null. After an OutOfMemoryError the result is null and the input is not recycled;
     * unlike the sibling helpers, no stack trace is printed.
     */
    public static Bitmap mirrorBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Bitmap mirroredBitmap = null;
        long startTime = System.currentTimeMillis();
        try {
            Matrix matrix = new Matrix();
            matrix.preScale(-1.0f, 1.0f);
            mirroredBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    matrix,
                    true
            );
            if (mirroredBitmap != bitmap) {
                bitmap.recycle();
            }
        } catch (OutOfMemoryError e) {
            if (MakeupUtils2.timeEnabled) {
                MakeupUtils2.updateTimeNow();
            }
        } finally {
            if (MakeupUtils2.timeEnabled) {
                long endTime = System.currentTimeMillis();
                String mirrorTimeMessage = "Mirror bitmap: " + (endTime - startTime) + "ms";
                MakeupUtils2.refreshTimeIfEnabled();
            }
        }
        return mirroredBitmap;
    }

    /**
     * Only an angle of exactly 0 returns source unchanged. Any other angle, including 360, builds
     * a new bitmap and recycles source when the two differ. An OutOfMemoryError gives null and
     * leaves source intact.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        if (angle == 0.0f) {
            return source;
        }
        Bitmap result = null;
        long startTime = System.currentTimeMillis();
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            if (result != source) {
                source.recycle();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (MakeupUtils2.timeEnabled) {
                e.getMessage();
                MakeupUtils2.updateTimeNow();
            }
        } finally {
            if (MakeupUtils2.timeEnabled) {
                long endTime = System.currentTimeMillis();
                String rotationTimeMessage = "Rotate bitmap: " + (endTime - startTime) + "ms";
                MakeupUtils2.refreshTimeIfEnabled();
            }
        }
        return result;
    }


    /**
     * Index i is XORed with key slot i % 20, and only slots 4, 5 and 6 are non-zero, so all other
     * characters pass through unchanged. The literal is 20 characters long, so i % 20 is simply i.
     */
    public static String getCipherTransformation() {
        // The transformation name is derived by XOR-masking a few characters of this literal
        int[] xorKey = new int[20];
        xorKey[4] = 6;
        xorKey[5] = 1;
        xorKey[6] = 1;
        byte[] encryptedBytes = "AES/CBC/PKCS5Padding".getBytes();

        if (encryptedBytes != null && encryptedBytes.length != 0) {
            byte[] decryptedBytes = new byte[encryptedBytes.length];
            for (int i = 0; i < encryptedBytes.length; i++) {
                decryptedBytes[i] = (byte) (encryptedBytes[i] ^ xorKey[i % 20]);
            }
            encryptedBytes = decryptedBytes;
        }

        return new String(encryptedBytes);
    }

    public static int computeRunLengthPenalty(BitMatrix bits, boolean canonical) {
        int penalty = 0;
        int stride = canonical ? bits.height : bits.width;
        int length = canonical ? bits.width : bits.height;
        byte[][] array = bits.array;
        for (int axis0 = 0; axis0 < stride; ++axis0) {
            // Starting at -1 makes the first cell open a new run, as long as no cell holds -1.
            int last = -1;
            int currentRun = 0;
            for (int axis1 = 0; axis1 < length; ++axis1) {
                int bit = canonical ? array[axis0][axis1] : array[axis1][axis0];
                if (bit == last) {
                    ++currentRun;
                } else {
                    if (currentRun >= 5) {
                        penalty += 3 + (currentRun - 5);
                    }
                    last = bit;
                    currentRun = 1;
                }
            }
            // Scores a run that reaches the end of the line, which the in-loop branch only scores
            // when a different cell follows.
            if (currentRun >= 5) {
                penalty += 3 + (currentRun - 5);
            }
        }
        return penalty;
    }

    @Deprecated
    public static String decryptAes(String encryptedText, String key) {
        String transformation = null;
        if (TextUtils.isEmpty(encryptedText)) {
            return null;
        } else {
            try {
                byte[] encryptedData = Base64.decode(encryptedText, 0);
                SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "AES");
                Cipher cardCipher = null;
                // Only the first call with an empty cache computes the transformation;
                // transformation is just a temporary for that fill.
                if (TextUtils.isEmpty(cachedCipherTransformation)) {
                    transformation = getCipherTransformation();
                    cachedCipherTransformation = transformation;
                }
                cardCipher = Cipher.getInstance(cachedCipherTransformation);
                cardCipher.init(Cipher.DECRYPT_MODE, secretKey);
                byte[] decryptedData2 = cardCipher.doFinal(encryptedData);
                return new String(decryptedData2);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }


    /**
     * First decodes bounds only, then picks the smallest power-of-two inSampleSize that keeps both
     * sides within maxSize. For example, 4000x3000 with maxSize 1000 stops at 4, giving 1000x750.
     * The sampled bitmap is rotated, mirrored if asked, then cropped. cropBitmap returns null for
     * a null rect, so rect must be non-null to get a result. A null data array or any other
     * exception is printed and gives null.
     */
    public static Bitmap decodeThumbnail(byte[] data, int maxSize, int rotation, boolean mirror, RectF rect) {
        BitmapFactory.Options options;
        Bitmap result = null;
        long startTime = System.currentTimeMillis();
        try {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sampleSize = 1;
            // Doubles the sample size until both dimensions fit within maxSize
            while (true) {
                if (options.outWidth / sampleSize <= maxSize && options.outHeight / sampleSize <= maxSize) {
                    break;
                }
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            Bitmap decodedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (MakeupUtils2.timeEnabled) {
                System.currentTimeMillis();
                MakeupUtils2.refreshTimeIfEnabled();
            }
            if (decodedBitmap != null && !decodedBitmap.isRecycled()) {
                try {
                    Bitmap rotatedBitmap = rotateBitmap(decodedBitmap, rotation);
                    result = cropBitmap(mirror ? mirrorBitmap(rotatedBitmap) : rotatedBitmap, rect);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (MakeupUtils2.timeEnabled) {
                String msg = "Process thumbnail bitmap: " + (System.currentTimeMillis() - startTime) + "ms";
                MakeupUtils2.refreshTimeIfEnabled();
            }
        }
        return result;
    }

    /**
     * rect holds fractions of the bitmap size; left and top are truncated, width and height
     * rounded. For example, 100x80 with rect (0.1, 0.2, 0.6, 0.7) gives left 10, top 16 and a
     * 50x40 crop. A rect exactly 1x1 in size returns the bitmap itself whatever its left and top.
     * A null or recycled bitmap, or a null rect, gives null.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, RectF rect) {
        Bitmap croppedBitmap = null;
        if (bitmap != null && !bitmap.isRecycled() && rect != null) {
            if (rect.width() == 1.0f && rect.height() == 1.0f) {
                return bitmap;
            }
            long startTime = System.currentTimeMillis();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int left = (int) (rect.left * width);
            int top = (int) (rect.top * height);
            int cropWidth = (int) ((rect.width() * width) + 0.5f);
            int cropHeight = (int) ((rect.height() * height) + 0.5f);
            int right = left + cropWidth;
            // Rounding up by 0.5 can push the crop one pixel past the edge, so width and height
            // are clipped to the space remaining from left and top.
            if (right > width) {
                cropWidth = width - left;
            }
            int bottom = top + cropHeight;
            if (bottom > height) {
                cropHeight = height - top;
            }
            croppedBitmap = Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
            if (croppedBitmap != bitmap) {
                bitmap.recycle();
            }
            if (MakeupUtils2.timeEnabled) {
                System.currentTimeMillis();
                MakeupUtils2.refreshTimeIfEnabled();
            }
        }
        return croppedBitmap;
    }

    /**
     * Writes auto_mirror asynchronously through apply. A null context, or null preferences from
     * MakeupHelper, makes the call do nothing.
     */
    public static void setAutoMirror(Context context, boolean value) {
        if (context != null) {
            SharedPreferences sharedPrefs = MakeupHelper.getPreferences(context);
            if (sharedPrefs != null) {
                sharedPrefs.edit().putBoolean("auto_mirror", value).apply();
            }
        }
    }

    /**
     * Returns null when AppContextHolder has no context yet, or when any Throwable, errors
     * included, is raised while reading it.
     */
    public static ContentResolver getContentResolver() {
        try {
            return AppContextHolder.getInstance().context != null ? AppContextHolder.getInstance().context.getContentResolver() : null;
        } catch (Throwable th) {
            return null;
        }
    }




    /**
     * Returns 0 when allowed, -1 when the runtime permission is denied or no package exists for
     * the uid, and -2 when the permission is granted but its app-op is not allowed. A permission
     * with no app-op, where permissionToOp returns null, counts as allowed once the runtime check
     * passes.
     */
    public static int checkAppPermission(final Context context, final String permission) {
        int pid = Process.myPid();
        int uid = Process.myUid();
        String packageName = context.getPackageName();
        int opResult;
        String op;
        if (context.checkPermission(permission, pid, uid) != PackageManager.PERMISSION_DENIED) {
            op = AppOpsHelper.permissionToOp(permission);
            if (op == null) {
                return 0;
            }
            if (packageName == null) {
                String[] values = context.getPackageManager().getPackagesForUid(uid);
                if (values == null || values.length <= 0) {
                    return -1;
                }
                packageName = values[0];
            }
            // uid and callingUid both come from Process.myUid(), and packageName equals
            // getPackageName() unless that returned null and was replaced above. So the first
            // branch is taken exactly when getPackageName() is non-null.
            int callingUid = Process.myUid();
            String callingPackageName = context.getPackageName();
            boolean isSameCallingUid = callingUid == uid;
            boolean isSamePackage = Objects.equals(callingPackageName, packageName);
            if (isSameCallingUid && isSamePackage) {
                // On API 29 and later the op is checked for Binder.getCallingUid() with
                // packageName first. Only if that is allowed is it checked again for this uid with
                // the context's op package name, so both checks must pass.
                if (Build.VERSION.SDK_INT >= 29) {
                    AppOpsManager manager = AppOpsHelper.Api29.getManager(context);
                    opResult = AppOpsHelper.Api29.checkOp(manager, op, Binder.getCallingUid(), packageName);
                    if (opResult == AppOpsManager.MODE_ALLOWED) {
                        opResult = AppOpsHelper.Api29.checkOp(manager, op, uid, AppOpsHelper.Api29.getOpPackageName(context));
                    }
                } else {
                    opResult = AppOpsHelper.noteProxyOp(context, op, packageName);
                }
            } else {
                opResult = AppOpsHelper.noteProxyOp(context, op, packageName);
            }
            if (opResult != AppOpsManager.MODE_ALLOWED) {
                return -2;
            }
            return 0;
        }
        return -1;
    }

    /**
     * Tries each ImageHeaderParser2 in list order and returns the first type that is not UNKNOWN.
     * The stream is marked once with a 5242880-byte read limit and reset in finally after every
     * parser, so each parser, even after another throws, starts at the same position. A stream
     * without mark support is first wrapped in MarkableInputStream. SneakyThrows lets IOException
     * escape without a throws clause.
     */
    @SneakyThrows
    public static ImageHeaderParser2.ImageType detectImageType(List list, InputStream inputStream, ArrayPool2 arrayPool2) {
        if (inputStream == null) {
            return ImageHeaderParser2.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new MarkableInputStream(inputStream, arrayPool2);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser2 imageHeaderParser2 = (ImageHeaderParser2) list.get(i);
            try {
                ImageHeaderParser2.ImageType imageType = imageHeaderParser2.getType(inputStream);
                if (imageType != ImageHeaderParser2.ImageType.UNKNOWN) {
                    return imageType;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser2.ImageType.UNKNOWN;
    }

    /**
     * Uses the same mark-and-reset pattern as detectImageType, returning the first orientation
     * other than -1. A null stream, or no parser finding one, gives -1.
     */
    @SneakyThrows
    public static int parseImageOrientation(List list, InputStream inputStream, ArrayPool2 arrayPool2) {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new MarkableInputStream(inputStream, arrayPool2);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser2 imageHeaderParser2 = (ImageHeaderParser2) list.get(i);
            try {
                int orientation = imageHeaderParser2.getOrientation(inputStream, arrayPool2);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                inputStream.reset();
            }
        }
        return -1;
    }

    /**
     * Creates ComponentHolder.component at most once under the ComponentHolder class lock, using
     * the given context only when getApplicationContext returns null. Later calls reuse that
     * component whatever context they pass. Each call returns component.provider.get(), read
     * outside the lock and cast to ResolutionHandler.
     */
    public static ResolutionHandler getAppComponent(Context context) {
        ServiceComponent component;
        synchronized (ComponentHolder.class) {
            if (ComponentHolder.component == null) {
                Context applicationContext = context.getApplicationContext();
                ContextModule module = new ContextModule(applicationContext != null ? applicationContext : context);
                ComponentHolder.component = new ServiceComponent(module);
            }
            component = ComponentHolder.component;
        }
        return (ResolutionHandler) component.provider.get();
    }
}
