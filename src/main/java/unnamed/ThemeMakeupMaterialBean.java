/*
 * Carries one material's fields and copies them onto a ThemeMakeupMaterial. convertDBEntity makes
 * a new entity and fills it through updateDBEntity. convertDBEntityForSelfie and
 * updateDBEntityForSelfie do the same, then mark the entity as selfie. updateDBEntity copies most
 * fields one to one, but is_recommand becomes a boolean. support_real, mouthType and removeEyebrow
 * are left out of the copy and are read only through their getters.
 */
package unnamed;

import com.landafen.makeupcore.bean.BaseBean;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

/**
 * One part material of a makeup as the server or a data file gives it, mapped onto
 * ThemeMakeupMaterial by updateDBEntity. Only the value 1 counts as true for the int flags.
 */
public class ThemeMakeupMaterialBean extends BaseBean {
    private long material_id;
    private int part_position;
    private String title;
    private String color;
    private String thumbnail;
    private String down_url;
    private String config_path;
    private int update_version;
    private String minversion;
    private String maxversion;
    private String statics_id;
    private int is_recommand;
    private int single_type;
    private int single_sort;
    private int filter;
    private int real_filter;
    private String real_thumbnail;
    private int real_sort;
    private int support_real;
    private int mouthType;
    private int removeEyebrow;

    public ThemeMakeupMaterial convertDBEntity() {
        ThemeMakeupMaterial dbEntity = new ThemeMakeupMaterial();
        updateDBEntity(dbEntity);
        return dbEntity;
    }

    /**
     * Fills a new entity exactly as convertDBEntity does, then sets the selfie flag. The
     * non-selfie path never writes that flag, so it keeps whatever value the entity starts with.
     */
    public ThemeMakeupMaterial convertDBEntityForSelfie() {
        ThemeMakeupMaterial dbEntity = new ThemeMakeupMaterial();
        updateDBEntityForSelfie(dbEntity);
        return dbEntity;
    }

    /**
     * Writes each copied field unconditionally. Called on an entity that already holds values, it
     * overwrites those fields in place rather than merging. Fields it does not copy keep their old
     * values.
     */
    public void updateDBEntity(ThemeMakeupMaterial material) {
        material.setMaterialId(material_id);
        material.setPartPosition(part_position);
        material.setTitle(title);
        material.setColor(color);
        material.setThumbnail(thumbnail);
        material.setDownUrl(down_url);
        material.setConfigPath(config_path);
        material.setUpdateVersion(update_version);
        material.setMinVersion(minversion);
        material.setMaxVersion(maxversion);
        material.setStaticsId(statics_id);
        material.setSingleType(single_type);
        material.setSingleSort(single_sort);
        material.setFilter(filter);
        material.setRealFilter(real_filter);
        material.setRealThumbnail(real_thumbnail);
        material.setRealSort(real_sort);
        material.setIsRecommend(is_recommand == 1);
    }

    public void updateDBEntityForSelfie(ThemeMakeupMaterial material) {
        updateDBEntity(material);
        material.setIsSelfie(true);
    }

    public long getMaterial_id() {
        return material_id;
    }

    public int getFilter() {
        return filter;
    }

    public int getReal_filter() {
        return real_filter;
    }

    /**
     * support_real, mouthType and removeEyebrow never reach the entity through updateDBEntity, so
     * callers that need them must read them from the bean.
     */
    public int getSupport_real() {
        return support_real;
    }

    public int getMouthType() {
        return mouthType;
    }

    public int getRemoveEyebrow() {
        return removeEyebrow;
    }
}
