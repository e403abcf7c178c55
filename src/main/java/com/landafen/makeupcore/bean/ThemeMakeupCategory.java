/*
 * Represents one makeup category. It combines stored columns, the Type enum with its greenDAO
 * converter, and transient fields for download progress, tab icons and cached lists of the
 * category's concretes. getConcreteList loads the concretes through ThemeMakeupConcreteQuery on
 * first call and keeps them. getConcreteList(true) filters that cached list once into
 * realConcreteList, and setConcreteList replaces the base list and drops the filtered one so it is
 * rebuilt. Type values are stored as integers through TypeConverter.
 */
package com.landafen.makeupcore.bean;

import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupeditor.db.concrete.ThemeMakeupConcreteQuery;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

/** Entity mapped to table THEME_MAKEUP_CATEGORY by ThemeMakeupCategoryDao. */
public class ThemeMakeupCategory {
    private long categoryId;
    private String name;
    private String description;
    private boolean isRecommend;
    private long insertOrder;
    private boolean isDownloaded;
    private boolean isNew;
    private boolean isUpdate;
    private long downloadTime;
    private String thumbnail;
    private boolean isArCategory;
    private int tabId;
    private boolean isMakeupCenterHot;
    private long makeupCenterHotSort;
    private long makeupCenterSort;
    private long themeMakeupSort;
    private String cover;
    private String logo;
    /**
     * May be null. The converter keeps a null column as null rather than mapping it to NORMAL.
     */
    private Type type;

    /** Kind of category, stored as its value in the TYPE column. */
    public enum Type {
        /**
         * The stored integers are these explicit numbers, not ordinal(). Reordering the constants
         * is harmless, but changing a number changes how existing rows decode.
         */
        NORMAL(0), AR(1), INFLUENCER(2);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The value reported with a makeup's events. */
        public String getStatisticsValue() {
            // For example, AR yields "1" and INFLUENCER yields "2".
            return String.valueOf(value);
        }

        /** Unknown values fall back to NORMAL. */
        public static Type get(int value) {
            // Scans all three constants. For example, get(2) returns INFLUENCER, while get(7)
            // matches none and falls through to the default.
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NORMAL;
        }
    }

    /**
     * Lets greenDAO translate the type field. Both directions pass null through unchanged.
     */
    public static class TypeConverter implements PropertyConverter<Type, Integer> {
        @Override
        public Type convertToEntityProperty(Integer databaseValue) {
            // Any non-null integer becomes a Type. A stored 9 reads back as NORMAL and is written
            // back as 0, so unknown values are not preserved.
            return databaseValue == null ? null : Type.get(databaseValue);
        }

        @Override
        public Integer convertToDatabaseValue(Type entityProperty) {
            return entityProperty == null ? null : entityProperty.getValue();
        }
    }

    /**
     * These caches are transient. They live only as long as this instance and are never written to
     * the table.
     */
    private transient List<ThemeMakeupConcrete> concreteList;
    /**
     * Derived from concreteList. Null means it has not been built yet or was cleared by
     * setConcreteList.
     */
    private transient List<ThemeMakeupConcrete> realConcreteList;
    private transient List<RecentMakeupConcrete> recentConcreteList;
    /**
     * Starts at INIT on every new or loaded instance, because it is not persisted.
     */
    private transient DownloadState downloadState = DownloadState.INIT;
    private transient int finishAnimState;
    private transient int progress;
    /**
     * A resource id. 0 means no icon, which isIconViewType tests.
     */
    private transient int iconRes;
    private transient int transparentIconRes;

    public ThemeMakeupCategory() {
    }

