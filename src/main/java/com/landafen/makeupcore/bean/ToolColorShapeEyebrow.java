/*
 * Holds one eyebrow color-shape row: two optional ids, a parent id string, a required numeric id,
 * current and previous intensities with their string lists, and an optional color id. As with the
 * other session-aware entities, __setDaoSession stores the session and its
 * ToolColorShapeEyebrowDao; the rest is plain field access.
 */
package com.landafen.makeupcore.bean;

import com.landafen.makeupcore.bean.dao.MakeupDaoSession;
import com.landafen.makeupcore.bean.dao.ToolColorShapeEyebrowDao;
import java.util.List;

/** Entity mapped to table TOOL_COLOR_SHAPE_EYEBROW by ToolColorShapeEyebrowDao. */
public class ToolColorShapeEyebrow {
    /**
     * shape_id and pk_id are boxed Longs, so either may be null.
     */
    private Long shape_id;
    private Long pk_id;
    private String pid;
    /**
     * Primitive long, unlike the two fields above: it cannot be null and starts at 0 from the
     * no-arg constructor.
     */
    private long id;
    private int intensity;
    /**
     * Kept beside intensity as a separate int; nothing here keeps the two in step.
     */
    private int pre_intensity;
    private Long color_id;
    /**
     * Both lists are stored and returned by reference, so caller changes show up in the entity.
     */
    private List<String> intensities;
    private List<String> pre_intensities;

    /** Used to resolve relations */
    private transient MakeupDaoSession daoSession;

    /** Used for active entity operations. */
    private transient ToolColorShapeEyebrowDao myDao;

    public ToolColorShapeEyebrow() {
    }

    /**
     * Arguments are assigned in order with no checks; the lists are not copied.
     */
    public ToolColorShapeEyebrow(Long shape_id, Long pk_id, String pid, long id, int intensity, int pre_intensity, Long color_id, List<String> intensities, List<String> pre_intensities) {
        this.shape_id = shape_id;
        this.pk_id = pk_id;
        this.pid = pid;
        this.id = id;
        this.intensity = intensity;
        this.pre_intensity = pre_intensity;
        this.color_id = color_id;
        this.intensities = intensities;
        this.pre_intensities = pre_intensities;
    }

    public Long getShape_id() {
        return shape_id;
    }

    public void setShape_id(Long shape_id) {
        this.shape_id = shape_id;
    }

    public Long getPk_id() {
        return pk_id;
    }

    public void setPk_id(Long pk_id) {
        this.pk_id = pk_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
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

    public Long getColor_id() {
        return color_id;
    }

    public void setColor_id(Long color_id) {
        this.color_id = color_id;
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
        // A null session also clears the DAO.
        myDao = daoSession != null ? daoSession.getToolColorShapeEyebrowDao() : null;
    }
}
