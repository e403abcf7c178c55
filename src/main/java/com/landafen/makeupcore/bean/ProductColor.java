/*
 * Holds one colour option of a product: its ids, a link to a product through pro_id and an
 * optional category, display and effect colours, name and pictures, a sort value, a url, a default
 * intensity, a colour type, light and gloss values and a list of colour strings. The fields id,
 * pro_id, sort, default_intensity and GlossAlpha are primitives and read 0 when unset, while
 * category_id is a Long that may be null. __setDaoSession attaches the session and resolves
 * ProductColorDao.
 */
package com.landafen.makeupcore.bean;

import com.landafen.makeupcore.bean.dao.MakeupDaoSession;
import com.landafen.makeupcore.bean.dao.ProductColorDao;
import java.util.List;

/** Entity mapped to table PRODUCT_COLOR by ProductColorDao. */
public class ProductColor {
    /**
     * Numeric row id, separate from the String color_id below.
     */
    private long id;
    private String color_id;
    /**
     * Primitive long, the same type as Product's id; 0 when never set.
     */
    private long pro_id;
    /**
     * Boxed Long, so it can be null, while Product keeps its category_id as a String.
     */
    private Long category_id;
    private String code;
    private String color;
    private String effect_color;
    private String name;
    private String thumbnail;
    private String pro_pic;
    private int sort;
    private String url;
    /**
     * Primitive int, 0 when never set.
     */
    private int default_intensity;
    private String color_type;
    /**
     * Capitalised field names: mappers that go by field see LightColorRGBA and GlossAlpha, while
     * bean tools reading the getters see lightColorRGBA and glossAlpha.
     */
    private String LightColorRGBA;
    private int GlossAlpha;
    /**
     * The list is stored by reference in the constructor and setter, so the caller's later changes
     * show through getColors.
     */
    private List<String> colors;

    /** Used to resolve relations */
    private transient MakeupDaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProductColorDao myDao;

    public ProductColor() {
    }

    /**
     * Seventeen arguments in field order; category_id is the only boxed number among them.
     */
    public ProductColor(long id, String color_id, long pro_id, Long category_id, String code, String color, String effect_color, String name, String thumbnail, String pro_pic, int sort, String url, int default_intensity, String color_type, String LightColorRGBA, int GlossAlpha, List<String> colors) {
        this.id = id;
        this.color_id = color_id;
        this.pro_id = pro_id;
        this.category_id = category_id;
        this.code = code;
        this.color = color;
        this.effect_color = effect_color;
        this.name = name;
        this.thumbnail = thumbnail;
        this.pro_pic = pro_pic;
        this.sort = sort;
        this.url = url;
        this.default_intensity = default_intensity;
        this.color_type = color_type;
        this.LightColorRGBA = LightColorRGBA;
        this.GlossAlpha = GlossAlpha;
        this.colors = colors;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getColor_id() {
        return color_id;
    }

    public void setColor_id(String color_id) {
        this.color_id = color_id;
    }

    public long getPro_id() {
        return pro_id;
    }

    public void setPro_id(long pro_id) {
        this.pro_id = pro_id;
    }

    public Long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getEffect_color() {
        return effect_color;
    }

    public void setEffect_color(String effect_color) {
        this.effect_color = effect_color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPro_pic() {
        return pro_pic;
    }

    public void setPro_pic(String pro_pic) {
        this.pro_pic = pro_pic;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDefault_intensity() {
        return default_intensity;
    }

    public void setDefault_intensity(int default_intensity) {
        this.default_intensity = default_intensity;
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
        // Passing null clears myDao along with the session.
        myDao = daoSession != null ? daoSession.getProductColorDao() : null;
    }
}
