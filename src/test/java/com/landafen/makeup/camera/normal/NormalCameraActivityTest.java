package com.landafen.makeup.camera.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.landafen.library.camera.MTCameraLayout;
import com.landafen.makeup.library.camerakit.widget.CameraFocusView;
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
import java.util.ArrayList;
import java.util.List;

import com.landafen.library.camera.CameraControllerTest;

import unnamed.CameraController;
import unnamed.CameraPrefs;
import unnamed.CameraStateController;
import unnamed.GlThread;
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
        CameraControllerTest.addCamera(id, facing);
    }

    private void idle() {
        CameraControllerTest.idle(device);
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

    /** The camera can focus and meter on areas, in continuous mode for now. */
    private void offerFocusAreas() {
        Camera.Parameters parameters = device.camera.getParameters();
        parameters.set("max-num-focus-areas", 1);
        parameters.set("max-num-metering-areas", 1);
        parameters.set("focus-mode-values", "auto,continuous-picture");
        parameters.setFocusMode("continuous-picture");
        device.camera.setParameters(parameters);
        device.getCameraParameters();
    }

    /** A tap on the preview, with no second tap after it. */
    private void tap(float x, float y) {
        MTCameraLayout layout = activity.findViewById(R.id.camera_layout);
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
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
        if (!activity.isDestroyed()) {
            screen.pause().stop().destroy();
        }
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
        // The GL preview heard the stopped camera's info: one camera switch.
        assertEquals(1, fragment.previewController.renderer.previewState.switchCount);

        // The back camera has a torch: the more popup's flash button turns it on.
        Camera.Parameters parameters = device.camera.getParameters();
        parameters.set("flash-mode-values", "off,torch");
        device.camera.setParameters(parameters);
        fragment.cameraInfo = fragment.cameraController.cameraInfo;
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

    @Test
    public void aShutterPressThatAParentTakesOverTakesNoPicture() throws Exception {
        open();
        pauseBetweenClicks();
        // A parent that takes the gesture over (a scroll) sends the shutter a CANCEL.
        View shutter = activity.findViewById(R.id.camera_cav);
        long now = SystemClock.uptimeMillis();
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        idle();
        frame();

        assertFalse(activity.isFinishing());
        assertEquals("PREVIEWING", camera.state.get());
    }

    @Test
    public void aTapOnThePreviewFocusesAndMetersThere() throws Exception {
        open();
        offerFocusAreas();

        MTCameraLayout layout = activity.findViewById(R.id.camera_layout);
        float x = layout.getWidth() / 4f;
        float y = layout.getHeight() / 4f;
        tap(x, y);

        // The camera focuses in auto mode, and meters, on an area in the upper left quarter of its
        // image (which the preview shows turned a quarter and mirrored).
        Camera.Parameters parameters = device.camera.getParameters();
        assertEquals("auto", parameters.getFocusMode());
        assertEquals(1, parameters.getFocusAreas().size());
        Camera.Area area = parameters.getFocusAreas().get(0);
        assertTrue(area.rect.toString(), area.rect.centerX() < 0 && area.rect.centerY() < 0);
        assertEquals(1, parameters.getMeteringAreas().size());
        assertEquals("FOCUSING", camera.state.get());
        CameraFocusView focusView = activity.findViewById(R.id.camera_focus_view);
        assertEquals(View.VISIBLE, focusView.getVisibility());
        assertTrue(focusView.focusRect.contains((int) x, (int) y));

        // The device focuses: the indicator turns green and the preview goes on.
        shadowOf(device.camera).invokeAutoFocusCallback(true, device.camera);
        idle();
        assertEquals("PREVIEWING", camera.state.get());
        assertEquals(0xFF00FF00, focusView.paint.getColor());
        assertFalse(focusView.showAnimator.isRunning());
    }

    @Test
    public void leavingTheScreenLetsTheCameraAndThePreviewThreadsGo() throws Exception {
        open();
        List<Thread> threads = new ArrayList<>();
        threads.add(device.cameraThread);
        for (GlThread thread : fragment.previewController.renderer.threadManager.threads) {
            threads.add(thread.workerThread.thread);
        }
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        for (Thread thread : threads) {
            thread.join(5000);
            assertFalse(thread.getName(), thread.isAlive());
        }
    }

    @Test
    public void withTapToShootOnATapTakesThePictureAndDoesNotFocus() throws Exception {
        CameraPrefs.putBoolean("MAKEUP_CAMERA", "SELF_TOUCH_PHOTO", true);
        open();
        offerFocusAreas();
        tap(100, 100);
        frame();
        assertEquals("continuous-picture", device.camera.getParameters().getFocusMode());
        assertEquals(null, device.camera.getParameters().getFocusAreas());
        assertTrue(activity.isFinishing());
        assertNotNull(shadowOf(activity).getResultIntent().getStringExtra("FILE_PATH"));
    }
}
