/*
 * Holds one color-shape row: color strings, an optional default intensity, an effect color, an
 * optional color id, a parent id string, a state, a light-color string, a gloss alpha and a list
 * of color strings. Attaching a MakeupDaoSession through __setDaoSession stores the session and
 * the matching ToolColorShapeDao on the instance; the other accessors only read and write fields.
 */
package com.landafen.makeupcore.bean;

import com.landafen.makeupcore.bean.dao.MakeupDaoSession;
import com.landafen.makeupcore.bean.dao.ToolColorShapeDao;
import java.util.List;

/** Entity mapped to table TOOL_COLOR_SHAPE by ToolColorShapeDao. */
public class ToolColorShape {
    private Long id;
    private String color;
    /**
     * Boxed, so null is kept apart from an intensity of 0.
     */
    private Integer default_intensity;
    private String effect_color;
    /**
     * Boxed as well; null means no color id was set.
     */
    private Long color_id;
    private String pid;
    /**
     * Primitive, so a new instance starts at 0.
     */
    private int state;
    private String color_type;
    private String LightColorRGBA;
    /**
     * Primitive, so unlike default_intensity it cannot be null and defaults to 0.
     */
    private int GlossAlpha;
    /**
     * Held by reference: the constructor and setColors store the given list and getColors returns
     * it, so edits a caller makes to it change this entity.
     */
    private List<String> colors;

    /** Used to resolve relations */
    private transient MakeupDaoSession daoSession;

    /** Used for active entity operations. */
    private transient ToolColorShapeDao myDao;

    public ToolColorShape() {
    }

    public ToolColorShape(Long id, String color, Integer default_intensity, String effect_color, Long color_id, String pid, int state, String color_type, String LightColorRGBA, int GlossAlpha, List<String> colors) {
        this.id = id;
        this.color = color;
        this.default_intensity = default_intensity;
        this.effect_color = effect_color;
        this.color_id = color_id;
        this.pid = pid;
        this.state = state;
        this.color_type = color_type;
        this.LightColorRGBA = LightColorRGBA;
        this.GlossAlpha = GlossAlpha;
        this.colors = colors;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getDefault_intensity() {
        return default_intensity;
    }

    public void setDefault_intensity(Integer default_intensity) {
        this.default_intensity = default_intensity;
    }

    public String getEffect_color() {
        return effect_color;
    }

    public void setEffect_color(String effect_color) {
        this.effect_color = effect_color;
    }

    public Long getColor_id() {
        return color_id;
    }

    public void setColor_id(Long color_id) {
        this.color_id = color_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getColor_type() {
        return color_type;
    }

    public void setColor_type(String color_type) {
        this.color_type = color_type;
    }

    public String getLightColorRGBA() {
        return LightColorRGBA;
    }

    public void setLightColorRGBA(String LightColorRGBA) {
        this.LightColorRGBA = LightColorRGBA;
    }

    public int getGlossAlpha() {
        return GlossAlpha;
    }

    public void setGlossAlpha(int GlossAlpha) {
        this.GlossAlpha = GlossAlpha;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(MakeupDaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both the session and the DAO, detaching the entity.
        myDao = daoSession != null ? daoSession.getToolColorShapeDao() : null;
    }
}
