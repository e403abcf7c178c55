/*
 * Carries one makeup material's stored data (display text and images, download link, version
 * bounds, filter values and flags) and exposes its download state through DownloadStateHolder. The
 * persistent downloaded flag behind that interface is the same field as the downloaded bean
 * property, so both views always agree. Two transient fields live only in memory: a lazily created
 * DownloadingStatus and a needClearNewSign marker, neither of which the constructor sets.
 * getAlphaForRealTimeMakeup chooses between a user override and the material's realFilter.
 */
package com.landafen.makeupcore.bean;

import com.landafen.makeupcore.bean.download.DownloadStateHolder;
import com.landafen.makeupcore.bean.download.DownloadingStatus;

/** Entity mapped to table THEME_MAKEUP_MATERIAL by ThemeMakeupMaterialDao. */
public class ThemeMakeupMaterial implements DownloadStateHolder {
    /**
     * Primitive key value; ThemeMakeupConcreteConfig.setThemeMakeupMaterial copies it into its
     * partMaterialId.
     */
    private long materialId;
    private int partPosition;
    private int nativePosition;
    private String title;
    private String color;
    private String downUrl;
    private int updateVersion;
    private boolean needShow;
    private boolean isRecommend;
    /**
     * Version bounds are kept as strings; nothing here parses or compares them.
     */
    private String minVersion;
    private String maxVersion;
    /**
     * An int status stored alongside the downloaded boolean and the in-memory downloadingState;
     * none of the three is derived from another in this class.
     */
    private int downloadStatus;
    private boolean isNew;
    private boolean isLocal;
    private long insertOrder;
    private String thumbnail;
    private String configPath;
    private String staticsId;
    private String updateFlag;
    private int singleType;
    private int singleSort;
    private int filter;
    private int realFilter;
    private String realThumbnail;
    private int realSort;
    private boolean isSelfie;
    /**
     * Boxed so that null can mean the user has set no value; getAlphaForRealTimeMakeup relies on
     * that.
     */
    private Integer userRealTimeAlpha;
    private String adUrl;
    private String adPic;
    /**
     * Backs both getDownloaded and getPersistentDownloaded.
     */
    private boolean downloaded;
    private boolean followFaceLift;

    /**
     * Not persisted; created on first use by getDownloadingState.
     */
    private transient DownloadingStatus downloadingState;

    /**
     * Not persisted and not in the full constructor, so every new instance, including one built
     * through that constructor, starts at false.
     */
    private transient boolean needClearNewSign;

    public ThemeMakeupMaterial() {
    }

    /**
     * Sets every stored field in one call; the transient download state and needClearNewSign keep
     * their defaults of null and false.
     */
    public ThemeMakeupMaterial(long materialId, int partPosition, int nativePosition, String title, String color, String downUrl, int updateVersion, boolean needShow, boolean isRecommend, String minVersion, String maxVersion, int downloadStatus, boolean isNew, boolean isLocal, long insertOrder, String thumbnail, String configPath, String staticsId, String updateFlag, int singleType, int singleSort, int filter, int realFilter, String realThumbnail, int realSort, boolean isSelfie, Integer userRealTimeAlpha, String adUrl, String adPic, boolean downloaded, boolean followFaceLift) {
        this.materialId = materialId;
        this.partPosition = partPosition;
        this.nativePosition = nativePosition;
        this.title = title;
        this.color = color;
        this.downUrl = downUrl;
        this.updateVersion = updateVersion;
        this.needShow = needShow;
        this.isRecommend = isRecommend;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.downloadStatus = downloadStatus;
        this.isNew = isNew;
        this.isLocal = isLocal;
        this.insertOrder = insertOrder;
        this.thumbnail = thumbnail;
        this.configPath = configPath;
        this.staticsId = staticsId;
        this.updateFlag = updateFlag;
        this.singleType = singleType;
        this.singleSort = singleSort;
        this.filter = filter;
        this.realFilter = realFilter;
        this.realThumbnail = realThumbnail;
        this.realSort = realSort;
        this.isSelfie = isSelfie;
        this.userRealTimeAlpha = userRealTimeAlpha;
        this.adUrl = adUrl;
        this.adPic = adPic;
        this.downloaded = downloaded;
        this.followFaceLift = followFaceLift;
    }

    public long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(long materialId) {
        this.materialId = materialId;
    }

