package com.landafen.makeupcore.bean;

import android.database.sqlite.SQLiteDatabase;

import com.landafen.makeupcore.bean.dao.DaoMaster;

import java.util.Map;

import unnamed.oo;
import unnamed.t;

/**
 * Exposes DaoMaster's daoConfigMap so that SchemaMigrator can walk every DAO config.
 */
public class DaoConfigRegistry extends DaoMaster {
    public DaoConfigRegistry(SQLiteDatabase sQLiteDatabase) {
        super(sQLiteDatabase);
    }

    public Map<Class<? extends t<?, ?>>, oo> getDaoConfigMap() {
        return this.daoConfigMap;
    }
}
