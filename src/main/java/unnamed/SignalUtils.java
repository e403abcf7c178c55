/*
 * Signal helpers for the ads code. Both fetch methods return at once while SignalFlags.enabled is
 * false. Otherwise they attach a callback to the future wrapped from the AdMapping and run it on
 * AppOpenAdManager.executor. matchesPattern tests a string against a regex read from
 * configuration, and toSignalCode maps a signal sub-type to a numeric code.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;

import java.util.regex.Pattern;

public final class SignalUtils {

    public static void fetchSignals(
            AdMapping adMapping,
            RequestBuilder2 signalGeneratedRequestBuilderFactory
    ) {
        if (!(Boolean) SignalFlags.enabled.get()) {
            return;
        }
        ComponentSpec.addCallback(
                ResponseWrapper.from(adMapping),
                new IndexedFutureCallback(
                        signalGeneratedRequestBuilderFactory,
                        8
                ),
                AppOpenAdManager.executor
        );
    }

    public static boolean matchesPattern(String input) {
        boolean e;
        e = false;
        // TextUtils.isEmpty also covers null, so both null and "" return false without reading the
        // configured pattern.
        if (TextUtils.isEmpty(input)) {
            return e;
        }
        StringFlag signalUriPatternFromConfigFlag = AdFlags.SIGNAL_URI_PATTERN;
        String apiUriPattern = (String) zzay.zzc().a(signalUriPatternFromConfigFlag);

        // Pattern.matches requires the whole input to match rather than a substring, and it
        // compiles the pattern again on each call.
        return Pattern.matches(apiUriPattern, input);
    }

    public static void fetchSignalsWithRequest(
            AdMapping adMapping,
            SignalRequest signalRequest,
            RequestBuilder2 signalGeneratedRequestBuilderFactory,
            boolean shouldPreventSideEffectsForTesting
    ) {
        if (!(Boolean) SignalFlags.enabled.get()) {
            return;
        }
        ComponentSpec.addCallback(
                ResponseWrapper.from(adMapping),
                new CompletionHandler(
                        signalRequest,
                        signalGeneratedRequestBuilderFactory,
                        shouldPreventSideEffectsForTesting
                ),
                AppOpenAdManager.executor
        );
    }

    public static int toSignalCode(AdSettings signalsSubType) {
        // zzd's result is shifted down by one, so results 1 and 2 both give 7 and anything else
        // gives 23; for example, 3 becomes case 2 and returns 23.
        switch (zzf.zzd(signalsSubType) - 1) {
            case 0:
                return 7;
            case 1:
                return 7;
            default:
                return 23;
        }
    }
}
