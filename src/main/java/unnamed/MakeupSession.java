package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.RecentMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.modular.extra.MaterialManageExtra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The photo editor's makeup state: the look and the material of each part chosen so far, per face
 * ("face_i"), and how often each part was used on this screen.
 */
public final class MakeupSession {
    public ThemeMakeupConcrete themeConcrete;
    public ThemeMakeupConcrete pendingTheme;
    public ThemeMakeupConcrete baseTheme;
    public RecentMakeupConcrete recentConcrete;
    public ThemeMakeupMaterial selectedMaterial;
    public HashMap<String, FaceMakeupState> faceStates = new HashMap<>(8);
    public SparseArray<Long> selectedMaterials = new SparseArray<>();
    public SparseIntArray colorIndexes = new SparseIntArray();
    public HashMap<String, Integer> themeAlphas = new HashMap<>();
    public long selectedThemeId = -1L;
    public SparseIntArray partAlphas = new SparseIntArray();
    public SparseArray<Long> themeMaterials = new SparseArray<>();
    public long hairColorId = -1L;
    public SparseArray<Long> adjustedMaterials = new SparseArray<>();
    public SparseBooleanArray partFlags = new SparseBooleanArray();
    public SparseIntArray usageCounts = new SparseIntArray();
    public int lastPartId;
    /** The strength (0-100) set for each material, by material id. */
    public final HashMap<Long, Integer> materialAlphas = new HashMap<>();

    public static final class Holder {
        public static final MakeupSession INSTANCE = new MakeupSession();
    }

    /** Forgets every choice: a new photo starts bare. */
    public final synchronized void reset() {
        themeConcrete = null;
        pendingTheme = null;
        baseTheme = null;
        faceStates.clear();
        selectedMaterials.clear();
        colorIndexes.clear();
        themeAlphas.clear();
        selectedThemeId = -1L;
        partAlphas.clear();
        themeMaterials.clear();
        hairColorId = -1L;
        adjustedMaterials.clear();
        partFlags.clear();
        selectedMaterial = null;
        materialAlphas.clear();
    }

    /** The material chosen for this part, or -1 when the part is bare. */
    public final long getMaterialId(int partId) {
        return selectedMaterials.get(partId, -1L);
    }

    public final void putMaterialId(int partId, long materialId) {
        selectedMaterials.put(partId, materialId);
    }

    /** A part's setting kept beside its material (the lip style 201, the brow removal 402). */
    public final long getParam(int key, long defaultValue) {
        return selectedMaterials.get(key, defaultValue);
    }

    /** The material the look gives this part, or -1 when it gives none. */
    public final long getDefaultMaterialId(int partId) {
        return themeMaterials.get(partId, -1L);
    }

    /** The strength set for the material, or -1 when none was set. */
    public final synchronized int getSliderPosition(long materialId) {
        Integer alpha = materialAlphas.get(materialId);
        return alpha == null ? -1 : alpha;
    }

    /** The material's strength when none was set yet. */
    public final synchronized void putDefaultSliderPosition(long materialId, int alpha) {
        if (!materialAlphas.containsKey(materialId)) {
            materialAlphas.put(materialId, alpha);
        }
    }

    public final synchronized void putSliderPosition(long materialId, int alpha) {
        materialAlphas.put(materialId, alpha);
    }

    /** The part wears the material. */
    public final void enableMaterial(int partId, long materialId) {
        putMaterialId(partId, materialId);
        partFlags.put(partId, true);
    }

    /** The part's material is switched off. */
    public final void disableMaterial(int partId, long materialId) {
        partFlags.put(partId, false);
    }

    /** The part was chosen last; its use is counted. */
    public final void selectMaterial(int partId, long materialId) {
        lastPartId = partId;
        usageCounts.put(partId, usageCounts.get(partId, 0) + 1);
    }

    /** The material's place in its part's list, or -1 when it is not stored. */
    public final int indexOfMaterial(long materialId) {
        ThemeMakeupMaterial material = DatabaseManager.getThemeMakeupMaterialDao().load(materialId);
        return material == null ? -1 : material.getPartPosition();
    }

    public final int indexOfHairColor(long colorId) {
        return indexOfMaterial(colorId);
    }

    /** The look's place in the looks' order, or -1 when it is not stored. */
    public final int indexOfTheme(String makeupId) {
        ThemeMakeupConcrete concrete = (ThemeMakeupConcrete) DatabaseManager.getThemeMakeupConcreteDao().load(makeupId);
        return concrete == null ? -1 : concrete.getSort();
    }

    /** One entry a face: its key, and the path of its look ("-1" when it wears none). */
    public final synchronized List<MaterialManageExtra.FaceMakeup> getFaceMakeups() {
        ArrayList<MaterialManageExtra.FaceMakeup> list = new ArrayList<>(faceStates.size());
        for (String key : faceStates.keySet()) {
            FaceMakeupState state = faceStates.get(key);
            MaterialManageExtra.FaceMakeup makeup = new MaterialManageExtra.FaceMakeup();
            makeup.makeupId = key;
            makeup.makeupPath = state.themeMakeup == null ? "-1" : state.themeMakeup.getMakeupId();
            list.add(makeup);
        }
        return list;
    }
}
