/*
 * Entry point to the apps.db schema: it registers AppInfoDao's config, creates sessions from it,
 * and provides an open helper base that creates the table in a new database. To use it, open the
 * database with an OpenHelper subclass, wrap it in this master and call newSession.
 */
package com.galleza.roundcorner.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Schema of apps.db: version and tables.
 */
public class AppInfoDaoMaster extends AbstractDaoMaster {
    /**
     * Both constructors pass this to greenDAO; raising it makes an existing database's open helper
     * call onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        AppInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AppInfoDao.dropTable(db, ifExists);
    }

    public AppInfoDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public AppInfoDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Builds the DaoConfig that every session clones; without it AppInfoDaoSession would get
        // null from the config map.
        registerDaoClass(AppInfoDao.class);
    }

    @Override
    public AppInfoDaoSession newSession() {
        // The Session identity scope makes repeated loads of one key within a session return the
        // same AppInfo object.
        return new AppInfoDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public AppInfoDaoSession newSession(IdentityScopeType type) {
        return new AppInfoDaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables of the current schema in a new database.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false: a newly created database has no tables, so a plain CREATE TABLE is enough.
            createAllTables(db, false);
        }
    }
}
