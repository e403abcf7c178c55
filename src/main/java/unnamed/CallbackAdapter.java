/*
 * One class stands in for several single-method callbacks, and the shared constants differ only in
 * their mode number. The extractor and bundle methods hand straight off to the player library and
 * the extractor helper. onCompleted and apply switch on mode. In onCompleted, mode 2 checks the
 * three report features and every other mode starts EventMonitor. In apply, mode 4 reads a single
 * long from a cursor and every other mode turns an EventModel into UTF-8 JSON bytes.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;

import java.nio.charset.Charset;
import java.util.Map;

public final class CallbackAdapter implements com.applovin.exoplayer2.e.l, g_2.a, FeatureGate.Callback, EventStore.StoreFunction, PayloadTransformer {
    /**
     * Shared instances; the constructor argument is the only state, and onCompleted and apply
     * branch on it.
     */
    public static final CallbackAdapter MODE_DEFAULT = new CallbackAdapter(0);
    public static final CallbackAdapter MODE_EXTRACT = new CallbackAdapter(1);
    public static final CallbackAdapter MODE_QUERY = new CallbackAdapter(2);
    public static final CallbackAdapter MODE_ENCODE = new CallbackAdapter(3);
    public static final CallbackAdapter MODE_CREATE = new CallbackAdapter(4);
    public static final CallbackAdapter MODE_SHOW = new CallbackAdapter(5);
    public final int mode;

    public CallbackAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final h_2[] a(Uri uri, Map map) {
        // The factory receives this adapter itself along with the URI and response headers.
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }

    @Override
    public final void onCompleted(boolean enabled) {
        // Only mode 2 takes the feature-check branch. Every other mode, MODE_DEFAULT included,
        // goes to the monitor-start branch.
        switch (this.mode) {
            case 2: {
                SdkSettings settings = SdkSettings.INSTANCE;
                // The callback result and the SDK settings flag must both be true before the
                // crash, error and ANR features are checked, in that order.
                if (enabled && SdkSettings.isEnabled()) {
                    FeatureGate gate = FeatureGate.INSTANCE;
                    FeatureGate.checkFeature(FeatureGate.Feature.CrashReport, CrashReportCallbacks.CRASH_REPORT);
                    FeatureGate.checkFeature(FeatureGate.Feature.ErrorReport, ErrorReportCallbacks.ERROR_REPORT);
                    FeatureGate.checkFeature(FeatureGate.Feature.AnrReport, AnrReportCallbacks.ANR_REPORT);
                }
                break;
            }
            default: {
                if (!enabled) break;
                EventMonitor monitor = EventMonitor.INSTANCE;
                // If CrashGuard has blocked EventMonitor, the branch exits without touching the
                // flag or starting anything.
                if (CrashGuard.isBlocked(EventMonitor.class)) break;
                try {
                    // The flag is set before start(), so it stays true even when start() throws.
                    EventMonitor.enabled = true;
                    monitor.start();
                }
                catch (Throwable throwable) {
                    // A failure is passed to CrashGuard together with EventMonitor's class and is
                    // not rethrown.
                    CrashGuard.handle(throwable, EventMonitor.class);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.a.a.e();
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        return com.applovin.exoplayer2.o.b(bundle);
    }

    @Override
    public final Object apply(Object object) {
        switch (this.mode) {
            case 4: {
                Cursor cursor = (Cursor) object;
                PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
                // Reads column 0 of the next row. A cursor with no further row yields 0L instead
                // of throwing.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return Long.valueOf(0L);
            }
            default: {
                EventModel event = (EventModel) object;
                // Any mode other than 4 casts the input to EventModel, so a different input type
                // throws ClassCastException. MODE_ENCODE, for example, returns the event's JSON
                // text as UTF-8 bytes.
                return EventEncoders.JSON.encode(event).getBytes(Charset.forName("UTF-8"));
            }
        }
    }
}
