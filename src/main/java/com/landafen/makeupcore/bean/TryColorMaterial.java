/*
 * Holds one try-color material row: a nullable row id and a separate string material_id, display
 * fields, a download link, an update version, a show value, two pairs of version bounds, sort and
 * type values and a downloaded flag. Unlike the session-aware entities it has no DAO session or
 * relations, so every method is a plain field read or write.
 */
package com.landafen.makeupcore.bean;

/** Entity mapped to table TRY_COLOR_MATERIAL by TryColorMaterialDao. */
public class TryColorMaterial {
    /**
     * Boxed, so it can be null, unlike the other numeric fields.
     */
    private Long id;
    /**
     * A string id kept apart from the numeric id field.
     */
    private String material_id;
    private String title;
    private String thumbnail;
    private int position;
    private String color;
    private String down_url;
    private int update_version;
    /**
     * An int, not a boolean, so values other than 0 and 1 can be stored.
     */
    private int show;
    /**
     * minversion and maxversion are one pair of bounds; show_minversion and show_maxversion below
     * are a second, separate pair; all four are strings not parsed here.
     */
    private String minversion;
    private String maxversion;
    private String show_minversion;
    private String show_maxversion;
    private int real_filter;
    private int single_type;
    private int single_sort;
    /**
     * Named in camel case, unlike the snake-case fields around it; accessors follow each field's
     * own spelling.
     */
    private long insertOrder;
    /**
     * Primitive, so a new instance reports false until set.
     */
    private boolean downloaded;

    public TryColorMaterial() {
    }

    /**
     * Assigns every field in declaration order with no checks.
     */
    public TryColorMaterial(Long id, String material_id, String title, String thumbnail, int position, String color, String down_url, int update_version, int show, String minversion, String maxversion, String show_minversion, String show_maxversion, int real_filter, int single_type, int single_sort, long insertOrder, boolean downloaded) {
        this.id = id;
        this.material_id = material_id;
        this.title = title;
        this.thumbnail = thumbnail;
        this.position = position;
        this.color = color;
        this.down_url = down_url;
        this.update_version = update_version;
        this.show = show;
        this.minversion = minversion;
        this.maxversion = maxversion;
        this.show_minversion = show_minversion;
        this.show_maxversion = show_maxversion;
        this.real_filter = real_filter;
        this.single_type = single_type;
        this.single_sort = single_sort;
        this.insertOrder = insertOrder;
        this.downloaded = downloaded;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public int getUpdate_version() {
        return update_version;
    }

    public void setUpdate_version(int update_version) {
        this.update_version = update_version;
    }

    /**
     * Returns the raw int as stored.
     */
    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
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

    public String getShow_minversion() {
        return show_minversion;
    }

    public void setShow_minversion(String show_minversion) {
        this.show_minversion = show_minversion;
    }

    public String getShow_maxversion() {
        return show_maxversion;
    }

    public void setShow_maxversion(String show_maxversion) {
        this.show_maxversion = show_maxversion;
    }

    public int getReal_filter() {
        return real_filter;
    }

    public void setReal_filter(int real_filter) {
        this.real_filter = real_filter;
    }

    public int getSingle_type() {
        return single_type;
    }

    public void setSingle_type(int single_type) {
        this.single_type = single_type;
    }

    public int getSingle_sort() {
        return single_sort;
    }

    public void setSingle_sort(int single_sort) {
        this.single_sort = single_sort;
    }

    public long getInsertOrder() {
        return insertOrder;
    }

    public void setInsertOrder(long insertOrder) {
        this.insertOrder = insertOrder;
    }

    /**
     * Reads the stored flag only; no download state is checked.
     */
    public boolean getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
