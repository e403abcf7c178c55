/*
 * Holds one eyebrow record for EyeBrowDao: two identifiers, a current and a previous intensity, a
 * list of string values for each, and a link to a parent row through p_id. The DAO session is
 * attached through __setDaoSession, which also resolves this entity's own DAO from that session.
 */
package com.landafen.makeupcore.bean;

import java.util.List;

import com.landafen.makeupcore.bean.dao.EyeBrowDao;
import com.landafen.makeupcore.bean.dao.MakeupDaoSession;

/** Entity mapped to table EYE_BROW by EyeBrowDao. */
public class EyeBrow {
    /**
     * Boxed, so it can hold null; the primitive id below cannot and reads 0 when never set.
     */
    private Long eyebrow_id;
    private long id;
    private int intensity;
    private int pre_intensity;
    private Long p_id;
    /**
     * Lists are kept by reference: the constructor and setters store the caller's list, so later
     * edits to that list show through the getters.
     */
    private List<String> intensities;
    private List<String> pre_intensities;

    /** Used to resolve relations */
    private transient MakeupDaoSession daoSession;

    /** Used for active entity operations. */
    private transient EyeBrowDao myDao;

    public EyeBrow() {
    }

    public EyeBrow(Long eyebrow_id, long id, int intensity, int pre_intensity, Long p_id, List<String> intensities, List<String> pre_intensities) {
        this.eyebrow_id = eyebrow_id;
        this.id = id;
        this.intensity = intensity;
        this.pre_intensity = pre_intensity;
        this.p_id = p_id;
        this.intensities = intensities;
        this.pre_intensities = pre_intensities;
    }

    public Long getEyebrow_id() {
        return eyebrow_id;
    }

    public void setEyebrow_id(Long eyebrow_id) {
        this.eyebrow_id = eyebrow_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public int getPre_intensity() {
        return pre_intensity;
    }

    public void setPre_intensity(int pre_intensity) {
        this.pre_intensity = pre_intensity;
    }

    public Long getP_id() {
        return p_id;
    }

    public void setP_id(Long p_id) {
        this.p_id = p_id;
    }

    public List<String> getIntensities() {
        return intensities;
    }

    public void setIntensities(List<String> intensities) {
        this.intensities = intensities;
    }

    public List<String> getPre_intensities() {
        return pre_intensities;
    }

    public void setPre_intensities(List<String> pre_intensities) {
        this.pre_intensities = pre_intensities;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(MakeupDaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears both fields; otherwise the DAO comes from the session, so this
        // method keeps the two in step.
        myDao = daoSession != null ? daoSession.getEyeBrowDao() : null;
    }
}
