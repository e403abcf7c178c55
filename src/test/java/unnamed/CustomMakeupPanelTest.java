/*
 * Drives the selfie camera's custom makeup panel in Robolectric. Setup seeds one saved look named
 * "07", opens the activity on the part-material panel, waits for the category load, lays out the
 * window and taps the lipstick so there is a look to save. Each test then presses the controller's
 * action button through tapAction, which returns the latest dialog, and reads the stored looks
 * back through looks(). The first test saves a look and deletes it again; the second checks the
 * refusals for a duplicate name and for a full collection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupselfie.camera.SelfieCameraActivity;
import com.landafen.makeupselfie.camera.material.widget.MaterialNameEditText;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The selfie camera's custom makeup panel: saving a look suggests the next free number and refuses
 * a name in use; the saved look is selected and deleted once the user confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomMakeupPanelTest {

    /**
     * Taken in openParts from the fragment's customPanelController; the tests read its action
     * button and its selected look.
     */
    private MakeupPanelController controller;

    @After
    public void freshBus() throws Exception {
        // Calls another test class's static freshBus helper after each test; JUnit 4 gives no
        // fixed order between this and tearDown, the class's other @After method.
        com.landafen.makeupmaterialcenter.MaterialStoreTest.freshBus();
    }

    @Before
    public void openParts() throws Exception {
        // Registers a front camera with id 1 and orientation 270 with Robolectric's camera shadow
        // before the activity is built; tearDown clears it.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        info.orientation = 270;
        ShadowCamera.addCameraInfo(1, info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.REQUIRED_PERMISSIONS);
        com.landafen.makeupselfie.camera.SelfieCameraActivityTest.openCameraLock();
        // Every test starts from exactly one saved look named "07": the hint "08" in the first
        // test and the count of twenty in the second both count from it.
        DatabaseManager.getCustomMakeupConcreteDao().deleteAll();
        DatabaseManager.getCustomMakeupConcreteDao().insert(new CustomMakeupConcrete("old", "07", 1, 0, true));
        com.landafen.makeupselfie.camera.SelfieCameraActivityTest.saveAppLipstick();

        SelfieCameraActivity activity = Robolectric.buildActivity(SelfieCameraActivity.class).setup().get();
        SelfieCameraFragment fragment = (SelfieCameraFragment) activity.fragment;
        controller = fragment.customPanelController;
        CustomMakeupPanel panel = controller.makeupManager;
        fragment.switchPanel(PanelType.PART_MATERIAL);
        // Polls up to 200 times, idling the main looper and sleeping 10 ms each round (about two
        // seconds of sleep at most), until the presenter's loadTask exists and has FINISHED; a
        // null task counts as not finished.
        for (int i = 0; i < 200 && (panel.categoryPresenter.loadTask == null
                || panel.categoryPresenter.loadTask.getStatus() != AsyncTask.Status.FINISHED); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs whatever the finished task posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at 1080 by 1920 so the RecyclerView has laid-out
        // children; getChildAt(1) below depends on that pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // The lips' strip: "none" first, then the downloaded lipstick.
        BaseActivity.lastClickTime = 0;
        panel.partMaterialRv.getChildAt(1).performClick();
    }

    @After
    public void tearDown() {
        // Removes the camera info added in openParts so the next test registers its cameras from
        // an empty list.
        ShadowCamera.clearCameraInfo();
    }

    /**
     * Clicks the action button, runs the main looper so work posted by the click happens, and
     * returns the latest dialog Robolectric saw; if the click opens none, that is an older dialog,
     * so the limit test counts shown dialogs instead.
     */
    private Dialog tapAction() {
        BaseActivity.lastClickTime = 0;
        controller.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads every stored custom look straight from the DAO, so assertions see the database rather
     * than the panel's list.
     */
    private static List<CustomMakeupConcrete> looks() {
        return DatabaseManager.getCustomMakeupConcreteDao().loadAll();
    }

    @Test
    public void aLookIsSavedUnderTheNextNumberAndDeletedOnConfirmation() {
        Dialog nameDialog = tapAction();
        MaterialNameEditText name = nameDialog.findViewById(R.id.name_et);
        // One more than the highest numbered look, with its leading zero.
        assertEquals("08", name.getHint().toString());
        // Confirming with the field left empty saves under the hint "08", taking the stored count
        // from one to two.
        nameDialog.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, looks().size());
        CustomMakeupConcrete saved = controller.selectedConcrete;
        assertEquals("08", saved.getName());
        // The new look records the lipstick picked in setup as its first config entry, expected as
        // material id 880011.
        assertEquals(880011, saved.getConfigList().get(0).getPartMaterialId());
        // The saved look is selected, so the button now deletes it.
        assertTrue(controller.actionButton.isSelected());

        // A second tap on the selected button opens the delete confirmation; confirming removes
        // "08" and leaves only the seeded "07".
        tapAction().findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, looks().size());
        assertEquals("07", looks().get(0).getName());
        assertFalse(controller.actionButton.isSelected());
    }

    @Test
    public void aSaveIsRefusedForANameInUseAndPastTwentyLooks() throws Exception {
        Dialog nameDialog = tapAction();
        ((MaterialNameEditText) nameDialog.findViewById(R.id.name_et)).setText("07");
        nameDialog.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, looks().size());
        assertTrue(nameDialog.isShowing());
        nameDialog.dismiss();

        // Nineteen more looks with ids 2 to 20 bring the stored total to twenty, the count at
        // which the tap below is refused.
        for (int i = 0; i < 19; i++) {
            DatabaseManager.getCustomMakeupConcreteDao().insert(new CustomMakeupConcrete("look" + i, "n" + i, 2 + i, 0, true));
        }
        CustomMakeupPanel panel = controller.makeupManager;
        // Reloads the panel's materials and blocks on the load task's get(), so the panel's own
        // list holds all twenty looks before the tap.
        panel.loadPartMaterials();
        panel.categoryPresenter.loadTask.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, looks().size());
        // Counts shown dialogs before the tap; the same count afterwards shows no name dialog
        // opened, and the refusal is read from the latest toast's toast_text view against the
        // limit tip string.
        int shown = ShadowDialog.getShownDialogs().size();
        tapAction();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.selfie_makeup_collect_limit_tip),
                ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
    }
}
