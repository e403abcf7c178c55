/*
 * Lazily loads makeup materials for each type code and caches each list in a SparseArray under one
 * lock. getMaterials reads part or color materials from CameraPrefs, puts a none entry (id -1)
 * first for most part types, and sorts some types with MaterialComparator. For three color types
 * it falls back to bundled JSON assets through loadBundledMaterials. resetMaterialState finds a
 * material in a cached list, sets its download state back to INIT and writes it to the database.
 * Cached lists are returned directly, so callers share the same instances.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 美妆素材缓存
 */
public final class MakeupMaterialCache {

    /**
     * The instance is created when Holder is first accessed, through class initialization, which
     * the JVM performs once.
     */
    public static final class Holder {
        public static final MakeupMaterialCache INSTANCE = new MakeupMaterialCache();
    }

    /**
     * Guards materialsByType so that concurrent callers see each type loaded and stored under one
     * lock.
     */
    public final Object lock = new Object();
    public SparseArray<List<ThemeMakeupMaterial>> materialsByType = new SparseArray<>();
    public MaterialComparator comparator = new MaterialComparator();

    /**
     * Returns the cached list for a type and builds it on the first request. Unknown type codes
     * get a fresh empty list that is not cached, so each call for them builds a new one.
     */
    public final List<ThemeMakeupMaterial> getMaterials(int makeupType) {
        synchronized (lock) {
            List<ThemeMakeupMaterial> list = materialsByType.get(makeupType);
            if (list == null) {
                // Placeholder meaning no makeup. Its id of -1 makes MaterialComparator rank it
                // before every other entry, so it stays first after sorting.
                ThemeMakeupMaterial none = new ThemeMakeupMaterial();
                none.setMaterialId(-1L);
                none.setTitle(App.instance.getString(R.string.makeup_none));
                switch (makeupType) {
                    // Types 1 and 7 to 12 keep the order CameraPrefs returns, with the none entry
                    // put first and no sorting.
                    case 1:
                        list = CameraPrefs.getPartMaterials(String.valueOf(1));
                        list.add(0, none);
                        materialsByType.append(1, list);
                        break;
                    case 2:
                        list = CameraPrefs.getPartMaterials(String.valueOf(2));
                        list.add(0, none);
                        Collections.sort(list, comparator);
                        materialsByType.append(2, list);
                        break;
                    // Type 3 is sorted but gets no none entry.
                    case 3:
                        list = CameraPrefs.getPartMaterials(String.valueOf(3));
                        Collections.sort(list, comparator);
                        materialsByType.append(3, list);
                        break;
                    case 4:
                        list = CameraPrefs.getPartMaterials(String.valueOf(4));
                        list.add(0, none);
                        Collections.sort(list, comparator);
                        materialsByType.append(4, list);
                        break;
                    case 5:
                        list = CameraPrefs.getPartMaterials(String.valueOf(5));
                        list.add(0, none);
                        Collections.sort(list, comparator);
                        materialsByType.append(5, list);
                        break;
                    case 6:
                        list = CameraPrefs.getPartMaterials(String.valueOf(6));
                        list.add(0, none);
                        Collections.sort(list, comparator);
                        materialsByType.append(6, list);
                        break;
                    case 7:
                        list = CameraPrefs.getPartMaterials(String.valueOf(7));
                        list.add(0, none);
                        materialsByType.append(7, list);
                        break;
                    case 8:
                        list = CameraPrefs.getPartMaterials(String.valueOf(8));
                        list.add(0, none);
                        materialsByType.append(8, list);
                        break;
                    case 9:
                        list = CameraPrefs.getPartMaterials(String.valueOf(9));
                        list.add(0, none);
                        materialsByType.append(9, list);
                        break;
                    case 10:
                        list = CameraPrefs.getPartMaterials(String.valueOf(10));
                        list.add(0, none);
                        materialsByType.append(10, list);
                        break;
                    case 11:
                        list = CameraPrefs.getPartMaterials(String.valueOf(11));
                        list.add(0, none);
                        materialsByType.append(11, list);
                        break;
                    case 12:
                        list = CameraPrefs.getPartMaterials(String.valueOf(12));
                        list.add(0, none);
                        materialsByType.append(12, list);
                        break;
                    // Color types 401, 1001 and 1101 get no none entry and are not sorted. When
                    // the stored list is reported null or empty, it is replaced by bundled assets
                    // unless BuildHelper disables bundled materials.
                    case 401:
                        list = CameraPrefs.getColorMaterials(String.valueOf(401));
                        if (MakeupUtils2.isNullOrEmpty(list) && !BuildHelper.INSTANCE.disableBundledMaterials) { // 直接读取本地美妆的json数据
                            list = loadBundledMaterials(401);
                        }
                        materialsByType.append(401, list);
                        break;
                    case 601:
                        list = CameraPrefs.getPartMaterials(String.valueOf(601));
                        list.add(0, none);
                        Collections.sort(list, comparator);
                        materialsByType.append(601, list);
                        break;
                    case 1001:
                        list = CameraPrefs.getColorMaterials(String.valueOf(1001));
                        if (MakeupUtils2.isNullOrEmpty(list) && !BuildHelper.INSTANCE.disableBundledMaterials) { // 直接读取本地美妆的json数据
                            list = loadBundledMaterials(1001);
                        }
                        materialsByType.append(1001, list);
                        break;
                    case 1101:
                        list = CameraPrefs.getColorMaterials(String.valueOf(1101));
                        if (MakeupUtils2.isNullOrEmpty(list) && !BuildHelper.INSTANCE.disableBundledMaterials) { // 直接读取本地美妆的json数据
                            list = loadBundledMaterials(1101);
                        }
                        materialsByType.append(1101, list);
                        break;
                }
                // A null list is replaced by an empty one for this caller only. The map still
                // holds null, so the next call for that type loads again.
                if (list == null) {
                    list = new ArrayList<>();
                }
            }
            return list;
        }
    }

