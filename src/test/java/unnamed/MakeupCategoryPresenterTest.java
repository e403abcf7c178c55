/*
 * Runs MakeupCategoryPresenter's LoadCategoryTask directly against a recording view, after seeding
 * materials through CameraPrefs and custom looks through the DAO. The view appends each callback's
 * name to calls and keeps the list it is handed, so a test can check both the callback order and
 * what each MakeupPart3 constant holds after the load. The second test then asks
 * findMaterialLocation where a material sits before and after it counts as downloaded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The custom makeup panel's load: every part with its materials from the database, through the
 * panel's presenter as the panel starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeupCategoryPresenterTest {

    /**
     * Callback names in the order the presenter called them.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The list passed to updatePartRv; null until that callback runs.
     */
    private List<MakeupPart3> shown;

    private final MakeupCategoryView view = new MakeupCategoryView() {
        @Override
        public void showLoadingDialog() {
            calls.add("loading");
        }

        @Override
        public void dismissLoadingDialog() {
            calls.add("dismiss");
        }

        @Override
        public void updatePartRv(List<MakeupPart3> partList) {
            calls.add("parts");
            shown = partList;
        }
    };

    /** Robolectric keeps static fields between tests while each test opens a fresh database. */
    @Before
    @After
    public void forgetSession() throws Exception {
        com.landafen.makeupcore.bean.DatabaseManagerTest.forgetSession();
    }

    /**
     * Builds a material with needShow set; the selfie flag and singleType decide whether and under
     * which part the load lists it, as the first test checks.
     */
    private static ThemeMakeupMaterial material(long id, MakeupType part, boolean selfie, int singleType) {
        ThemeMakeupMaterial material = new ThemeMakeupMaterial();
        material.setMaterialId(id);
        material.setPartPosition(part.getValue());
        material.setIsSelfie(selfie);
        material.setNeedShow(true);
        material.setSingleType(singleType);
        return material;
    }

    private List<MakeupPart3> load() throws Exception {
        MakeupCategoryPresenter presenter = new MakeupCategoryPresenter(view);
        // Builds the task by hand, runs it on TaskExecutor.executor with an empty argument array
        // and blocks on get(); the idle then runs the callbacks it posted, which fill shown.
        presenter.loadTask = new MakeupCategoryPresenter.LoadCategoryTask(presenter);
        presenter.loadTask.executeOnExecutor(TaskExecutor.executor, new Boolean[0]).get();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    @Test
    public void loadsEveryPartWithItsMaterialsAndTheSavedLooks() throws Exception {
        ThemeMakeupMaterial lips = material(11, MakeupType.MOUTH, true, 0);
        ThemeMakeupMaterial glasses = material(12, MakeupType.EYE_DECORATE, false, MakeupCategory.GLASSES.getType());
        // Three materials: selfie lips 11, non-selfie glasses 12 with the glasses single type, and
        // non-selfie lips 13, which the lips' strip leaves out.
        CameraPrefs.saveMaterials(Arrays.asList(lips, glasses, material(13, MakeupType.MOUTH, false, 0)));
        DatabaseManager.getCustomMakeupConcreteDao().insert(new CustomMakeupConcrete("look", "01", 1, 0, true));

        List<MakeupPart3> parts = load();

        assertEquals(Arrays.asList("loading", "dismiss", "parts"), calls);
        // The load hands the view every MakeupPart3 constant in declaration order.
        assertEquals(Arrays.asList(MakeupPart3.values()), parts);
        MaterialUtils utils = MaterialUtils.Holder.INSTANCE;
        // The none entry heads each strip; only the selfie material is listed for the lips.
        List<ThemeMakeupMaterial> mouth = MakeupPart3.MOUTH.getMaterialList();
        // Two entries: the shared none material, then material 11; material 13 is absent.
        assertEquals(2, mouth.size());
        assertSame(utils.noneMaterial, mouth.get(0));
        assertEquals(11, mouth.get(1).getMaterialId());
        // The lips' finishes, water aside, are their additional strip.
        List<MaterialWrapper> finishes = AdditionalPartType.MOUTH_TYPE.getAdditionalMaterialWrappers();
        assertEquals(Arrays.asList(MouthType.MOIST, MouthType.MATT, MouthType.BIT),
                Arrays.asList(finishes.get(0).mouthType, finishes.get(1).mouthType, finishes.get(2).mouthType));
        // A part without materials shows five placeholders, its colour strip five placeholder items.
        List<ThemeMakeupMaterial> brows = MakeupPart3.EYEBROW.getMaterialList();
        // No eyebrow materials are seeded, so the strip is the leading entry plus five
        // placeholders, six in all, with index 5 holding PLACEHOLDER_MATERIAL_ID.
        assertEquals(6, brows.size());
        assertEquals(MaterialUtils.PLACEHOLDER_MATERIAL_ID, brows.get(5).getMaterialId());
        assertTrue(AdditionalPartType.EYE_BROW_COLOR.getAdditionalMaterialWrappers().get(0).placeholder);
        // Accessories come from their single-item category.
        assertEquals(12, MakeupPart3.GLASSES.getMaterialList().get(1).getMaterialId());
        // Saved looks follow the "none" look.
        List<CustomMakeupConcrete> looks = MakeupPart3.CUSTOM_CONCRETE.getConcreteList();
        assertSame(ConcreteMakeupSource.Holder.INSTANCE.emptyConcrete, looks.get(0));
        assertEquals("look", looks.get(1).getConcreteId());
    }

    @Test
    public void aMaterialIsLocatedOnlyOnceDownloaded() throws Exception {
        ThemeMakeupMaterial lips = material(21, MakeupType.MOUTH, true, 0);
        CameraPrefs.saveMaterials(Arrays.asList(lips));
        List<MakeupPart3> parts = load();
        MakeupCategoryPresenter presenter = new MakeupCategoryPresenter(view);

        // Before the download, the mouth part is found (its ordinal as categoryIndex) but the
        // material is not: materialIndex is -1 and material is null.
        MakeupCategoryPresenter.MaterialLocation pending = presenter.findMaterialLocation(parts, MakeupType.MOUTH, 21);
        assertEquals(MakeupPart3.MOUTH.ordinal(), pending.categoryIndex);
        assertEquals(-1, pending.materialIndex);
        assertNull(pending.material);

        // Marking the list's entry at index 1, material 21, as FINISH makes it locatable at that
        // index.
        DownloadStateUtil.setDownloadState(MakeupPart3.MOUTH.getMaterialList().get(1), DownloadState.FINISH);
        MakeupCategoryPresenter.MaterialLocation found = presenter.findMaterialLocation(parts, MakeupType.MOUTH, 21);
        assertEquals(1, found.materialIndex);
        assertEquals(21, found.material.getMaterialId());
        // With MakeupType.UNKNOWN no part matches, and the lookup returns null rather than a
        // location.
        assertNull(presenter.findMaterialLocation(parts, MakeupType.UNKNOWN, 21));
    }
}
