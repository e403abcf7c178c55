/*
 * Carries an ad tied to a makeup id: its own nullable id, a link url, a picture, and a minimum and
 * maximum version. Both version bounds are Strings, and the class does no checking of them.
 */
package com.landafen.makeupcore.bean;

/** Entity mapped to table MATERIAL_COURSE_AD by MaterialCourseAdDao. */
public class MaterialCourseAd {
    private String makeupId;
    /**
     * Boxed Integer, so an ad without an id reads null rather than 0.
     */
    private Integer id;
    private String url;
    private String pic;
    /**
     * Versions are kept as text; String comparison orders them character by character, so a
     * numeric comparison needs parsing first.
     */
    private String minversion;
    private String maxversion;

    public MaterialCourseAd() {
    }

    public MaterialCourseAd(String makeupId, Integer id, String url, String pic, String minversion, String maxversion) {
        this.makeupId = makeupId;
        this.id = id;
        this.url = url;
        this.pic = pic;
        this.minversion = minversion;
        this.maxversion = maxversion;
    }

    public String getMakeupId() {
        return makeupId;
    }

    public void setMakeupId(String makeupId) {
        this.makeupId = makeupId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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
}