    public int getPartPosition() {
        return partPosition;
    }

    public void setPartPosition(int partPosition) {
        this.partPosition = partPosition;
    }

    public int getNativePosition() {
        return nativePosition;
    }

    public void setNativePosition(int nativePosition) {
        this.nativePosition = nativePosition;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public int getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(int updateVersion) {
        this.updateVersion = updateVersion;
    }

    public boolean getNeedShow() {
        return needShow;
    }

    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
    }

    /**
     * Boolean fields named isX keep that prefix in their accessors, giving getIsRecommend rather
     * than isRecommend.
     */
    public boolean getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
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

    public int getDownloadStatus() {
        return downloadStatus;
    }

    /**
     * Stores the status as given; no range is checked.
     */
    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public long getInsertOrder() {
        return insertOrder;
    }

    public void setInsertOrder(long insertOrder) {
        this.insertOrder = insertOrder;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getConfigPath() {
        return configPath;
    }

    public void setConfigPath(String configPath) {
        this.configPath = configPath;
    }

    public String getStaticsId() {
        return staticsId;
    }

    public void setStaticsId(String staticsId) {
        this.staticsId = staticsId;
    }

    public String getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    public int getSingleType() {
        return singleType;
    }

    public void setSingleType(int singleType) {
        this.singleType = singleType;
    }

    public int getSingleSort() {
        return singleSort;
    }

    public void setSingleSort(int singleSort) {
        this.singleSort = singleSort;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public int getRealFilter() {
        return realFilter;
    }

    public void setRealFilter(int realFilter) {
        this.realFilter = realFilter;
    }

    public String getRealThumbnail() {
        return realThumbnail;
    }

    public void setRealThumbnail(String realThumbnail) {
        this.realThumbnail = realThumbnail;
    }

    public int getRealSort() {
        return realSort;
    }

    public void setRealSort(int realSort) {
        this.realSort = realSort;
    }

    public boolean getIsSelfie() {
        return isSelfie;
    }

    public void setIsSelfie(boolean isSelfie) {
        this.isSelfie = isSelfie;
    }

    public Integer getUserRealTimeAlpha() {
        return userRealTimeAlpha;
    }

    /**
     * Passing null removes the user's value, and getAlphaForRealTimeMakeup falls back to
     * realFilter.
     */
    public void setUserRealTimeAlpha(Integer userRealTimeAlpha) {
        this.userRealTimeAlpha = userRealTimeAlpha;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdPic() {
        return adPic;
    }

    public void setAdPic(String adPic) {
        this.adPic = adPic;
    }

    public boolean getDownloaded() {
        return downloaded;
    }

    /**
     * Also changes what getPersistentDownloaded returns, as both read this field.
     */
    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean getFollowFaceLift() {
        return followFaceLift;
    }

    public void setFollowFaceLift(boolean followFaceLift) {
        this.followFaceLift = followFaceLift;
    }

    @Override
    public boolean getPersistentDownloaded() {
        return downloaded;
    }

    @Override
    public void setPersistentDownloaded(boolean persistentDownloaded) {
        // Writes the downloaded field shared with setDownloaded.
        this.downloaded = persistentDownloaded;
    }

    @Override
    public DownloadingStatus getDownloadingState() {
        // Creates the status object on first call and returns that same object afterwards, so all
        // callers share one status per instance; it is never stored in the database.
        if (downloadingState == null) {
            downloadingState = new DownloadingStatus();
        }
        return downloadingState;
    }

    /** The user's real-time alpha when set, else the material's own. */
    public int getAlphaForRealTimeMakeup() {
        // The null check comes before unboxing: with userRealTimeAlpha null and realFilter 70 the
        // result is 70, and with userRealTimeAlpha 40 it is 40 whatever realFilter holds.
        return userRealTimeAlpha != null ? userRealTimeAlpha : realFilter;
    }

    /** Local materials come with the app's assets; the others were downloaded. */
    public boolean downloadedFromOnline() {
        // Always the inverse of isLocal; no download state is consulted.
        return !isLocal;
    }

    public boolean isNeedClearNewSign() {
        return needClearNewSign;
    }

    /**
     * Only this flag changes; isNew is left as it is.
     */
    public void setNeedClearNewSign(boolean needClearNewSign) {
        this.needClearNewSign = needClearNewSign;
    }
}
