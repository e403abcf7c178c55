package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.internal.util.zze;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@ParametersAreNonnullByDefault
public final class MakeupCameraStrategy implements ResultCallback, CacheMarker, EventAcceptor, FlacExtractorProvider {
    // Head of the pool of recycled buffers.
    @Nullable
    public static PooledBuffer sPool;
    /**
     * Counts pooled bytes at 8192 per buffer. It is changed only while holding the class lock.
     */
    public static long poolSize;
    public static long lastLogTime;
    public static final ObjectFactory lock = new ObjectFactory(0);

    public static final MakeupCameraStrategy INSTANCE_A = new MakeupCameraStrategy();
    public static final SyncToken INSTANCE_B = new SyncToken();
    public static final MakeupCameraStrategy INSTANCE_C = new MakeupCameraStrategy();

    public MakeupCameraStrategy() {}

    public MakeupCameraStrategy(CreationMarker marker) {}

    /**
     * With an interval of 0, a message is dropped only when the clock has gone back since the last
     * logged one.
     */
    public static void logError(String tag, String message) {
        long currentTime = System.currentTimeMillis();
        int checkInterval = 0;
        if (currentTime - lastLogTime < checkInterval) return;
        lastLogTime = currentTime;
        Log.e("MTCameraSDKStrategy", "[" + tag + "] " + message);
    }

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * -1 means no stored quality. The default is 2 on high-end devices and 1 otherwise, and it is
     * saved so later calls return the same value.
     */
    public static int getPictureSaveQuality() {
        int pictureSaveQuality = CameraPrefs.getInt("MAKEUP_DATA", "PIC_SAVE_QUALITY", -1);
        if (pictureSaveQuality == -1) {
            pictureSaveQuality = DeviceCapabilities.isHighEnd() ? 2 : 1;
            CameraPrefs.putInt("MAKEUP_DATA", "PIC_SAVE_QUALITY", pictureSaveQuality);
        }
        XLog.warning("com.landafen.makeupcore.util.l", ">>>getQuality = " + pictureSaveQuality, null);
        return pictureSaveQuality;
    }

    /**
     * Scales the screen width by quality: 0 gives 1.5x, 1 gives 2x, anything else 2.5x. For
     * example, 1080 at quality 1 gives 2160, capped to 1800, or to 2448 on high-end devices.
     */
    public static int getPictureSaveMaxWidth() {
        int h = DensityUtils2.getScreenWidth(App.instance);
        int saveMaxWidth;
        int quality = getPictureSaveQuality();
        if (quality == 0) {
            saveMaxWidth = (h * 3) / 2;
        } else if (quality == 1) {
            saveMaxWidth = h * 2;
        } else {
            saveMaxWidth = (h * 5) / 2;
        }
        if (DeviceCapabilities.isHighEnd()) {
            if (saveMaxWidth > 2448) {
                saveMaxWidth = 2448;
            }
        } else if (saveMaxWidth > 1800) {
            saveMaxWidth = 1800;
        }
        XLog.warning("com.landafen.makeupcore.util.l", ">>>getPictureSaveMaxWidth isHigherModes=" + DeviceCapabilities.isHighEnd() + ",saveMaxWidth=" + saveMaxWidth, null);
        return saveMaxWidth;
    }

    /**
     * The buffer must already be unlinked from any chain, otherwise this throws. Buffers marked
     * noRecycle are never pooled.
     */
    public static void recycle(PooledBuffer buffer) {
        if (buffer.next != null || buffer.previous != null) {
            throw new IllegalArgumentException();
        }
        if (buffer.noRecycle) {
            return;
        }
        synchronized (MakeupCameraStrategy.class) {
            final long MAX_SIZE = 64 * 1024;
            // The limit of 64 KiB at 8192 per buffer holds at most 8 buffers. Extra buffers are
            // simply not kept.
            if (poolSize + 8192L > MAX_SIZE) {
                return; // Pool is full.
            }
            poolSize += 8192L;
            buffer.next = sPool;
            // Positions are reset so that obtain() always hands out an empty buffer.
            buffer.readPosition = 0;
            buffer.writePosition = 0;
            sPool = buffer;
        }
    }

    /**
     * Pops the pool head under the same lock as recycle(). When the pool is empty, a new buffer is
     * allocated outside the lock.
     */
    public static PooledBuffer obtain() {
        synchronized (MakeupCameraStrategy.class) {
            if (sPool != null) {
                PooledBuffer buffer = sPool;
                sPool = buffer.next;
                buffer.next = null;
                poolSize -= 8192L;
                return buffer;
            }
        }
        return new PooledBuffer(); // Pool is empty.
    }

