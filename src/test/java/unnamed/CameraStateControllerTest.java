/*
 * Runs CameraStateController over the old-API CameraController on Robolectric's camera shadows.
 * Commands go to the controller's camera thread, so each call is followed by idle(), which runs
 * that thread's looper. State is read back as strings from camera.state. A camera reaches PREPARED
 * only after open, a preview size and a surface, and startPreview then moves it to PREVIEWING. A
 * start issued before that is dropped. Each test gets a fresh controller pair and closes the
 * camera afterwards.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.landafen.core.MteApplication;
import com.landafen.library.camera.MTCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera device as the app joins it: CameraStateController over the old-API back end, on
 * Robolectric's camera shadows with a back camera 0 and a front camera 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraStateControllerTest {
    /**
     * The back end that owns the device camera and its camera thread; it is rebuilt in every
     * setUp.
     */
    private CameraController device;
    /**
     * The controller under test, wrapping device; it is also rebuilt in every setUp.
     */
    private CameraStateController camera;

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        // Both shadow cameras report an orientation of 90.
        info.orientation = 90;
        ShadowCamera.addCameraInfo(id, info);
    }

    private void idle() {
        // Runs all work queued on the camera thread; without it, queued commands never run and
        // state never changes.
        shadowOf(device.cameraThread.getLooper()).idle();
    }

    /** Opens a camera and gives it a preview size and a surface, as the app's camera does. */
    private void openAndPrepare(String id) {
        // The open is queued and does not run until the idle() that follows it.
        camera.openCamera(id, 3000L);
        idle();
        camera.getSettings().setPreviewSize(new MTCamera.PreviewSize(640, 480)).applySettings();
        // The surface comes after the preview size; with both set, the camera reaches PREPARED.
        camera.setSurfaceTexture(new SurfaceTexture(0));
        idle();
    }

    @Before
    public void setUp() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        MteApplication.getInstance().init(RuntimeEnvironment.getApplication());
        // The device lock is static: a camera that an earlier test left open must not block this one's open.
        CameraController.cameraLock.open();
        // The application instance is set up before the controller is built from the application
        // context.
        device = new CameraController(RuntimeEnvironment.getApplication());
        camera = new CameraStateController(device);
    }

    @After
    public void tearDown() {
        // Closing and idling leaves the device closed, and clearing the camera info lets the next
        // setUp add cameras 0 and 1 again.
        camera.closeCamera();
        idle();
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void opensTheCameraAndStartsThePreview() {
        // Camera ids are the shadow indices as strings: the front camera 1 and the back camera 0.
        assertEquals("1", camera.getFrontCameraId());
        assertEquals("0", camera.getBackCameraId());
        openAndPrepare(camera.getFrontCameraId());
        assertEquals("PREPARED", camera.state.get());

        camera.startPreview();
        idle();

        assertEquals("PREVIEWING", camera.state.get());
        assertTrue(shadowOf(device.camera).isPreviewing());
        assertTrue(camera.isFrontCameraOpened());
    }

    @Test
    public void takesAPictureAndHandsItOn() {
        final List<MTCamera.PictureInfo> pictures = new ArrayList<>();
        camera.addPictureCallback(new CameraApi.PictureCallback() {
            @Override
            public void onShutter() {
            }

            @Override
            public void onPictureTaken(MTCamera.PictureInfo picture) {
                pictures.add(picture);
            }
        });
        openAndPrepare(camera.getBackCameraId());
        camera.startPreview();
        idle();

        // The rotation passed here is expected to end up as the device's "rotation" parameter, 90.
        camera.takePicture(90, true);
        idle();

        assertEquals("CAPTURING", camera.state.get());
        assertEquals(1, pictures.size());
        // The shadow camera's picture carries an empty byte array.
        assertArrayEquals(new byte[0], pictures.get(0).data);
        assertEquals(90, device.camera.getParameters().getInt("rotation"));
    }

    @Test
    public void switchesFromTheFrontToTheBackCamera() {
        openAndPrepare(camera.getFrontCameraId());
        camera.startPreview();
        idle();

        camera.closeCamera();
        idle();
        // The close has to complete, reaching IDLE, before the other camera is opened.
        assertEquals("IDLE", camera.state.get());
        openAndPrepare(camera.getBackCameraId());
        camera.startPreview();
        idle();

        assertTrue(camera.isBackCameraOpened());
        assertFalse(camera.isFrontCameraOpened());
        assertEquals("PREVIEWING", camera.state.get());
    }

    @Test
    public void aStartThatCannotRunWithinASecondIsDropped() {
        camera.openCamera(camera.getBackCameraId(), 3000L);
        idle();

        // There is no preview size or surface, so the start cannot run. The state stays OPENED,
        // the command queue is left empty and no preview starts.
        camera.startPreview();
        idle();

        assertEquals("OPENED", camera.state.get());
        assertTrue(camera.commandQueue.isEmpty());
        assertFalse(shadowOf(device.camera).isPreviewing());
    }

    @Test
    public void theCamera2BackEndListsACameraWithPreviewStabilization() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // Video stabilization off (0) and preview stabilization (2).
        shadowOf(characteristics).set(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES, new int[] {0, 2});
        Application app = RuntimeEnvironment.getApplication();
        // The camera2 manager's shadow lists camera "0" with the characteristics set above.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", characteristics);

        CameraController2 device2 = new CameraController2(app);
        // The back camera id is still expected to be found after the device is released.
        device2.releaseCamera();

        assertEquals("0", new CameraStateController(device2).getBackCameraId());
    }

    @Test
    public void aCameraThatFailsToOpenGoesBackToIdle() {
        // No shadow camera has id 7, so the open fails and the state goes back to IDLE.
        camera.openCamera("7", 3000L);
        idle();

        assertEquals("IDLE", camera.state.get());
    }

    /** Lets the opened camera report the given parameter values, as a device would. */
    private void deviceSupports(String... keysAndValues) {
        Camera.Parameters parameters = device.camera.getParameters();
        // The arguments are key-value pairs, read two at a time: key at i and value at i + 1. An
        // odd count would index past the end.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            parameters.set(keysAndValues[i], keysAndValues[i + 1]);
        }
        device.camera.setParameters(parameters);
        // Called after setParameters so the controller reads the values just given to the device.
        device.getCameraParameters();
    }

    @Test
    public void turnsTheFlashToTorch() {
        openAndPrepare(camera.getBackCameraId());
        deviceSupports("flash-mode-values", "off,torch", "flash-mode", "off");

        assertTrue(camera.getSettings().setFlashModeImmediate("torch").applySettings());

        assertEquals("torch", device.camera.getParameters().getFlashMode());
        // Both the device's parameters and the controller's currentCamera are expected to show
        // torch.
        assertEquals("torch", device.currentCamera.getFlashMode());
    }

    @Test
    public void zoomsWhilePreviewing() {
        openAndPrepare(camera.getBackCameraId());
        deviceSupports("zoom-supported", "true", "max-zoom", "10", "zoom", "0");
        camera.startPreview();
        idle();

        camera.setZoom(4);
        idle();
        // 30 is above max-zoom 10, and the device zoom is expected to end at 10, not 30 and not
        // the earlier 4.
        camera.setZoom(30);
        idle();

        assertEquals(10, device.camera.getParameters().getZoom());
    }
}
