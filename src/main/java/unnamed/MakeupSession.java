package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.RecentMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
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
    /** The looks tab the current look was chosen in. */
    public ThemeMakeupCategory themeCategory;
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
    public HashMap<Long, Integer> materialLevels = new HashMap<>();

    public static final class Holder {
        public static final MakeupSession INSTANCE = new MakeupSession();
    }

    /** Forgets every choice: a new photo starts bare. */
    public final synchronized void reset() {
        themeConcrete = null;
        pendingTheme = null;
        baseTheme = null;
        themeCategory = null;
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
        materialLevels.clear();
        selectedMaterial = null;
    }

    /**
     * Takes the parts' makeup off before a look puts its own on: the parts' materials, colours,
     * strengths and switches go; the look itself, its strengths and the faces' states stay.
     */
    public final synchronized void clearAll() {
        selectedMaterials.clear();
        colorIndexes.clear();
        partAlphas.clear();
        themeMaterials.clear();
        hairColorId = -1L;
        adjustedMaterials.clear();
        partFlags.clear();
        materialLevels.clear();
        selectedMaterial = null;
    }

    /** The material chosen for this part, or -1 when the part is bare. */
    public final long getMaterialId(int partId) {
        return selectedMaterials.get(partId, -1L);
    }

    public final void putMaterialId(int partId, long materialId) {
        selectedMaterials.put(partId, materialId);
    }

    /** The value stored under this key (a part's material, or a switch such as 201, the lip finish), else defaultValue. */
    public final long getMaterialId(int key, long defaultValue) {
        return selectedMaterials.get(key, defaultValue);
    }

    /** A material of this part was picked once more on this screen. */
    public final void markSelected(int partId) {
        usageCounts.put(partId, usageCounts.get(partId) + 1);
    }

    public final void setPartState(int partId, boolean on) {
        partFlags.put(partId, on);
    }

    /** The strength (0-100) the material was last drawn with, or -1 before it was drawn. */
    public final int getLevel(long materialId) {
        Integer level = materialLevels.get(materialId);
        return level == null ? -1 : level;
    }

    public final void setLevel(long materialId, int level) {
        materialLevels.put(materialId, level);
    }

    /** The material the look gives this part, or -1 when it gives none. */
    public final long getDefaultMaterialId(int partId) {
        return themeMaterials.get(partId, -1L);
    }

    /** The part wears the material. */
    public final void enableMaterial(int partId, long materialId) {
        putMaterialId(partId, materialId);
        setPartState(partId, true);
    }

    /** The part's material is switched off. */
    public final void disableMaterial(int partId, long materialId) {
        setPartState(partId, false);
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
