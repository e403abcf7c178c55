/*
 * Entity keyed by the string concreteId. It carries download state in two forms: a persisted
 * downloaded flag, and a transient DownloadingStatus created on demand. It also loads its
 * ThemeMakeupConcreteConfig list lazily through a session that __setDaoSession attaches. The
 * session must be attached before the first list read, otherwise that read throws DaoException.
 * Once loaded, the list is cached until resetThemeMakeupConcreteConfigList clears it.
 */
package com.landafen.makeupcore.bean;

import com.landafen.makeupcore.bean.download.DownloadStateHolder;
import com.landafen.makeupcore.bean.download.DownloadingStatus;
import com.landafen.makeupcore.bean.dao.ThemeMakeupConcreteConfigDao;
import java.util.List;
import org.greenrobot.greendao.DaoException;

import com.landafen.makeupcore.bean.dao.CustomMakeupConcreteDao;
import com.landafen.makeupcore.bean.dao.MakeupDaoSession;

/** Entity mapped to table CUSTOM_MAKEUP_CONCRETE by CustomMakeupConcreteDao. */
public class CustomMakeupConcrete implements DownloadStateHolder {
    private String concreteId;
    private String name;
    private long insertOrder;
    private int downloadStatus;
    private boolean downloaded;

    /** Used to resolve relations */
    private transient MakeupDaoSession daoSession;

    /** Used for active entity operations. */
    private transient CustomMakeupConcreteDao myDao;

    /**
     * Not persisted; it is null until getDownloadingState first creates it, and that object is
     * kept from then on.
     */
    private transient DownloadingStatus downloadingState;

    private List<ThemeMakeupConcreteConfig> themeMakeupConcreteConfigList;

    public CustomMakeupConcrete() {
    }

    /**
     * Does not attach a session, so the config list cannot be resolved until __setDaoSession runs.
     */
    public CustomMakeupConcrete(String concreteId, String name, long insertOrder, int downloadStatus, boolean downloaded) {
        this.concreteId = concreteId;
        this.name = name;
        this.insertOrder = insertOrder;
        this.downloadStatus = downloadStatus;
        this.downloaded = downloaded;
    }

    public String getConcreteId() {
        return concreteId;
    }

    public void setConcreteId(String concreteId) {
        this.concreteId = concreteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getInsertOrder() {
        return insertOrder;
    }

    public void setInsertOrder(long insertOrder) {
        this.insertOrder = insertOrder;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public boolean getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(MakeupDaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity and clears myDao as well; a later first read of the
        // list then throws.
        myDao = daoSession != null ? daoSession.getCustomMakeupConcreteDao() : null;
    }

    /**
     * Reads and writes the same downloaded field as getDownloaded and setDownloaded, so the two
     * pairs always agree.
     */
    @Override
    public boolean getPersistentDownloaded() {
        return downloaded;
    }

    @Override
    public void setPersistentDownloaded(boolean persistentDownloaded) {
        this.downloaded = persistentDownloaded;
    }

    @Override
    public DownloadingStatus getDownloadingState() {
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
        // Only a null field triggers a query; once any list has been stored, it is returned
        // without querying again until a reset.
        if (themeMakeupConcreteConfigList == null) {
            final MakeupDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ThemeMakeupConcreteConfigDao targetDao = daoSession.getThemeMakeupConcreteConfigDao();
            // The query runs outside the lock, so two threads can both query. Only the first
            // result stored is kept, and both callers then return that stored list.
            List<ThemeMakeupConcreteConfig> themeMakeupConcreteConfigListNew = targetDao.findByConcreteIdCached(concreteId);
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
        // Uses the same monitor as the store in the getter, so a reset cannot interleave with that
        // assignment.
        themeMakeupConcreteConfigList = null;
    }

    /**
     * Returns the same list as getThemeMakeupConcreteConfigList and throws the same DaoException
     * when the entity has no session.
     */
    public List<ThemeMakeupConcreteConfig> getConfigList() {
        return getThemeMakeupConcreteConfigList();
    }
}
