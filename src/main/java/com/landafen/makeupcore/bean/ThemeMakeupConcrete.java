/*
 * Holds one makeup as a greenDAO entity row. Its columns cover category id, sort positions,
 * version strings and flags, optional Integer values beautySkin through nose, alpha settings and
 * ad fields, plus a categoryType stored through ThemeMakeupCategory.Type. After __setDaoSession
 * attaches a session, getThemeMakeupConcreteConfigList queries the config rows matching makeupId
 * and caches them until resetThemeMakeupConcreteConfigList. As a DownloadStateHolder, it exposes
 * the downloaded column as the persistent download flag. Live download status sits in a transient
 * DownloadingStatus that is created on first use. ThemeMakeupCategory.getConcreteList(true)
 * selects these entities by isSupportReal.
 */
package com.landafen.makeupcore.bean;

import com.landafen.makeupcore.bean.download.DownloadStateHolder;
import com.landafen.makeupcore.bean.download.DownloadingStatus;
import com.landafen.makeupcore.bean.dao.ThemeMakeupConcreteConfigDao;
import java.util.List;
import org.greenrobot.greendao.DaoException;

import com.landafen.makeupcore.bean.dao.MakeupDaoSession;
import com.landafen.makeupcore.bean.dao.ThemeMakeupConcreteDao;

/** Entity mapped to table THEME_MAKEUP_CONCRETE by ThemeMakeupConcreteDao. */
public class ThemeMakeupConcrete implements DownloadStateHolder {
    /**
     * Passed to findByConcreteId when the config list loads. Changing it does not refresh a list
     * that is already cached.
     */
    private String makeupId;
    private String name;
    private String thumbnail;
    private boolean isRecommend;
    /**
     * A plain long column. No category object is resolved from it in this class.
     */
    private long categoryId;
    /**
     * A separate int column. The DownloadStateHolder methods read and write downloaded, not this
     * field.
     */
    private int downloadStatus;
    private boolean isFavorite;
    private boolean isNew;
    private long favoriteTime;
    private long insertOrder;
    private int sort;
    private int hotSort;
    /**
     * minVersion and maxVersion are kept as strings. No comparison is done in this class.
     */
    private String minVersion;
    private String maxVersion;
    private int updateVersion;
    private boolean deleteFlag;
    /**
     * Read by ThemeMakeupCategory.getConcreteList(true) when it builds its filtered list. Changing
     * it after that list is built does not update the list.
     */
    private boolean isSupportReal;
    private boolean isTimeLimit;
    private boolean isAR;
    private boolean isHalfFace;
    private boolean isFromArCategory;
    /**
     * beautySkin through nose are boxed, so an absent value stays null. Callers that unbox them
     * must check for null first.
     */
    private Integer beautySkin;
    private Integer faceLift;
    private Integer bigEyes;
    private Integer chin;
    private Integer nose;
    private boolean hasMusic;
    private String tips;
    private int manyFace;
    private String popPic;
    /**
     * makeupAlpha and realTimeAlpha are primitives, so they read as 0 when unset.
     */
    private int makeupAlpha;
    private int realTimeAlpha;
    private String cover;
    /**
     * Boxed, unlike realTimeAlpha, so an unset value (null) can be told apart from 0.
     */
    private Integer userRealTimeAlpha;
    private String adPic;
    private String adUrl;
    private String adType;
    /**
     * The persistent download flag. getDownloaded and getPersistentDownloaded both read this
     * field.
     */
    private boolean downloaded;
    private long downloadTime;
    /**
     * Nullable. ThemeMakeupCategory.Type values are stored as their integers, and unknown integers
     * load as NORMAL.
     */
    private ThemeMakeupCategory.Type categoryType;

    /** Used to resolve relations */
    private transient MakeupDaoSession daoSession;

    /** Used for active entity operations. */
    private transient ThemeMakeupConcreteDao myDao;

    /**
     * Transient, so it is never stored. It stays null until getDownloadingState creates it.
     */
    private transient DownloadingStatus downloadingState;

    /**
     * Cached config rows. Null means they have not been loaded yet or were reset.
     */
    private List<ThemeMakeupConcreteConfig> themeMakeupConcreteConfigList;

