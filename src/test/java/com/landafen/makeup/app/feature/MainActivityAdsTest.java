package com.landafen.makeup.app.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.Clicks;
import com.landafen.makeup.app.feature.album.AlbumActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdHolder;
import unnamed.PermissionConstants;
import unnamed.PurchasePrefs;

/**
 * Home's ads: each placement goes through its networks in priority order, none fills, its listener
 * hears the final failure, and home's flow goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityAdsTest {
    private static MainActivity home() {
        // The prefs holder keeps the first application's preferences, which each test replaces.
        PurchasePrefs.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.REQUIRED_PERMISSIONS);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The failures that the mediator of a placement logged, as "tag code". */
    private static List<String> failures(String placement) {
        List<String> failures = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdMediator")) {
            String[] words = item.msg.split(" ");
            if (words[0].endsWith("_" + placement + "_error")) {
                failures.add(words[0] + " " + words[words.length - 1]);
            }
        }
        return failures;
    }

    @Test
    public void homeNativeAdFailsThroughItsNetworksAndHomeStays() {
        MainActivity home = home();
        assertEquals(List.of("admob_nt_home_error 3", "applovin_nt_home_error 204", "nt_home_error 100001"),
                failures("home"));
        // Home hides the empty ad and stays.
        assertEquals(View.GONE, home.adMediatorView.getVisibility());
        assertFalse(home.isFinishing());
    }

    @Test
    public void cameraWithoutAdOpensTheSelfieCamera() {
        MainActivity home = home();
        assertEquals(List.of("admob_it_camera_selfie_error 3", "applovin_it_camera_selfie_error 204",
                "ironsource_it_camera_selfie_error 508", "it_camera_selfie_error 100001"), failures("camera_selfie"));
        Clicks.click(home.findViewById(R.id.layout_camera));
        // The click goes straight to the selfie module; while that module is out of the build, its router toasts.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertTrue(next != null ? next.getComponent().getClassName().endsWith(".SelfieCameraActivity")
                : "module[ Selfie ] not fount".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void studioWithoutAdOpensTheStudio() {
        MainActivity home = home();
        assertEquals(List.of("admob_it_studio_error 3", "applovin_it_studio_error 204",
                "ironsource_it_studio_error 508", "it_studio_error 100001"), failures("studio"));
        Clicks.click(home.findViewById(R.id.layout_studio));
        assertEquals(AlbumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Touch-up without an ad opens the album and asks for the save-makeup ad, which the save screen would show. */
    @Test
    public void touchUpWithoutAdOpensTheAlbumAndLoadsTheSaveMakeupAd() {
        MainActivity home = home();
        assertEquals(List.of("admob_it_photo_makeup_error 3", "applovin_it_photo_makeup_error 204",
                "ironsource_it_photo_makeup_error 508", "it_photo_makeup_error 100001"), failures("photo_makeup"));
        Clicks.click(home.findViewById(R.id.layout_photo_makeup));
        Intent album = shadowOf(home).getNextStartedActivity();
        assertEquals("com.landafen.makeupalbum.activity.AlbumActivity", album.getComponent().getClassName());
        assertEquals(List.of("admob_it_save_makeup_error 3", "applovin_it_save_makeup_error 204",
                "ironsource_it_save_makeup_error 508", "it_save_makeup_error 100001"), failures("save_makeup"));
        assertFalse(AdHolder.interstitialAd.isAdLoaded());
    }
}
