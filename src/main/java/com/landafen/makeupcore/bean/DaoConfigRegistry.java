/*
 * Subclass of the generated DaoMaster that exposes its protected daoConfigMap, so schema code can
 * walk every registered DAO's table name and property list without opening a session.
 */
package com.landafen.makeupcore.bean;

import android.database.sqlite.SQLiteDatabase;

import com.landafen.makeupcore.bean.dao.DaoMaster;

import java.util.Map;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;


public class DaoConfigRegistry extends DaoMaster {
    public DaoConfigRegistry(SQLiteDatabase sQLiteDatabase) {
        super(sQLiteDatabase);
    }

    public Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> getDaoConfigMap() {
        return this.daoConfigMap;
    }
}
