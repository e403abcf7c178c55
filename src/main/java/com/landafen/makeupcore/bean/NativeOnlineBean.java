/*
 * Describes a downloadable package: its id, zip path, md5 checksum, a bins name, a download status
 * and a category id. It holds the values only; no download or checksum check happens in this
 * class.
 */
package com.landafen.makeupcore.bean;

/** Entity mapped to table NATIVE_ONLINE_BEAN by NativeOnlineBeanDao. */
public class NativeOnlineBean {
    private long id;
    private String zip_path;
    private String md5;
    private String binsName;
    /**
     * Status is a bare int with no range check; a new instance starts at 0.
     */
    private int downStatus;
    /**
     * Category is an int here, while Product and ProductColor keep their category ids as String
     * and Long.
     */
    private int category_id;

    public NativeOnlineBean() {
    }

    public NativeOnlineBean(long id, String zip_path, String md5, String binsName, int downStatus, int category_id) {
        this.id = id;
        this.zip_path = zip_path;
        this.md5 = md5;
        this.binsName = binsName;
        this.downStatus = downStatus;
        this.category_id = category_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getZip_path() {
        return zip_path;
    }

    public void setZip_path(String zip_path) {
        this.zip_path = zip_path;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getBinsName() {
        return binsName;
    }

    public void setBinsName(String binsName) {
        this.binsName = binsName;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }
}
