package com.landafen.makeup.camera.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.modular.AppModule;
import com.landafen.makeupcore.modular.extra.CameraExtra;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.time.Duration;

import unnamed.CameraController;
import unnamed.CameraStateController;
import unnamed.MakeupCameraFragment;

/**
 * The normal camera from the program's own entry, AppModule.startNormalCamera (the picker's
 * camera cell that calls it is not in the tree), on Robolectric's camera shadows with a back
 * camera 0 and a front camera 1.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalCameraActivityTest {
    private ActivityController<NormalCameraActivity> screen;
    private NormalCameraActivity activity;
    private MakeupCameraFragment fragment;
    private CameraStateController camera;
    private CameraController device;

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(id, info);
    }

    /** Runs the camera thread's and the main thread's queued work; a waiting command retries. */
    private void idle() {
        for (int i = 0; i < 200; i++) {
            if (!shadowOf(device.cameraThread.getLooper()).isIdle()) {
                shadowOf(device.cameraThread.getLooper()).runOneTask();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void open() throws InterruptedException {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened from the album, the screen skips its enter animation (drawn frame by frame).
        CameraExtra extra = new CameraExtra();
        extra.fromAlbum = true;
        AppModule.startNormalCamera(caller, extra, false, 5);
        screen = Robolectric.buildActivity(NormalCameraActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        activity = screen.get();
        fragment = (MakeupCameraFragment) activity.cameraFragment;
        camera = fragment.cameraController.stateMachine;
        device = (CameraController) camera.camera;
        // The GL preview makes its SurfaceTexture on its own thread.
        long end = System.currentTimeMillis() + 5000;
        while (device.surfaceTexture == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        idle();
        frame();
    }

    /** The device delivers a preview frame. */
    private void frame() {
        Camera.Size size = device.camera.getParameters().getPreviewSize();
        shadowOf(device.camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        idle();
    }

    /** The top bar and the shutter drop a click that follows another within 300 ms. */
    private static void pauseBetweenClicks() throws InterruptedException {
        Thread.sleep(350);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
    }

    @After
    public void tearDown() {
        // The camera and the GL preview's threads are let go with the screen.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void previewsSwitchesLightsAndTakesAPictureThatEndsTheScreen() throws Exception {
        open();
        // The front camera previews into the GL layer's texture.
        assertEquals("PREVIEWING", camera.state.get());
        assertTrue(camera.isFrontCameraOpened());
        assertTrue(shadowOf(device.camera).isPreviewing());
        assertEquals(fragment.previewController.renderer.surfaceTexture, device.surfaceTexture);

        activity.findViewById(R.id.camera_switch_camera_ibtn).performClick();
        idle();
        frame();
        assertTrue(camera.isBackCameraOpened());
        assertEquals("PREVIEWING", camera.state.get());

        // The back camera has a torch: the more popup's flash button turns it on.
        Camera.Parameters parameters = device.camera.getParameters();
        parameters.set("flash-mode-values", "off,torch");
        device.camera.setParameters(parameters);
        fragment.cameraParams = fragment.cameraController.cameraInfo;
        device.getCameraParameters();
        pauseBetweenClicks();
        activity.findViewById(R.id.camera_more_ibtn).performClick();
        PopupWindow popup = fragment.popupWindow;
        popup.getContentView().findViewById(R.id.camera_flash_ibtn).performClick();
        idle();
        assertEquals("torch", device.camera.getParameters().getFlashMode());

        pauseBetweenClicks();
        // The shutter: the device's picture makes the renderer take the next preview frame.
        View shutter = activity.findViewById(R.id.camera_cav);
        long now = SystemClock.uptimeMillis();
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        frame();

        assertTrue(activity.isFinishing());
        String path = shadowOf(activity).getResultIntent().getStringExtra("FILE_PATH");
        assertNotNull(path);
        assertTrue(new File(path).length() > 0);
    }
}
