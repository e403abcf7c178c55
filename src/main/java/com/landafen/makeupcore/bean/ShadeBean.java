/*
 * Plain greenDAO entity carrying one shade row. Its columns are numeric brightness and alpha
 * values, string colour fields and ids, and an after_ variant alongside brightness and
 * DefaultAlpha. It has no session, relations or transient state. Each field has a getter and
 * setter, and the full constructor assigns every column in declaration order.
 */
package com.landafen.makeupcore.bean;

/** Entity mapped to table SHADE_BEAN by ShadeBeanDao. */
public class ShadeBean {
    /**
     * A primitive long, so an unset id reads as 0 rather than null. The same holds for pid.
     */
    private long id;
    private int type;
    private String mode;
    private int brightness;
    /**
     * Capitalised field names are kept as they stand, and the accessors follow them, for example
     * getDefaultAlpha and getAfter_DefaultAlpha.
     */
    private int DefaultAlpha;
    private int after_brightness;
    private int after_DefaultAlpha;
    /**
     * color and show_color are stored separately. Nothing here derives one from the other, so each
     * must be set on its own.
     */
    private String color;
    private String show_color;
    private String color_id;
    private long pid;
    private int state;
    private int LightAlpha;
    private int GlossAlpha;
    /**
     * Held as the given text. No parsing or validation happens in this class.
     */
    private String LightColorRGBA;

    /**
     * Leaves every int and long at 0 and every String null.
     */
    public ShadeBean() {
    }

    /**
     * Arguments follow field order. Several neighbours share the type int, so swapped arguments
     * still compile; check positions when adding a column.
     */
    public ShadeBean(long id, int type, String mode, int brightness, int DefaultAlpha, int after_brightness, int after_DefaultAlpha, String color, String show_color, String color_id, long pid, int state, int LightAlpha, int GlossAlpha, String LightColorRGBA) {
        this.id = id;
        this.type = type;
        this.mode = mode;
        this.brightness = brightness;
        this.DefaultAlpha = DefaultAlpha;
        this.after_brightness = after_brightness;
        this.after_DefaultAlpha = after_DefaultAlpha;
        this.color = color;
        this.show_color = show_color;
        this.color_id = color_id;
        this.pid = pid;
        this.state = state;
        this.LightAlpha = LightAlpha;
        this.GlossAlpha = GlossAlpha;
        this.LightColorRGBA = LightColorRGBA;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getDefaultAlpha() {
        return DefaultAlpha;
    }

    public void setDefaultAlpha(int DefaultAlpha) {
        this.DefaultAlpha = DefaultAlpha;
    }

    public int getAfter_brightness() {
        return after_brightness;
    }

    public void setAfter_brightness(int after_brightness) {
        this.after_brightness = after_brightness;
    }

    public int getAfter_DefaultAlpha() {
        return after_DefaultAlpha;
    }

    public void setAfter_DefaultAlpha(int after_DefaultAlpha) {
        this.after_DefaultAlpha = after_DefaultAlpha;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getShow_color() {
        return show_color;
    }

    public void setShow_color(String show_color) {
        this.show_color = show_color;
    }

    public String getColor_id() {
        return color_id;
    }

    public void setColor_id(String color_id) {
        this.color_id = color_id;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getLightAlpha() {
        return LightAlpha;
    }

    public void setLightAlpha(int LightAlpha) {
        this.LightAlpha = LightAlpha;
    }

    public int getGlossAlpha() {
        return GlossAlpha;
    }

    public void setGlossAlpha(int GlossAlpha) {
        this.GlossAlpha = GlossAlpha;
    }

    public String getLightColorRGBA() {
        return LightColorRGBA;
    }

    public void setLightColorRGBA(String LightColorRGBA) {
        this.LightColorRGBA = LightColorRGBA;
    }
}