    /**
     * Sets only the stored columns. Transient state keeps its defaults, so downloadState is INIT
     * and both concrete caches are null.
     */
    public ThemeMakeupCategory(long categoryId, String name, String description, boolean isRecommend, long insertOrder, boolean isDownloaded, boolean isNew, boolean isUpdate, long downloadTime, String thumbnail, boolean isArCategory, int tabId, boolean isMakeupCenterHot, long makeupCenterHotSort, long makeupCenterSort, long themeMakeupSort, String cover, String logo, Type type) {
        this.categoryId = categoryId;
        this.name = name;
        this.description = description;
        this.isRecommend = isRecommend;
        this.insertOrder = insertOrder;
        this.isDownloaded = isDownloaded;
        this.isNew = isNew;
        this.isUpdate = isUpdate;
        this.downloadTime = downloadTime;
        this.thumbnail = thumbnail;
        this.isArCategory = isArCategory;
        this.tabId = tabId;
        this.isMakeupCenterHot = isMakeupCenterHot;
        this.makeupCenterHotSort = makeupCenterHotSort;
        this.makeupCenterSort = makeupCenterSort;
        this.themeMakeupSort = themeMakeupSort;
        this.cover = cover;
        this.logo = logo;
        this.type = type;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public long getInsertOrder() {
        return insertOrder;
    }

    public void setInsertOrder(long insertOrder) {
        this.insertOrder = insertOrder;
    }

    public boolean getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean getIsArCategory() {
        return isArCategory;
    }

    public void setIsArCategory(boolean isArCategory) {
        this.isArCategory = isArCategory;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public boolean getIsMakeupCenterHot() {
        return isMakeupCenterHot;
    }

    public void setIsMakeupCenterHot(boolean isMakeupCenterHot) {
        this.isMakeupCenterHot = isMakeupCenterHot;
    }

    public long getMakeupCenterHotSort() {
        return makeupCenterHotSort;
    }

    public void setMakeupCenterHotSort(long makeupCenterHotSort) {
        this.makeupCenterHotSort = makeupCenterHotSort;
    }

    public long getMakeupCenterSort() {
        return makeupCenterSort;
    }

    public void setMakeupCenterSort(long makeupCenterSort) {
        this.makeupCenterSort = makeupCenterSort;
    }

    public long getThemeMakeupSort() {
        return themeMakeupSort;
    }

    public void setThemeMakeupSort(long themeMakeupSort) {
        this.themeMakeupSort = themeMakeupSort;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /** The category's concretes, read from the database on first use. */
    public List<ThemeMakeupConcrete> getConcreteList() {
        if (concreteList == null) {
            // Runs once per instance by categoryId. Later calls return the same list even if the
            // database changes, until setConcreteList replaces it. If the query returns null, the
            // field stays null and the query runs again on the next call.
            concreteList = ThemeMakeupConcreteQuery.getConcretesByCategory(categoryId);
        }
        return concreteList;
    }

    /** With real true, only the concretes that support the real-time camera. */
    public List<ThemeMakeupConcrete> getConcreteList(boolean real) {
        // With false, no filtering is done and the full cached list is returned.
        if (!real) {
            return getConcreteList();
        }
        // Built once from the base list. For example, concretes A (isSupportReal true) and B
        // (false) give [A]. Later changes to an element's flag, or to the base list's contents,
        // are not reflected until setConcreteList clears this cache.
        if (realConcreteList == null) {
            realConcreteList = new ArrayList<>();
            for (ThemeMakeupConcrete concrete : getConcreteList()) {
                if (concrete.getIsSupportReal()) {
                    realConcreteList.add(concrete);
                }
            }
        }
        return realConcreteList;
    }

    public void setConcreteList(List<ThemeMakeupConcrete> concreteList) {
        this.concreteList = concreteList;
        // Clearing the filtered cache keeps it consistent with the new base list. The next
        // getConcreteList(true) rebuilds it.
        this.realConcreteList = null;
    }

    public List<RecentMakeupConcrete> getRecentConcreteList() {
        return recentConcreteList;
    }

    public void setRecentConcreteList(List<RecentMakeupConcrete> recentConcreteList) {
        this.recentConcreteList = recentConcreteList;
    }

    public DownloadState getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(DownloadState downloadState) {
        this.downloadState = downloadState;
    }

    public int getFinishAnimState() {
        return finishAnimState;
    }

    public void setFinishAnimState(int finishAnimState) {
        this.finishAnimState = finishAnimState;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTransparentIconRes() {
        return transparentIconRes;
    }

    /** A category with an icon shows it on its tab instead of its name. */
    public boolean isIconViewType() {
        // For example, iconRes 0 gives false and any non-zero resource id gives true.
        return iconRes != 0;
    }
}
