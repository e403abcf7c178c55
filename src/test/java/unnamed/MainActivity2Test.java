/*
 * Runs MainActivity2 end to end on Robolectric with a back camera 0 and a front camera 1, reaching
 * the device controller through the fragment's state machine. Work passes between the camera's
 * HandlerThread and the main looper, so idle pumps both until the main looper stays idle, waitFor
 * repeats that until a condition holds, and frame feeds one preview buffer. The tests cover taking
 * and saving a picture, listing and applying looks, and fetching a look from a local
 * MaterialServer before it is applied.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.KeyEvent;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.H5Param;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupselfie.ModuleInterface;
import com.landafen.stubs.MaterialServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The operating camera from its own entry, ModuleInterface.starOperatingCamera (nothing in the tree
 * calls it), on Robolectric's camera shadows with a back camera 0 and a front camera 1.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    /**
     * Set in open from the state machine's camera; idle and frame read its thread, camera and
     * texture.
     */
    private CameraController device;

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * Runs the camera thread's and the main thread's work until neither hands the other more.
     */
    private void idle() throws InterruptedException {
        // Ends after three consecutive rounds in which the main looper was already idle before
        // being run, or after 500 rounds; quiet drops to zero whenever the main looper had work.
        for (int round = 0, quiet = 0; round < 500 && quiet < 3; round++) {
            HandlerThread cameraThread = device.cameraThread;
            CountDownLatch done = new CountDownLatch(1);
            // Posting a countdown and awaiting it for up to ten seconds means everything queued
            // earlier on the camera thread has run; the null check and post returning false (a
            // looper that is quitting) both skip the wait.
            if (cameraThread != null && new Handler(cameraThread.getLooper()).post(done::countDown)) {
                assertTrue("the camera thread is stuck", done.await(10, TimeUnit.SECONDS));
            }
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of a 50 ms sleep and a full idle, then a final assertion of the
        // condition.
        for (int round = 0; round < 100 && !done.getAsBoolean(); round++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The device delivers a preview frame. */
    private void frame() throws InterruptedException {
        Camera.Size size = device.camera.getParameters().getPreviewSize();
        // The buffer is width × height × 3 / 2 bytes, the size of a YUV 4:2:0 frame; for a 640 by
        // 480 preview that is 460800 bytes.
        shadowOf(device.camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        idle();
    }

    /**
     * The page opens the camera with its param; the camera previews.
     */
    private ActivityController<MainActivity2> open(H5Param param) throws Exception {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleInterface.starOperatingCamera(caller, param, 4);
        // The intent started for request code 4 is the one MainActivity2 is built from, so the
        // screen gets the param just as the caller sent it.
        ShadowActivity.IntentForResult opened = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(4, opened.requestCode);
        ActivityController<MainActivity2> screen = Robolectric.buildActivity(MainActivity2.class, opened.intent).setup();
        CameraFragment fragment = (CameraFragment) screen.get().contentFragment;
        device = (CameraController) fragment.cameraController.stateMachine.camera;
        long end = System.currentTimeMillis() + 5000;
        // Waits up to five seconds, pumping both threads, until the controller holds a surface
        // texture, then delivers one frame so the preview is running before the test body starts.
        while (device.surfaceTexture == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        idle();
        frame();
        return screen;
    }

    @Test
    public void previewsAndTheCameraKeysPictureIsSavedOnItsResultScreenAndHandedBack() throws Exception {
        ActivityController<MainActivity2> screen = open(new H5Param());
        MainActivity2 activity = screen.get();
        CameraFragment fragment = (CameraFragment) activity.contentFragment;
        CameraStateController camera = fragment.cameraController.stateMachine;

        // The front camera previews into the GL layer's texture, under the operating panel.
        assertEquals("PREVIEWING", camera.state.get());
        assertTrue(camera.isFrontCameraOpened());
        assertEquals(fragment.previewController.renderer.surfaceTexture, device.surfaceTexture);
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.operating_camera_business_fl) instanceof OperatingBusinessFragment);

        // The camera key takes the next preview frame to the result screen.
        Thread.sleep(600);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CAMERA));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CAMERA));
        frame();
        // The result screen is expected as an activity started for request code 1.
        ShadowActivity.IntentForResult result = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureResultActivity.class.getName(), result.intent.getComponent().getClassName());
        assertEquals(1, result.requestCode);

        // Saved there, the picture's path goes back through the camera to the page that opened it.
        PictureResultActivity resultScreen = Robolectric.buildActivity(PictureResultActivity.class, result.intent).setup().get();
        Thread.sleep(600);
        resultScreen.findViewById(R.id.operating_camera_save_iv).performClick();
        // Polls up to ten seconds, running only the main looper, until the result screen finishes
        // after saving.
        long end = System.currentTimeMillis() + 10000;
        while (!resultScreen.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent saved = shadowOf(resultScreen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(resultScreen).getResultCode());
        // Hands the result screen's intent back to MainActivity2 as the answer to request 1; the
        // camera screen then finishes with a FILE_PATH extra that must name a non-empty file.
        shadowOf(activity).receiveResult(result.intent, Activity.RESULT_OK, saved);
        assertTrue(activity.isFinishing());
        String path = shadowOf(activity).getResultIntent().getStringExtra("FILE_PATH");
        assertNotNull(path);
        assertTrue(new File(path).length() > 0);
        // Destroys the screen and clears the shadow's camera list, so the next test adds its
        // cameras to an empty list.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowCamera.clearCameraInfo();
    }

    /**
     * The panel over the preview lists the database's live looks with the page's look chosen and put
     * on; a look tapped there goes through the presenter's parse to the makeup layer.
     */
    @Test
    public void theLooksListShowsTheDatabasesLooksWithThePagesLookOnAndATappedLookReachesTheRenderer() throws Exception {
        H5Param param = new H5Param();
        // With material id 39001 in the param, that look is expected second in the list, selected
        // and put on.
        param.setMaterialID("39001");
        ActivityController<MainActivity2> screen = open(param);
        CameraFragment fragment = (CameraFragment) screen.get().contentFragment;
        ThemeMakeupPanel panel = fragment.businessFragment.makeupPanel.themeAdapter;
        // The preview's plists list filling up is taken as the sign that a look has reached the
        // renderer.
        waitFor(() -> !fragment.cameraPreview.plists.isEmpty());
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (Object look : panel.items) {
            ids.add(((com.landafen.makeupcore.bean.ThemeMakeupConcrete) look).getMakeupId());
        }
        assertEquals(java.util.Arrays.asList("88001", "39001", "39002"), ids);
        assertEquals("39001", panel.selected.getMakeupId());
        assertEquals("39001", fragment.makeupState.themeMakeup.getMakeupId());

        BaseActivity.lastClickTime = 0;
        // The first item is 88001; waitFor returns once the renderer's first plist is that look's
        // configuration under material/880011.
        panel.recyclerView.getChildAt(0).performClick();
        waitFor(() -> "material/880011/configuration.plist".equals(fragment.cameraPreview.plists.get(0).plistDataPath));
        assertEquals("88001", fragment.makeupState.themeMakeup.getMakeupId());
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowCamera.clearCameraInfo();
    }

    /** A look tapped before it is downloaded is downloaded from the material server, then put on. */
    @Test
    public void aTappedLookThatIsNotDownloadedIsPutOnOnceDownloaded() throws Exception {
        MaterialServer server;
        // Builds the local server from the app's bundled theme_makeup/makeup.json and sets its
        // base URL as the makeup.api.url system property before the page opens; the property is
        // cleared at the end.
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open("theme_makeup/makeup.json")) {
            server = new MaterialServer(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
        System.setProperty("makeup.api.url", server.baseUrl());
        ActivityController<MainActivity2> screen = open(new H5Param());
        CameraFragment fragment = (CameraFragment) screen.get().contentFragment;
        ThemeMakeupPanel panel = fragment.businessFragment.makeupPanel.themeAdapter;
        waitFor(() -> panel.items.size() == 3);
        // Setting the third look, 39002, to INIT marks it as not downloaded, so the tap goes
        // through the server before the look is applied.
        DownloadStateUtil.setDownloadState((ThemeMakeupConcrete) panel.items.get(2), DownloadState.INIT);

        BaseActivity.lastClickTime = 0;
        panel.recyclerView.getChildAt(2).performClick();
        waitFor(() -> fragment.makeupState.themeMakeup != null
                && "39002".equals(fragment.makeupState.themeMakeup.getMakeupId()));
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowCamera.clearCameraInfo();
        server.stop();
        System.clearProperty("makeup.api.url");
    }
}
