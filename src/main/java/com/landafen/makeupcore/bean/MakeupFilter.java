/*
 * Holds one filter entry: its id, thumbnail and name, a default alpha, an optional user alpha and
 * an insertion order value. Unlike the entities with a DAO session, it carries plain data only.
 */
package com.landafen.makeupcore.bean;

/** Entity mapped to table MAKEUP_FILTER by MakeupFilterDao. */
public class MakeupFilter {
    private String filterId;
    private String thumbnail;
    private String name;
    private int alpha;
    /**
     * Boxed, so null stays distinct from 0; alpha above is a primitive and always has a value, 0
     * by default.
     */
    private Integer userAlpha;
    /**
     * Primitive long, so a filter built with the no-argument constructor has insertOrder 0.
     */
    private long insertOrder;

    public MakeupFilter() {
    }

    public MakeupFilter(String filterId, String thumbnail, String name, int alpha, Integer userAlpha, long insertOrder) {
        this.filterId = filterId;
        this.thumbnail = thumbnail;
        this.name = name;
        this.alpha = alpha;
        this.userAlpha = userAlpha;
        this.insertOrder = insertOrder;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public Integer getUserAlpha() {
        return userAlpha;
    }

    public void setUserAlpha(Integer userAlpha) {
        this.userAlpha = userAlpha;
    }

    public long getInsertOrder() {
        return insertOrder;
    }

    public void setInsertOrder(long insertOrder) {
        this.insertOrder = insertOrder;
    }
}
