/*
 * Tests the permission screen. Tapping Allow requests the required permissions with request code
 * 1. A granted result followed by pause and resume starts MainActivity and finishes the screen. A
 * result with every entry denied sets permanentlyDenied. After that, Allow shows a dialog instead
 * of asking, and its Cancel button only closes that dialog.
 */
package com.landafen.makeup.app.feature;

import static com.landafen.makeup.app.Clicks.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;

import com.landafen.beautymakeup.selfiecamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PermissionConstants;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    /** Allow asks for the four permissions; once they are granted home opens. */
    @Test
    public void allowThenGrantOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity screen = controller.get();
        // Clicking goes through Clicks, which resets the click guard, so the tap reaches the
        // listener.
        click(screen.findViewById(R.id.btn_allow_permission));
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(PermissionConstants.REQUIRED_PERMISSIONS, request.requestedPermissions);
        // Granting on the shadow application makes later permission checks pass; the result below
        // reports the same grant.
        shadowOf(app).grantPermissions(PermissionConstants.REQUIRED_PERMISSIONS);
        // new int[4] holds four zeros, and 0 is PERMISSION_GRANTED, so this reports every
        // permission as granted.
        screen.onRequestPermissionsResult(1, PermissionConstants.REQUIRED_PERMISSIONS, new int[4]);
        // Home starts on resume, after the result has arrived, not from the result callback
        // itself.
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** After a "don't ask again" denial Allow offers the settings page; Cancel closes the offer. */
    @Test
    public void deniedForGoodOffersSettings() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // -1 is PERMISSION_DENIED. No rationale is set in this test, so the shadow answers false
        // and the denial counts as permanent.
        screen.onRequestPermissionsResult(1, PermissionConstants.REQUIRED_PERMISSIONS, new int[]{-1, -1, -1, -1});
        assertTrue(screen.permanentlyDenied);
        click(screen.findViewById(R.id.btn_allow_permission));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the offer and nothing else; the test only checks that the dialog is gone.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
