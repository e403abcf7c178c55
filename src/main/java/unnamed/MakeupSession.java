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
    }

    /** The material chosen for this part, or -1 when the part is bare. */
    public final long getMaterialId(int partId) {
        return selectedMaterials.get(partId, -1L);
    }

    public final void putMaterialId(int partId, long materialId) {
        selectedMaterials.put(partId, materialId);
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
