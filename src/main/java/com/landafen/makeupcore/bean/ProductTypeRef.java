/*
 * Holds a single product type id, exposed through getId and setId, and can be bound to a DAO
 * session. Binding caches that session's ProductTypeDao, or null when the session is null. The
 * class is marked deprecated.
 */
package com.landafen.makeupcore.bean;

import com.landafen.makeupcore.bean.dao.MakeupDaoSession;
import com.landafen.makeupcore.bean.dao.ProductTypeDao;

@Deprecated
public class ProductTypeRef {

    private long productTypeId;
    private transient MakeupDaoSession daoSession;

    private transient ProductTypeDao productTypeDao;

    public ProductTypeRef() {
    }

    public ProductTypeRef(long productTypeId) {
        this.productTypeId = productTypeId;
    }

    public long getId() {
        return productTypeId;
    }

    public void setId(long productTypeId) {
        this.productTypeId = productTypeId;
    }

    /** Binds this entity to a DAO session. */
    public void attachDaoSession(MakeupDaoSession daoSession) {
        // Passing null unbinds the entity, because both the session and the cached DAO are reset
        // to null.
        this.daoSession = daoSession;
        productTypeDao = daoSession != null ? daoSession.getProductTypeDao() : null;
    }

}
