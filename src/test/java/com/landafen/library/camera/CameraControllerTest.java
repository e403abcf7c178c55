/*
 * Builds the camera stack a screen uses, the library CameraController over a CameraStateController
 * over the old-API device controller, on cameras registered with Robolectric's ShadowCamera. It
 * checks opening, preview, switching, capture, flash and double taps. startPreview registers a
 * back and a front camera, opens through initialize and then hands over a surface texture, with
 * idle() after each step. Frames are pushed in through the shadow's preview callback. tearDown
 * closes the camera and clears the registered cameras, so the next test starts with none.
 */
package com.landafen.library.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.landafen.core.MteApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.BaseLoadTask;
import unnamed.CameraEvent;
import unnamed.CameraStateController;
import unnamed.ConfigLoadTask;
import unnamed.LayoutProvider;
import unnamed.ResultCallback;

/**
 * The camera as a screen drives it: the library controller over the state controller and the
 * old-API back end, on Robolectric's camera shadows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraControllerTest {
    private unnamed.CameraController device;
    private CameraController controller;
    private MTCameraLayout layout;
    /**
     * Holds the last frame passed to onFrameCaptured, kept in an array so the anonymous controller
     * can write it.
     */
    private final MTCamera.FrameData[] captured = new MTCamera.FrameData[1];
    private int doubleTaps;

    /**
     * Registers a shadow camera under this id with the given facing and a sensor orientation of
     * 90; being public and static, it is usable from other test classes.
     */
    public static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * Runs the camera thread's and the main thread's work until neither hands the other more. The
     * camera thread runs on its own, so each round waits until a task queued behind its work has
     * run; a waiting command keeps requeueing itself, so quiet means three rounds in a row in which
     * the main thread then had nothing to do.
     */
    private void idle() {
        idle(device);
    }

    /** As idle(), for a screen's camera device. */
    public static void idle(unnamed.CameraController device) {
        // Runs at most 500 rounds, and stops once the main looper was already idle at the start of
        // three rounds in a row.
        for (int round = 0, quiet = 0; round < 500 && quiet < 3; round++) {
            HandlerThread cameraThread = device.cameraThread;
            CountDownLatch done = new CountDownLatch(1);
            // post returns false when the camera thread's looper is quitting, and then there is
            // nothing to wait for.
            if (cameraThread != null && new Handler(cameraThread.getLooper()).post(done::countDown)) {
                try {
                    assertTrue("the camera thread is stuck", done.await(10, TimeUnit.SECONDS));
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            // The main looper is checked before it is run, so a round counts as quiet only if the
            // camera thread's work posted nothing to it.
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() {
        // Closes through the state machine and waits for the close to finish before the shadow
        // cameras are cleared.
        controller.stateMachine.closeCamera();
        idle();
        ShadowCamera.clearCameraInfo();
    }

    /** Opens the front camera through the controller and starts its preview on a texture. */
    private CameraStateController startPreview() {
        // The back camera gets id 0 and the front camera id 1.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        Application app = RuntimeEnvironment.getApplication();
        MteApplication.getInstance().init(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new MTCameraLayout(activity, null);

        device = new unnamed.CameraController(activity);
        CameraStateController camera = new CameraStateController(device);
        MTCamera.CameraBuilder builder = new MTCamera.CameraBuilder(activity);
        builder.surfaceHolder = new ConfigLoadTask(new BaseLoadTask.Builder());
        builder.addCallback(new LayoutNode(layout));
        // The anonymous subclass keeps the controller's own behaviour and also records each
        // captured frame and counts double taps.
        controller = new CameraController(camera, builder) {
            @Override
            public void onFrameCaptured(MTCamera.FrameData frameData) {
                super.onFrameCaptured(frameData);
                captured[0] = frameData;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e, MotionEvent lastEvent, MotionEvent downEvent) {
                doubleTaps++;
                return super.onDoubleTap(e, lastEvent, downEvent);
            }
        };

        controller.initialize(null);
        idle();
        // A surface texture is handed over after the open has settled, and the tests then expect
        // the PREVIEWING state.
        camera.setSurfaceTexture(new SurfaceTexture(0));
        idle();
        return camera;
    }

    @Test
    public void opensTheFrontCameraAndStartsThePreviewOnItsLayout() {
        CameraStateController camera = startPreview();
        assertTrue(camera.isFrontCameraOpened());
        assertTrue(controller.isCameraReady());
        // The controller is registered as a listener of the layout supplied by LayoutNode.
        assertTrue(layout.listeners.contains(controller));
        assertEquals("PREVIEWING", camera.state.get());
        assertTrue(controller.isPreviewing());
        // The first frame from the device marks the preview ready.
        shadowOf(device.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        idle();
        assertTrue(controller.frameReceived.get());
        assertTrue(controller.previewReady.get());
    }

    @Test
    public void switchesToTheBackCameraAndBack() {
        CameraStateController camera = startPreview();
        // Sends a frame first, which marks the preview ready as the first test shows, before the
        // switch is asked for.
        shadowOf(device.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        idle();
        assertTrue(controller.switchCamera());
        idle();
        assertTrue(camera.isBackCameraOpened());
        // Each newly opened camera is given a new surface texture before PREVIEWING is expected
        // again.
        camera.setSurfaceTexture(new SurfaceTexture(0));
        idle();
        assertEquals("PREVIEWING", camera.state.get());
        // A 640×480 frame in YUV 4:2:0 takes 1.5 bytes a pixel: 640*480*3/2 = 460800 bytes.
        shadowOf(device.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        idle();
        assertTrue(controller.switchCamera());
        idle();
        assertTrue(camera.isFrontCameraOpened());
        camera.setSurfaceTexture(new SurfaceTexture(0));
        idle();
        assertEquals("PREVIEWING", camera.state.get());
    }

    @Test
    public void takesAPictureThatReachesTheControllerAsACapturedFrame() {
        CameraStateController camera = startPreview();
        shadowOf(device.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        idle();
        // After a frame has arrived, the controller reports itself ready for capture.
        assertTrue(controller.isReadyForCapture());
        camera.takePicture(90, true);
        idle();
        // The picture reaches onFrameCaptured on the subclass above.
        assertNotNull(captured[0]);
    }

    @Test
    public void appliesOnlyAFlashModeTheOpenCameraOffers() {
        startPreview();
        // setFlashMode returns true, and after idle the device's parameters hold the mode.
        assertTrue(controller.setFlashMode("on"));
        idle();
        assertEquals("on", device.camera.getParameters().getFlashMode());
        // The camera's shadow offers auto, on and off: a torch is refused and changes nothing.
        assertFalse(controller.setFlashMode("torch"));
        idle();
        assertEquals("on", device.camera.getParameters().getFlashMode());
    }

    /** A finger down and up at (x, y) on the layout, downTime ms after start. */
    private void tap(long start, long downTime, float x, float y) {
        // Down and up share the same downTime; the up comes 50 ms later at the same point.
        layout.onTouchEvent(MotionEvent.obtain(start + downTime, start + downTime, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.onTouchEvent(MotionEvent.obtain(start + downTime, start + downTime + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void twoQuickTapsFarApartAreNoDoubleTapButTwoInOnePlaceAre() {
        startPreview();
        long start = SystemClock.uptimeMillis();
        tap(start, 0, 100, 100);
        // This tap comes 150 ms after the first but at another point, so it is not counted as a
        // double tap.
        tap(start, 150, 600, 900);
        assertEquals(0, doubleTaps);
        // This tap comes another 150 ms later at the same point as the second, so it counts as one
        // double tap.
        tap(start, 300, 600, 900);
        assertEquals(1, doubleTaps);
    }

    /**
     * A builder callback that only supplies the layout to the camera; camera events are ignored.
     */
    private static final class LayoutNode implements LayoutProvider, ResultCallback {
        private final MTCameraLayout layout;

        LayoutNode(MTCameraLayout layout) {
            this.layout = layout;
        }

        @Override
        public MTCameraLayout getLayout() {
            return layout;
        }

        @Override
        public void onCameraEvent(CameraEvent event) {
        }
    }
}
