/*
 * Stores one analysed facial part as text fields: its feature id, position and position name, a
 * result, makeup and suggestion text, a display name and icon, and a score. Every value is a
 * String and the class only holds them; the DAO session is attached through __setDaoSession.
 */
package com.landafen.makeupcore.bean;

import com.landafen.makeupcore.bean.dao.FacialFeaturePartDao;
import com.landafen.makeupcore.bean.dao.MakeupDaoSession;

/** Entity mapped to table FACIAL_FEATURE_PART by FacialFeaturePartDao. */
public class FacialFeaturePart {
    /**
     * The feature id is a String; FacialFeaturePartConfig carries a String field of the same name.
     */
    private String facialFeatureId;
    private String position;
    private String positionName;
    private String result;
    private String makeup;
    private String suggest;
    private String showName;
    private String showIcon;
    /**
     * The score is text, unlike the int score in FacialPartScore, so any numeric use must parse it
     * first.
     */
    private String score;

    /** Used to resolve relations */
    private transient MakeupDaoSession daoSession;

    /** Used for active entity operations. */
    private transient FacialFeaturePartDao myDao;

    public FacialFeaturePart() {
    }

    /**
     * Arguments follow the field order exactly; all nine are Strings, so a swapped pair compiles
     * and lands in the wrong field.
     */
    public FacialFeaturePart(String facialFeatureId, String position, String positionName, String result, String makeup, String suggest, String showName, String showIcon, String score) {
        this.facialFeatureId = facialFeatureId;
        this.position = position;
        this.positionName = positionName;
        this.result = result;
        this.makeup = makeup;
        this.suggest = suggest;
        this.showName = showName;
        this.showIcon = showIcon;
        this.score = score;
    }

    public String getFacialFeatureId() {
        return facialFeatureId;
    }

    public void setFacialFeatureId(String facialFeatureId) {
        this.facialFeatureId = facialFeatureId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMakeup() {
        return makeup;
    }

    public void setMakeup(String makeup) {
        this.makeup = makeup;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowIcon() {
        return showIcon;
    }

    public void setShowIcon(String showIcon) {
        this.showIcon = showIcon;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(MakeupDaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, clearing both the session and the DAO.
        myDao = daoSession != null ? daoSession.getFacialFeaturePartDao() : null;
    }
}
