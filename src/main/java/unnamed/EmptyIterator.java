/*
 * Groups unrelated static helpers with one stateless implementation of several callback
 * interfaces. The static side covers several areas: logging wrappers gated by the app logger,
 * OpenGL ES 2.0 helpers, and a recursive JSON deep merge in which mergeObjects and mergeArrays
 * call each other. It also holds a bit-level audio header parser driven by SAMPLING_RATES, makeup
 * deletion that resets download state, persists it and posts events, analytics maps, and a
 * flash-mode check against device-model lists. The instance side allocates and recycles bitmaps
 * directly instead of pooling them, builds extractor arrays, scores codecs and supplies a flag
 * value. The only lazily built shared state is the bitmap cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.internal.overlay.zzo;
import com.google.android.gms.internal.ads.zzfny;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class declares no instance fields, so ONE, TWO, THREE and FOUR behave identically, and every
 * interface method below works without per-instance state.
 */
public class EmptyIterator implements BitmapPool, MemoryTrimmable, ValueSupplier6, Extractor, EventAcceptor, IntExtractor {
    /**
     * Volatile so the double-checked locking in getBitmapCache publishes a fully built cache to
     * other threads.
     */
    public static volatile LruBitmapCache cache;
    public static ToastUtils toast;
    /**
     * The four flash lists hold the same 23 model strings. isFlashModeSupported compares
     * Build.MODEL against them without regard to case and loops a fixed 23 times, so each list
     * must keep at least 23 entries.
     */
    public static final String[] autoFlashBlacklist = new String[]{
            "A1601", "GT-I9500", "OPPO R9 Plusm A", "OPPO A59m", "OPPO R11", "OPPO R11s", "m2 note", "Letv X500", "vivo Y66", "vivo Y55", "vivo X5L", "vivo V3Max A"
            , "Redmi Note2", "ASUS_T00F", "vivo Y22iL", "X9009", "TAG-TL00", "F100", "OPPO R9s", "PRO 7-S", "OPPO A57", "m1 metal", "OPPO R9tm"};
    public static final String[] onFlashBlacklist = new String[]{
            "A1601", "GT-I9500", "OPPO R9 Plusm A", "OPPO A59m", "OPPO R11", "OPPO R11s", "m2 note", "Letv X500", "vivo Y66", "vivo Y55", "vivo X5L", "vivo V3Max A"
            , "Redmi Note2", "ASUS_T00F", "vivo Y22iL", "X9009", "TAG-TL00", "F100", "OPPO R9s", "PRO 7-S", "OPPO A57", "m1 metal", "OPPO R9tm"};
    public static final String[] offFlashBlacklist = new String[]{
            "A1601", "GT-I9500", "OPPO R9 Plusm A", "OPPO A59m", "OPPO R11", "OPPO R11s", "m2 note", "Letv X500", "vivo Y66", "vivo Y55", "vivo X5L", "vivo V3Max A"
            , "Redmi Note2", "ASUS_T00F", "vivo Y22iL", "X9009", "TAG-TL00", "F100", "OPPO R9s", "PRO 7-S", "OPPO A57", "m1 metal", "OPPO R9tm"};
    public static final String[] torchFlashBlacklist = new String[]{
            "A1601", "GT-I9500", "OPPO R9 Plusm A", "OPPO A59m", "OPPO R11", "OPPO R11s", "m2 note", "Letv X500", "vivo Y66", "vivo Y55", "vivo X5L", "vivo V3Max A"
            , "Redmi Note2", "ASUS_T00F", "vivo Y22iL", "X9009", "TAG-TL00", "F100", "OPPO R9s", "PRO 7-S", "OPPO A57", "m1 metal", "OPPO R9tm"};
    public static final EmptyIterator ONE = new EmptyIterator();
    public static final EmptyIterator TWO = new EmptyIterator();
    public static final EmptyIterator THREE = new EmptyIterator();
    public static final SharedHandler SHARED_HANDLER = new SharedHandler();
    public static final SharedReceiver SHARED_RECEIVER = new SharedReceiver();
    public static final EmptyIterator FOUR = new EmptyIterator();
    /**
     * Indexed by the 4-bit index that parseAudioHeader reads. At 44100 only entry 13 is used; at
     * 48000 entries 0 to 13 are used.
     */
    public static final int[] SAMPLING_RATES = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    /**
     * Emits nothing when the logger is null or its b() returns false. The tag is the string from
     * c(), or empty when that is null, followed by "log". Any exception is printed and swallowed,
     * so logging never fails the caller.
     */
    public static void logWarning(String message) {
        try {
            com.bytedance.sdk.openadsdk.c.a.i log = AppContextHolder.get().logger;
            if (log != null && log.b()) {
                String logPath = log.c();
                if (logPath == null) {
                    logPath = "";
                }
                String base = logPath + "log";
                Log.w(base, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When cause is null, a failure from close propagates, even a checked one, through
     * sneakyThrow. When cause is set, a close failure is attached to it as suppressed, and cause
     * itself is not rethrown, so the caller must still throw it.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (cause == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    // Skips self-suppression, because Throwable.addSuppressed rejects adding an
                    // exception to itself.
                    if (cause != closeException) {
                        ThrowableSupport.INSTANCE.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same gating and tag rules as logWarning: nothing is logged when the logger is null or b() is
     * false, and exceptions are printed rather than thrown.
     */
    public static void logWarningAlt(String message) {
        try {
            com.bytedance.sdk.openadsdk.c.a.i log = AppContextHolder.get().logger;
            if (log != null && log.b()) {
                String logPath = log.c();
                if (logPath == null) {
                    logPath = "";
                }
                String base = logPath + "log";
                Log.w(base, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the calling thread for up to 50000 ms, that is 50 seconds, waiting on the task's
     * result queue. It never returns null: a timeout or an interrupt gives a freshly constructed
     * zzfny instead.
     */
    public static zzfny fetchSignalResult(Context context, int mode, String firstArg, String secondArg, SignalLogger logger) {
        SignalRequestTask task = new SignalRequestTask(context, mode, firstArg, secondArg, logger);
        zzfny result;
        try {
            result = (zzfny) task.resultQueue.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupt is logged with its own event code and treated the same as a timeout.
            task.logEvent(2009, task.startTime, e);
            result = null;
        }
        // This event is logged after every wait, whether it succeeded, timed out or was
        // interrupted.
        task.logEvent(3004, task.startTime, null);
        // SignalLogger.lastStatus is left unchanged when no result arrived. Otherwise it becomes 3
        // when e equals 7 and 2 for any other value.
        if (result != null) {
            if (result.e == 7) {
                SignalLogger.lastStatus = 3;
            } else {
                SignalLogger.lastStatus = 2;
            }
        }
        return result == null ? new zzfny() : result;
    }

    /**
     * value must be a NamedValue, or the cast throws. A member the target defines under the name
     * always wins, so a target-defined "hasOwnProperty" overrides the fallback below. Any other
     * missing name throws IllegalArgumentException.
     */
    public static ScriptValue invokeBuiltInMethod(ScriptObject target, ScriptValue value, ScriptEnvironment environment, List args) {
        NamedValue named = (NamedValue) value;
        if (target.has(named.name)) {
            ScriptValue member = target.get(named.name);
            if (!(member instanceof ScriptFunction)) {
                throw new IllegalArgumentException(String.format("%s is not a function", named.name));
            }
            return ((ScriptFunction) member).call(environment, args);
        }
        if (!"hasOwnProperty".equals(named.name)) {
            throw new IllegalArgumentException(String.format("Object has no function %s", named.name));
        }
        // The fallback evaluates its first argument in the environment, converts it to a string
        // and tests it as a key. args must be an ArrayList, because it is cast before indexing.
        ArgumentChecks.requireCount("hasOwnProperty", 1, args);
        if (target.has(environment.evaluate((ScriptValue) ((ArrayList) args).get(0)).asString())) {
            return ScriptValue.TRUE;
        }
        return ScriptValue.FALSE;
    }

    /**
     * Reads fields in a fixed order, so every read must stay in sequence. Each readBits advances
     * the reader, and reordering would shift all later fields.
     */
    public static AudioHeader parseAudioHeader(BitReader bitArray) {
        int syncWord = bitArray.readBits(16);
        int frameSize = bitArray.readBits(16);
        int dataOffset = 4;

        // A 16-bit size of 65535 is an escape: the real size follows in 24 bits and the offset
        // grows from 4 to 7. For example, a 16-bit size of 1000 becomes 1004, and an escaped
        // 24-bit size of 70000 becomes 70007.
        if (frameSize == 65535) {
            frameSize = bitArray.readBits(24);
            dataOffset = 7;
        }

        frameSize += dataOffset;
        // This sync value adds two more bytes, so a size of 1000 becomes 1006.
        if (syncWord == 44097) {
            frameSize += 2;
        }

        int numChannels = bitArray.readBits(2);

        // Only the all-ones 2-bit value triggers the extension. For example, reading 2 with the
        // continue bit set gives extra (2+1)<<2 = 12; then reading 1 with the bit clear gives 13,
        // so numChannels = 3+13 = 16.
        if (numChannels == 3) {
            // variable-length extension, two bits per step
            int extra = 0;
            while (true) {
                extra += bitArray.readBits(2);
                if (!bitArray.readBit()) {
                    break;
                }
                extra++;
                extra <<= 2;
            }
            numChannels += extra;
        }

        int deviceCode = bitArray.readBits(10);
        // An optional block: when the flag is set, a 3-bit count is read, and 2 more bits are
        // skipped only if that count is nonzero.
        if (bitArray.readBit()) {
            if (bitArray.readBits(3) > 0) {
                bitArray.skipBits(2);
            }
        }

        int sampleRate = bitArray.readBit() ? 48000 : 44100;

        int sampleRateIndex = bitArray.readBits(4);
        int bitrate = 0;
        // Any other index at 44100, or index 14 or 15 at 48000, leaves bitrate at 0.
        if (sampleRate == 44100 && sampleRateIndex == 13) {
            bitrate = SAMPLING_RATES[13];
        } else if (sampleRate == 48000 && sampleRateIndex < 14) {
            bitrate = SAMPLING_RATES[sampleRateIndex];
            // The remainder of deviceCode modulo 5 adds 1 at certain indices. For example,
            // deviceCode 7 gives remainder 2, and index 8 turns SAMPLING_RATES[8] = 800 into 801.
            // A remainder of 0 never adjusts.
            int deviceCodeMod = deviceCode % 5;
            if (deviceCodeMod == 1) {
                if (sampleRateIndex == 3 || sampleRateIndex == 8) {
                    bitrate++;
                }
            } else if (deviceCodeMod == 2) {
                if (sampleRateIndex == 8 || sampleRateIndex == 11) {
                    bitrate++;
                }
            } else if (deviceCodeMod == 3) {
                if (sampleRateIndex == 3 || sampleRateIndex == 8) {
                    bitrate++;
                }
            } else if (deviceCodeMod == 4) {
                if (sampleRateIndex == 3 || sampleRateIndex == 8 || sampleRateIndex == 11) {
                    bitrate++;
                }
            }
        }

        return new AudioHeader(numChannels, 2, sampleRate, frameSize, bitrate, null);
    }

    /**
     * Only first is null-checked here. The two conditions keep their order inside the
     * AndPredicate.
     */
    public static Condition and(Condition first, Condition second) {
        Objects.requireNonNull(first);
        return new AndPredicate(Arrays.asList(first, second));
    }

    /**
     * Logs nothing. It only restores the thread's interrupt flag when given an
     * InterruptedException, so code further up can still see the interruption. Other throwables
     * are ignored.
     */
    public static void logInterrupt(Throwable e) {
        if (e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so both throw. A whitespace-only string
     * passes.
     */
    public static String requireNonEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException();
        } else {
            return str;
        }
    }

    /**
     * Resets the buffer to 7 bytes: four fixed bytes, then size as a 24-bit big-endian value. For
     * example, 0x012345 gives bytes 0x01, 0x23, 0x45. Bits above 24 are dropped.
     */
    public static void writeSampleHeader(int size, SampleBuffer buffer) {
        buffer.reset(7);
        byte[] data = buffer.data;
        data[0] = -84;
        data[1] = 64;
        data[2] = -1;
        data[3] = -1;
        data[4] = (byte) (size >> 16 & 0xff);
        data[5] = (byte) (size >> 8 & 0xff);
        data[6] = (byte) (size & 0xff);
    }

    public static Bitmap cropFaceRegion(Bitmap bitmap) {
        try {
            RectF rect = ((FaceDetection.FaceDetectorBuilder) null).detector.getFace(0);
            int widthPixels = bitmap.getWidth();
            int heightPixels = bitmap.getHeight();
            // rect holds fractions of the bitmap size, so multiplying converts them to pixels.
            // These values are the face's left and top edges, not its centre.
            float inFaceCenterX = rect.left * widthPixels;
            float inFaceCenterY = rect.top * heightPixels;
            int inFaceWidth = (int) (widthPixels * rect.width());
            int inFaceHeight = (int) (rect.height() * heightPixels);
            // The output box is 1.5 times the face width and 2 times its height. For example, on a
            // 1000x800 bitmap with rect left 0.2, top 0.25, width 0.4 and height 0.3: the face is
            // at 200,200 and measures 400x240, and the output is 600x480.
            double scale = 1.5;
            int outFaceWidth = (int) (inFaceWidth * scale);
            int outFaceHeight = inFaceHeight * 2;

            int widthDiff = outFaceWidth - inFaceWidth;
            // Centres the growth around the face by moving left by half the extra width, using
            // integer division, and clamps at 0. In the example this gives 200-100 = 100 and
            // 200-120 = 80. The far edges are not clamped here.
            int coefficientX = (int) (inFaceCenterX - widthDiff / 2 > 0.0F ? inFaceCenterX - widthDiff / 2 : 0.0F);
            int heightDiff = outFaceHeight - inFaceHeight;
            int coefficientY = (int) (inFaceCenterY - heightDiff / 2 > 0.0F ? inFaceCenterY - heightDiff / 2 : 0.0F);
            return BitmapUtils.cropBitmap(bitmap, coefficientX, coefficientY, outFaceWidth, outFaceHeight);
        } catch (Error e) {
            XLog.error(e);
            return null;
        }
    }

    /**
     * Double-checked locking: the unsynchronized check avoids locking once the cache exists, and
     * the second check stops two threads from both building it.
     */
    public static BitmapCache getBitmapCache() {
        if (cache == null) {
            synchronized (BitmapCache.class) {
                if (cache == null) {
                    cache = new LruBitmapCache(AppContextHolder.get().context,
                            new DiskCacheFactory(AppContextHolder.get().context, 1));
                }
            }
        }
        return cache;
    }

    /**
     * Merges two arrays index by index; values from {@code overlay} win unless both sides are nested objects or arrays.
     */
    public static JSONArray mergeArrays(JSONArray base, JSONArray overlay) {
        // overlay is dereferenced first, so it must be non-null. An empty overlay returns base
        // unchanged, which may be null; a null or empty base returns overlay itself rather than a
        // copy.
        if (overlay.length() > 0) {
            if (base != null && base.length() > 0) {
                JSONArray merged = new JSONArray();
                int index = 0;
                try {
                    // Only base's length is walked, so overlay entries past it are dropped. For
                    // example, base [1,2,3] with overlay [9] gives [9,2,3], and base [1] with
                    // overlay [9,8] gives [9].
                    for (; index < base.length(); index++) {
                        Object baseValue = base.opt(index);
                        Object overlayValue = overlay.opt(index);
                        // opt returns null only past the end of overlay, so base's value is kept
                        // there.
                        if (overlayValue == null) {
                            merged.put(index, baseValue);
                        } else if (baseValue instanceof JSONObject && overlayValue instanceof JSONObject) {
                            merged.put(index, mergeObjects((JSONObject) baseValue, (JSONObject) overlayValue));
                        } else if (baseValue instanceof JSONArray && overlayValue instanceof JSONArray) {
                            merged.put(index, mergeArrays((JSONArray) baseValue, (JSONArray) overlayValue));
                        } else {
                            merged.put(index, overlayValue);
                        }
                    }
                } catch (JSONException ignored) {
                }
                return merged;
            }
            base = overlay;
        }
        return base;
    }

    /**
     * Deep-merges {@code overlay} into a copy of {@code base}; keys only present in {@code overlay} are added.
     */
    public static JSONObject mergeObjects(JSONObject base, JSONObject overlay) {
        // When overlay is null or empty, base itself is returned rather than a copy; a null base
        // gives overlay.
        JSONObject merged = new JSONObject();
        if (overlay != null && overlay.length() > 0 && base != null) {
            try {
                // Walks base's keys, so base keys come first. For example, base {a:1,b:{x:1}} with
                // overlay {b:{y:2},c:3} gives {a:1,b:{x:1,y:2},c:3}.
                Iterator<String> baseKeys = base.keys();
                while (baseKeys.hasNext()) {
                    String key = baseKeys.next();
                    Object baseValue = base.opt(key);
                    Object overlayValue = overlay.opt(key);
                    if (overlayValue == null) {
                        merged.put(key, baseValue);
                        continue;
                    }
                    // Recurses only when both sides have the same container type. A mismatch, such
                    // as an object against an array, lets overlay replace base.
                    if (baseValue instanceof JSONObject && overlayValue instanceof JSONObject) {
                        merged.put(key, mergeObjects((JSONObject) baseValue, (JSONObject) overlayValue));
                        continue;
                    }
                    if (baseValue instanceof JSONArray && overlayValue instanceof JSONArray) {
                        merged.put(key, mergeArrays((JSONArray) baseValue, (JSONArray) overlayValue));
                        continue;
                    }
                    merged.put(key, overlayValue);
                }
                Iterator<String> overlayKeys = overlay.keys();
                while (overlayKeys.hasNext()) {
                    String key = overlayKeys.next();
                    // Keys already handled in the first pass are skipped, so each key is written
                    // once.
                    if (!base.has(key)) {
                        merged.put(key, overlay.opt(key));
                    }
                }
            } catch (JSONException ignored) {
            }
            return merged;
        }
        return base == null ? overlay : base;
    }

    /**
     * Reads and clears one pending GL error. When there is one, it logs and throws a
     * RuntimeException whose message is, for example, "draw: glError 0x502[GL_INVALID_OPERATION]";
     * codes not listed appear as UNKNOWN.
     */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String errString = "UNKNOWN";
            switch (error) {
                case GLES20.GL_INVALID_OPERATION:
                    errString = "GL_INVALID_OPERATION";
                    break;
                case GLES20.GL_INVALID_ENUM:
                    errString = "GL_INVALID_ENUM";
                    break;
                case GLES20.GL_INVALID_VALUE:
                    errString = "GL_INVALID_VALUE";
                    break;
                case GLES20.GL_OUT_OF_MEMORY:
                    errString = "GL_OUT_OF_MEMORY";
                    break;
                case GLES20.GL_INVALID_FRAMEBUFFER_OPERATION:
                    errString = "GL_INVALID_FRAMEBUFFER_OPERATION";
                    break;
            }
            String msg = op + ": glError 0x" + Integer.toHexString(error) + "[" + errString + "]";
            LogConfig.info("a", msg);
            throw new RuntimeException(msg);
        }
    }

    /**
     * Same gating as logWarning, but the tag also has the given tag appended after "log".
     */
    public static void logDebug(String tag, String message) {
        try {
            com.bytedance.sdk.openadsdk.c.a.i log = AppContextHolder.get().logger;
            if (log != null && log.b()) {
                String logPath = log.c();
                if (logPath == null) {
                    logPath = "";
                }
                String base = logPath + "log";
                Log.d(base + tag, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs the four values under fixed keys for the "preset_photosave" event; an initial capacity
     * of 4 matches the four entries.
     */
    public static void reportPhotoSave(String makeupId, String typeC, String barNum, String modeC) {
        HashMap<String, String> map = new HashMap<>(4);
        map.put("makeup_id", makeupId);
        map.put("type_c", typeC);
        map.put("mode_c", modeC);
        map.put("bar_num", barNum);
        ((AnalyticsHub.Builder) null).hub.logEvent("preset_photosave", map);
    }

    /**
     * Debug-level variant with the bare prefix plus "log" tag and the same gating and exception
     * swallowing.
     */
    public static void logDebug(String message) {
        try {
            com.bytedance.sdk.openadsdk.c.a.i log = AppContextHolder.get().logger;
            if (log != null && log.b()) {
                String logPath = log.c();
                if (logPath == null) {
                    logPath = "";
                }
                String base = logPath + "log";
                Log.d(base, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Warning-level variant whose tag is the prefix, then "log", then source.
     */
    public static void logWarningWithTag(String source, String message) {
        try {
            com.bytedance.sdk.openadsdk.c.a.i log = AppContextHolder.get().logger;
            if (log != null && log.b()) {
                String logPath = log.c();
                if (logPath == null) {
                    logPath = "";
                }
                String base = logPath + "log";
                Log.w(base + source, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike checkGlError this does not throw. It logs the status in hex with a name when known
     * and returns false, so callers must check the result.
     */
    public static boolean checkFramebufferStatus(String op) {
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status == GLES20.GL_FRAMEBUFFER_COMPLETE) {
            return true;
        }

        String errString = "UNKNOWN";
        switch (status) {
            case GLES20.GL_FRAMEBUFFER_BINDING:
                errString = "GL_FRAMEBUFFER_BINDING";
                break;
            case GLES20.GL_RENDERBUFFER_BINDING:
                errString = "GL_RENDERBUFFER_BINDING";
                break;
            case GLES20.GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS:
                errString = "GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS";
                break;
            case GLES20.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT:
                errString = "GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT";
                break;
            case GLES20.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT:
                errString = "GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT";
                break;
            case GLES20.GL_FRAMEBUFFER_UNSUPPORTED:
                errString = "GL_FRAMEBUFFER_UNSUPPORTED";
                break;
        }
        String msg = op + ": invalid frame buffer status:0x" + Integer.toHexString(status) + "[" + errString + "]";
        LogConfig.info("a", msg);
        return false;
    }

    /**
     * A null object appends "null". Anonymous classes have an empty simple name, so the binary
     * name is used with its package removed; for example, "a.b.Foo$1" becomes "Foo$1". The
     * identity hash is written in hex after a brace.
     */
    public static void appendClassAndHash(Object o, StringBuilder sb) {
        String simpleName;
        if (o == null) {
            sb.append("null");
        } else {
            simpleName = o.getClass().getSimpleName();
            if (simpleName.length() <= 0) {
                simpleName = o.getClass().getName();
                int index = simpleName.lastIndexOf('.');
                if (index > 0) {
                    simpleName = simpleName.substring(index + 1);
                }
            }

            sb.append(simpleName);
            sb.append('{');
            sb.append(Integer.toHexString(System.identityHashCode(o)));
        }

    }

    /**
     * Logs a fixed error message under the prefix plus "loglog_show_save" tag, with the same
     * gating as the other wrappers.
     */
    public static void logSaveError() {
        try {
            com.bytedance.sdk.openadsdk.c.a.i log = AppContextHolder.get().logger;
            if (log != null && log.b()) {
                String logPath = log.c();
                if (logPath == null) {
                    logPath = "";
                }
                String base = logPath + "log";
                Log.e(base + "log_show_save", "save error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds new extractor instances on each call, with MP4 before MP3, so callers never share
     * extractor state.
     */
    public ExtractorComponent[] createExtractorArray() {
        int version = Util.SDK_INT;
        return new ExtractorComponent[]{
                new Mp4Extractor(),
                new Mp3Extractor()
        };
    }

    @Override
    public ExtractorComponent[] extract(Uri uri, Map map) {
        int flags = ExtractorUtil.DEFAULT_FLAGS;
        return createExtractorArray();
    }

    @Override
    public int extractInt(Object obj) {
        CodecInfo handler = (CodecInfo) obj;
        Pattern pattern = CodecNames.PATTERN;
        if (handler.codecName.startsWith("OMX.google")) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public Object getValue() {
        ApiClient client = ApiInstances.API_CLIENT;
        return LazyFlagProvider.INSTANCE.get().currentValue();
    }

    @Override
    public void accept(Object o) {
        ((zzo) o).zzb();
    }

    /**
     * For example, clamp(15, 0, 10) returns 10 and clamp(-3, 0, 10) returns 0. With lowerBound
     * above upperBound, values below lowerBound return lowerBound.
     */
    public static int clamp(int value, int lowerBound, int upperBound) {
        return value < lowerBound ? lowerBound : (value > upperBound ? upperBound : value);
    }

    /**
     * Returns Log.d's result under the fixed "greenDAO" tag.
     */
    public static int debugGreenDao(String message) {
        return Log.d("greenDAO", message);
    }

    public static int warnGreenDao(String message, Throwable throwable) {
        return Log.w("greenDAO", message, throwable);
    }

    /**
     * Passes a non-null object through; null throws NullPointerException with the fixed message.
     */
    public static Object requireNonNullValue(Object object) {
        Objects.requireNonNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }

    /**
     * The valid range is 0 to size-1, so size 0 rejects every index.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * errorMessage is cast to String only when expression is false, so a non-String message throws
     * ClassCastException only on that path.
     */
    public static void checkArgumentMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException((String) errorMessage);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException((String) errorMessage);
        }
    }

    /**
     * Returns 0 on a compile failure, after logging the info log and deleting the shader, so
     * callers must treat 0 as failure. It needs a current GL context on the calling thread.
     */
    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            LogConfig.info("a", "Could not compile shader " + type + ":");
            LogConfig.info("a", " " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }

    public static FloatBuffer toFloatBuffer(float[] vertices) {
        // Each float takes 4 bytes; for example, 8 floats need 32 bytes. Direct memory in native
        // byte order is what the GL calls read from.
        ByteBuffer bb = ByteBuffer.allocateDirect(vertices.length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(vertices);
        // put advances the position to the end, so it is reset to 0 for readers to start at the
        // first float.
        return (FloatBuffer) fb.position(0);
    }

    /**
     * Does nothing for a null or invalid concrete. Explicit materials take priority; otherwise the
     * concrete's own config list supplies them, and null entries are skipped by deleteMaterial.
     */
    public static void deleteConcreteWithMaterials(ThemeMakeupConcrete concrete, List<ThemeMakeupMaterial> materials) {
        if (concrete != null && !ThemeUtils.isInvalid(concrete)) {
            if (materials != null && !materials.isEmpty()) {
                for (ThemeMakeupMaterial material : materials) {
                    deleteMaterial(material);
                }
            } else {
                List<ThemeMakeupConcreteConfig> themeMakeupConcreteConfigList = concrete.getThemeMakeupConcreteConfigList();
                if (themeMakeupConcreteConfigList != null) {
                    for (ThemeMakeupConcreteConfig themeMakeupConcreteConfig : themeMakeupConcreteConfigList) {
                        deleteMaterial(themeMakeupConcreteConfig.getThemeMakeupMaterial());
                    }
                }
            }
            // The concrete is reset, unfavorited and flagged deleted, then persisted before the
            // progress event is posted, so listeners read the saved state.
            DownloadStateUtil.setDownloadState(concrete, DownloadState.INIT);
            boolean shouldRefresh = true;
            boolean wasFavorite = false;
            if (concrete.getIsFavorite()) {
                concrete.setIsFavorite(false);
                wasFavorite = true;
            }
            concrete.setDeleteFlag(true);
            ThemeMakeupConcreteQuery.updateConcrete(concrete);
            EventDispatcher.getDefault().post(new DownloadProgressEvent(concrete));
            // shouldRefresh starts true. It drops to wasFavorite for a missing or non-NORMAL
            // category, an empty list, or when the first other finished concrete supports real. It
            // stays true when that concrete does not support real, or when none is finished.
            ThemeMakeupCategory category = CategoryRepository.getCategory(concrete.getCategoryId());
            if (category != null && category.getType() == ThemeMakeupCategory.Type.NORMAL) {
                List<ThemeMakeupConcrete> concreteList = category.getConcreteList();
                if (!MakeupUtils2.isNullOrEmpty(concreteList)) {
                    // only the first other downloaded concrete of the category is inspected
                    boolean newCategoryDownloaded = false;
                    boolean hasSupportReal = false;
                    for (ThemeMakeupConcrete other : concreteList) {
                        if (other == concrete || DownloadStateUtil.getDownloadState(other) != DownloadState.FINISH) {
                            continue;
                        }
                        newCategoryDownloaded = true;
                        hasSupportReal = other.getIsSupportReal();
                        break;
                    }
                    // With no other finished concrete, the category is marked not downloaded and
                    // saved, and the refresh still fires.
                    if (!newCategoryDownloaded) {
                        category.setIsDownloaded(false);
                        CategoryRepository.saveCategory(category);
                    } else if (hasSupportReal) {
                        shouldRefresh = wasFavorite;
                    }
                } else {
                    shouldRefresh = wasFavorite;
                }
            } else {
                shouldRefresh = wasFavorite;
            }
            if (shouldRefresh) {
                EventDispatcher.getDefault().post(new RefreshEvent(false));
            }
        }
    }

    /**
     * Null is ignored. Otherwise the material is reset to INIT, saved and announced, in that
     * order.
     */
    public static void deleteMaterial(ThemeMakeupMaterial themeMakeupMaterial) {
        if (themeMakeupMaterial != null) {
            DownloadStateUtil.setDownloadState(themeMakeupMaterial, DownloadState.INIT);
            CameraPrefs.saveMaterial(themeMakeupMaterial);
            EventDispatcher.getDefault().post(new MaterialChangedEvent(themeMakeupMaterial));
        }
    }

    /**
     * Throws IllegalArgumentException, not NullPointerException, for null.
     */
    public static void checkNotNullArgument(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Builds a map under fixed keys and writes it only to the debug log. The light entry is
     * present only for a non-negative lightConditionType: 2 and 1 map to their own values, and any
     * other non-negative value maps to a third.
     */
    public static void reportPhotoStatistics(String enter, boolean backCamera, PhotoMode photoMode, PhotoType photoType, int lightConditionType, MakeupItem makeupItem
            , boolean makeupExist, Boolean realTimeMakeup) {
        HashMap map = new HashMap(11);
        map.put("\u62cd\u7167\u5165\u53e3", enter);
        map.put("\u62cd\u7167\u65b9\u5f0f", photoMode.getMTStatisticsValue());
        map.put("\u5ef6\u65f6", photoType.statisticsValue);
        if (lightConditionType >= 0) {
            map.put("\u5149\u7ebf\u8c03\u6574", lightConditionType == 2 ? "\u8c03\u9ad8" : lightConditionType == 1 ? "\u8c03\u4f4e" : "\u4e0d\u53d8");
        }

        String flashModeValue;
        // With the back camera, a flash entry is added only for LIGHT or CLOSE. The front camera
        // always records the fill-light state.
        if (backCamera) {
            map.put("\u6444\u50cf\u5934", "\u540e\u7f6e");
            FlashMode selfFlashMode = MakeupUtils.getSelfFlashMode();
            if (selfFlashMode == FlashMode.LIGHT) {
                flashModeValue = "\u540e\u7f6e\u95ea\u5149\u5e38\u4eae";
            } else if (selfFlashMode == FlashMode.CLOSE) {
                flashModeValue = "\u540e\u7f6e\u95ea\u5149\u5173";
            } else {
                flashModeValue = null;
            }
            if (flashModeValue != null) {
                map.put("\u95ea\u5149\u706f", flashModeValue);
            }
        } else {
            map.put("\u6444\u50cf\u5934", "\u524d\u7f6e");
            boolean fillLightNeeded = MakeupUtils.isFillLightNeeded();
            map.put("\u95ea\u5149\u706f", fillLightNeeded ? "\u524d\u7f6e\u8865\u5149\u5f00\u542f" : "\u524d\u7f6e\u8865\u5149\u5173\u95ed");
        }

        boolean cameraQuick = MakeupUtils.isCameraQuick();
        map.put("\u5feb\u901f\u62cd\u7167", cameraQuick ? "\u5f00" : "\u5173");
        map.put("\u62cd\u7167\u5206\u8fa8\u7387", makeupItem.getStatisticsValue());
        // flashModeValue is reused here for the real-time makeup toggle, and null skips that
        // entry.
        if (realTimeMakeup != null) {
            if (!realTimeMakeup) {
                flashModeValue = "\u5173";
            } else {
                flashModeValue = "\u5f00";
            }

            map.put("\u5b9e\u65f6\u5986\u5bb9\u5f00\u5173", flashModeValue);
        }

        // This entry is added only when no makeup was applied.
        if (!makeupExist) {
            map.put("\u539f\u56fe", "\u539f\u56fe");
        }
        ModeType action = ModeType.ACTION;
        XLog.debug("dzb", map.toString(), (Throwable) null);
    }

    /**
     * Generates textures.length names and sets four parameters on each. The last texture stays
     * bound when the method returns, and an empty array creates nothing.
     */
    public static void createTextures(int[] textures) {
        GLES20.glGenTextures(textures.length, textures, 0);
        for (int texture : textures) {
            GLES20.glBindTexture(3553, texture);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
        }
    }

    public static boolean isFlashModeSupported(String currentFlashMode) {
        int i;
        // The hashCode switch picks a candidate and equals confirms it, so a colliding string
        // still maps to -1. Unknown modes return true; a null mode throws at hashCode.
        switch (currentFlashMode.hashCode()) {
            case 109935:
                i = currentFlashMode.equals("off") ? 2 : -1;
                break;
            case 3005871:
                i = currentFlashMode.equals("auto") ? 0 : -1;
                break;
            case 3551:
                i = currentFlashMode.equals("on") ? 1 : -1;
                break;
            case 110547964:
                i = currentFlashMode.equals("torch") ? 3 : -1;
                break;
            default:
                i = -1;
                break;
        }
        if (i == 0) {
            String[] strArr = autoFlashBlacklist;
            for (int i2 = 0; i2 < 23; i2++) {
                if (strArr[i2].equalsIgnoreCase(Build.MODEL)) {
                    return false;
                }
            }
        } else if (i == 1) {
            String[] strArr = onFlashBlacklist;
            for (int i2 = 0; i2 < 23; i2++) {
                if (strArr[i2].equalsIgnoreCase(Build.MODEL)) {
                    return false;
                }
            }
        } else if (i == 2) {
            String[] strArr = offFlashBlacklist;
            for (int i2 = 0; i2 < 23; i2++) {
                if (strArr[i2].equalsIgnoreCase(Build.MODEL)) {
                    return false;
                }
            }
        } else if (i == 3) {
            String[] strArr = torchFlashBlacklist;
            for (int i2 = 0; i2 < 23; i2++) {
                if (strArr[i2].equalsIgnoreCase(Build.MODEL)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the "Features" and "Hardware" entries of /proc/cpuinfo, in that order.
     */
    public static String[] readCpuInfo() {
        // Returns two empty strings when the file is missing or unreadable.
        File cpuInfo = new File("/proc/cpuinfo");
        boolean exists = cpuInfo.exists();
        String uuid1 = "";
        String uuid2 = "";
        if (exists && cpuInfo.canRead()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(cpuInfo));
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // A later matching line overwrites an earlier one. A line containing both
                    // words counts as Features. The value is the text between the first and second
                    // colon, leading spaces included.
                    if (line.contains("Features")) {
                        uuid2 = line.split(":")[1];
                        continue;
                    }
                    if (line.contains("Hardware")) {
                        uuid1 = line.split(":")[1];
                    }
                }
            } catch (Exception ignored) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ignored) {}
                }
            }
            return new String[]{uuid2, uuid1};
        } else {
            return new String[]{uuid2, uuid1};
        }
    }

    public static void checkFlashMode(String flashMode) {
        String expected;
        switch (flashMode.hashCode()) {
            case 3551:
                expected = "on";
                break;
            case 109935:
                expected = "off";
                break;
            case 3005871:
                expected = "auto";
                break;
            case 110547964:
                expected = "torch";
                break;
            default:
                return;
        }
        flashMode.equals(expected);
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void release() {
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
