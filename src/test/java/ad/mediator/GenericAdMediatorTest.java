/*
 * Drives interstitial and native mediators on Robolectric, where every network's load fails, and
 * checks the failure reports that each placement's listener gets. Each test initializes the
 * mediator with its options on a fresh activity, builds a placement, loads, and runs the main
 * looper so the queued reports arrive before they are compared. The reports show the waterfall
 * order, the closing report after the last network, and the early stops for a disabled placement
 * or a reached click limit.
 */
package ad.mediator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.mediator.channel.admob.AdMobInterstitialOptions;
import ad.mediator.channel.admob.AdMobNativeOptions;
import ad.mediator.channel.applovin.AppLovinInterstitialOptions;
import ad.mediator.channel.applovin.AppLovinNativeOptions;
import ad.mediator.channel.ironsource.IronSourceInterstitialOptions;
import ad.mediator.interstitial.InterstitialAdMediator;
import ad.mediator.interstitial.InterstitialAdMediatorListener;
import ad.mediator.nativead.NativeAdMediator;
import ad.mediator.nativead.NativeAdMediatorListener;
import ad.mediator.nativead.NativeAdMediatorView;
import ad.mediator.nativead.template.NativeTemplate;
import ad.mediator.options.AdMediatorOptions;
import ad.mediator.options.LimitOptions;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The waterfall rules that every placement rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GenericAdMediatorTest {
    /**
     * Holds each interstitial failure as its network type and code, in the order reported; JUnit
     * builds a fresh instance per test, so the list starts empty.
     */
    private final List<String> failures = new ArrayList<>();

    /**
     * Only failures are recorded; the other callbacks are ignored.
     */
    private final InterstitialAdMediatorListener interstitialListener = new InterstitialAdMediatorListener() {
        @Override public void onAdDismissed(InterstitialAdMediator mediator) {}
        @Override public void onAdLoaded(InterstitialAdMediator mediator) {}
        @Override public void onAdClicked(InterstitialAdMediator mediator) {}
        @Override public void onAdImpression(InterstitialAdMediator mediator) {}
        @Override public void onAdFailedToLoad(InterstitialAdMediator mediator, Network.Type type, String message, int code) {
            failures.add(type + " " + code);
        }
    };

    /**
     * Sets up the global mediator with this test's options, on a fully created activity.
     */
    private Activity start(AdMediatorOptions options) {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdMediator.initialize(activity, options);
        return activity;
    }

    /**
     * All three interstitial networks have options and are enabled, so the priority string alone
     * decides which are tried and in what order.
     */
    private InterstitialAdMediator.Builder interstitial(Activity activity, String priority) {
        return new InterstitialAdMediator.Builder(activity)
                .setAdMobOptions(AdMobInterstitialOptions.create().setAdUnitId("admob_id").setEnabled(true))
                .setAppLovinOptions(new AppLovinInterstitialOptions().setAdUnitId("applovin_id").setEnabled(true))
                .setIronSourceOptions(new IronSourceInterstitialOptions().setAdUnitId("studio").setEnabled(true))
                .setAdPlacementName("studio")
                .setAdPriority(priority)
                .setListener(interstitialListener);
    }

    @Test
    public void eachNetworkFailsInPriorityOrderThenAllFail() {
        Activity activity = start(AdMediatorOptions.create());
        InterstitialAdMediator mediator = interstitial(activity, "admob,applovin,ironsource").build();
        mediator.load();
        shadowOf(Looper.getMainLooper()).idle();
        // One report per network in priority order, then a last report with code 100001 under the
        // final network.
        assertEquals(List.of("ADMOB 3", "APPLOVIN 204", "IRONSOURCE 508", "IRONSOURCE 100001"), failures);
        // The chain is reset, so a reload walks the list again from the start.
        assertEquals(Network.Type.ADMOB, mediator.getNetworkType());
    }

    @Test
    public void priorityTakesKnownNamesAndSkipsNetworksWithoutOptions() {
        Activity activity = start(AdMediatorOptions.create());
        // "fan" has no options here and "foo" is no network.
        InterstitialAdMediator mediator = interstitial(activity, " FAN, ironsource ,foo").build();
        // Names are trimmed and matched without regard to case, and unknown ones are dropped; FAN
        // stays in the list even though it has no options.
        assertEquals(List.of(Network.Type.FAN, Network.Type.IRONSOURCE), mediator.getAdPriority());
        mediator.load();
        shadowOf(Looper.getMainLooper()).idle();
        // Loading skips FAN, so only IronSource reports, followed by the closing code.
        assertEquals(List.of("IRONSOURCE 508", "IRONSOURCE 100001"), failures);
    }

    @Test
    public void reloadDropsTheAdOfTheLoadItReplaces() {
        Activity activity = start(AdMediatorOptions.create());
        InterstitialAdMediator mediator = interstitial(activity, "admob,applovin").build();
        mediator.load();
        // The reload comes before the first load's queued work has run.
        mediator.reload();
        shadowOf(Looper.getMainLooper()).idle();
        // The first load's ad is destroyed, so only the reload's chain reports.
        assertEquals(List.of("ADMOB 3", "APPLOVIN 204", "APPLOVIN 100001"), failures);
    }

    @Test
    public void disabledPlacementFailsAtOnceWithoutTryingANetwork() {
        Activity activity = start(AdMediatorOptions.create());
        // With setEnabled(false) on the builder, load reports 100002 under the first network.
        interstitial(activity, "admob").setEnabled(false).build().load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ADMOB 100002"), failures);
    }

    @Test
    public void reachingTheClickLimitStopsLoadingForThePeriod() {
        // The click limit is 2 per 30 minutes.
        Activity activity = start(AdMediatorOptions.create()
                .limitClickOptions(LimitOptions.create().enable(true).setLimit(2).setPeriod(30, TimeUnit.MINUTES)));
        InterstitialAdMediator mediator = interstitial(activity, "admob").build();
        // One click stays below the limit, so the next load runs the normal chain.
        mediator.onAdClicked(null);
        mediator.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ADMOB 3", "ADMOB 100001"), failures);

        failures.clear();
        // The second click reaches the limit; the load then reports 100003 at once, with no looper
        // run before the check.
        mediator.onAdClicked(null);
        mediator.load();
        assertEquals(List.of("ADMOB 100003"), failures);
    }

    @Test
    public void nativeViewShimmersWhileLoadingAndHidesWhenAllFail() {
        Activity activity = start(AdMediatorOptions.create());
        NativeAdMediatorView view = new NativeAdMediatorView(activity);
        List<Integer> codes = new ArrayList<>();
        NativeAdMediator mediator = new NativeAdMediator.Builder(activity)
                .setNativeTemplate(NativeTemplate.BANNER_2)
                .setAdView(view)
                .setAdPriority("admob,applovin")
                .setAdPlacementName("home")
                .setAdMobOptions(AdMobNativeOptions.create().setAdUnitId("admob_id").setEnabled(true))
                .setAppLovinOptions(AppLovinNativeOptions.create().setAdUnitId("applovin_id").setEnabled(true))
                .setListener(new NativeAdMediatorListener() {
                    @Override public void onAdLoaded(NativeAdMediator m) {}
                    @Override public void onAdClicked(NativeAdMediator m) {}
                    @Override public void onAdImpression(NativeAdMediator m) {}
                    @Override public void onAdFailedToLoad(NativeAdMediator m, Network.Type type, String message, int code) {
                        codes.add(code);
                    }
                })
                .build();
        mediator.load();
        // Right after load the view is visible, with a title view but no media view yet.
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(view.getAdTitle() != null && view.getAdMediaView() == null);
        shadowOf(Looper.getMainLooper()).idle();
        // Codes only, in priority order, ending in 100001.
        assertEquals(List.of(3, 204, 100001), codes);
        // Once every network has failed, the view is hidden.
        assertEquals(View.GONE, view.getVisibility());
    }
}
