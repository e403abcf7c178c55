package com.landafen.makeupselfie.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.KeyEvent;

import com.landafen.makeupselfie.save.SelfieCameraShareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import unnamed.CaptureResultHolder;
import unnamed.SelfieCameraFragment;

/**
 * The selfie camera on Robolectric's camera shadows: the screen opens the front camera, and its
 * shutter (here the volume key) turns the next preview frame into the picture for the share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfieCameraActivityTest {

    @After
    public void tearDown() {
        ShadowCamera.clearCameraInfo();
        CaptureResultHolder.Store.INSTANCE.picture = null;
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 270;
        ShadowCamera.addCameraInfo(id, info);
    }

    private static void idle(unnamed.CameraController device) {
        for (int i = 0; i < 200; i++) {
            if (device != null && !shadowOf(device.cameraThread.getLooper()).isIdle()) {
                shadowOf(device.cameraThread.getLooper()).runOneTask();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theShutterKeyTakesThePreviewFrameToTheShareScreen() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Static state an earlier test class may leave behind: a camera it never released keeps the
        // open lock shut, and its last tap makes the shutter key look like a fast repeat.
        unnamed.CameraController.cameraLock.open();
        unnamed.BaseActivity.lastClickTime = 0;
        SelfieCameraActivity activity = Robolectric.buildActivity(SelfieCameraActivity.class).setup().get();
        SelfieCameraFragment fragment = (SelfieCameraFragment) activity.fragment;
        unnamed.CameraController device = (unnamed.CameraController) fragment.cameraController.stateMachine.camera;
        idle(device);
        // The first frame marks the preview ready; until then the camera counts as busy.
        shadowOf(device.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        idle(device);

        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN)));
        shadowOf(device.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        idle(device);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SelfieCameraShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(640, CaptureResultHolder.Store.INSTANCE.picture.bitmap.getWidth());
    }
}
