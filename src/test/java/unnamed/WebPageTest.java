package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.library.camera.CameraControllerTest;
import com.landafen.library.camera.MTCamera;
import com.landafen.makeup.app.feature.MainActivity;
import com.landafen.makeup.app.feature.album.FromHome;
import com.landafen.makeup.camera.normal.NormalCameraActivity;
import com.landafen.makeup.modular.AppModule;
import com.landafen.makeupcore.modular.extra.CameraExtra;
import com.landafen.makeupmaterialcenter.MaterialStoreTest;
import com.landafen.makeupmaterialcenter.center.MaterialCenterActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

/** The web page host opens at the address its callers hand it, under their title. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /** Home's Store: the recommend page's banner opens its address. */
    @Test
    public void theStoreBannerOpensItsAddress() throws Exception {
        MaterialCenterActivity center = FromHome.tap(R.id.layout_store, MaterialCenterActivity.class);
        MaterialStoreTest.tap(center.findViewById(R.id.influencer_iv));
        ProfileActivity page = FromHome.next(center, ProfileActivity.class);
        assertEquals("https://h5.app.example/web/page?spm=1", shadowOf(page.webFragment.webView).getLastLoadedUrl());
    }

    /** The normal camera's security app chooser opens that app's permission page under its title. */
    @Test
    public void aCamerasPermissionPageShowsItsTitleAndAddress() {
        CameraControllerTest.addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity home = FromHome.home();
        CameraExtra extra = new CameraExtra();
        extra.fromAlbum = true;
        AppModule.startNormalCamera(home, extra, false, 5);
        ActivityController<NormalCameraActivity> screen = Robolectric.buildActivity(NormalCameraActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        NormalCameraActivity camera = screen.get();
        // The app's list of security apps (xml/mtcamera_security_programs) is empty: the chooser opens as the camera opens it for one found.
        MTCamera.SecurityProgram guard = new MTCamera.SecurityProgram("Guard", null, 0, null, "com.example.guard", null, "maker", null, null);
        BaseCameraFragment.showPermissionDialog(camera.cameraFragment, Collections.singletonList(guard));
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llayout_item)).getChildAt(0).performClick();

        ProfileActivity page = FromHome.next(camera, ProfileActivity.class);
        assertEquals(camera.getString(R.string.set_permission_title), page.topBar.titleView.getText().toString());
        assertEquals("https://api.company.example/makeup/setting/maker/com.example.guard", shadowOf(page.webFragment.webView).getLastLoadedUrl());
        // The camera and its preview threads are let go with the screen.
        screen.pause().stop().destroy();
        ShadowCamera.clearCameraInfo();
    }
}