    /**
     * All three buffers advance by len. Bounds are checked first, so a bad length writes nothing.
     */
    public static final void xorBuffers(ByteBuffer dst, ByteBuffer x, ByteBuffer y, int len) {
        if (len < 0 || x.remaining() < len || y.remaining() < len || dst.remaining() < len) {
            throw new IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor "
                            + "result in out-of-bond accesses.");
        }
        for (int i = 0; i < len; i++) {
            dst.put((byte) (x.get() ^ y.get()));
        }
    }

    /**
     * Two null bundles are equal. Arrays are compared element by element and nested bundles
     * recursively. Equal sizes plus every key of first found in second means the key sets match.
     */
    public static boolean bundlesEqual(Bundle first, Bundle second) {
        if (first == null || second == null) {
            return first == null && second == null;
        }
        if (first.size() != second.size()) {
            return false;
        }
        for (String key : first.keySet()) {
            if (!second.containsKey(key)) {
                return false;
            }
            Object firstValue = first.get(key);
            Object secondValue = second.get(key);
            if (firstValue == null || secondValue == null) {
                if (firstValue != null || secondValue != null) {
                    return false;
                }
                continue;
            }
            if (firstValue instanceof Bundle) {
                if (!(secondValue instanceof Bundle) || !bundlesEqual((Bundle) firstValue, (Bundle) secondValue)) {
                    return false;
                }
            } else if (firstValue.getClass().isArray()) {
                int length = Array.getLength(firstValue);
                if (!secondValue.getClass().isArray() || length != Array.getLength(secondValue)) {
                    return false;
                }
                for (int i = 0; i < length; i++) {
                    if (!Preconditions2.equal(Array.get(firstValue, i), Array.get(secondValue, i))) {
                        return false;
                    }
                }
            } else if (!firstValue.equals(secondValue)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The total length is checked for int overflow before allocating. No inputs yields an empty
     * array.
     */
    public static byte[] concatenate(byte[]... inputs) throws GeneralSecurityException {
        int outputLength = 0;
        for (byte[] input : inputs) {
            int inputLength = input.length;
            if (outputLength > Integer.MAX_VALUE - inputLength) {
                throw new GeneralSecurityException("exceeded size limit");
            }
            outputLength += inputLength;
        }
        byte[] output = new byte[outputLength];
        int position = 0;
        for (byte[] input : inputs) {
            int inputLength = input.length;
            System.arraycopy(input, 0, output, position, inputLength);
            position += inputLength;
        }
        return output;
    }

    public static final byte[] xorBytes(byte[] x, byte[] y) {
        if (x.length != y.length) {
            throw new IllegalArgumentException("The lengths of x and y should match.");
        }
        return xorBytesWithOffsets(x, 0, y, 0, x.length);
    }

    public static final byte[] xorBytesWithOffsets(byte[] x, int xOffset, byte[] y, int yOffset, int len) {
        // Written as length minus len, so that offset plus len cannot overflow.
        if (x.length - len < xOffset || y.length - len < yOffset) {
            throw new IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor "
                            + "result in out-of-bond accesses.");
        }
        byte[] output = new byte[len];
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (x[i + xOffset] ^ y[i + yOffset]);
        }
        return output;
    }

    // Compares without an early exit, so the time taken does not depend on where the arrays differ.
    public static final boolean bytesEqual(byte[] x, byte[] y) {
        // A null array or a length mismatch returns false without scanning.
        if (x != null && y != null && x.length == y.length) {
            int diff = 0;
            for (int i = 0; i < x.length; i++) {
                diff |= x[i] ^ y[i];
            }
            if (diff == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when FlacLibrary reports it is unavailable. Any reflective failure, including a
     * missing class, is rethrown unchecked.
     */
    @Override
    public Constructor loadFlacConstructor() {
        try {
            return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
                    .invoke(null))
                    ? Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                    .asSubclass(ExtractorType.class)
                    .getConstructor(int.class)
                    : null;
        } catch (Throwable e) {
            // The call never returns. The throw only satisfies the compiler.
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public void onCacheHitSuccess(@NullableDecl Object result) {
        zze.zza("Notification of cache hit successful.");
    }

    @Override
    public void onCacheHitFailure(Throwable t) {
        zze.zza("Notification of cache hit failed.");
    }

    /**
     * The object must be a CacheHitEvent, otherwise a ClassCastException is thrown.
     */
    @Override
    public void accept(Object object) {
        CacheHitEvent onHitListener = (CacheHitEvent) object;
        onHitListener.notifyHit();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