    /**
     * Leaves the session unset, so the relation getter throws DaoException until __setDaoSession
     * is called.
     */
    public ThemeMakeupConcrete() {
    }

    /**
     * Assigns all 40 stored columns in declaration order. The session, DAO, download status and
     * cached list stay null. Many neighbouring parameters share a type (boolean, int, Integer,
     * String), so a misplaced argument still compiles; check positions when adding a column.
     */
    public ThemeMakeupConcrete(String makeupId, String name, String thumbnail, boolean isRecommend, long categoryId, int downloadStatus, boolean isFavorite, boolean isNew, long favoriteTime, long insertOrder, int sort, int hotSort, String minVersion, String maxVersion, int updateVersion, boolean deleteFlag, boolean isSupportReal, boolean isTimeLimit, boolean isAR, boolean isHalfFace, boolean isFromArCategory, Integer beautySkin, Integer faceLift, Integer bigEyes, Integer chin, Integer nose, boolean hasMusic, String tips, int manyFace, String popPic, int makeupAlpha, int realTimeAlpha, String cover, Integer userRealTimeAlpha, String adPic, String adUrl, String adType, boolean downloaded, long downloadTime, ThemeMakeupCategory.Type categoryType) {
        this.makeupId = makeupId;
        this.name = name;
        this.thumbnail = thumbnail;
        this.isRecommend = isRecommend;
        this.categoryId = categoryId;
        this.downloadStatus = downloadStatus;
        this.isFavorite = isFavorite;
        this.isNew = isNew;
        this.favoriteTime = favoriteTime;
        this.insertOrder = insertOrder;
        this.sort = sort;
        this.hotSort = hotSort;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.updateVersion = updateVersion;
        this.deleteFlag = deleteFlag;
        this.isSupportReal = isSupportReal;
        this.isTimeLimit = isTimeLimit;
        this.isAR = isAR;
        this.isHalfFace = isHalfFace;
        this.isFromArCategory = isFromArCategory;
        this.beautySkin = beautySkin;
        this.faceLift = faceLift;
        this.bigEyes = bigEyes;
        this.chin = chin;
        this.nose = nose;
        this.hasMusic = hasMusic;
        this.tips = tips;
        this.manyFace = manyFace;
        this.popPic = popPic;
        this.makeupAlpha = makeupAlpha;
        this.realTimeAlpha = realTimeAlpha;
        this.cover = cover;
        this.userRealTimeAlpha = userRealTimeAlpha;
        this.adPic = adPic;
        this.adUrl = adUrl;
        this.adType = adType;
        this.downloaded = downloaded;
        this.downloadTime = downloadTime;
        this.categoryType = categoryType;
    }

    public String getMakeupId() {
        return makeupId;
    }

