/*
 * Collects unrelated static helpers and small interface callbacks that share a few static caches.
 * Name-based resource lookups all go through getResourceId, which caches the Resources and package
 * name of the first context it sees. readJpegOrientation walks JPEG markers to the Exif block and
 * reads its orientation entry with readUnsignedInt. obtainBuffer and recycleBuffer share a
 * class-locked free list of BufferSegment objects capped at eight. The remaining static methods
 * check arguments, classify integer state codes or build textures, loaders and signatures, while
 * the instance methods start requests and dispose consumed tasks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupConcreteConfig;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.dao.ThemeMakeupConcreteConfigDao;
import com.landafen.makeupcore.bean.dao.ThemeMakeupMaterialDao;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

public class MakeupHelper2 implements SignatureEngineFactory, ValueProvider, RequestStartListener, ObjectConsumer,
        ErrorListener, FallbackHandler, LifecycleHook {

    /**
     * Head of a singly linked free list of recycled segments; read and changed only while holding
     * the MakeupHelper2 class lock in obtainBuffer and recycleBuffer.
     */
    @Nullable
    public static BufferSegment sPoolHead;
    /**
     * Bytes held by the pool, counted as 8192 per segment and kept at or below 65536.
     */
    public static long sPoolSize;

    /**
     * Filled by the first getResourceId call and reused afterwards, so every later lookup uses the
     * first caller's package name and Resources.
     */
    public static String sPackageName;
    public static Resources sResources;
    /**
     * When set, getStringByName resolves strings through this context instead of the caller's.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context sAppContext;

    public static TranslateAnimation sShowAnimation;
    public static TranslateAnimation sHideAnimation;

    public static int sScreenWidth;
    public static int sScreenHeight;

    /**
     * Returns divisor + 1 when divisor is 0, 1 or 2, and 1 for anything else: divisor 2 gives 3,
     * divisor 5 or -1 gives 1.
     */
    public static int findOneBasedValue(int divisor) {
        int[] values = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            int temp = values[i];
            if (temp - 1 == divisor) {
                return temp;
            }
        }
        return 1;
    }

    /**
     * Looks up a resource id by name and type in the cached package; getIdentifier yields 0 when
     * no such resource exists.
     */
    public static int getResourceId(Context context, String name, String type) {
        if (sResources == null) {
            sResources = context.getResources();
        }
        Resources resources = sResources;
        if (sPackageName == null) {
            sPackageName = context.getPackageName();
        }
        return resources.getIdentifier(name, type, sPackageName);
    }

    // Reads the EXIF orientation of JPEG data and returns it as a rotation in degrees.
    public static int readJpegOrientation(byte[] imageData) {
        // Null, malformed or unsupported data gives 0, as does an orientation value other than 3,
        // 6 or 8.
        int degree = 0;
        if (imageData == null) {
            return degree;
        }
        int offset = 0;
        int length = 0;
        // Walk the JPEG markers until the APP1 "Exif" segment is found.
        while (offset + 3 < imageData.length && (imageData[offset++] & 0xFF) == 0xFF) {
            // The loop condition has already consumed the 0xFF prefix; the loop also stops at the
            // first byte that is not 0xFF or when fewer than four bytes remain.
            int marker = imageData[offset] & 0xFF;
            // Padding byte.
            if (marker == 0xFF) {
                continue;
            }
            // Moves past the marker byte onto the segment's two-byte length.
            offset++;
            // Markers without a length field.
            if (marker == 0xD8 || marker == 0x01) {
                continue;
            }
            // End of image or start of scan: no more metadata.
            if (marker == 0xD9 || marker == 0xDA) {
                break;
            }
            // The big-endian length counts its own two bytes, so offset + length lands on the next
            // marker.
            length = readUnsignedInt(imageData, offset, 2, false);
            if (length < 2 || offset + length > imageData.length) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
                return degree;
            }
            // Accepts only APP1 with the Exif identifier followed by two zero bytes; offset then
            // points at the TIFF header and length holds the TIFF data size.
            if (marker == 0xE1 && length >= 8
                    && readUnsignedInt(imageData, offset + 2, 4, false) == 0x45786966
                    && readUnsignedInt(imageData, offset + 6, 2, false) == 0) {
                offset += 8;
                length -= 8;
                break;
            }
            offset += length;
            // Resetting length means a scan that ends without finding Exif skips the TIFF block
            // below.
            length = 0;
        }

        // Requires more than the 8-byte TIFF header.
        if (length > 8) {
            // TIFF header: "II*\0" is little endian, "MM\0*" is big endian.
            int tiffTag = readUnsignedInt(imageData, offset, 4, false);
            if (tiffTag != 0x49492A00 && tiffTag != 0x4D4D002A) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
                return degree;
            }
            boolean littleEndian = tiffTag == 0x49492A00;
            // Offset of the 0th IFD plus its 2-byte entry count.
            int ifdOffset = readUnsignedInt(imageData, offset + 4, 4, littleEndian) + 2;
            // Rejects IFD offsets that point into the 8-byte header (8 plus the 2-byte count gives
            // 10) or past the Exif data.
            if (ifdOffset < 10 || ifdOffset > length) {
                if (MakeupUtils2.timeEnabled) {
                    MakeupUtils2.updateTimeNow();
                }
                return degree;
            }
            int entryOffset = offset + ifdOffset;
            int entryCount = readUnsignedInt(imageData, entryOffset - 2, 2, littleEndian);
            // Each IFD entry is 12 bytes: tag, type, count and a 4-byte value; the loop ends after
            // the declared count or when fewer than 12 bytes remain.
            for (int remaining = length - ifdOffset; entryCount > 0 && remaining >= 12; remaining -= 12, entryCount--) {
                // Orientation tag.
                if (readUnsignedInt(imageData, entryOffset, 2, littleEndian) == 0x112) {
                    // The short orientation value sits at the start of the entry's value field, 8
                    // bytes in. Example, little-endian entry 12 01 03 00 01 00 00 00 06 00 00 00
                    // reads tag 0x112 and value 6, giving 90.
                    int orientation = readUnsignedInt(imageData, entryOffset + 8, 2, littleEndian);
                    switch (orientation) {
                        case 1:
                            return degree;
                        case 3:
                            degree = 180;
                            return degree;
                        case 6:
                            return 90;
                        case 8:
                            return 270;
                        default:
                            if (MakeupUtils2.timeEnabled) {
                                MakeupUtils2.updateTime();
                            }
                            return degree;
                    }
                }
                entryOffset += 12;
            }
        }
        if (MakeupUtils2.timeEnabled) {
            MakeupUtils2.refreshTime();
        }
        return degree;
    }

    /**
     * Combines length bytes into an int, so bytes 12 34 read as 0x1234 big endian and 0x3412
     * little endian. Length should be at most 4, since earlier bytes shift out past 32 bits, and a
     * 4-byte value with the top bit set comes back negative.
     */
    public static int readUnsignedInt(byte[] data, int offset, int length, boolean littleEndian) {
        // Big endian reads from the first byte onwards, little endian from the last byte backwards.
        int value = 0;
        int tmp = offset;
        if (littleEndian) {
            tmp += length - 1;
        }
        int direction = littleEndian ? -1 : 1;
        for (; length > 0; length--) {
            value <<= 8;
            value |= (data[tmp] & 0xFF);
            tmp += direction;
        }
        return value;
    }

    /**
     * Each typed getter below passes a fixed resource type to getResourceId and so shares its
     * cached package.
     */
    public static int getStringId(Context context, String name) {
        return getResourceId(context, name, "string");
    }

    /**
     * An unknown name gives id 0, which makes getString throw Resources.NotFoundException.
     */
    public static String getStringByName(Context context, String name) {
        return sAppContext == null
                ? context.getResources().getString(getStringId(context, name))
                : sAppContext.getResources().getString(getStringId(sAppContext, name));
    }

    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, name, "drawable");
    }

    public static Drawable getDrawableByName(Context context, String name) {
        return context.getResources().getDrawable(getDrawableId(context, name));
    }

    public static int getIdId(Context context, String name) {
        return getResourceId(context, name, "id");
    }

    public static int getLayoutId(Context context, String name) {
        return getResourceId(context, name, "layout");
    }

    public static int getStyleId(Context context, String name) {
        return getResourceId(context, name, "style");
    }

    public static int getDimenId(Context context, String name) {
        return getResourceId(context, name, "dimen");
    }

    public static int getColorValue(Context context, String name) {
        return context.getResources().getColor(getColorId(context, name));
    }

    public static int getColorId(Context context, String name) {
        return getResourceId(context, name, "color");
    }

    public static int getAnimId(Context context, String name) {
        return getResourceId(context, name, "anim");
    }

    /**
     * Stores the owner as a view tag under the view_tree_saved_state_registry_owner key, where tag
     * lookups on the view can find it again.
     */
    public static void setViewTreeSavedStateRegistryOwner(View view, SavedStateOwner owner) {
        view.setTag(ViewTreeIds.view_tree_saved_state_registry_owner, owner);
    }

    /**
     * True only for state codes 2, 3 and 7.
     */
    public static boolean isTrackedState(int i) {
        return i == 2 || i == 7 || i == 3;
    }

    /**
     * Origins 4 and 5 may only stay the same, 6 may stay or go to 5, 3 may not go to 1, 2, 7 or 8,
     * and 2 may not go to 1 or 8; other origins allow every target. Example: 6 to 5 gives false, 6
     * to 4 gives true.
     */
    public static boolean isInvalidTransition(int origin, int target) {
        return (origin == 5 && target != 5) ||
                (origin == 6 && target != 6 && target != 5) ||
                (origin == 4 && target != 4) ||
                (origin == 3 && (target == 2 || target == 7 || target == 1 || target == 8)) ||
                (origin == 2 && (target == 1 || target == 8));
    }

    /**
     * The final codes 4, 5 and 6 are exactly the origins that isInvalidTransition restricts most.
     */
    public static boolean isFinalState(int i) {
        return i == 5 || i == 6 || i == 4;
    }

    // XORs every character with its index.
    public static String unscramble(String str) {
        // Applying the method twice returns the input, since XOR with the same index cancels.
        char[] charArray = str.toCharArray();
        for (int n = 0; n < charArray.length; n++) {
            charArray[n] ^= n;
        }
        return new String(charArray);
    }

    public void applyTransform(TransformTarget target, float scale1, float scale2) {
        throw null;
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * errorMessage goes through String.valueOf, so a null message becomes the text null.
     */
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkStateMessage(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns the reference so the check can wrap an expression inline.
     */
    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Throws NullPointerException with a fixed message and otherwise returns obj unchanged.
     */
    public static Object requireNonNull(Object obj) {
        Objects.requireNonNull(obj, "Argument must not be null");
        return obj;
    }

    /**
     * Zero passes; the value is returned for inline use.
     */
    public static int checkNonNegativeMessage(int value, String errorMessage) {
        if (value < 0) {
            throw new IllegalArgumentException(errorMessage);
        }
        return value;
    }

    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /**
     * Pops the pool head under the class lock and detaches it before returning; when the pool is
     * empty, a new segment is allocated outside the lock.
     */
    public static BufferSegment obtainBuffer() {
        synchronized (MakeupHelper2.class) {
            if (sPoolHead != null) {
                BufferSegment s = sPoolHead;
                sPoolHead = sPoolHead.next;
                s.next = null;
                sPoolSize -= 8192L;
                return s;
            }
        }
        return new BufferSegment();
    }

    public static void recycleBuffer(BufferSegment s) {
        // Only detached segments may be recycled; one still linked to a neighbour throws.
        if (s.next != null || s.prev != null) {
            throw new IllegalArgumentException();
        }
        // Segments flagged as shared are never pooled.
        if (s.shared) return;

        synchronized (MakeupHelper2.class) {
            // Caps the pool at 8 segments, 65536 / 8192; a ninth recycled segment is dropped.
            if (sPoolSize + 8192L > 65536L) return;

            sPoolSize += 8192L;
            s.next = sPoolHead;
            // Resets pos and limit so obtainBuffer hands out an empty segment.
            s.pos = s.limit = 0;
            sPoolHead = s;
        }
    }

    /**
     * A null provider lets the installed providers supply the algorithm; otherwise only the given
     * provider is used. An unknown algorithm throws a GeneralSecurityException subtype.
     */
    @Override
    public Object createSignature(String str, Provider superPolicy) throws GeneralSecurityException {
        return superPolicy == null ? Signature.getInstance(str) : Signature.getInstance(str, superPolicy);
    }

    @Override
    public void onAttached(StartableRequest request) {

    }

    /**
     * Starts the request at once on the calling thread.
     */
    @Override
    public void onStartRequested(StartableRequest tRequest) {
        tRequest.onStart();
    }

    @Override
    public void onWarning(Throwable error, String message) {

    }

    @Override
    public void onError(Throwable error, String message, float progress) {

    }

    public static final MakeupHelper2 sDefaultInstance = new MakeupHelper2();
    public static final MakeupHelper2 sAltInstance = new MakeupHelper2();
    public static final IndexedTask sPrimaryLock = new IndexedTask(0);
    public static final IndexedAction sSecondaryLock = new IndexedAction(2);
    public static final IndexedHandler sTertiaryLock = new IndexedHandler(2);
    public static final IndexedTask sQuaternaryLock = new IndexedTask(2);
    public static final MakeupHelper2 sSharedInstance = new MakeupHelper2();

    /**
     * Both loaders get the same arguments; the boolean check on the context selects
     * PrimaryAdLoader when true and FallbackAdLoader otherwise.
     */
    public static AdLoader createAdLoader(Context context, com.bytedance.sdk.openadsdk.core.model.n adModel, String key) {
        boolean nightModeFlag = com.bytedance.sdk.openadsdk.l.y.i(context);
        if (nightModeFlag) {
            return new PrimaryAdLoader(context, adModel, key);
        } else {
            return new FallbackAdLoader(context, adModel, key);
        }
    }

    /**
     * Creates one texture of the given size, holding GlLocks.LOCK during creation so it does not
     * run alongside other code synchronized on that lock; the one-element list always yields that
     * texture.
     */
    public static GlTexture createTexture(int width, int height) {
        if (MakeupUtils2.timeEnabled) {
            Thread.currentThread().getName();
            MakeupUtils2.updateTime();
        }
        ArrayList textureList = new ArrayList(1);
        int[] nativeTextures = new int[1];
        synchronized (GlLocks.LOCK) {
            GlUtils.createTextures(nativeTextures, width, height);
        }
        for (int i = 0; i < 1; i++) {
            if (MakeupUtils2.timeEnabled) {
                int textureId = nativeTextures[i];
                MakeupUtils2.updateTime();
            }
            textureList.add(new GlTexture(nativeTextures[i], width, height));
        }
        return (GlTexture) textureList.get(0);
    }

    /**
     * Returns the value of the registry's current provider, asking the registry again on each
     * call.
     */
    @Override
    public Object getValue() {
        ApiFlag defaultFlag = ApiFlags.DEFAULT;
        return ApiInstances.registry.getProvider().getValue();
    }

    /**
     * Logs event 1 with two fixed text labels through Logger4.
     */
    public static void reportEntryEvent() {
        Logger4.logEvent(1, "入口", "其他");
        ModeType ok = ModeType.ACTION;
    }



    /**
     * Disposes each consumed object; anything that is not a DisposableTask throws
     * ClassCastException.
     */
    @Override public void accept(Object o) {((DisposableTask) o).dispose();}



}
