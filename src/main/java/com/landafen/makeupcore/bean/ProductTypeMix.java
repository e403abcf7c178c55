/*
 * Holds a type, product and color id triple as a greenDAO entity, and resolves the product id
 * lazily to a Product through a bound session. attachDaoSession must be called before getProduct,
 * otherwise getProduct throws DaoException. The loaded product is cached together with the key it
 * was loaded for. It is reloaded whenever productId changes.
 */
package com.landafen.makeupcore.bean;

import com.landafen.makeupcore.bean.dao.MakeupDaoSession;
import com.landafen.makeupcore.bean.dao.ProductTypeMixDao;
import org.greenrobot.greendao.DaoException;


public class ProductTypeMix {

    private Long typeId;
    private Long productId;
    private Long colorId;

    private Product product;
    /**
     * Remembers which productId the cached product belongs to; setProductId does not clear the
     * cache, but the next getProduct notices the mismatch and reloads.
     */
    private transient Long loadedProductId;


    private transient MakeupDaoSession daoSession;
    private transient ProductTypeMixDao productTypeMixDao;

    public ProductTypeMix() {
    }

    public ProductTypeMix(Long typeId, Long productId, Long colorId) {
        this.typeId = typeId;
        this.productId = productId;
        this.colorId = colorId;
    }

    public Long getTypeId() {
        return typeId;
    }

    /** Binds this entity to a DAO session. */
    public void attachDaoSession(MakeupDaoSession daoSession) {
        this.daoSession = daoSession;
        productTypeMixDao = daoSession != null ? daoSession.getProductTypeMixDao() : null;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getColorId() {
        return colorId;
    }

    public void setColorId(Long colorId) {
        this.colorId = colorId;
    }

    /** To-one relationship, resolved on first access. */
    public Product getProduct() {
        Long __key = this.productId;
        // Reloads when nothing is cached or the key changed; with a null productId,
        // loadedProductId stays null, so every call queries again.
        if (loadedProductId == null || !loadedProductId.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Product productNew = daoSession.getProductDao().load(__key);
            // Assigning the product and its key under one lock keeps the pair consistent when two
            // threads load at once.
            synchronized (this) {
                product = productNew;
                loadedProductId = __key;
            }
        }
        return product;
    }
}
