/*
 * Lists the makeup parts for a picker: one custom-makeup entry, eight color parts and three
 * accessories. Each part has a MakeupType, an optional AdditionalPartType, a name string resource
 * and a statistics label. Each constant also carries mutable state set by callers: its concrete
 * and material lists and the selected concrete and material. Because enum constants are single
 * shared instances, that state is visible to every caller in the process. The static lookups
 * return the first constant matching a type.
 */
package unnamed;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.CustomMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;

import java.util.List;

/**
 * 美妆部位列表
 *
 */
public enum MakeupPart3 {

    /**
     * This entry has MakeupType.UNKNOWN, no additional part and a null statistics name.
     */
    CUSTOM_CONCRETE(MakeupType.UNKNOWN, R.string.selfie_makeup_custom_makeup, null),

    // 美妆颜色设置
    MOUTH(MakeupType.MOUTH, AdditionalPartType.MOUTH_TYPE, R.string.senior_tv_gloss, "唇彩"),
    BlUSHER_COLOR(MakeupType.BLUSHER_COLOR, AdditionalPartType.BLUSHER, R.string.senior_tv_blusher, "腮红"),
    EYEBROW(MakeupType.EYE_BROW, AdditionalPartType.EYE_BROW_COLOR, R.string.senior_tv_eyebrow, "眉毛"),
    HAIR(MakeupType.HAIR, R.string.beauty_senior_part_hair_color, "染发"),
    EYE(MakeupType.EYE_SHADOW, R.string.senior_tv_eyeshadow, "眼影"),
    EYELASH(MakeupType.EYE_LASH, AdditionalPartType.EYE_LASH_COLOR, R.string.senior_tv_eyelash, "睫毛"),
    EYE_LINE(MakeupType.EYE_LINER, AdditionalPartType.EYE_LINER_COLOR, R.string.senior_tv_eyeline, "眼线"),
    EYE_PUPIL(MakeupType.EYE_PUPIL, R.string.senior_tv_lenses, "美瞳"),

    // 饰品
    GLASSES(MakeupType.EYE_DECORATE, R.string.ar_category_name_glasses, "眼镜"),
    HEADWEAR(MakeupType.HEADWEAR, R.string.ar_category_name_headwear, "头饰"),
    EARRING(MakeupType.EARDROP, R.string.ar_category_name_earring, "耳环");

    private MakeupType mPartPosition;
    private AdditionalPartType mAdditionalPart;
    private int mNameStringRes;
    private String mStatisticsName;
    /**
     * This field stays null until setConcreteList is called, and mMaterialList is likewise null
     * until setMaterialList, so their getters may return null.
     */
    private List<CustomMakeupConcrete> mConcreteList;
    private List<ThemeMakeupMaterial> mMaterialList;
    /**
     * These initializers run for each constant before its constructor body. Every part therefore
     * starts with the shared default material and the "none" concrete from the two holders.
     */
    private ThemeMakeupMaterial mSelectedMaterial = MaterialUtils.Holder.INSTANCE.getDefaultMaterial();
    private CustomMakeupConcrete mSelectedConcrete = ConcreteMakeupSource.Holder.INSTANCE.getNoneConcrete();

    /**
     * Used for parts without an additional color part. mAdditionalPart stays null, so
     * containsAdditionalPart returns false.
     */
    MakeupPart3(MakeupType partPosition, int nameStringRes, String statisticsName) {
        this(partPosition, null, nameStringRes, statisticsName);
    }

    MakeupPart3(
            MakeupType partPosition, AdditionalPartType additionalPart, int nameStringRes, String statisticsName) {
        mPartPosition = partPosition;
        mAdditionalPart = additionalPart;
        mNameStringRes = nameStringRes;
        mStatisticsName = statisticsName;
    }

    public boolean containsAdditionalPart() {
        return mAdditionalPart != null;
    }

    public AdditionalPartType getAdditionalPart() {
        return mAdditionalPart;
    }

    public List<CustomMakeupConcrete> getConcreteList() {
        return mConcreteList;
    }

    public List<ThemeMakeupMaterial> getMaterialList() {
        return mMaterialList;
    }

    public int getNameStringRes() {
        return mNameStringRes;
    }

    public MakeupType getPartPosition() {
        return mPartPosition;
    }

    public CustomMakeupConcrete getSelectedConcrete() {
        return mSelectedConcrete;
    }

    public ThemeMakeupMaterial getSelectedMaterial() {
        return mSelectedMaterial;
    }

    public String getStatisticsName() {
        return mStatisticsName;
    }

    public void setConcreteList(List<CustomMakeupConcrete> list) {
        mConcreteList = list;
    }

    public void setMaterialList(List<ThemeMakeupMaterial> list) {
        mMaterialList = list;
    }

    public void setSelectedConcrete(CustomMakeupConcrete concrete) {
        mSelectedConcrete = concrete;
    }

    public void setSelectedMaterial(ThemeMakeupMaterial material) {
        mSelectedMaterial = material;
    }

    /**
     * True only when the list is set, contains the current selection by equals, and that
     * selection's download state is FINISH. With the default material still selected and absent
     * from the list, the result is false.
     */
    public boolean containsUsableSelectedMaterial() {
        return mMaterialList != null
                && mMaterialList.contains(mSelectedMaterial)
                && DownloadStateUtil.getDownloadState(mSelectedMaterial) == DownloadState.FINISH;
    }

    /**
     * The custom entry and the three accessories fall through to false; all other parts return
     * true.
     */
    public boolean supportAlpha() {
        switch (this) {
            case CUSTOM_CONCRETE:
            case GLASSES:
            case HEADWEAR:
            case EARRING:
                return false;
            default:
                return true;
        }
    }

    /**
     * Searches in declaration order and compares by identity. Passing null matches the first
     * constant without an additional part, which is CUSTOM_CONCRETE. A type that no constant uses
     * gives null.
     */
    public static MakeupPart3 getByAdditionPart(AdditionalPartType part) {
        for (MakeupPart3 partInfoBean : values()) {
            if (partInfoBean.getAdditionalPart() == part) {
                return partInfoBean;
            }
        }
        return null;
    }

    /**
     * Works the same way on part position. MakeupType.UNKNOWN gives CUSTOM_CONCRETE, and a type
     * that no constant uses gives null.
     */
    public static MakeupPart3 getByPartPosition(MakeupType part) {
        for (MakeupPart3 partInfoBean : values()) {
            if (partInfoBean.getPartPosition() == part) {
                return partInfoBean;
            }
        }
        return null;
    }
}