    /**
     * Builds color materials for type 401, 1001 or 1101 from a JSON asset; other codes return an
     * empty list. Each item becomes a local, shown, fully downloaded material with the English
     * title and the part type's positions. Items whose ID does not parse as a long are skipped,
     * and an error while reading keeps the items built before it.
     */
    public final List<ThemeMakeupMaterial> loadBundledMaterials(int materialId) {
        List<ThemeMakeupMaterial> materials = new ArrayList<>();

        InputStream stream = null;
        MakeupType partType = null;
        String jsonStr = null;

        switch (materialId) {
            case 401:
                partType = MakeupType.EYE_BROW_COLOR;
                jsonStr = "senior_materials/color_eyebrow.json";
                break;
            case 1001:
                partType = MakeupType.EYE_LINER_COLOR;
                jsonStr = "senior_materials/color_eyeline.json";
                break;
            case 1101:
                partType = MakeupType.EYE_LASH_COLOR;
                jsonStr = "senior_materials/color_eyelash.json";
                break;
        }

        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                stream = ThemeUtils.openAsset(App.instance, jsonStr);
                List<MakeupMaterialItem> list = MakeupHelper.readJsonList(ThemeUtils.readString(stream), MakeupMaterialItem.class);
                if (list != null && list.size() > 0) {
                    // Insert orders start one above the current time and rise by one per item, so
                    // comparator ties keep the JSON order; for example, time T gives T+1, T+2,
                    // T+3.
                    long order = System.currentTimeMillis();
                    for (MakeupMaterialItem data : list) {
                        long materialIdLong;
                        try {
                            materialIdLong = Long.parseLong(data.getID());
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                        ThemeMakeupMaterial material = new ThemeMakeupMaterial();
                        material.setMaterialId(materialIdLong);
                        material.setUpdateVersion(0);
                        DownloadStateUtil.setDownloadState(material, DownloadState.FINISH);
                        material.setStaticsId(data.getStaticsID());
                        material.setColor(data.getCoverColor());
                        LocaleManager localeManager = LocaleManager.INSTANCE;
                        material.setTitle(data.getTitle_en());
                        material.setNativePosition(partType.getNativeValue());
                        material.setPartPosition(partType.getValue());
                        material.setIsLocal(true);
                        material.setNeedShow(true);
                        material.setThumbnail(data.getIcon());

                        material.setInsertOrder(++order);
                        materials.add(material);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after success or failure, so the asset stream is closed in both cases.
                ThemeUtils.closeQuietly(stream);
            }
        }
        return materials;
    }

    /**
     * 重置对应 materialId 的美妆素材下载状态
     */
    public final void resetMaterialState(long materialId, int partPosition) {
        List<ThemeMakeupMaterial> list = getMaterials(partPosition);
        for (ThemeMakeupMaterial material : list) {
            if (materialId == material.getMaterialId() && material.downloadedFromOnline()) {
                DownloadStateUtil.setDownloadState(material, DownloadState.INIT);
                synchronized (CameraPrefs.class) {
                    DatabaseManager.getThemeMakeupMaterialDao().insertOrReplace(material);
                }
                return;
            }
        }
    }
}
