/*
 * Plain greenDAO entity holding one share platform's plat, content and area text plus an areatype
 * number. It has only fields, constructors and accessors.
 */
package com.landafen.makeupcore.bean;

/** Entity mapped to table SHARE_PLATFORM_BEAN by SharePlatformBeanDao. */
public class SharePlatformBean {
    private String plat;
    private String content;
    /**
     * A boxed Integer, so it can be null. Unboxing a null value throws NullPointerException.
     */
    private Integer areatype;
    private String area;

    public SharePlatformBean() {
    }

    public SharePlatformBean(String plat, String content, Integer areatype, String area) {
        this.plat = plat;
        this.content = content;
        this.areatype = areatype;
        this.area = area;
    }

    public String getPlat() {
        return plat;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getAreatype() {
        return areatype;
    }

    public void setAreatype(Integer areatype) {
        this.areatype = areatype;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
