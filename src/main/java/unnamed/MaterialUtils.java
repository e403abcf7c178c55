package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.dao.ThemeMakeupMaterialDao;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import java.util.List;

/**
 * The makeup panels' special materials: the "none" entry that heads each part's strip and is
 * every part's default selection, and the placeholders shown while a part has no materials.
 */
public final class MaterialUtils {
    public static final long NONE_MATERIAL_ID = -1L;
    public static final long PLACEHOLDER_MATERIAL_ID = -2L;

    public final ThemeMakeupMaterial noneMaterial;
    public final MaterialWrapper noneWrapper = new MaterialWrapper();
    public MaterialWrapper placeholder;

    public static final class Holder {
        public static final MaterialUtils INSTANCE = new MaterialUtils();
    }

    private MaterialUtils() {
        noneMaterial = new ThemeMakeupMaterial();
        noneMaterial.setMaterialId(NONE_MATERIAL_ID);
        // Choosing "none" needs nothing to download.
        DownloadStateUtil.setDownloadState(noneMaterial, DownloadState.FINISH);
        noneWrapper.material = noneMaterial;
    }

    public static boolean isNoneMaterial(ThemeMakeupMaterial material) {
        return material != null && material.getMaterialId() == NONE_MATERIAL_ID;
    }

    public ThemeMakeupMaterial getDefaultMaterial() {
        return noneMaterial;
    }

    public ThemeMakeupMaterial createHeaderMaterial() {
        return noneMaterial;
    }

    public ThemeMakeupMaterial createPlaceholderMaterial() {
        ThemeMakeupMaterial material = new ThemeMakeupMaterial();
        material.setMaterialId(PLACEHOLDER_MATERIAL_ID);
        return material;
    }

    /**
     * The visible selfie materials of one part, in their sort order.
     */
    public List<ThemeMakeupMaterial> loadMaterials(MakeupType part) {
        return CameraPrefs.materialQueryBuilder()
                .where(ThemeMakeupMaterialDao.Properties.IsSelfie.eq(true),
                        ThemeMakeupMaterialDao.Properties.partPosition.eq(part.getValue()),
                        ThemeMakeupMaterialDao.Properties.needShow.eq(true))
                .orderAsc(ThemeMakeupMaterialDao.Properties.realSort)
                .list();
    }
}
