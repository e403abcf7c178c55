/*
 * Pairs a String id with an int weight as one stored row; it has no DAO session or relations, so
 * it is plain field access.
 */
package com.landafen.makeupcore.bean;

/** Entity mapped to table THEME_MAKEUP_WEIGHT by ThemeMakeupWeightDao. */
public class ThemeMakeupWeight {
    private String id;
    private int weight;

    public ThemeMakeupWeight() {
    }

    public ThemeMakeupWeight(String id, int weight) {
        this.id = id;
        this.weight = weight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
