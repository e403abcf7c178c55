/*
 * Links a facial feature, by its String id, to two material ids, a part material and an affiliated
 * material, under a nullable configId. It only carries values; __setDaoSession attaches the
 * session and resolves FacialFeaturePartConfigDao from it.
 */
package com.landafen.makeupcore.bean;

import com.landafen.makeupcore.bean.dao.FacialFeaturePartConfigDao;
import com.landafen.makeupcore.bean.dao.MakeupDaoSession;

/** Entity mapped to table FACIAL_FEATURE_PART_CONFIG by FacialFeaturePartConfigDao. */
public class FacialFeaturePartConfig {
    /**
     * Boxed key that may be null; the two material ids below are primitives and read 0 when never
     * set.
     */
    private Long configId;
    private long partMaterialId;
    private String facialFeatureId;
    private long affiliatedMaterialId;

    /** Used to resolve relations */
    private transient MakeupDaoSession daoSession;

    /** Used for active entity operations. */
    private transient FacialFeaturePartConfigDao myDao;

    public FacialFeaturePartConfig() {
    }

    /**
     * Both material ids are long, so passing them in the wrong order compiles and swaps the link.
     */
    public FacialFeaturePartConfig(Long configId, long partMaterialId, String facialFeatureId, long affiliatedMaterialId) {
        this.configId = configId;
        this.partMaterialId = partMaterialId;
        this.facialFeatureId = facialFeatureId;
        this.affiliatedMaterialId = affiliatedMaterialId;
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

    public String getFacialFeatureId() {
        return facialFeatureId;
    }

    public void setFacialFeatureId(String facialFeatureId) {
        this.facialFeatureId = facialFeatureId;
    }

    public long getAffiliatedMaterialId() {
        return affiliatedMaterialId;
    }

    public void setAffiliatedMaterialId(long affiliatedMaterialId) {
        this.affiliatedMaterialId = affiliatedMaterialId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(MakeupDaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null as well.
        myDao = daoSession != null ? daoSession.getFacialFeaturePartConfigDao() : null;
    }
}
