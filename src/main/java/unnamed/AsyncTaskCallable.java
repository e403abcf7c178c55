/*
 * Runs one of two flag-controlled signal computations, chosen by kind, and returns a SignalResult
 * or null. Kind 0 treats payload as a MetadataTaskProvider and reports a fixed version string when
 * the version flag is on and an ad format is requested. Any other kind treats payload as a
 * BundleBuilder and builds a Bundle from the keys listed in a JSON-array flag.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.zzt;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;

public final class AsyncTaskCallable implements Callable {
    /**
     * 0 selects the version branch; every other value selects the bundle branch.
     */
    public final int kind;
    public final Object payload;

    @Override
    public final Object call() {
        SignalResult result;
        int type = this.kind;
        result = null;
        switch(type) {
            case 0:
                MetadataTaskProvider provider = (MetadataTaskProvider)this.payload;
                Objects.requireNonNull(provider);
                if (((Boolean)zzay.zzc().getValue(AdFlags.ADD_VERSION_SIGNAL)).booleanValue()) {
                    Set signals = provider.signals;
                    // Example: signals {"native"} pass this check and get the version, while
                    // {"other"} returns a result with a null value.
                    if (!signals.contains("rewarded") && !signals.contains("interstitial") && !signals.contains("native")) {
                        if (!signals.contains("banner")) {
                            return new SignalResult(null, 0);
                        }
                    }
                    zzt.zzh();
                    // The flag is read a second time here; it was true on entry, so the version
                    // string is chosen unless the flag changes between the two reads.
                    String version = ((Boolean)zzay.zzc().getValue(AdFlags.ADD_VERSION_SIGNAL)).booleanValue()
                            ? "a.1.3.31-google_20220407" : null;
                    return new SignalResult(version, 0);
                }
                return new SignalResult(null, 0);
            default:
                BundleBuilder builder = (BundleBuilder)this.payload;
                Objects.requireNonNull(builder);
                String text = (String)zzay.zzc().getValue(AdFlags.BUNDLE_SIGNAL_KEYS);
                // A null or empty flag value skips parsing and returns null, not an empty
                // SignalResult.
                if (!TextUtils.isEmpty(text)) {
                    JSONArray array;
                    try {
                        array = new JSONArray(text);
                    } catch (JSONException error) {
                        LogUtil.error("JSON parsing error", error);
                        // Malformed JSON is logged and gives null, the same as an empty flag.
                        return result;
                    }
                    Bundle bundle = BundleBuilder.build(builder.values, array);
                    // The second argument 1 marks this as a bundle result, while both version
                    // results use 0.
                    result = new SignalResult(bundle, 1);
                }
                return result;
        }
    }

    public AsyncTaskCallable(Object arg, int type) {
        this.kind = type;
        this.payload = arg;
    }
}
