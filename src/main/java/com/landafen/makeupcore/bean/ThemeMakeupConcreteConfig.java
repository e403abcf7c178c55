/*
 * Holds one concrete makeup configuration row: a required link to a ThemeMakeupMaterial through
 * partMaterialId, plus filter values and a few flags. The linked material is loaded lazily through
 * the MakeupDaoSession given to __setDaoSession, so that call must come before
 * getThemeMakeupMaterial or the getter throws. The loaded material is cached together with the key
 * it was loaded for. A change to partMaterialId makes the next access load the material again.
 */
package com.landafen.makeupcore.bean;

import com.landafen.makeupcore.bean.dao.ThemeMakeupMaterialDao;
import org.greenrobot.greendao.DaoException;

import com.landafen.makeupcore.bean.dao.MakeupDaoSession;
import com.landafen.makeupcore.bean.dao.ThemeMakeupConcreteConfigDao;

/** Entity mapped to table THEME_MAKEUP_CONCRETE_CONFIG by ThemeMakeupConcreteConfigDao. */
public class ThemeMakeupConcreteConfig {
    private Long configId;
    /**
     * Primitive, so it can never be null; it is the key used to load the related material, which
     * is why setThemeMakeupMaterial refuses null.
     */
    private long partMaterialId;
    private int filter;
    private int realFilter;
    private boolean supportReal;
    private int mouthType;
    private boolean removeEyebrow;
    private String concreteId;

    /** Used to resolve relations */
    private transient MakeupDaoSession daoSession;

    /** Used for active entity operations. */
    private transient ThemeMakeupConcreteConfigDao myDao;

    private ThemeMakeupMaterial themeMakeupMaterial;
    /**
     * The partMaterialId value the cached material was last loaded for; null means nothing has
     * been loaded yet.
     */
    private transient Long themeMakeupMaterial__resolvedKey;

    public ThemeMakeupConcreteConfig() {
    }

    public ThemeMakeupConcreteConfig(Long configId, long partMaterialId, int filter, int realFilter, boolean supportReal, int mouthType, boolean removeEyebrow, String concreteId) {
        this.configId = configId;
        this.partMaterialId = partMaterialId;
        this.filter = filter;
        this.realFilter = realFilter;
        this.supportReal = supportReal;
        this.mouthType = mouthType;
        this.removeEyebrow = removeEyebrow;
        this.concreteId = concreteId;
    }

    public Long getConfigId() {
        return configId;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }

    public long getPartMaterialId() {
        return partMaterialId;
    }

    public void setPartMaterialId(long partMaterialId) {
        this.partMaterialId = partMaterialId;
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

    public boolean getSupportReal() {
        return supportReal;
    }

    public void setSupportReal(boolean supportReal) {
        this.supportReal = supportReal;
    }

    public int getMouthType() {
        return mouthType;
    }

    public void setMouthType(int mouthType) {
        this.mouthType = mouthType;
    }

    public boolean getRemoveEyebrow() {
        return removeEyebrow;
    }

    public void setRemoveEyebrow(boolean removeEyebrow) {
        this.removeEyebrow = removeEyebrow;
    }

    public String getConcreteId() {
        return concreteId;
    }

    public void setConcreteId(String concreteId) {
        this.concreteId = concreteId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(MakeupDaoSession daoSession) {
        this.daoSession = daoSession;
        // Detaching with null clears the DAO too; getThemeMakeupMaterial then throws unless a
        // material is already cached for the current key.
        myDao = daoSession != null ? daoSession.getThemeMakeupConcreteConfigDao() : null;
    }

    /** To-one relationship, resolved on first access. */
    public ThemeMakeupMaterial getThemeMakeupMaterial() {
        long __key = this.partMaterialId;
        // Loads again only when the key changed: with a cached key of 5 and partMaterialId set to
        // 7, the keys differ and the material for 7 is loaded.
        if (themeMakeupMaterial__resolvedKey == null || !themeMakeupMaterial__resolvedKey.equals(__key)) {
            final MakeupDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ThemeMakeupMaterialDao targetDao = daoSession.getThemeMakeupMaterialDao();
            // If no row has this id the result is null, and that null is cached with the key, so
            // later calls return null without querying until the key changes.
            ThemeMakeupMaterial themeMakeupMaterialNew = targetDao.load(__key);
            // The query runs outside the lock; the lock only groups the two assignments.
            synchronized (this) {
                themeMakeupMaterial = themeMakeupMaterialNew;
                themeMakeupMaterial__resolvedKey = __key;
            }
        }
        return themeMakeupMaterial;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setThemeMakeupMaterial(ThemeMakeupMaterial themeMakeupMaterial) {
        if (themeMakeupMaterial == null) {
            throw new DaoException("To-one property 'partMaterialId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.themeMakeupMaterial = themeMakeupMaterial;
            // Copies the material's id into the foreign key and marks it resolved, so the next get
            // returns this object without a query.
            partMaterialId = themeMakeupMaterial.getMaterialId();
            themeMakeupMaterial__resolvedKey = partMaterialId;
        }
    }
}
