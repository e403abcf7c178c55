/*
 * Checks the ad set-up that the app's start performs, and the app open ad manager's rules, on the
 * manifest's MainApplication under Robolectric. One test reads the mediator's options after start.
 * Another sends the app to the background and back and watches the manager start a load. The last
 * sets the manager's ad and load time by hand, with a stub ad, to check expiry, single showing and
 * what dismissal resets.
 */
package com.landafen.makeup.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.mediator.AdMediator;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The ad jobs that the app's start runs: the mediator's set-up and the app open ad. */
@RunWith(RobolectricTestRunner.class)
public class AppAdsTest {
    @Test
    public void startSetsUpTheMediatorWithAdMobAndLogging() {
        // Robolectric has created the application and run its onCreate before the test body, so
        // the options are already set.
        RuntimeEnvironment.getApplication();
        assertTrue(AdMediator.getInstance().getOptions().isInitGad());
        assertTrue(AdMediator.getInstance().getOptions().isEnableLogger());
    }

    /** Coming back to the foreground with no ad ready goes on at once and asks for the next ad. */
    @Test
    public void returnToForegroundWithoutAdRequestsOne() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Robolectric creates the manifest's providers only when asked.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the first activity is up, no app open ad is loading yet.
        assertFalse(app.appOpenAdManager.isLoading);

        controller.pause().stop();
        // The app spends one second in the background before the activity starts again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start();

        assertTrue(app.appOpenAdManager.isLoading);
    }

    /** A fresh ad is shown once; its dismissal lets the app go on and asks for the next one. An old ad is not shown. */
    @Test
    public void readyAdIsShownThenReplacedAndExpiresAfterFourHours() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppOpenAdManager manager = app.appOpenAdManager;
        List<String> events = new ArrayList<>();
        FullScreenContentCallback[] shown = new FullScreenContentCallback[1];
        // A stub ad that keeps the callback passed to it and records each show.
        AppOpenAd ad = new AppOpenAd() {
            @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { shown[0] = callback; }
            @Override public void show(Activity a) { events.add("show"); }
        };

        manager.ad = ad;
        // Loaded 14400000 ms (4 h) and 1 ms ago, the ad is too old, so showAd runs the finish
        // action at once without showing.
        manager.loadTime = System.currentTimeMillis() - 14400000L - 1;
        manager.showAd(activity, () -> events.add("finished"));
        assertEquals(List.of("finished"), events);

        events.clear();
        manager.ad = ad;
        // Cleared so that the later check for a load started after dismissal means something.
        manager.isLoading = false;
        manager.loadTime = System.currentTimeMillis();
        manager.showAd(activity, () -> events.add("finished"));
        // A second call while the first ad is showing neither shows again nor runs its own action.
        manager.showAd(activity, () -> events.add("second"));
        assertTrue(manager.isShowing);
        assertEquals(List.of("show"), events);

        // Dismissal runs the first finish action, drops the ad, ends the showing state and starts
        // the next load.
        shown[0].onAdDismissedFullScreenContent();
        assertEquals(List.of("show", "finished"), events);
        assertNull(manager.ad);
        assertFalse(manager.isShowing);
        assertTrue(manager.isLoading);
        // The app tracks the started activity as its current one.
        assertSame(activity, app.currentActivity);
    }
}
