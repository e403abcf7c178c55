/*
 * Holds one theme makeup category and its makeup entries as plain get/set fields, and copies them
 * into storage entities. convertToDBEntity builds a fresh ThemeMakeupCategory and fills it through
 * updateDBEntity. The nested MakeupConcreteBean does the same for ThemeMakeupConcrete, so each
 * class keeps its field mapping in one place. Integer flags become booleans only when they equal
 * 1, while sort, version and text values pass through unchanged. The category's updateDBEntity
 * does not descend into makeups, so each MakeupConcreteBean has to be converted by its own call.
 */
package unnamed;

import com.landafen.makeupcore.bean.BaseBean;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

import java.util.List;

/**
 * Field names keep their snake_case spelling, including is_recommand, and the getters and setters
 * mirror them exactly; renaming a field means renaming its accessors too, since updateDBEntity
 * reads every value only through the getters.
 */
public final class ThemeMakeupCategoryBean extends BaseBean {
    private String cover;
    private String desc;
    /**
     * Of the four description values only desc reaches the entity in updateDBEntity; desc_en,
     * desc_tw and desc_zh are readable only through their getters.
     */
    private String desc_en;
    private String desc_tw;
    private String desc_zh;
    private long id;
    /**
     * Still read in updateDBEntity, where a value of 1 sets isArCategory, so the deprecation does
     * not stop it from being stored.
     */
    @Deprecated
    private int is_ar_category;
    /**
     * Stored as an int rather than a boolean; updateDBEntity treats exactly 1 as true, so 0, 2 or
     * -1 all become false.
     */
    private int is_recommand;
    private String logo;
    private int makeup_center_hot;
    private int makeup_center_hot_sort;
    /**
     * Kept by reference with no copy in the getter or setter, so later changes to the passed list
     * show through this bean; updateDBEntity does not read it.
     */
    private List<MakeupConcreteBean> makeups;
    private String name;
    /**
     * As with the descriptions, only name is copied to the entity; the language-suffixed names
     * stay on this bean.
     */
    private String name_en;
    private String name_tw;
    private String name_zh;
    /**
     * Mapped to themeMakeupSort, while sort is mapped to makeupCenterSort, so the two orderings
     * are not interchangeable.
     */
    private int self_tapping_sort;
    private int sort;
    private int tab_id;
    private String thumbnail;
    private int type;

    /**
     * Each call returns a new entity, so two calls give two separate objects with equal field
     * values rather than a shared one.
     */
    public ThemeMakeupCategory convertToDBEntity() {
        ThemeMakeupCategory dbEntity = new ThemeMakeupCategory();
        updateDBEntity(dbEntity);
        return dbEntity;
    }

