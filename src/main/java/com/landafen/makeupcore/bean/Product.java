/*
 * Describes one product as loaded through ProductDao: identifiers, name, price and coin, a hot
 * flag and title, brand fields, a default picture, a zip url with its md5, download state and
 * flags, a taobao_id and an insertion order. Most values are Strings, including price and the hot
 * flag, while downloadState and hasProductColor are boxed and downloaded is a primitive boolean.
 * __setDaoSession attaches the session and resolves ProductDao.
 */
package com.landafen.makeupcore.bean;

import com.landafen.makeupcore.bean.dao.MakeupDaoSession;
import com.landafen.makeupcore.bean.dao.ProductDao;

/** Entity mapped to table PRODUCT by ProductDao. */
public class Product {
    /**
     * Primitive long id that reads 0 when never set; product_id below is a separate String field.
     */
    private long id;
    /**
     * Category is a String here, while ProductColor keeps its category_id as a Long, so matching
     * the two needs a conversion.
     */
    private String category_id;
    private String product_id;
    private String name;
    /**
     * Price and coin are text; arithmetic on them needs parsing first.
     */
    private String price;
    private String coin;
    /**
     * The hot flag is a String, not a boolean, so tests on it compare text rather than truth
     * values.
     */
    private String is_hot;
    private String hot_title;
    private String brand_id;
    private String brand_name;
    private String brand_logo;
    private String default_pic;
    private String zipurl;
    private String md5;
    /**
     * Boxed, so it can be null, and unboxing a null into an int throws NullPointerException.
     */
    private Integer downloadState;
    /**
     * Boxed Boolean with three states: true, false and null.
     */
    private Boolean hasProductColor;
    private String taobao_id;
    /**
     * Long order value, 0 for a product built by the no-argument constructor.
     */
    private long insertOrder;
    /**
     * Primitive boolean, false by default, kept apart from the Integer downloadState above; the
     * setters change each one independently.
     */
    private boolean downloaded;

    /** Used to resolve relations */
    private transient MakeupDaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProductDao myDao;

    public Product() {
    }

    /**
     * Nineteen arguments in field order; the long id comes first, and insertOrder and downloaded
     * come last, after taobao_id.
     */
    public Product(long id, String category_id, String product_id, String name, String price, String coin, String is_hot, String hot_title, String brand_id, String brand_name, String brand_logo, String default_pic, String zipurl, String md5, Integer downloadState, Boolean hasProductColor, String taobao_id, long insertOrder, boolean downloaded) {
        this.id = id;
        this.category_id = category_id;
        this.product_id = product_id;
        this.name = name;
        this.price = price;
        this.coin = coin;
        this.is_hot = is_hot;
        this.hot_title = hot_title;
        this.brand_id = brand_id;
        this.brand_name = brand_name;
        this.brand_logo = brand_logo;
        this.default_pic = default_pic;
        this.zipurl = zipurl;
        this.md5 = md5;
        this.downloadState = downloadState;
        this.hasProductColor = hasProductColor;
        this.taobao_id = taobao_id;
        this.insertOrder = insertOrder;
        this.downloaded = downloaded;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getHot_title() {
        return hot_title;
    }

    public void setHot_title(String hot_title) {
        this.hot_title = hot_title;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getDefault_pic() {
        return default_pic;
    }

    public void setDefault_pic(String default_pic) {
        this.default_pic = default_pic;
    }

    public String getZipurl() {
        return zipurl;
    }

    public void setZipurl(String zipurl) {
        this.zipurl = zipurl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public Integer getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(Integer downloadState) {
        this.downloadState = downloadState;
    }

    public Boolean getHasProductColor() {
        return hasProductColor;
    }

    public void setHasProductColor(Boolean hasProductColor) {
        this.hasProductColor = hasProductColor;
    }

    public String getTaobao_id() {
        return taobao_id;
    }

    public void setTaobao_id(String taobao_id) {
        this.taobao_id = taobao_id;
    }

    public long getInsertOrder() {
        return insertOrder;
    }

    public void setInsertOrder(long insertOrder) {
        this.insertOrder = insertOrder;
    }

    /**
     * Named getDownloaded rather than isDownloaded, matching the other getters.
     */
    public boolean getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(MakeupDaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao.
        myDao = daoSession != null ? daoSession.getProductDao() : null;
    }
}
