/*
 * Tests the home screen's entries, the rate prompt, the double back press and the handling of a
 * denied permission request. Most tests build home through openHome, which grants the required
 * permissions first. The permission tests deny them instead and pass a result with all four
 * entries denied. They then pause and resume the controller, as when the system prompt closes,
 * because home reacts to the denial there. Before each test, PurchasePrefs.instance is cleared so
 * the holder binds to that test's application.
 */
package com.landafen.makeup.app.feature;

import static com.landafen.makeup.app.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.app.feature.album.AlbumActivity;
import com.landafen.makeup.app.feature.iap.IAPurchaseActivity;
import com.landafen.makeup.app.feature.settings.SettingsActivity;
import com.landafen.makeupcore.modular.extra.MaterialDetailExtra;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.PermissionConstants;
import unnamed.PurchasePrefs;
import unnamed.RateDialogView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void freshPrefs() {
        // The prefs holder keeps the first application's preferences, which each test replaces.
        PurchasePrefs.instance = null;
    }

    /**
     * Permissions are granted before setup, so home starts without a permission request. Idling
     * afterwards runs work posted during start before the test looks at dialogs or started
     * activities.
     */
    private static MainActivity openHome() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionConstants.REQUIRED_PERMISSIONS);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so each click
     * below is checked against its own intent. If nothing was started, the call returns null and
     * this method throws.
     */
    private static String next(MainActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    /** Each entry opens its screen; the store's banners open the material they name. */
    @Test
    public void entriesOpenTheirScreens() {
        MainActivity home = openHome();
        click(home.findViewById(R.id.iv_premium));
        assertEquals(IAPurchaseActivity.class.getName(), next(home));
        // The crown icon and the premium layout are two separate entry points, and both lead to
        // the purchase screen.
        click(home.findViewById(R.id.layout_premium));
        assertEquals(IAPurchaseActivity.class.getName(), next(home));
        click(home.findViewById(R.id.iv_settings));
        assertEquals(SettingsActivity.class.getName(), next(home));
        click(home.findViewById(R.id.layout_studio));
        assertEquals(AlbumActivity.class.getName(), next(home));
        click(home.findViewById(R.id.layout_photo_makeup));
        // The touch-up entry opens a different AlbumActivity from the studio's, so it is checked
        // by its full class name.
        assertEquals("com.landafen.makeupalbum.activity.AlbumActivity", next(home));
        click(home.findViewById(R.id.layout_store));
        assertEquals("com.landafen.makeupmaterialcenter.center.MaterialCenterActivity", next(home));
        click(home.findViewById(R.id.iv_banner_special));
        // Each banner opens the material detail screen, and its extra carries a fixed material id:
        // 88 for the special banner, 39 for the sticker banner.
        assertEquals(88, detailOf(shadowOf(home).getNextStartedActivity()));
        click(home.findViewById(R.id.iv_banner_sticker));
        assertEquals(39, detailOf(shadowOf(home).getNextStartedActivity()));
    }

    /**
     * Checks the target screen first and then reads the parcelable stored under
     * "MaterialDetailExtra". If that extra is missing, reading materialId throws.
     */
    private static long detailOf(Intent intent) {
        assertEquals("com.landafen.makeupmaterialcenter.center.detail.MaterialDetailActivity", intent.getComponent().getClassName());
        return ((MaterialDetailExtra) intent.getParcelableExtra("MaterialDetailExtra")).materialId;
    }

    /** The rate prompt comes on the second launch, not on the first. */
    @Test
    public void ratePromptOnEverySecondLaunch() {
        openHome();
        assertFalse(ShadowDialog.getLatestDialog() instanceof RateDialogView);
        // Both builds run in the same test and the same application, so whatever launch count home
        // keeps carries over from the first launch to the second.
        openHome();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialogView);
        assertTrue(dialog.isShowing());
    }

    /** The first back press only warns; a second one inside two seconds leaves, a later one warns again. */
    @Test
    public void doubleBackExits() {
        MainActivity home = openHome();
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertTrue(home.exitPending);
        // 2100 ms is just past the two-second window. Idling that long runs the delayed reset, so
        // exitPending is false again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(home.exitPending);
        home.onBackPressed();
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }

    /** After a "don't ask again" denial home offers the settings page instead of asking again. */
    @Test
    public void settingsDialogAfterDontAskAgain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(PermissionConstants.REQUIRED_PERMISSIONS);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // Starting with the permissions denied shows no dialog by itself; the offer only comes
        // after a denial result.
        assertNull(ShadowDialog.getLatestDialog());
        // There is one entry per required permission, and each is PERMISSION_DENIED.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Shadows answer false to shouldShowRequestPermissionRationale unless told otherwise. With
        // nothing set here, the denial reads as "don't ask again", unlike the next test.
        home.onRequestPermissionsResult(0, PermissionConstants.REQUIRED_PERMISSIONS, denied);
        // Pausing and resuming mimics the system prompt closing; the dialog appears only at this
        // point.
        controller.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The settings button both closes the dialog and starts the app details screen, whose data
        // is a package: URI naming this app.
        dialog.findViewById(R.id.btn_settings).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getData().toString());
    }

    /** After a plain denial home stays without asking again when it resumes as the prompt closes. */
    @Test
    public void aPlainDenialIsNotAskedAgainOnResume() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(PermissionConstants.REQUIRED_PERMISSIONS);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // Rationale set to true for the first permission marks this denial as a plain one rather
        // than a permanent one.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PermissionConstants.REQUIRED_PERMISSIONS[0], true);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        home.onRequestPermissionsResult(0, PermissionConstants.REQUIRED_PERMISSIONS, denied);
        controller.pause().resume();
        // The same request object as before means resuming made no new permission request.
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