    public void setMakeupId(String makeupId) {
        this.makeupId = makeupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public long getFavoriteTime() {
        return favoriteTime;
    }

    public void setFavoriteTime(long favoriteTime) {
        this.favoriteTime = favoriteTime;
    }

    public long getInsertOrder() {
        return insertOrder;
    }

    public void setInsertOrder(long insertOrder) {
        this.insertOrder = insertOrder;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getHotSort() {
        return hotSort;
    }

    public void setHotSort(int hotSort) {
        this.hotSort = hotSort;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public String getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
    }

    public int getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(int updateVersion) {
        this.updateVersion = updateVersion;
    }

    public boolean getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public boolean getIsSupportReal() {
        return isSupportReal;
    }

    public void setIsSupportReal(boolean isSupportReal) {
        this.isSupportReal = isSupportReal;
    }

    public boolean getIsTimeLimit() {
        return isTimeLimit;
    }

    public void setIsTimeLimit(boolean isTimeLimit) {
        this.isTimeLimit = isTimeLimit;
    }

    public boolean getIsAR() {
        return isAR;
    }

    public void setIsAR(boolean isAR) {
        this.isAR = isAR;
    }

    public boolean getIsHalfFace() {
        return isHalfFace;
    }

    public void setIsHalfFace(boolean isHalfFace) {
        this.isHalfFace = isHalfFace;
    }

    public boolean getIsFromArCategory() {
        return isFromArCategory;
    }

    public void setIsFromArCategory(boolean isFromArCategory) {
        this.isFromArCategory = isFromArCategory;
    }

    public Integer getBeautySkin() {
        return beautySkin;
    }

    public void setBeautySkin(Integer beautySkin) {
        this.beautySkin = beautySkin;
    }

    public Integer getFaceLift() {
        return faceLift;
    }

    public void setFaceLift(Integer faceLift) {
        this.faceLift = faceLift;
    }

    public Integer getBigEyes() {
        return bigEyes;
    }

    public void setBigEyes(Integer bigEyes) {
        this.bigEyes = bigEyes;
    }

    public Integer getChin() {
        return chin;
    }

    public void setChin(Integer chin) {
        this.chin = chin;
    }

    public Integer getNose() {
        return nose;
    }

    public void setNose(Integer nose) {
        this.nose = nose;
    }

    public boolean getHasMusic() {
        return hasMusic;
    }

    public void setHasMusic(boolean hasMusic) {
        this.hasMusic = hasMusic;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getManyFace() {
        return manyFace;
    }

    public void setManyFace(int manyFace) {
        this.manyFace = manyFace;
    }

    public String getPopPic() {
        return popPic;
    }

    public void setPopPic(String popPic) {
        this.popPic = popPic;
    }

    public int getMakeupAlpha() {
        return makeupAlpha;
    }

    public void setMakeupAlpha(int makeupAlpha) {
        this.makeupAlpha = makeupAlpha;
    }

    public int getRealTimeAlpha() {
        return realTimeAlpha;
    }

    public void setRealTimeAlpha(int realTimeAlpha) {
        this.realTimeAlpha = realTimeAlpha;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getUserRealTimeAlpha() {
        return userRealTimeAlpha;
    }

    public void setUserRealTimeAlpha(Integer userRealTimeAlpha) {
        // Passing null returns the value to its unset state, which differs from 0.
        this.userRealTimeAlpha = userRealTimeAlpha;
    }

    public String getAdPic() {
        return adPic;
    }

    public void setAdPic(String adPic) {
        this.adPic = adPic;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public boolean getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        // Writes the same field as setPersistentDownloaded, so either path changes the persistent
        // flag.
        this.downloaded = downloaded;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public ThemeMakeupCategory.Type getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(ThemeMakeupCategory.Type categoryType) {
        this.categoryType = categoryType;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(MakeupDaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears the DAO, which detaches the entity so the relation getter
        // throws.
        myDao = daoSession != null ? daoSession.getThemeMakeupConcreteDao() : null;
    }

    @Override
    public boolean getPersistentDownloaded() {
        // Same field as getDownloaded, so the two views always agree.
        return downloaded;
    }

    @Override
    public void setPersistentDownloaded(boolean persistentDownloaded) {
        this.downloaded = persistentDownloaded;
    }

    @Override
    public DownloadingStatus getDownloadingState() {
        // Created on demand, so callers never receive null.
        if (downloadingState == null) {
            downloadingState = new DownloadingStatus();
        }
        return downloadingState;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ThemeMakeupConcreteConfig> getThemeMakeupConcreteConfigList() {
        // Checks for null outside the lock and again inside it. Two threads may both run the
        // query, but only the first result is stored and both then return that same list.
        if (themeMakeupConcreteConfigList == null) {
            final MakeupDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ThemeMakeupConcreteConfigDao targetDao = daoSession.getThemeMakeupConcreteConfigDao();
            // Queried before the synchronized block, so the database call does not hold this
            // entity's monitor.
            List<ThemeMakeupConcreteConfig> themeMakeupConcreteConfigListNew = targetDao.findByConcreteId(makeupId);
            synchronized (this) {
                if (themeMakeupConcreteConfigList == null) {
                    themeMakeupConcreteConfigList = themeMakeupConcreteConfigListNew;
                }
            }
        }
        return themeMakeupConcreteConfigList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetThemeMakeupConcreteConfigList() {
        // Synchronized on the same monitor as the store in the getter, so a reset cannot
        // interleave with that assignment.
        themeMakeupConcreteConfigList = null;
    }

    public List<ThemeMakeupConcreteConfig> getConfigList() {
        // Delegates to the relation getter, so it throws DaoException when the entity is detached
        // and returns the same cached list otherwise.
        return getThemeMakeupConcreteConfigList();
    }
}