    public String getCover() {
        return this.cover;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDesc_en() {
        return this.desc_en;
    }

    public String getDesc_tw() {
        return this.desc_tw;
    }

    public String getDesc_zh() {
        return this.desc_zh;
    }

    public long getId() {
        return this.id;
    }

    public int getIs_ar_category() {
        return this.is_ar_category;
    }

    public int getIs_recommand() {
        return this.is_recommand;
    }

    public String getLogo() {
        return this.logo;
    }

    public int getMakeup_center_hot() {
        return this.makeup_center_hot;
    }

    public int getMakeup_center_hot_sort() {
        return this.makeup_center_hot_sort;
    }

    public List<MakeupConcreteBean> getMakeups() {
        return this.makeups;
    }

    public String getName() {
        return this.name;
    }

    public String getName_en() {
        return this.name_en;
    }

    public String getName_tw() {
        return this.name_tw;
    }

    public String getName_zh() {
        return this.name_zh;
    }

    public int getSelf_tapping_sort() {
        return this.self_tapping_sort;
    }

    public int getSort() {
        return this.sort;
    }

    public int getTab_id() {
        return this.tab_id;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public int getType() {
        return this.type;
    }

    public void setCover(String str) {
        this.cover = str;
    }

    public void setDesc(String str) {
        this.desc = str;
    }

    public void setDesc_en(String str) {
        this.desc_en = str;
    }

    public void setDesc_tw(String str) {
        this.desc_tw = str;
    }

    public void setDesc_zh(String str) {
        this.desc_zh = str;
    }

    public void setId(long j) {
        this.id = j;
    }

    public void setIs_ar_category(int i) {
        this.is_ar_category = i;
    }

    public void setIs_recommand(int i) {
        this.is_recommand = i;
    }

    public void setLogo(String str) {
        this.logo = str;
    }

    public void setMakeup_center_hot(int i) {
        this.makeup_center_hot = i;
    }

    public void setMakeup_center_hot_sort(int i) {
        this.makeup_center_hot_sort = i;
    }

    public void setMakeups(List<MakeupConcreteBean> list) {
        this.makeups = list;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setName_en(String str) {
        this.name_en = str;
    }

    public void setName_tw(String str) {
        this.name_tw = str;
    }

    public void setName_zh(String str) {
        this.name_zh = str;
    }

    public void setSelf_tapping_sort(int i) {
        this.self_tapping_sort = i;
    }

    public void setSort(int i) {
        this.sort = i;
    }

    public void setTab_id(int i) {
        this.tab_id = i;
    }

    public void setThumbnail(String str) {
        this.thumbnail = str;
    }

    public void setType(int i) {
        this.type = i;
    }

    /**
     * Overwrites the mapped fields of the given entity in place, so an existing entity can be
     * refreshed as well as a new one filled; fields not set here keep whatever the entity already
     * held. A null entity fails with NullPointerException on the first setter.
     */
    public void updateDBEntity(ThemeMakeupCategory themeMakeupCategory) {
        // The bean's id becomes the entity's categoryId.
        themeMakeupCategory.setCategoryId(getId());
        themeMakeupCategory.setName(getName());
        themeMakeupCategory.setDescription(getDesc());
        // Example: is_recommand 1 gives isRecommend true; 0 or any other number gives false. The
        // AR and makeup center hot flags below use the same test.
        themeMakeupCategory.setIsRecommend(getIs_recommand() == 1);
        themeMakeupCategory.setThumbnail(getThumbnail());
        themeMakeupCategory.setIsArCategory(getIs_ar_category() == 1);
        themeMakeupCategory.setTabId(getTab_id());
        themeMakeupCategory.setIsMakeupCenterHot(getMakeup_center_hot() == 1);
        themeMakeupCategory.setMakeupCenterHotSort(getMakeup_center_hot_sort());
        // sort feeds makeupCenterSort and self_tapping_sort feeds themeMakeupSort; keep this
        // pairing when editing either line.
        themeMakeupCategory.setMakeupCenterSort(getSort());
        themeMakeupCategory.setThemeMakeupSort(getSelf_tapping_sort());
        themeMakeupCategory.setCover(getCover());
        themeMakeupCategory.setLogo(getLogo());
        // The raw type number is resolved through ThemeMakeupCategory.Type.get rather than stored
        // directly; what comes back for a number with no match is decided by that method.
        themeMakeupCategory.setType(ThemeMakeupCategory.Type.get(getType()));
    }

    /**
     * Holds one makeup entry of a category and maps it to ThemeMakeupConcrete the same way the
     * outer class maps the category.
     */
    public static final class MakeupConcreteBean extends BaseBean {
        private String ad_pic;
        private String ad_type;
        private String ad_url;
        /**
         * The face shaping values beauty, big_eyes, chin, face_lift and nose are boxed Integers,
         * so an unset value stays null instead of 0 and is passed on as it is.
         */
        private Integer beauty;
        private Integer big_eyes;
        private Integer chin;
        private String cover;
        private Integer face_lift;
        /**
         * filter and real_filter are stored on the entity as makeupAlpha and realTimeAlpha.
         */
        private int filter;
        /**
         * from_ar_category and the is_ fields below are 0/1 flags, turned into booleans by
         * comparing with 1.
         */
        private int from_ar_category;
        private int hot_sort;
        private int is_ar;
        private int is_half_face;
        private int is_has_music;
        private int is_limit_time;
        private int is_recommand;
        /**
         * Copied as an int rather than reduced to a boolean, so values above 1 reach the entity
         * unchanged.
         */
        private int many_face;
        /**
         * Text key that becomes the entity's makeupId.
         */
        private String material_id;
        /**
         * Not copied by updateDBEntity; the materials stay only on this bean.
         */
        private List<ThemeMakeupMaterialBean> materials;
        /**
         * Version strings are copied verbatim without parsing or comparison; show_maxversion and
         * show_minversion are not copied at all.
         */
        private String maxversion;
        private String minversion;
        private Integer nose;
        private String pop_pic;
        private int real_filter;
        private String show_maxversion;
        private String show_minversion;
        private int sort;
        private int support_real;
        private String thumbnail;
        private String tips;
        private String title;
        private String title_en;
        private String title_tw;
        private String title_zh;
        /**
         * Copied to the entity's updateVersion as an int.
         */
        private int update_version;

        /**
         * Like the outer convertToDBEntity, each call yields a new ThemeMakeupConcrete filled by
         * updateDBEntity.
         */
        public ThemeMakeupConcrete convertToDBEntity() {
            ThemeMakeupConcrete dbEntity = new ThemeMakeupConcrete();
            updateDBEntity(dbEntity);
            return dbEntity;
        }

        public String getAd_pic() {
            return this.ad_pic;
        }

        public String getAd_type() {
            return this.ad_type;
        }

        public String getAd_url() {
            return this.ad_url;
        }

        public Integer getBeauty() {
            return this.beauty;
        }

        public Integer getBig_eyes() {
            return this.big_eyes;
        }

        public Integer getChin() {
            return this.chin;
        }

        public String getCover() {
            return this.cover;
        }

        public Integer getFace_lift() {
            return this.face_lift;
        }

        public int getFilter() {
            return this.filter;
        }

        public int getFrom_ar_category() {
            return this.from_ar_category;
        }

        public int getHot_sort() {
            return this.hot_sort;
        }

        public int getIs_ar() {
            return this.is_ar;
        }

        public int getIs_half_face() {
            return this.is_half_face;
        }

        public int getIs_has_music() {
            return this.is_has_music;
        }

        public int getIs_limit_time() {
            return this.is_limit_time;
        }

        public int getIs_recommand() {
            return this.is_recommand;
        }

        public int getMany_face() {
            return this.many_face;
        }

        public String getMaterial_id() {
            return this.material_id;
        }

        public List<ThemeMakeupMaterialBean> getMaterials() {
            return this.materials;
        }

        public String getMaxversion() {
            return this.maxversion;
        }

        public String getMinversion() {
            return this.minversion;
        }

        public Integer getNose() {
            return this.nose;
        }

        public String getPop_pic() {
            return this.pop_pic;
        }

        public int getReal_filter() {
            return this.real_filter;
        }

        public String getShow_maxversion() {
            return this.show_maxversion;
        }

        public String getShow_minversion() {
            return this.show_minversion;
        }

        public int getSort() {
            return this.sort;
        }

        public int getSupport_real() {
            return this.support_real;
        }

        public String getThumbnail() {
            return this.thumbnail;
        }

        public String getTips() {
            return this.tips;
        }

        public String getTitle() {
            return this.title;
        }

        public String getTitle_en() {
            return this.title_en;
        }

        public String getTitle_tw() {
            return this.title_tw;
        }

        public String getTitle_zh() {
            return this.title_zh;
        }

        public int getUpdate_version() {
            return this.update_version;
        }

        public void setAd_pic(String str) {
            this.ad_pic = str;
        }

        public void setAd_type(String str) {
            this.ad_type = str;
        }

        public void setAd_url(String str) {
            this.ad_url = str;
        }

        public void setBeauty(Integer num) {
            this.beauty = num;
        }

        public void setBig_eyes(Integer num) {
            this.big_eyes = num;
        }

        public void setChin(Integer num) {
            this.chin = num;
        }

        public void setCover(String str) {
            this.cover = str;
        }

        public void setFace_lift(Integer num) {
            this.face_lift = num;
        }

        public void setFilter(int i) {
            this.filter = i;
        }

        public void setFrom_ar_category(int i) {
            this.from_ar_category = i;
        }

        public void setHot_sort(int i) {
            this.hot_sort = i;
        }

        public void setIs_ar(int i) {
            this.is_ar = i;
        }

        public void setIs_half_face(int i) {
            this.is_half_face = i;
        }

        public void setIs_has_music(int i) {
            this.is_has_music = i;
        }

        public void setIs_limit_time(int i) {
            this.is_limit_time = i;
        }

        public void setIs_recommand(int i) {
            this.is_recommand = i;
        }

        public void setMany_face(int i) {
            this.many_face = i;
        }

        public void setMaterial_id(String str) {
            this.material_id = str;
        }

        public void setMaterials(List<ThemeMakeupMaterialBean> list) {
            this.materials = list;
        }

        public void setMaxversion(String str) {
            this.maxversion = str;
        }

        public void setMinversion(String str) {
            this.minversion = str;
        }

        public void setNose(Integer num) {
            this.nose = num;
        }

        public void setPop_pic(String str) {
            this.pop_pic = str;
        }

        public void setReal_filter(int i) {
            this.real_filter = i;
        }

        public void setShow_maxversion(String str) {
            this.show_maxversion = str;
        }

        public void setShow_minversion(String str) {
            this.show_minversion = str;
        }

        public void setSort(int i) {
            this.sort = i;
        }

        public void setSupport_real(int i) {
            this.support_real = i;
        }

        public void setThumbnail(String str) {
            this.thumbnail = str;
        }

        public void setTips(String str) {
            this.tips = str;
        }

        public void setTitle(String str) {
            this.title = str;
        }

        public void setTitle_en(String str) {
            this.title_en = str;
        }

        public void setTitle_tw(String str) {
            this.title_tw = str;
        }

        public void setTitle_zh(String str) {
            this.title_zh = str;
        }

        public void setUpdate_version(int i) {
            this.update_version = i;
        }

        /**
         * Overwrites the mapped fields of the given entity in place; localized titles, materials
         * and the show_ version strings are left as the entity already had them.
         */
        public void updateDBEntity(ThemeMakeupConcrete themeMakeupConcrete) {
            // material_id is written as makeupId and title as name.
            themeMakeupConcrete.setMakeupId(getMaterial_id());
            themeMakeupConcrete.setName(getTitle());
            themeMakeupConcrete.setThumbnail(getThumbnail());
            themeMakeupConcrete.setIsRecommend(getIs_recommand() == 1);
            themeMakeupConcrete.setMaxVersion(getMaxversion());
            themeMakeupConcrete.setMinVersion(getMinversion());
            themeMakeupConcrete.setMakeupAlpha(getFilter());
            themeMakeupConcrete.setRealTimeAlpha(getReal_filter());
            themeMakeupConcrete.setUpdateVersion(getUpdate_version());
            themeMakeupConcrete.setSort(getSort());
            themeMakeupConcrete.setHotSort(getHot_sort());
            themeMakeupConcrete.setIsSupportReal(getSupport_real() == 1);
            // z starts false and becomes true only when is_has_music is exactly 1, the same rule
            // the other flags apply by direct comparison.
            boolean z = false;
            themeMakeupConcrete.setIsTimeLimit(getIs_limit_time() == 1);
            themeMakeupConcrete.setIsAR(getIs_ar() == 1);
            themeMakeupConcrete.setIsHalfFace(getIs_half_face() == 1);
            themeMakeupConcrete.setIsFromArCategory(getFrom_ar_category() == 1);
            // The boxed shaping values go through unchanged, nulls included.
            themeMakeupConcrete.setBeautySkin(getBeauty());
            themeMakeupConcrete.setFaceLift(getFace_lift());
            themeMakeupConcrete.setBigEyes(getBig_eyes());
            themeMakeupConcrete.setChin(getChin());
            themeMakeupConcrete.setNose(getNose());
            if (getIs_has_music() == 1) {
                z = true;
            }
            themeMakeupConcrete.setHasMusic(z);
            themeMakeupConcrete.setTips(getTips());
            themeMakeupConcrete.setManyFace(getMany_face());
            // The remaining text values, pop_pic, cover and the three ad_ fields, are copied
            // verbatim.
            themeMakeupConcrete.setPopPic(getPop_pic());
            themeMakeupConcrete.setCover(getCover());
            themeMakeupConcrete.setAdPic(getAd_pic());
            themeMakeupConcrete.setAdUrl(getAd_url());
            themeMakeupConcrete.setAdType(getAd_type());
        }
    }
}
