/*
 * Describes one shape of a product: a nullable k_id, a numeric id, a download state, a zip and
 * thumbnail, version bounds as Strings and a parent p_id. __setDaoSession attaches the session and
 * resolves ProductShapeDao from it.
 */
package com.landafen.makeupcore.bean;

import com.landafen.makeupcore.bean.dao.MakeupDaoSession;
import com.landafen.makeupcore.bean.dao.ProductShapeDao;

/** Entity mapped to table PRODUCT_SHAPE by ProductShapeDao. */
public class ProductShape {
    /**
     * Boxed Long that may be null; the primitive id below is a separate value that reads 0 when
     * unset.
     */
    private Long k_id;
    private long id;
    /**
     * Boxed, so a shape with no state reads null, and unboxing that into an int throws
     * NullPointerException.
     */
    private Integer downloadState;
    private String zip;
    private String thumbnail;
    /**
     * Versions are text, so comparing them as Strings goes character by character.
     */
    private String minversion;
    private String maxversion;
    /**
     * Nullable link, like the p_id Long that EyeBrow also stores.
     */
    private Long p_id;

    /** Used to resolve relations */
    private transient MakeupDaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProductShapeDao myDao;

    public ProductShape() {
    }

    /**
     * Eight arguments in field order, starting with k_id and ending with p_id, both of type Long.
     */
    public ProductShape(Long k_id, long id, Integer downloadState, String zip, String thumbnail, String minversion, String maxversion, Long p_id) {
        this.k_id = k_id;
        this.id = id;
        this.downloadState = downloadState;
        this.zip = zip;
        this.thumbnail = thumbnail;
        this.minversion = minversion;
        this.maxversion = maxversion;
        this.p_id = p_id;
    }

    public Long getK_id() {
        return k_id;
    }

    public void setK_id(Long k_id) {
        this.k_id = k_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(Integer downloadState) {
        this.downloadState = downloadState;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getMinversion() {
        return minversion;
    }

    public void setMinversion(String minversion) {
        this.minversion = minversion;
    }

    public String getMaxversion() {
        return maxversion;
    }

    public void setMaxversion(String maxversion) {
        this.maxversion = maxversion;
    }

    public Long getP_id() {
        return p_id;
    }

    public void setP_id(Long p_id) {
        this.p_id = p_id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(MakeupDaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null too.
        myDao = daoSession != null ? daoSession.getProductShapeDao() : null;
    }
}
