/*
 * Builds the full-screen ad show config from the given interstitial builder, under 1 ms warn and 5
 * ms fail benchmark limits.
 */
package unnamed;

import com.facebook.ads.FullScreenAd;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.internal.bench.Benchmark;

public final class AdConfigBuilders {
    @Benchmark(warnAtMillis = 1, failAtMillis = 5)
    public static FullScreenAd.ShowAdConfig buildShowAdConfig(
            InterstitialAd.InterstitialAdShowConfigBuilder builder) {
        return builder.build();
    }
}
